/*
 * Carries a list of MsgAuthData records as the payload of a BaseResponse. Each record groups the
 * strings entName, entUserName and uniCreditCode, the boxed Integer values auditStatus, isUnread,
 * logId and userType, and two text fields, applyReason and reason. All of them are plain fields
 * with matching accessors and no logic between them.
 */
package com.garlator.hdbid.bean.response;

import java.util.List;

/**
 * 授权列表信息
 */
public class MsgAuthListResponse extends BaseResponse {


    /**
     * getData returns the stored list itself, so a caller that modifies it changes this response.
     * The list is null until setData is called.
     */
    private List<MsgAuthData> data;

    public List<MsgAuthData> getData() {
        return data;
    }

    public void setData(List<MsgAuthData> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be created without an enclosing MsgAuthListResponse. Every
     * numeric field is a boxed Integer, so any of them may be null, and unboxing one without a
     * check throws NullPointerException.
     */
    public static class MsgAuthData {
        private String applyReason;
        private Integer auditStatus;
        private String entName;
        private String entUserName;
        private Integer isUnread;
        private Integer logId;
        private String reason;
        private String uniCreditCode;
        private Integer userType;

        public String getApplyReason() {
            return applyReason;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public String getEntName() {
            return entName;
        }

        public String getEntUserName() {
            return entUserName;
        }

        public Integer getIsUnread() {
            return isUnread;
        }

        public Integer getLogId() {
            return logId;
        }

        public String getReason() {
            return reason;
        }

        public String getUniCreditCode() {
            return uniCreditCode;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setEntUserName(String entUserName) {
            this.entUserName = entUserName;
        }

        public void setIsUnread(Integer isUnread) {
            this.isUnread = isUnread;
        }

        public void setLogId(Integer logId) {
            this.logId = logId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setUniCreditCode(String uniCreditCode) {
            this.uniCreditCode = uniCreditCode;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }
    }
}
