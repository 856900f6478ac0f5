/*
 * A plain holder for one certificate and the details read from it. KSCertificate.getCertInfo
 * creates it only when a stored certificate string exists, and then fills every field from that
 * certificate's items. All values are strings, and nothing here parses or validates them.
 */
package com.garlator.hdbid.certificate;

public class KSCertInfo {
    /**
     * startDate and endDate hold yyyy-MM-dd HH:mm:ss text when conversion in KSCertificate
     * succeeded, or the raw item text when parsing failed.
     */
    private String startDate;
    private String endDate;
    private String cert;
    private String certIssuer;
    private String certSn;
    private String certSubject;

    public String getCert() {
        return this.cert;
    }

    public String getCertIssuer() {
        return this.certIssuer;
    }

    public String getCertSn() {
        return this.certSn;
    }

    public String getCertSubject() {
        return this.certSubject;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getStartDate() {
        return this.startDate;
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
