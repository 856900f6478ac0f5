package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of /block/record/detail: one pause application.
 */
public class StopRecordDetailBean extends BaseBean {
    private RecordDetailBean data;

    public RecordDetailBean getData() {
        return data;
    }

    public void setData(RecordDetailBean data) {
        this.data = data;
    }

    public static class RecordDetailBean {
        private String startDate;
        private String endDate;
        private Integer duration;
        private String reason;
        /**
         * 0 = not revoked.
         */
        private Integer revokeFlag;
        /**
         * 0 = waiting for review.
         */
        private Integer auditStatus;
        /**
         * The attachments as a JSON array text.
         */
        private String fileName;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Integer getRevokeFlag() {
            return revokeFlag;
        }

        public void setRevokeFlag(Integer revokeFlag) {
            this.revokeFlag = revokeFlag;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
