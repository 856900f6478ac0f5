/*
 * Callback that delivers a result code, a message and a single MsgDetailResponse.MsgDetailInfo
 * record.
 */
package com.garlator.hdbid.interfaces;

import com.garlator.hdbid.bean.response.MsgDetailResponse;

public interface MsgDetailCallBack {
    public void onResult(Integer retCode, String retMsg, MsgDetailResponse.MsgDetailInfo msgItemBean);
}
