/*
 * A response payload that carries a list of UnitUserInfo records on top of whatever fields
 * BaseResponse provides. The nested UnitUserInfo is a plain bean with one getter and one setter
 * per field and no other logic, so whatever builds it fills it field by field. Every field is a
 * boxed Integer or a String, so a missing value stays null instead of becoming 0 or an empty
 * string.
 */
package com.garlator.hdbid.bean.response;

import java.util.List;

public class UnitUserListResponse extends BaseResponse {
    /**
     * The list is stored and returned as given, with no copy, and stays null until setData is
     * called.
     */
    private List<UnitUserInfo> data;

    public List<UnitUserInfo> getData() {
        return data;
    }

    public void setData(List<UnitUserInfo> data) {
        this.data = data;
    }

    /**
     * The status-like fields such as addStatus, auditStatus and status hold raw integer codes;
     * nothing here maps them to meanings or checks their range.
     */
    public static class UnitUserInfo {
        private Integer logId;
        private Integer addStatus;
        private String userName;
        private String phone;
        private Integer euId;
        private Integer idType;
        private Integer auditStatus;
        private Integer status;
        private String reason;
        private String applyReason;

        public Integer getLogId() {
            return this.logId;
        }

        public Integer getAddStatus() {
            return this.addStatus;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getPhone() {
            return this.phone;
        }

        public Integer getEuId() {
            return this.euId;
        }

        public Integer getIdType() {
            return this.idType;
        }

        public Integer getAuditStatus() {
            return this.auditStatus;
        }

        public Integer getStatus() {
            return this.status;
        }

        public String getReason() {
            return this.reason;
        }

        public String getApplyReason() {
            return this.applyReason;
        }

        public void setLogId(Integer logId) {
            this.logId = logId;
        }

        public void setAddStatus(Integer addStatus) {
            this.addStatus = addStatus;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEuId(Integer euId) {
            this.euId = euId;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }
    }
}
