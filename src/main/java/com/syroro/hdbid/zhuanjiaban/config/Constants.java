package com.syroro.hdbid.zhuanjiaban.config;

/**
 * 常量
 */
public class Constants {

    /**
     * Certificate operations, as reported to ICertView.certOperateResult.
     */
    public static final int CERT_OPERATE_APPLY = 1;
    public static final int CERT_OPERATE_CHANGE = 2;
    public static final int CERT_OPERATE_VERIFY = 3;
    public static final int CERT_OPERATE_UPDATE = 4;
    public static final int CERT_OPERATE_REVOKE = 5;

    /**
     * UserInfo.authStatus of a user who passed real-name authentication (0 = not authenticated).
     */
    public static final int AUTH_STATUS_YES = 1;

    /**
     * /user/auditStatus answer while a change is still under review.
     */
    public static final int AUDIT_STATES_ING = 0;
}
