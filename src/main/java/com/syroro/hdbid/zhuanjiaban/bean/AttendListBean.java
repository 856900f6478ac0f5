/*
 * Holds a list of attendance records with a total, and defines the record type as an inner class.
 * Neither class runs any logic: a caller fills the wrapper through its setters, then reads rows
 * and each record's fields through getters. The getters return the stored references, so editing a
 * returned list edits this object's list too. AttendBean is a non-static inner class, so each
 * instance keeps a reference to an enclosing AttendListBean and can only be built through one, as
 * outer.new AttendBean().
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

public class AttendListBean extends BaseBean{

    /**
     * Null until setRows is called; nothing here creates an empty list, so callers must check
     * before iterating.
     */
    private List<AttendBean> rows;
    /**
     * Held as text rather than a number, so any arithmetic or comparison on it needs parsing
     * first, and must handle text that is not numeric.
     */
    private String total;

    public List<AttendBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<AttendBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    //包含了开标列表，和开标详情（抽取结果）
    public class AttendBean{
        /**
         * Boxed Integer, so it is null when never set; unboxing it into an int without a check
         * throws NullPointerException, and the same holds for bidStartStatus.
         */
        private Integer attendStatus;
        private String bidAddress;
        /**
         * All the date fields are plain strings with no format checked or parsed here, so ordering
         * them or comparing them to the current time needs parsing first.
         */
        private String bidEvaluationEndDate;
        private String bidEvaluationStartDate;
        private String bidStartDate;
        private Integer bidStartStatus;
        private String cqfapkid;
        private String extractNo;
        private String extractor;
        private String extractorPhonenumber;
        private String pmName;
        private String pmPhoneNumber;
        /**
         * This and the other identifier fields are kept as strings; none is checked for presence,
         * so any of them may be null.
         */
        private String presentPeopleId;
        private String projectCqfaId;
        private String projectId;
        private String projectName;

        public Integer getAttendStatus() {
            return attendStatus;
        }

        public String getBidAddress() {
            return bidAddress;
        }

        public String getBidEvaluationEndDate() {
            return bidEvaluationEndDate;
        }

        public String getBidEvaluationStartDate() {
            return bidEvaluationStartDate;
        }

        public String getBidStartDate() {
            return bidStartDate;
        }

        public Integer getBidStartStatus() {
            return bidStartStatus;
        }

        public String getCqfapkid() {
            return cqfapkid;
        }

        public String getExtractNo() {
            return extractNo;
        }

        public String getExtractor() {
            return extractor;
        }

        public String getExtractorPhonenumber() {
            return extractorPhonenumber;
        }

        public String getPmName() {
            return pmName;
        }

        public String getPmPhoneNumber() {
            return pmPhoneNumber;
        }

        public String getPresentPeopleId() {
            return presentPeopleId;
        }

        public String getProjectCqfaId() {
            return projectCqfaId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setAttendStatus(Integer attendStatus) {
            this.attendStatus = attendStatus;
        }

        public void setBidAddress(String bidAddress) {
            this.bidAddress = bidAddress;
        }

        public void setBidEvaluationEndDate(String bidEvaluationEndDate) {
            this.bidEvaluationEndDate = bidEvaluationEndDate;
        }

        public void setBidEvaluationStartDate(String bidEvaluationStartDate) {
            this.bidEvaluationStartDate = bidEvaluationStartDate;
        }

        public void setBidStartDate(String bidStartDate) {
            this.bidStartDate = bidStartDate;
        }

        public void setBidStartStatus(Integer bidStartStatus) {
            this.bidStartStatus = bidStartStatus;
        }

        public void setCqfapkid(String cqfapkid) {
            this.cqfapkid = cqfapkid;
        }

        public void setExtractNo(String extractNo) {
            this.extractNo = extractNo;
        }

        public void setExtractor(String extractor) {
            this.extractor = extractor;
        }

        public void setExtractorPhonenumber(String extractorPhonenumber) {
            this.extractorPhonenumber = extractorPhonenumber;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public void setPmPhoneNumber(String pmPhoneNumber) {
            this.pmPhoneNumber = pmPhoneNumber;
        }

        public void setPresentPeopleId(String presentPeopleId) {
            this.presentPeopleId = presentPeopleId;
        }

        public void setProjectCqfaId(String projectCqfaId) {
            this.projectCqfaId = projectCqfaId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
