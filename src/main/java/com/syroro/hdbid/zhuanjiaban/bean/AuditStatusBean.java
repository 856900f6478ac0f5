package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of /user/auditStatus and /user/auditStatus/professionStars: data is the audit status
 * (0 = under review).
 */
public class AuditStatusBean extends BaseBean {
    private Integer data;

    public Integer getData() {
        return data;
    }
}
