/*
 * A plain serializable holder of four bank-branch strings with getters and setters, also the base
 * of QuerBankBean.Data.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import java.io.Serializable;

/**
 * The user's bank branch, kept inside UserInfo.
 */
public class BankBean implements Serializable {
    /**
     * Fixed, so serialized copies keep matching this class when its members change compatibly.
     */
    private static final long serialVersionUID = 1L;

    private String subName;
    private String cnaps;
    private String province;
    private String city;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getCnaps() {
        return cnaps;
    }

    public void setCnaps(String cnaps) {
        this.cnaps = cnaps;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
