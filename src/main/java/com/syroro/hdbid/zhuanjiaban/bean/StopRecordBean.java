/*
 * Holds one page of block records: rows is the list of StopRecordPageBean entries and total is the
 * count, both stored as given with no checks. Neither field has a default, so rows is null, not
 * empty, until setRows is called, and loops over it need a null check first.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

/**
 * 停权记录列表
 */
public class StopRecordBean  extends BaseBean {
    private List<StopRecordPageBean> rows;

    /**
     * The count is a String, so it must be parsed before numeric use; for example
     * Integer.parseInt("12") gives 12, while a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String total;

    public List<StopRecordPageBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<StopRecordPageBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Non-static inner class, so every instance needs an enclosing StopRecordBean; each entry is a
     * flat field holder with no logic.
     */
    public class  StopRecordPageBean{
        /**
         * Typed as Object, like fileName, remark and revokeReason, so the getter returns whatever
         * was stored and callers must check the runtime type before casting.
         */
        private Object auditOpinion;
        private Integer auditStatus;
        private String bidUserId;
        /**
         * Held as a separate String next to id; no code here ties it to any other bean.
         */
        private String blockId;
        private String createBy;
        private String createTime;
        private Integer delFlag;
        /**
         * Integer, so it may be null; unboxing a null duration into int arithmetic throws
         * NullPointerException.
         */
        private Integer duration;
        /**
         * startDate and endDate are Strings, so ordering or day counts need parsing first; nothing
         * here checks that endDate follows startDate or that duration matches them.
         */
        private String endDate;
        private Object fileName;
        private String id;

        private String reason;
        private Object remark;
        /**
         * An Integer flag alongside the Object-typed revokeReason; the two are set independently,
         * and nothing keeps them consistent.
         */
        private Integer revokeFlag;

        private Object revokeReason;
        private String startDate;

        private String updateBy;
        private String updateTime;

        public Object getAuditOpinion() {
            return auditOpinion;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public String getBidUserId() {
            return bidUserId;
        }

        public String getBlockId() {
            return blockId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getEndDate() {
            return endDate;
        }

        public Object getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public Object getRemark() {
            return remark;
        }

        public Integer getRevokeFlag() {
            return revokeFlag;
        }

        public Object getRevokeReason() {
            return revokeReason;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAuditOpinion(Object auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBidUserId(String bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFileName(Object fileName) {
            this.fileName = fileName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setRevokeFlag(Integer revokeFlag) {
            this.revokeFlag = revokeFlag;
        }

        public void setRevokeReason(Object revokeReason) {
            this.revokeReason = revokeReason;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
