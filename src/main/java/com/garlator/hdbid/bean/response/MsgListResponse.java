/*
 * Wraps a MsgData page of MsgItemBean entries in a BaseResponse. The page also carries a Boolean
 * next flag, a totalNum count and a totalpagecount count, each with a plain accessor pair.
 */
package com.garlator.hdbid.bean.response;

import com.garlator.hdbid.bean.MsgItemBean;

import java.util.List;

/**
 * 消息列表
 */
public class MsgListResponse extends BaseResponse {


    private MsgData data;

    public MsgData getData() {
        return data;
    }

    public void setData(MsgData data) {
        this.data = data;
    }

    public static class MsgData {

        /**
         * The field is named isHasNext, but its accessors are getHasNext and setHasNext. It is a
         * boxed Boolean, so getHasNext can return null, and using that result directly in an if
         * condition throws NullPointerException.
         */
        private Boolean isHasNext;
        private List<MsgItemBean> logs;
        private Integer totalNum;
        private Integer totalpagecount;

        public Boolean getHasNext() {
            return isHasNext;
        }

        public List<MsgItemBean> getLogs() {
            return logs;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public Integer getTotalpagecount() {
            return totalpagecount;
        }

        public void setHasNext(Boolean hasNext) {
            isHasNext = hasNext;
        }

        public void setLogs(List<MsgItemBean> logs) {
            this.logs = logs;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalpagecount(Integer totalpagecount) {
            this.totalpagecount = totalpagecount;
        }
    }
}
