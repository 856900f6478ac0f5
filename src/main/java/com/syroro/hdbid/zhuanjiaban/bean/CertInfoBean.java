/*
 * Holds the descriptive fields of one certificate as strings, with a getter and setter for each
 * field and no other behaviour.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

public class CertInfoBean {

    /**
     * 证书内容
     */
    private String cert;

    /**
     * 颁发者
     */
    private String certIssuer;

    /**
     * 证书标识
     */
    private String certSn;

    /**
     * 证书主题
     */
    private String certSubject;

    /**
     * 证书失效时间
     */
    private String endDate;

    /**
     * 证书生效时间
     */
    private String startDate;

    public String getCert() {
        return cert;
    }

    public String getCertIssuer() {
        return certIssuer;
    }

    public String getCertSn() {
        return certSn;
    }

    public String getCertSubject() {
        return certSubject;
    }

    /**
     * The validity bounds are returned as stored text and are never parsed or compared here, so
     * checking whether the certificate is current means parsing both startDate and endDate first.
     */
    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setCertIssuer(String certIssuer) {
        this.certIssuer = certIssuer;
    }

    public void setCertSn(String certSn) {
        this.certSn = certSn;
    }

    public void setCertSubject(String certSubject) {
        this.certSubject = certSubject;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
