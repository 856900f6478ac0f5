/*
 * Holds a user's identity and contact details: id number, phone, name, uuid, mail address and
 * status fields. authStatus, mailAddress, mailStatus and uuid are public, so they can be read and
 * written directly without the accessors.
 */
package com.garlator.hdbid.bean;

/**
 * 用户信息
 */

public class UserInfo {
    public Integer authStatus;
    private String idNo;
    public String mailAddress;
    public Integer mailStatus;
    private String phone;
    private String userName;
    public String uuid;

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getIdNo() {
        return idNo == null ? "" : idNo;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public Integer getMailStatus() {
        return mailStatus;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    /**
     * Null becomes "" here, but reading the public uuid field directly still yields null;
     * getMailAddress, getAuthStatus and getMailStatus pass null through.
     */
    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setMailStatus(Integer mailStatus) {
        this.mailStatus = mailStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
