/*
 * Holds the data for a unit certificate update, namely the certificate serial and validity days
 * plus the unit's code, name and user type, all passed through unchanged.
 */
package com.garlator.hdbid.bean;

/**
 * 单位证书更新
 */

public class UnitCertUpdateInfo {
    /**
     * Primitive long, so an unset value reads as 0, not null, unlike the boxed userType.
     */
    private long certDay;//证书有效天数
    private String certSn;//证书序列号

    private String unitCode;
    private String unitName;

    private Integer userType;


    public long getCertDay() {
        return certDay;
    }

    public String getCertSn() {
        return certSn;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }


    public Integer getUserType() {
        return userType;
    }

    public void setCertDay(long certDay) {
        this.certDay = certDay;
    }


    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

}
