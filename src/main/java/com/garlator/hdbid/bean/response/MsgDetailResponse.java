/*
 * Wraps one MsgDetailInfo record in a BaseResponse. The record holds eight strings, among them
 * signAlg and signValue beside msg, summary and time. Only msg and summary are normalised when
 * read.
 */
package com.garlator.hdbid.bean.response;

/**
 * 消息详情
 */
public class MsgDetailResponse extends BaseResponse {

    private MsgDetailInfo data;

    public MsgDetailInfo getData() {
        return data;
    }

    public void setData(MsgDetailInfo data) {
        this.data = data;
    }

    public static class MsgDetailInfo {
        private String actionName;
        private String appName;
        private String bizSn;
        private String msg;
        private String signAlg;
        private String signValue;
        private String summary;
        private String time;

        public String getActionName() {
            return actionName;
        }

        public String getAppName() {
            return appName;
        }

        public String getBizSn() {
            return bizSn;
        }

        public String getMsg() {
            // Returns an empty string instead of null, so callers can display or concatenate the
            // message without a null check. A null passed to setMsg still reads back as "".
            return msg == null ? "" : msg;
        }

        public String getSignAlg() {
            return signAlg;
        }

        public String getSignValue() {
            return signValue;
        }

        public String getSummary() {
            // Follows the same null-to-empty rule as getMsg. Other getters, such as getTime or
            // getSignValue, still return null when unset.
            return summary == null ? "" : summary;
        }

        public String getTime() {
            return time;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setBinSn(String bizSn) {
            this.bizSn = bizSn;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSignAlg(String signAlg) {
            this.signAlg = signAlg;
        }

        public void setSignValue(String signValue) {
            this.signValue = signValue;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
