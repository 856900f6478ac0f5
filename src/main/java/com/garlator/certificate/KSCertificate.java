/*
 * Wraps native KSSecurity calls around named credential structures, each stored as a directory
 * under the app's files directory. The class offers certificate reading and import, PIN handling,
 * P10 request generation, hashing and stepwise SM2 signing. Most methods build a directory path
 * from the structure name and the shared algorithm version, then open a native handle on it with
 * the SM2 id and usually log in with the user PIN. Each then runs one operation, copies the
 * handle's last error code into mLastErrCode and releases the handle. Callers get the shared
 * instance from getInstance, which also sets the version all later calls use, and read
 * getLastErrorCode after a failure.
 */
package com.garlator.certificate;

import android.content.Context;

import com.garlator.security.KSSecurity;
import com.garlator.hdbid.certificate.KSCertInfo;
import com.garlator.util.DateUtil;
import com.garlator.util.FileUtil;

import java.io.File;
import java.text.ParseException;

/**
 * 密证相关接口
 */
public class KSCertificate {


    /**
     * Every initialize call below passes ALGID_SM2, whatever the algorithm version string is.
     */
    public static final int ALGID_RSA2048 = 1;//RSA2048算法标识
    public static final int ALGID_SM2 = 2;//SM2算法标识

    /**
     * Role selectors passed to KSSecurity.login and setPin: unlockPin logs in as SO_PIN, and every
     * other login and PIN change uses USER_PIN.
     */
    public static final int SO_PIN = 0;//管理员PIN
    public static final int USER_PIN = 1;//用户PIN

    /**
     * Item selectors passed to KSSecurity.getCertItem to pull one field from a certificate;
     * getCertInfo reads the serial number, the issuer CN, the subject CN and both validity bounds.
     */
    public static final int X509_CERT_VERSION = 1;//版本号
    public static final int X509_CERT_SN = 2;//序列号
    public static final int X509_CERT_SIGNALG = 3;//签名算法
    public static final int X509_CERT_ISSUER_C = 4;//国家
    public static final int X509_CERT_ISSUER_O = 5;//组织机构
    public static final int X509_CERT_ISSUER_OU = 6;//部门
    public static final int X509_CERT_ISSUER_S = 7;//省
    public static final int X509_CERT_ISSUER_CN = 8;//颁发者
    public static final int X509_CERT_ISSUER_L = 9;//地区
    public static final int X509_CERT_ISSUER_E = 10;//邮箱
    public static final int X509_CERT_NOTBEFORE = 11;//起始时间
    public static final int X509_CERT_NOTAFTER = 12;//过期时间
    public static final int X509_CERT_SUBJECT_C = 13;//国家
    public static final int X509_CERT_SUBJECT_O = 14;//组织机构
    public static final int X509_CERT_SUBJECT_OU = 15;//部门
    public static final int X509_CERT_SUBJECT_S = 16;//省
    public static final int X509_CERT_SUBJECT_CN = 17;//持有者
    public static final int X509_CERT_SUBJECT_L = 18;//地区
    public static final int X509_CERT_SUBJECT_E = 19;//邮箱
    public static final int X509_CERT_ISSUER_DN = 20;//颁发者可识别名称
    public static final int X509_CERT_SUBJECT_DN = 21;//持有者可识别名称
    public static final int X509_CERT_DER_PUBKEY = 22;//公钥


    /**
     * The version string does two jobs: it picks the directory suffix ("1" gives "name_", "2"
     * gives "name_2"), and makeP10 and verifySignature pass it to native code as an integer.
     */
    public static final String ALG_VERSION_1 = "1";
    public static final String ALG_VERSION_2 = "2";

    /**
     * Overwritten by each operation that opens a handle, so it only describes the most recent call
     * on this shared instance.
     */
    private int mLastErrCode;//操作上一次的错误码
    private String mRootPath;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile KSCertificate certificate;
    /**
     * Static and replaced on every getInstance call, so the latest caller's version applies to all
     * later operations on the singleton.
     */
    private static String mAlgVersion;

    private static final String DEFAULT_PATH = "/garlator.cert/";
    private static final String DEFAULT_CONT = "cont1";

    /**
     * The root ends with a slash, so structure directories are formed by plain concatenation, as
     * in filesDir + "/garlator.cert/" + "name_".
     */
    public KSCertificate(Context context) {
        String pathName = context.getFilesDir().getAbsolutePath();
        mRootPath = pathName + DEFAULT_PATH;
        mLastErrCode = 0;
    }

    // 将证书时间(去掉末尾时区标识)转换为东八区时间
    private String convertTime(String time) {
        try {
            String expire = time.substring(0, time.length() - 1);
            expire = DateUtil.dateToString(
                    DateUtil.addMinute(480, DateUtil.stringToDate(expire, "yyyyMMddHHmmss")),
                    "yyyy-MM-dd HH:mm:ss");
            return expire;
        } catch (ParseException e) {
            // If the trimmed text does not parse, the raw input is returned unchanged, zone
            // character included.
            return time;
        }
    }

    /**
     * Only the first call's context is used to build the root path; later calls reuse that
     * instance and only replace the algorithm version. A null or empty version falls back to "1".
     */
    public static KSCertificate getInstance(Context context, String algVersion) {
        if (certificate == null) {
            synchronized (KSCertificate.class) {
                if (certificate == null) {
                    certificate = new KSCertificate(context);
                }
            }
        }
        if (algVersion == null || algVersion.length() == 0) {
            algVersion = ALG_VERSION_1;
        }
        mAlgVersion = algVersion;
        return certificate;
    }

    /**
     * 删除密证结构
     *
     * @param name 密证结构名称
     */
    public boolean deleteCert(String name) {
        // Removes the whole structure directory directly, with no native handle, so the
        // certificate, keys and PIN state stored there are all gone.
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        return FileUtil.deleteDirectory(mRootPath + path);
    }

    /**
     * 获取密证
     *
     * @param name 密证结构名称
     * @return 证书
     */
    public String getCert(String name) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        // No login is needed to read the certificate; the error code is captured before release
        // because the handle is invalid afterwards.
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        String cert = KSSecurity.getCert(handle, DEFAULT_CONT);
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.release(handle);
        return cert;
    }

    /**
     * 获取证书信息
     *
     * @param name 密证结构名称
     * @return 证书信息
     */
    public KSCertInfo getCertInfo(String name) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        // A null or empty certificate yields a null result, and mLastErrCode then holds the
        // reason.
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        String cert = KSSecurity.getCert(handle, DEFAULT_CONT);
        KSCertInfo info = null;
        if (cert != null && !"".equals(cert)) {
            info = new KSCertInfo();
            info.setCert(cert);
            info.setCertSn(
                    KSSecurity.getCertItem(handle, cert, X509_CERT_SN));
            info.setCertIssuer(
                    KSSecurity.getCertItem(handle, cert, X509_CERT_ISSUER_CN));
            info.setCertSubject(
                    KSSecurity.getCertItem(handle, cert, X509_CERT_SUBJECT_CN));
            // Both validity bounds go through convertTime, so they come back in the shifted
            // readable format unless parsing fails.
            info.setStartDate(convertTime(
                    KSSecurity.getCertItem(handle, cert, X509_CERT_NOTBEFORE)));
            info.setEndDate(convertTime(
                    KSSecurity.getCertItem(handle, cert, X509_CERT_NOTAFTER)));
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.release(handle);
        return info;
    }

    /**
     * 获取算法私钥结构句柄数据
     *
     * @param name 密证结构名称
     * @param pin  密证结构用户PIN
     * @return 算法私钥结构句柄的数据
     */
    public String getKey(String name, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        // Any non-zero login result is a failure: the method releases the handle without logging
        // out and returns null.
        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }
        String key = KSSecurity.getKey(handle, DEFAULT_CONT);
        // A null or empty string from native code counts as failure, with the reason kept in
        // mLastErrCode.
        if (key == null || "".equals(key)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return key;
    }

    /**
     * 获取算法私钥结构内存句柄组的组标识
     *
     * @param name 密证结构名称
     * @param pin  密证结构用户PIN
     * @return 算法私钥结构句柄组的组标识, 成功返回非空字符串, 失败返回空且调用getLastErrorCode()获取错误码.
     */
    public String getKeyId(String name, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }
        // Same flow as getKey, but it asks native code for the group identifier of the key
        // structure rather than the key data.
        String key = KSSecurity.getKeyId(handle, DEFAULT_CONT);
        if (key == null || "".equals(key)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return key;
    }

    /**
     * 获取上次操作的错误码
     *
     * @return 错误码.
     */
    public int getLastErrorCode() {
        // Only meaningful right after the call being checked, since each operation overwrites it
        // and the instance is shared.
        return mLastErrCode;
    }

    /**
     * 获取密证结构的本地PIN
     *
     * @param name 密证结构名称
     * @return 本地PIN
     */
    public String getLocalPin(String name) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        // Reads without logging in and does not update mLastErrCode, so after a failure the stored
        // code still belongs to the previous operation.
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        String pin = KSSecurity.getLocalPin(handle);
        KSSecurity.release(handle);
        return pin;
    }

    /**
     * 计算签名的哈希值
     *
     * @param name       密证结构名称
     * @param sourceData 签名源数据
     * @param pin        密证结构用户PIN
     * @return 签名源数据的哈希值
     */
    public String hashForSign(String name, String sourceData, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }
        // The hash is computed inside native code for the default container after user login, so a
        // wrong PIN returns null before any hashing happens.
        String signData = KSSecurity.hashForSign(handle, DEFAULT_CONT, sourceData);
        if (signData == null || "".equals(signData)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return signData;
    }

    /**
     * 生成P10证书请求
     *
     * @param name 密证结构名称
     * @param dn   证书主题
     * @param pin  新设置的用户PIN
     * @return P10数据
     */
    public String makeP10(String name, String dn, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        // Any existing directory under this name is deleted first, so every stored key and
        // certificate for it is lost before the new request is built.
        path = mRootPath + path;
        FileUtil.deleteDirectory(path);
        long handle = KSSecurity.initialize(path, ALGID_SM2);
        // On the fresh structure the user PIN must be set before login, and login must succeed
        // before makeP10 can use the container's key.
        if (0 != KSSecurity.setPin(handle, DEFAULT_CONT, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }

        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return null;
        }

        // Integer.valueOf throws NumberFormatException if the stored version string is not
        // numeric.
        String key = KSSecurity.makeP10(handle, DEFAULT_CONT, dn, Integer.valueOf(mAlgVersion));
        if (key == null || "".equals(key)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.logout(handle);
            KSSecurity.release(handle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return key;
    }

    /**
     * 修改密证结构的PIN码
     *
     * @param name    密证结构名称
     * @param oldPin  原PIN码
     * @param newPin  新PIN码
     * @return 操作结果
     */
    public int modifyPin(String name, String oldPin, String newPin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        // Returns the native result as is, with no check. Native code checks the old PIN, so
        // logout runs even though this method never logged in.
        int retry = KSSecurity.modifyPin(handle, DEFAULT_CONT, oldPin, newPin, USER_PIN);
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return retry;
    }

    /**
     * 将证书导入密证结构
     *
     * @param name 密证结构名称
     * @param cert 待存取的证书
     * @param pin  用户PIN
     * @return 操作结果, true:成功, false:失败
     */
    public boolean saveCert(String name, String cert, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return false;
        }
        boolean ret = KSSecurity.saveCert(handle, DEFAULT_CONT, cert);
        if (!ret) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return false;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return true;
    }

    /**
     * 将证书导入oldName密证结构, 再用它替换name密证结构, 最后删除oldName密证结构
     *
     * @param name    被替换的密证结构名称
     * @param oldName 导入证书并在最后删除的密证结构名称
     * @param cert    待存取的证书
     * @param pin     用户PIN
     * @return 操作结果, true:成功, false:失败
     */
    public boolean saveUpdateCert(String name, String oldName, String cert, String pin) {
        // The certificate is written to the oldName structure first; only after that succeeds is
        // the name structure swapped out.
        String path = oldName;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        String newPath = mRootPath + path;
        long handle = KSSecurity.initialize(newPath, ALGID_SM2);
        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return false;
        }
        boolean ret = KSSecurity.saveCert(handle, DEFAULT_CONT, cert);
        if (!ret) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return false;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        String oldPath = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            oldPath = oldPath + "_";
        } else {
            oldPath = oldPath + "_" + mAlgVersion;
        }
        oldPath = mRootPath + oldPath;
        // The backup path is the target directory plus "bak", e.g. ".../a_" becomes ".../a_bak"
        // for version "1". Any stale backup is cleared first so the rename target is free.
        String backupPath = oldPath + "bak";
        FileUtil.deleteDirectory(backupPath);
        // The rename fails if the target directory is missing, and the method then reports -10
        // without touching the oldName structure.
        if (!new File(oldPath).renameTo(new File(backupPath))) {
            mLastErrCode = -10;
            return false;
        }
        // If the copy fails, the partial copy is removed and the backup is renamed back, so the
        // name structure returns to its previous contents before -10 is reported.
        if (!FileUtil.copyFolder(newPath, oldPath)) {
            FileUtil.deleteDirectory(oldPath);
            new File(backupPath).renameTo(new File(oldPath));
            mLastErrCode = -10;
            return false;
        }
        // Only after a full copy are the backup and the source structure deleted, so oldName no
        // longer exists after a successful call.
        FileUtil.deleteDirectory(backupPath);
        FileUtil.deleteDirectory(newPath);
        return true;
    }

    /**
     * sm2签名第一步计算
     *
     * @param name 密证结构名称
     * @param pin  密证结构用户PIN
     * @return 第一步计算的句柄ID
     */
    public long sm2PartSignInit(String name, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        // Returns -1 if login fails; otherwise it returns the step handle from native code. That
        // step handle outlives the structure handle released here and is later passed to
        // sm2PartSignS1 and sm2PartSignS3.
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        if (0 != KSSecurity.login(handle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return -1;
        }

        long partSignHandle = KSSecurity.sm2PartSignInit(handle, DEFAULT_CONT);
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return partSignHandle;
    }

    /**
     * sm2分步签名
     *
     * @param name       密证结构名称
     * @param key3Part   第三方key部分
     * @param sourceData 签名源数据
     * @param pin        密证结构用户PIN
     * @return sign
     */
    public String sm2PartSignKey3Ex(String name, String key3Part, String sourceData, String pin) {
        // Builds the same directory path as the other methods, inline: "_" for version "1",
        // otherwise "_" plus the version.
        long phandle = KSSecurity.initialize(mRootPath + name + (mAlgVersion.equals(ALG_VERSION_1) ? "_" : "_" + mAlgVersion), ALGID_SM2);
        if (0 != KSSecurity.login(phandle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(phandle);
            KSSecurity.release(phandle);
            return null;
        }
        // Combines the given third-party key part with this container's key to sign sourceData in
        // one native call, after user login.
        String signData = KSSecurity.sm2PartSignKey3Ex(phandle, DEFAULT_CONT, key3Part, sourceData);
        if (signData == null || "".equals(signData)) {
            mLastErrCode = KSSecurity.getLastErrorCode(phandle);
            KSSecurity.release(phandle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(phandle);
        KSSecurity.logout(phandle);
        KSSecurity.release(phandle);
        return signData;
    }

    /**
     * sm2签名第二步计算
     *
     * @param name   密证结构名称
     * @param handle 第一步计算出的句柄ID
     * @param pin    密证结构用户PIN
     * @return e1
     */
    public String sm2PartSignS1(String name, long handle, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        // A second structure handle is opened on every call; the handle argument is only the step
        // id from sm2PartSignInit and is passed through unchanged.
        long phandle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        if (0 != KSSecurity.login(phandle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(phandle);
            KSSecurity.release(phandle);
            return null;
        }

        String signData = KSSecurity.sm2PartSignS1(phandle, handle);
        if (signData == null || "".equals(signData)) {
            mLastErrCode = KSSecurity.getLastErrorCode(phandle);
            KSSecurity.logout(phandle);
            KSSecurity.release(phandle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(phandle);
        KSSecurity.logout(phandle);
        KSSecurity.release(phandle);
        return signData;
    }

    /**
     * sm2分步签名第三步计算
     *
     * @param name       密证结构名称
     * @param handle     签名句柄ID
     * @param sourceData 签名源数据
     * @param pin        密证结构用户PIN
     * @return sign
     */
    public String sm2PartSignS3(String name, long handle, String sourceData, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long phandle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        if (0 != KSSecurity.login(phandle, pin, USER_PIN)) {
            mLastErrCode = KSSecurity.getLastErrorCode(phandle);
            KSSecurity.release(phandle);
            return null;
        }

        // Finishes the signature for sourceData using the step id; a null or empty result is
        // returned as null with the reason in mLastErrCode.
        String signData = KSSecurity.sm2PartSignS3(phandle, handle, sourceData);
        if (signData == null || "".equals(signData)) {
            mLastErrCode = KSSecurity.getLastErrorCode(phandle);
            KSSecurity.release(phandle);
            return null;
        }
        mLastErrCode = KSSecurity.getLastErrorCode(phandle);
        KSSecurity.logout(phandle);
        KSSecurity.release(phandle);
        return signData;
    }

    /**
     * 解锁用户PIN
     *
     * @param name   密证结构名称
     * @param newPin 新设置的user pin
     * @return 0为成功，非0为失败
     */
    public int unlockPin(String name, String newPin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        //管理员PIN
        String pin = "000000";
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        // On login failure the native login result itself is returned, so callers get a non-zero
        // code rather than a boolean.
        int ret = KSSecurity.login(handle, pin, SO_PIN);
        if (0 != ret) {
            mLastErrCode = KSSecurity.getLastErrorCode(handle);
            KSSecurity.release(handle);
            return ret;
        }
        // Sets the user PIN directly without the old one; that is allowed only because the session
        // is logged in with the administrator role.
        int retry = KSSecurity.setPin(handle, DEFAULT_CONT, newPin, USER_PIN);
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return retry;
    }

    /**
     * 密证校验用户PIN
     *
     * @param name 密证结构名称
     * @param pin  密证结构用户PIN
     * @return 0:成功, 其它:失败
     */
    public int verifyPin(String name, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        // The login result is the answer; logout always follows so the check leaves no open
        // session, whatever the outcome.
        int result = KSSecurity.login(handle, pin, USER_PIN);
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.logout(handle);
        KSSecurity.release(handle);
        return result;
    }

    /**
     * 密证校验签名
     *
     * @param name 密证结构名称
     * @param cert 证书
     * @param data 待校验数据
     * @param pin  密证结构用户PIN
     * @return true:验签成功, false:验签失败
     */
    public boolean verifySignature(String name, String cert, String data, String pin) {
        String path = name;
        if (mAlgVersion.equals(ALG_VERSION_1)) {
            path = path + "_";
        } else {
            path = path + "_" + mAlgVersion;
        }
        long handle = KSSecurity.initialize(mRootPath + path, ALGID_SM2);
        // Verification runs without a login; the PIN, the data and the numeric algorithm version
        // are all handed to native code, which does the check.
        boolean result = KSSecurity.verify(handle, cert, pin, data, Integer.valueOf(mAlgVersion));
        mLastErrCode = KSSecurity.getLastErrorCode(handle);
        KSSecurity.release(handle);
        return result;
    }
}
