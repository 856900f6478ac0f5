package com.syroro.hdbid.zhuanjiaban.ksmkey.util;

import com.garlator.certificate.KSCertificate;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.SSLUtil;
import com.syroro.hdbid.zhuanjiaban.ksmkey.common.MKAppManager;

import java.util.UUID;

/**
 * Helpers of the cloud-key module.
 */
public class MKUtils {

    private static final String SP_DEVICE_UUID = "MK_DEVICE_UUID";

    /**
     * The message with the last soft-token error code appended when there is one.
     */
    public static String certErrorMsg(String msg) {
        MKAppManager manager = MKAppManager.getInstance();
        int code = KSCertificate.getInstance(manager.getContext(), manager.getAlgVersion()).getLastErrorCode();
        return code == 0 ? msg : msg + "(" + code + ")";
    }

    /**
     * Splits makeP10's result: 1 the server's key share (32 bytes), 2 the keyId (32 bytes), 3 the
     * PKCS#10 request; each as Base64. Null when the data is too short.
     */
    public static String getP10Item(String p10str, int index) {
        return CertUtil.getP10Item(p10str, index);
    }

    /**
     * A random id made once for this installation and kept in the settings.
     */
    public static String getDeviceUuid() {
        android.content.Context context = MKAppManager.getInstance().getContext();
        String uuid = (String) MKSPUtils.get(context, SP_DEVICE_UUID, "");
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            MKSPUtils.put(context, SP_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    /**
     * SHA-256 of the UTF-8 text, lower-case hex.
     */
    public static String sha256Hash(String text) {
        return SSLUtil.sha256Hex(text);
    }
}
