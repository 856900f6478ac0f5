/*
 * Response wrapper that carries a single notice detail record of type
 * NoticeListBean.NoticeDetailBean.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class NoticeDetailBean extends BaseBean{

    /**
     * Refers to the nested class in NoticeListBean, not to this outer class of the same simple
     * name.
     */
    private NoticeListBean.NoticeDetailBean data;

    public NoticeListBean.NoticeDetailBean getData() {
        return data;
    }

    public void setData(NoticeListBean.NoticeDetailBean data) {
        this.data = data;
    }
}
