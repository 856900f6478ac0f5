/*
 * Holds one page of release records: rows lists UpdateRecordBean entries and total is a String
 * count, and each entry is a flat holder of version and publishing fields. UpdateRecordBean is
 * static nested, so entries can be built without an UpdateRecordListBean. Its fields isMandatory,
 * releasePath, versionDesc and versionNumber share names and types with VersionBean.Data, but the
 * two classes are unrelated types, so moving a record between them means copying each field.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

public class UpdateRecordListBean extends BaseBean{

    private List<UpdateRecordBean> rows;
    /**
     * A String; convert it with Integer.parseInt before numeric use, which throws
     * NumberFormatException on null or non-digit text.
     */
    private String total;

    public List<UpdateRecordBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<UpdateRecordBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Only getters and setters; every field starts null and keeps whatever value its setter last
     * received.
     */
    public static class UpdateRecordBean {

        /**
         * A String, so any leading zeros or letters stay intact.
         */
        private String appRegistrationNumber;
        private String createBy;
        private String createTime;
        private Integer delFlag;
        /**
         * id is a Long, while delFlag, isLatest, isMandatory and publishTag are Integers. All are
         * wrappers that stay null when absent, so unboxing without a check throws
         * NullPointerException.
         */
        private Long id;
        /**
         * isLatest is stored per record as received; nothing here ensures that only one entry in
         * rows carries a given value.
         */
        private Integer isLatest;
        private Integer isMandatory;
        /**
         * privacyPolicy, serviceAgreement, serviceDesc and startPageConfiguration are opaque
         * Strings passed through unchanged.
         */
        private String privacyPolicy;
        private String publishBy;
        private Integer publishTag;
        /**
         * publishTime is a String, so ordering releases by it is textual unless it is parsed
         * first.
         */
        private String publishTime;
        private String releaseOs;
        /**
         * releasePath is kept exactly as received; nothing checks its form.
         */
        private String releasePath;
        private String serviceAgreement;
        private String serviceDesc;
        private String startPageConfiguration;
        private String updateBy;
        private String updateTime;
        private String versionDesc;
        /**
         * versionNumber is a String, and comparing two values as text orders "1.10" before "1.9",
         * so numeric ordering needs the dot-separated parts parsed.
         */
        private String versionNumber;

        public String getAppRegistrationNumber() {
            return appRegistrationNumber;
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

        public Long getId() {
            return id;
        }

        public Integer getIsLatest() {
            return isLatest;
        }

        public Integer getIsMandatory() {
            return isMandatory;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getPublishBy() {
            return publishBy;
        }

        public Integer getPublishTag() {
            return publishTag;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReleaseOs() {
            return releaseOs;
        }

        public String getReleasePath() {
            return releasePath;
        }

        public String getServiceAgreement() {
            return serviceAgreement;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public String getStartPageConfiguration() {
            return startPageConfiguration;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setAppRegistrationNumber(String appRegistrationNumber) {
            this.appRegistrationNumber = appRegistrationNumber;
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

        public void setId(Long id) {
            this.id = id;
        }

        public void setIsLatest(Integer isLatest) {
            this.isLatest = isLatest;
        }

        public void setIsMandatory(Integer isMandatory) {
            this.isMandatory = isMandatory;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public void setPublishBy(String publishBy) {
            this.publishBy = publishBy;
        }

        public void setPublishTag(Integer publishTag) {
            this.publishTag = publishTag;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setReleaseOs(String releaseOs) {
            this.releaseOs = releaseOs;
        }

        public void setReleasePath(String releasePath) {
            this.releasePath = releasePath;
        }

        public void setServiceAgreement(String serviceAgreement) {
            this.serviceAgreement = serviceAgreement;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public void setStartPageConfiguration(String startPageConfiguration) {
            this.startPageConfiguration = startPageConfiguration;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
    }
}
