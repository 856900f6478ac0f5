/*
 * Wraps KSSecurity device calls for key stores kept in per-user directories under the app's files
 * directory. Every operation builds a path from the root plus a caller-given directory name, opens
 * a handle with the SM2 algorithm id, logs in with a PIN where needed, makes one call on the
 * default container, records KSSecurity's last error code, and releases the handle before
 * returning. Callers learn why a call failed by reading getLastErrorCode afterwards, so that read
 * must follow the operation on the same instance. One shared instance is handed out by
 * getInstance.
 */
package com.garlator.hdbid.certificate;

import com.garlator.hdbid.MyApplication;
import com.garlator.hdbid.util.DateUtil;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.security.KSSecurity;

import java.io.File;
import java.text.ParseException;

public class KSCertificate {
    /**
     * Algorithm ids passed to KSSecurity.initialize, makeP10 and verify; every handle in this
     * class is opened with ALGID_SM2.
     */
    public static final int ALGID_RSA2048 = 1;
    public static final int ALGID_SM2 = 2;
    /**
     * Container name passed to every container-scoped KSSecurity call here.
     */
    private static final String DEFAULT_CONT = "cont1";
    private static final String DEFAULT_PATH = "/garlator.cert/";
    /**
     * PIN types for login, setPin and modifyPin: USER_PIN guards the user's key operations, and
     * SO_PIN is used only by unlockPin to reset the user PIN.
     */
    public static final int SO_PIN = 0;
    public static final int USER_PIN = 1;
    /**
     * Item selectors for KSSecurity.getCertItem; getCertInfo reads the serial number, the issuer
     * and subject common names, and the two validity bounds.
     */
    public static final int X509_CERT_DER_PUBKEY = 22;
    public static final int X509_CERT_ISSUER_C = 4;
    public static final int X509_CERT_ISSUER_CN = 8;
    public static final int X509_CERT_ISSUER_DN = 20;
    public static final int X509_CERT_ISSUER_E = 10;
    public static final int X509_CERT_ISSUER_L = 9;
    public static final int X509_CERT_ISSUER_O = 5;
    public static final int X509_CERT_ISSUER_OU = 6;
    public static final int X509_CERT_ISSUER_S = 7;
    public static final int X509_CERT_NOTAFTER = 12;
    public static final int X509_CERT_NOTBEFORE = 11;
    public static final int X509_CERT_SIGNALG = 3;
    public static final int X509_CERT_SN = 2;
    public static final int X509_CERT_SUBJECT_C = 13;
    public static final int X509_CERT_SUBJECT_CN = 17;
    public static final int X509_CERT_SUBJECT_DN = 21;
    public static final int X509_CERT_SUBJECT_E = 19;
    public static final int X509_CERT_SUBJECT_L = 18;
    public static final int X509_CERT_SUBJECT_O = 14;
    public static final int X509_CERT_SUBJECT_OU = 15;
    public static final int X509_CERT_SUBJECT_S = 16;
    public static final int X509_CERT_VERSION = 1;
    /**
     * Lazily created shared instance; it is volatile so that the double-checked locking in
     * getInstance publishes a fully constructed object to other threads.
     */
    private static volatile KSCertificate certificate;
    private String mRootPath;
    /**
     * Error code from the latest call on this instance, starting at 0; every method that opens a
     * device handle overwrites it, while deleteCert leaves it unchanged.
     */
    private int mLastErrCode;

    public KSCertificate() {
        // Needs the application context to be available. dirPath is appended with no separator, so
        // dirPath "u1" gives "<filesDir>/garlator.cert/u1".
        this.mRootPath = MyApplication.getContext().getFilesDir().getAbsolutePath() + DEFAULT_PATH;
        this.mLastErrCode = 0;
    }

    /**
     * Turns a certificate time item into display text, and returns the input unchanged if parsing
     * throws ParseException.
     */
    private String convertTime(String s) {
        String date_100 = s;
        try {
            // The last character is dropped and the rest is parsed as yyyyMMddHHmmss, then 480
            // minutes (eight hours) are added and the result is formatted as yyyy-MM-dd HH:mm:ss.
            // For example, a 15-character input of fourteen digits and one trailing letter gives a
            // 19-character string eight hours later.
            date_100 = DateUtil.dateToString(DateUtil.addMinute(480, DateUtil.stringToDate(s.substring(0, s.length() - 1), "yyyyMMddHHmmss")), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException ignored) {
        }
        return date_100;
    }

    /**
     * Double-checked locking: the unsynchronized null test avoids taking the lock once the
     * instance exists, and the second test inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static KSCertificate getInstance() {
        if (certificate == null) {
            synchronized (KSCertificate.class) {
                if (certificate == null) {
                    certificate = new KSCertificate();
                }
            }
        }
        return certificate;
    }

    /**
     * Deletes the whole directory for dirPath without opening a device, so the last error code is
     * left as it was.
     */
    public boolean deleteCert(String dirPath) {
        return FileUtil.deleteDirectory(this.mRootPath + dirPath);
    }

    /**
     * Reads the certificate from the default container without logging in and returns it as
     * KSSecurity gives it, with no check for null or empty.
     */
    public String getCert(String dirPath) {
        String path = this.mRootPath + dirPath;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        String cert = KSSecurity.getCert(hDevice, DEFAULT_CONT);
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.release(hDevice);
        return cert;
    }

    /**
     * Returns null when the stored certificate is null or empty. Otherwise it builds a KSCertInfo
     * by querying single items from that same certificate string while the handle is still open.
     */
    public KSCertInfo getCertInfo(String dirPath) {
        String path = this.mRootPath + dirPath;
        KSCertInfo certInfo = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        String cert = KSSecurity.getCert(hDevice, DEFAULT_CONT);
        if (!(cert == null || "".equals(cert))) {
            certInfo = new KSCertInfo();
            certInfo.setCert(cert);
            certInfo.setCertSn(KSSecurity.getCertItem(hDevice, cert, X509_CERT_SN));
            certInfo.setCertIssuer(KSSecurity.getCertItem(hDevice, cert, X509_CERT_ISSUER_CN));
            certInfo.setCertSubject(KSSecurity.getCertItem(hDevice, cert, X509_CERT_SUBJECT_CN));
            certInfo.setStartDate(convertTime(KSSecurity.getCertItem(hDevice, cert, X509_CERT_NOTBEFORE)));
            certInfo.setEndDate(convertTime(KSSecurity.getCertItem(hDevice, cert, X509_CERT_NOTAFTER)));
        }
        // The error code is recorded on both paths, so after a null result it still reflects the
        // last KSSecurity call made on this handle.
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.release(hDevice);
        return certInfo;
    }

    /**
     * An empty key id is returned as null.
     */
    public String getKeyId(String dirPath, String userPin) {
        String path = this.mRootPath + dirPath;
        String keyId = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        // A login result of 0 counts as success, the same test used by every PIN-protected method
        // in this class.
        if (KSSecurity.login(hDevice, userPin, USER_PIN) == 0) {
            String keyId_Base64 = KSSecurity.getKeyId(hDevice, DEFAULT_CONT);
            if (!(keyId_Base64 == null || "".equals(keyId_Base64))) {
                keyId = keyId_Base64;
            }
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            if (keyId != null) {
                KSSecurity.logout(hDevice);
            }
        } else {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        }
        KSSecurity.release(hDevice);
        return keyId;
    }

    public int getLastErrorCode() {
        return this.mLastErrCode;
    }

    /**
     * After a successful user-PIN login, asks KSSecurity to hash sourceData for signing with the
     * default container. Returns null when the login fails or the hash comes back empty.
     */
    public String hashForSign(String dirPath, String sourceData, String userPin) {
        String path = this.mRootPath + dirPath;
        String hash = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) == 0) {
            String hash_Base64 = KSSecurity.hashForSign(hDevice, DEFAULT_CONT, sourceData);
            if (!(hash_Base64 == null || "".equals(hash_Base64))) {
                hash = hash_Base64;
            }
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            if (hash != null) {
                KSSecurity.logout(hDevice);
            }
        } else {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        }
        KSSecurity.release(hDevice);
        return hash;
    }

    /**
     * Starts from an empty directory: anything already stored for dirPath, including an earlier
     * key or certificate, is deleted before the device is opened.
     */
    public String makeP10(String dirPath, String subject, String pin) {
        String path = this.mRootPath + dirPath;
        FileUtil.deleteDirectory(path);
        String p10 = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        // setPin installs pin as the user PIN first, and the login that follows uses that same
        // pin; a nonzero setPin result ends the method here with null.
        if (KSSecurity.setPin(hDevice, DEFAULT_CONT, pin, USER_PIN) != 0) {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        } else if (KSSecurity.login(hDevice, pin, USER_PIN) == 0) {
            // The subject string and the SM2 id go to KSSecurity.makeP10, and an empty result is
            // turned into null.
            String p10_Base64 = KSSecurity.makeP10(hDevice, DEFAULT_CONT, subject, Integer.valueOf(ALGID_SM2));
            if (!(p10_Base64 == null || "".equals(p10_Base64))) {
                p10 = p10_Base64;
            }
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            KSSecurity.logout(hDevice);
        } else {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        }
        KSSecurity.release(hDevice);
        return p10;
    }

    /**
     * Changes the user PIN with no prior login and returns KSSecurity.modifyPin's raw result code;
     * logout is still called before release.
     */
    public int modifyPin(String dirPath, String oldPin, String newPin) {
        String path = this.mRootPath + dirPath;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        int ret = KSSecurity.modifyPin(hDevice, DEFAULT_CONT, oldPin, newPin, USER_PIN);
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.logout(hDevice);
        KSSecurity.release(hDevice);
        return ret;
    }

    /**
     * Stores cert in the default container after a user-PIN login. Returns false when the login
     * fails or KSSecurity.saveCert reports failure, and true only after a successful store.
     */
    public boolean saveCert(String dirPath, String cert, String userPin) {
        String path = this.mRootPath + dirPath;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) == 0) {
            boolean result = KSSecurity.saveCert(hDevice, DEFAULT_CONT, cert);
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            if (!result) {
                KSSecurity.release(hDevice);
                return false;
            }
            KSSecurity.logout(hDevice);
            KSSecurity.release(hDevice);
            return true;
        }
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.release(hDevice);
        return false;
    }

    /**
     * Writes the new certificate into the separate newDirPath store first, then replaces the
     * oldDirPath directory with a copy of it and removes newDirPath. With old "u1" and new
     * "u1tmp", u1 is renamed to u1bak, u1tmp is copied to u1, and then u1bak and u1tmp are
     * deleted.
     */
    public boolean saveUpdateCert(String oldDirPath, String newDirPath, String newCert, String userPin) {
        String newPath = this.mRootPath + newDirPath;
        long hDevice = KSSecurity.initialize(newPath, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) == 0) {
            boolean result = KSSecurity.saveCert(hDevice, DEFAULT_CONT, newCert);
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            if (!result) {
                KSSecurity.release(hDevice);
                return false;
            }
            KSSecurity.logout(hDevice);
            // The handle on newPath is released before the directory work begins; from here on the
            // error code changes only to -10, when a file step fails.
            KSSecurity.release(hDevice);
            String oldPath = this.mRootPath + oldDirPath;
            // The old directory is moved aside before copying and put back if the copy fails, so
            // a failed copy keeps the old key and cert at oldPath.
            String backupPath = oldPath + "bak";
            // Any leftover backup directory is removed first so that the rename has a free target.
            FileUtil.deleteDirectory(backupPath);
            if (new File(oldPath).renameTo(new File(backupPath))) {
                if (!FileUtil.copyFolder(newPath, oldPath)) {
                    FileUtil.deleteDirectory(oldPath);
                    new File(backupPath).renameTo(new File(oldPath));
                    this.mLastErrCode = -10;
                    return false;
                }
                FileUtil.deleteDirectory(backupPath);
                FileUtil.deleteDirectory(newPath);
                return true;
            }
            // If the old directory cannot be renamed aside, nothing is copied, and newPath is left
            // in place holding the new certificate.
            this.mLastErrCode = -10;
            return false;
        }
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.release(hDevice);
        return false;
    }

    /**
     * Returns -1 when the user-PIN login fails, and otherwise the session id from
     * KSSecurity.sm2PartSignInit. Each part-sign step opens its own handle and logs in again, so
     * the user PIN must be supplied to every step.
     */
    public long sm2PartSignInit(String dirPath, String userPin) {
        String path = this.mRootPath + dirPath;
        long sessionId = -1;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) != 0) {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            KSSecurity.release(hDevice);
            return sessionId;
        }
        sessionId = KSSecurity.sm2PartSignInit(hDevice, DEFAULT_CONT);
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.logout(hDevice);
        KSSecurity.release(hDevice);
        return sessionId;
    }

    /**
     * Unlike the other part-sign steps, this one takes the session id as a String. hashingValue
     * goes to KSSecurity unchanged, and an empty result is returned as null.
     */
    public String sm2PartSignKey3Ex(String dirPath, String sessionId, String hashingValue, String userPin) {
        String path = this.mRootPath + dirPath;
        String partSignKey3 = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) != 0) {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            KSSecurity.release(hDevice);
            return partSignKey3;
        }
        String partSignKey3_Base64 = KSSecurity.sm2PartSignKey3Ex(hDevice, DEFAULT_CONT, sessionId, hashingValue);
        if (!(partSignKey3_Base64 == null || "".equals(partSignKey3_Base64))) {
            partSignKey3 = partSignKey3_Base64;
        }
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        if (partSignKey3 != null) {
            KSSecurity.logout(hDevice);
        }
        KSSecurity.release(hDevice);
        return partSignKey3;
    }

    /**
     * Takes a session id of the long kind that sm2PartSignInit returns and gives back KSSecurity's
     * S1 value. Returns null when the login fails or the value is empty.
     */
    public String sm2PartSignS1(String dirPath, long sessionId, String userPin) {
        String path = this.mRootPath + dirPath;
        String partSignS1 = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) != 0) {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            KSSecurity.release(hDevice);
            return partSignS1;
        }
        String partSignS1_Base64 = KSSecurity.sm2PartSignS1(hDevice, sessionId);
        if (!(partSignS1_Base64 == null || "".equals(partSignS1_Base64))) {
            partSignS1 = partSignS1_Base64;
        }
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.logout(hDevice);
        KSSecurity.release(hDevice);
        return partSignS1;
    }

    /**
     * Follows the same steps as sm2PartSignS1, with the extra iR input passed through to
     * KSSecurity.sm2PartSignS3.
     */
    public String sm2PartSignS3(String dirPath, long sessionId, String iR, String userPin) {
        String path = this.mRootPath + dirPath;
        String partSignS3 = null;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        if (KSSecurity.login(hDevice, userPin, USER_PIN) != 0) {
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            KSSecurity.release(hDevice);
            return partSignS3;
        }
        String partSignS3_Base64 = KSSecurity.sm2PartSignS3(hDevice, sessionId, iR);
        if (!(partSignS3_Base64 == null || "".equals(partSignS3_Base64))) {
            partSignS3 = partSignS3_Base64;
        }
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        if (partSignS3 != null) {
            KSSecurity.logout(hDevice);
        }
        KSSecurity.release(hDevice);
        return partSignS3;
    }

    /**
     * Logs in with the SO_PIN type using the fixed PIN literal and, if that returns 0, sets
     * newUserPin as the user PIN. The result is the setPin code when the login succeeds, or the
     * failing login code otherwise.
     */
    public int unlockPin(String dirPath, String newUserPin) {
        String path = this.mRootPath + dirPath;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        int ret = KSSecurity.login(hDevice, "000000", SO_PIN);
        if (ret == 0) {
            ret = KSSecurity.setPin(hDevice, DEFAULT_CONT, newUserPin, USER_PIN);
            this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
            KSSecurity.logout(hDevice);
            KSSecurity.release(hDevice);
            return ret;
        }
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.release(hDevice);
        return ret;
    }

    /**
     * Returns the raw login code, where 0 means the PIN was accepted, and calls logout and release
     * afterwards whatever the result.
     */
    public int verifyPin(String dirPath, String userPin) {
        String path = this.mRootPath + dirPath;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        int pinResult = KSSecurity.login(hDevice, userPin, USER_PIN);
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.logout(hDevice);
        KSSecurity.release(hDevice);
        return pinResult;
    }

    /**
     * Checks signature over inData against the given cert without logging in; dirPath only selects
     * the directory the handle is opened on.
     */
    public boolean verifySignature(String dirPath, String cert, String signature, String inData) {
        String path = this.mRootPath + dirPath;
        long hDevice = KSSecurity.initialize(path, ALGID_SM2);
        boolean ret = KSSecurity.verify(hDevice, cert, inData, signature, Integer.valueOf(ALGID_SM2));
        this.mLastErrCode = KSSecurity.getLastErrorCode(hDevice);
        KSSecurity.release(hDevice);
        return ret;
    }
}
