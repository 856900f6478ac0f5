/*
 * Holds a list of profession configuration records with a total, and defines the record type as a
 * static nested class. BidProfessionConfig is also reused by ProfessionStarBean, so changing its
 * fields affects both. Only getters and setters are defined, with no validation.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.util.List;

/**
 * 全部专业
 */
public class ProfessionAllBean extends BaseBean{

    /**
     * Null until setRows is called; the getter returns this same list.
     */
    private List<BidProfessionConfig> rows;

    /**
     * Kept as text, so it needs parsing before any numeric use.
     */
    private String total;

    public List<BidProfessionConfig> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<BidProfessionConfig> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so other classes build and hold it on its own, as
     * ProfessionStarBean.Data does.
     */
    public static class BidProfessionConfig{
        private String createBy;

        private String createTime;

        /**
         * Boxed Integer, like isLeaf below; both are null when unset, and unboxing them without a
         * check throws NullPointerException.
         */
        private Integer delFlag;

        /**
         * Both identifiers are plain strings; nothing in this class links one record to another
         * through them.
         */
        private String ecpMajorId;

        private String ecpParentMajorId;

        /**
         * The only Long field here; every other identifier in the class is a String.
         */
        private Long id;

        private Integer isLeaf;

        private String majorCode;

        private String majorDesc;

        private String majorName;

        private String majorWay;

        private String remark;

        private String updateBy;

        private String updateTime;

        /**
         * The create and update fields are stored as text, with no date parsing done.
         */
        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public String getEcpMajorId() {
            return ecpMajorId;
        }

        public String getEcpParentMajorId() {
            return ecpParentMajorId;
        }

        public Long getId() {
            return id;
        }

        public Integer getIsLeaf() {
            return isLeaf;
        }

        public String getMajorCode() {
            return majorCode;
        }

        public String getMajorDesc() {
            return majorDesc;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getMajorWay() {
            return majorWay;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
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

        public void setEcpMajorId(String ecpMajorId) {
            this.ecpMajorId = ecpMajorId;
        }

        public void setEcpParentMajorId(String ecpParentMajorId) {
            this.ecpParentMajorId = ecpParentMajorId;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setIsLeaf(Integer isLeaf) {
            this.isLeaf = isLeaf;
        }

        public void setMajorCode(String majorCode) {
            this.majorCode = majorCode;
        }

        public void setMajorDesc(String majorDesc) {
            this.majorDesc = majorDesc;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setMajorWay(String majorWay) {
            this.majorWay = majorWay;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
