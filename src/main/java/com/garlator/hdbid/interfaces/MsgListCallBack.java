/*
 * Callback that delivers a result code, a message, a total count, the current page number and one
 * list of MsgItemBean entries.
 */
package com.garlator.hdbid.interfaces;

import com.garlator.hdbid.bean.MsgItemBean;

import java.util.List;

public interface MsgListCallBack {
    public void onResult(Integer retCode, String retMsg, Integer total, Integer nowPage, List<MsgItemBean> list);
}
