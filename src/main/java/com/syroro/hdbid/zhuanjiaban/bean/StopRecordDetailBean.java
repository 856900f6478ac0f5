/*
 * A data holder with getters only. The server reply fills the fields, BaseBean supplies code and
 * msg, and data stays null if the reply carries no record.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of /block/record/detail: one pause application.
 */
public class StopRecordDetailBean extends BaseBean {
    private RecordDetailBean data;

    public RecordDetailBean getData() {
        return data;
    }

    public static class RecordDetailBean {
        /**
         * The dates stay as the server's strings; nothing here parses them.
         */
        private String startDate;
        private String endDate;
        /**
         * Boxed Integer, like revokeFlag and auditStatus, so a missing value reads as null rather
         * than 0 and needs a null check before unboxing.
         */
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

        public String getEndDate() {
            return endDate;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getReason() {
            return reason;
        }

        public Integer getRevokeFlag() {
            return revokeFlag;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
