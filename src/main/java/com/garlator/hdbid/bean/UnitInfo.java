/*
 * Describes one unit record with ids, names, codes, status flags and a user role. Most String
 * getters turn null into "", and several Integer getters return a fixed default when unset, while
 * getCode, getTaxNo, getEntId and getAddStatus return null as stored. The setters store values as
 * given, so defaults are applied only at read time and the field itself stays null.
 */
package com.garlator.hdbid.bean;

/**
 * 单位信息
 */

public class UnitInfo {

    private String addTime;
    private Integer activeStatus;
    private String adminName;
    private String busLicenseCode;
    private Integer busType;
    private String code;
    private String entCode;
    private Integer entId;
    private String entName;
    private Integer entType;
    private Integer addStatus;
    private String taxNo;
    private String uniCreditCode;
    private Integer userType; //用户角色

    /**
     * An unset activeStatus reads as 1, the same as an explicit 1, so the two cannot be told apart
     * through this getter.
     */
    public Integer getActiveStatus() {
        return activeStatus == null ?1:activeStatus;
    }

    public Integer getAddStatus() {
        return addStatus;
    }

    public String getAddTime() {
        return addTime == null ? "" : addTime;
    }

    public String getAdminName() {
        return adminName == null ? "" : adminName;
    }

    public String getBusLicenseCode() {
        return busLicenseCode == null ? "" : busLicenseCode;
    }

    /**
     * busType and entType both default to 1 when null.
     */
    public Integer getBusType() {
        return busType == null ? 1 : busType;
    }

    /**
     * Unlike most String getters here, code and taxNo can return null.
     */
    public String getCode() {
        return code;
    }

    public String getEntCode() {
        return entCode == null ? "" : entCode;
    }

    public Integer getEntId() {
        return entId;
    }

    public String getEntName() {
        return entName == null ? "" : entName;
    }

    public Integer getEntType() {
        return entType == null ? 1 : entType;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getUniCreditCode() {
        return uniCreditCode == null ? "" : uniCreditCode;
    }

    /**
     * Null reads as 2, a different default from the 1 used by activeStatus, busType and entType.
     */
    public Integer getUserType() {
        return userType == null ? 2 : userType;
    }

    public void setActiveStatus(Integer activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setAddStatus(Integer addStatus) {
        this.addStatus = addStatus;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setBusLicenseCode(String busLicenseCode) {
        this.busLicenseCode = busLicenseCode;
    }

    public void setBusType(Integer busType) {
        this.busType = busType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setEntId(Integer entId) {
        this.entId = entId;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setEntType(Integer entType) {
        this.entType = entType;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setUniCreditCode(String uniCreditCode) {
        this.uniCreditCode = uniCreditCode;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
