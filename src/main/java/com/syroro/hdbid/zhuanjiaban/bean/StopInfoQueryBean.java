/*
 * Wraps a single StopInfoBean record under data, on top of what BaseBean provides. StopInfoBean is
 * a flat holder whose getters return exactly what the matching setters stored, with no checks or
 * defaults. Every value therefore passes through unchanged, including null, and data itself stays
 * null until setData is called.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * 停权查询
 */
public class StopInfoQueryBean extends BaseBean {
    private StopInfoBean data;
    public StopInfoBean getData() {
        return data;
    }
    public void setData(StopInfoBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing StopInfoQueryBean
     * instance (outer.new StopInfoBean()), and each record keeps a reference to that outer object.
     */
    public class StopInfoBean{
        /**
         * Kept as a String here, while UserCourseBean in StudyCenterBean stores bidUserId as a
         * Long, so comparing ids across these beans needs a conversion.
         */
        private String bidUserId;
        /**
         * Integer rather than int, so a missing value stays null. Unboxing a null into an int
         * throws NullPointerException, so check for null before any arithmetic on these duration
         * fields.
         */
        private Integer blockedDuration;
        private String createBy;
        /**
         * Timestamps are plain Strings with no parsing; their format is whatever the setter
         * received.
         */
        private String createTime;
        private String dataYear;
        private Integer delFlag;
        /**
         * 可申请的停权天数
         */
        private Integer enableBlockDuration;
        private String id;
        /**
         * A String, unlike the Integer flags delFlag and status, so it must be tested with equals
         * rather than numeric comparison.
         */
        private String isEnableApply;
        private String remark;
        private Integer status;
        private String updateBy;
        private String updateTime;
        /**
         * 年度最大停权天数
         */
        private Integer yearlyBlockDuration;

        public String getBidUserId() {
            return bidUserId;
        }

        public Integer getBlockedDuration() {
            return blockedDuration;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDataYear() {
            return dataYear;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public Integer getEnableBlockDuration() {
            return enableBlockDuration;
        }

        public String getId() {
            return id;
        }

        public String getIsEnableApply() {
            return isEnableApply;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getYearlyBlockDuration() {
            return yearlyBlockDuration;
        }

        public void setBidUserId(String bidUserId) {
            this.bidUserId = bidUserId;
        }

        public void setBlockedDuration(Integer blockedDuration) {
            this.blockedDuration = blockedDuration;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataYear(String dataYear) {
            this.dataYear = dataYear;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setEnableBlockDuration(Integer enableBlockDuration) {
            this.enableBlockDuration = enableBlockDuration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEnableApply(String isEnableApply) {
            this.isEnableApply = isEnableApply;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setYearlyBlockDuration(Integer yearlyBlockDuration) {
            this.yearlyBlockDuration = yearlyBlockDuration;
        }
    }
}
