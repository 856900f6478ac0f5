// Stand-in for the maker's native soft-token module (com.garlator.security.KSSecurity), which cannot
// be had: a file-based SM2 soft token on BouncyCastle with the calls the two KSCertificate wrappers
// make. One store folder per token; container files <cont>.key (device key share d1), <cont>.kid
// (keyId), <cont>.cer (certificate, Base64 DER); user.pin / so.pin hold "tries left" and the SM3
// hash of the PIN (the SO PIN defaults to "000000").
// Keys are split between device and server: private key d = (d1*d2)^-1 - 1 mod n, d1 stays here, d2
// goes to the key server. Two-party signing: device sends Q1 = k1*G with e; the server answers
// r = (x(k3*Q1 + k2*G) + e) mod n, s2 = d2*k3, s3 = d2*(r + k2); the device finishes
// s = d1*k1*s2 + d1*s3 - r. (r, s) is a plain SM3withSM2 signature for the public key d*G.
package com.garlator.security;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class KSSecurity {
    public static final int ERR_OK = 0;
    public static final int ERR_FAIL = 1;           // bad argument or crypto failure
    public static final int ERR_NOT_LOGIN = 2;      // the call needs a login first
    public static final int ERR_NOT_FOUND = 3;      // no PIN, key, keyId, cert or session
    public static final int ERR_PIN_WRONG = 8704;   // + tries left (1..MAX_TRIES-1)
    public static final int ERR_PIN_LOCKED = 8720;

    private static final int MAX_TRIES = 6;
    private static final String SO_PIN_DEFAULT = "000000";
    private static final byte[] USER_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

    private static final Provider BC = new BouncyCastleProvider();
    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final ECNamedCurveParameterSpec SM2_SPEC = ECNamedCurveTable.getParameterSpec("sm2p256v1");
    private static final BigInteger N = SM2.getN();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Store> HANDLES = new ConcurrentHashMap<>();
    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();

    private static final class Store {
        final File dir;
        int login = -1;     // -1 none, 0 SO, 1 user
        int lastErr;

        Store(String dir) {
            this.dir = new File(dir);
        }
    }

    private static final class Session {
        final String dir;
        final String cont;
        final BigInteger k1;

        Session(String dir, String cont, BigInteger k1) {
            this.dir = dir;
            this.cont = cont;
            this.k1 = k1;
        }
    }

    public static long initialize(String dir, int alg) {
        long handle = NEXT_ID.getAndIncrement();
        HANDLES.put(handle, new Store(dir));
        return handle;
    }

    public static void release(long handle) {
        HANDLES.remove(handle);
    }

    public static int getLastErrorCode(long handle) {
        Store s = HANDLES.get(handle);
        return s == null ? ERR_FAIL : s.lastErr;
    }

    public static int login(long handle, String pin, int type) {
        Store s = HANDLES.get(handle);
        if (s == null) {
            return ERR_FAIL;
        }
        String[] rec = readPin(s, type);
        int code;
        if (rec == null) {
            code = ERR_NOT_FOUND;
        } else {
            int tries = Integer.parseInt(rec[0]);
            if (tries <= 0) {
                code = ERR_PIN_LOCKED;
            } else if (rec[1].equals(pinHash(pin))) {
                writePin(s, type, MAX_TRIES, rec[1]);
                s.login = type;
                code = ERR_OK;
            } else {
                tries--;
                writePin(s, type, tries, rec[1]);
                code = tries == 0 ? ERR_PIN_LOCKED : ERR_PIN_WRONG + tries;
            }
        }
        s.lastErr = code;
        return code;
    }

    public static void logout(long handle) {
        Store s = HANDLES.get(handle);
        if (s != null) {
            s.login = -1;
        }
    }

    // A user PIN may be set on a fresh store, or by a logged-in SO (unlock) or user.
    public static int setPin(long handle, String cont, String pin, int type) {
        Store s = HANDLES.get(handle);
        if (s == null) {
            return ERR_FAIL;
        }
        if (s.login < 0 && readPin(s, type) != null) {
            s.lastErr = ERR_NOT_LOGIN;
            return ERR_NOT_LOGIN;
        }
        s.lastErr = writePin(s, type, MAX_TRIES, pinHash(pin)) ? ERR_OK : ERR_FAIL;
        return s.lastErr;
    }

    public static int modifyPin(long handle, String cont, String oldPin, String newPin, int type) {
        int code = login(handle, oldPin, type);
        if (code != ERR_OK) {
            return code;
        }
        return setPin(handle, cont, newPin, type);
    }

    // Wipes the container's key, makes a new SM2 key split in two shares and a PKCS#10 request
    // signed with the whole key, then forgets the server share. Returns Base64 of
    // [32-byte server share][32-byte keyId][PKCS#10 DER].
    public static String makeP10(long handle, String cont, String dn, Integer alg) {
        Store s = loggedIn(handle);
        if (s == null) {
            return null;
        }
        try {
            BigInteger d1;
            BigInteger d2;
            BigInteger d;
            do {
                d1 = BigIntegers.createRandomInRange(BigInteger.ONE, N.subtract(BigInteger.ONE), RANDOM);
                d2 = BigIntegers.createRandomInRange(BigInteger.ONE, N.subtract(BigInteger.ONE), RANDOM);
                d = d1.multiply(d2).modInverse(N).subtract(BigInteger.ONE).mod(N);
            } while (d.signum() == 0);
            byte[] keyId = new byte[32];
            RANDOM.nextBytes(keyId);

            KeyFactory kf = KeyFactory.getInstance("EC", BC);
            PrivateKey priv = kf.generatePrivate(new ECPrivateKeySpec(d, SM2_SPEC));
            PublicKey pub = kf.generatePublic(new ECPublicKeySpec(SM2.getG().multiply(d).normalize(), SM2_SPEC));
            byte[] p10 = new JcaPKCS10CertificationRequestBuilder(new X500Name(dn), pub)
                    .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC).build(priv))
                    .getEncoded();

            new File(s.dir, cont + ".cer").delete();
            write(s, cont + ".key", Base64.toBase64String(BigIntegers.asUnsignedByteArray(32, d1)));
            write(s, cont + ".kid", Base64.toBase64String(keyId));

            byte[] out = new byte[64 + p10.length];
            System.arraycopy(BigIntegers.asUnsignedByteArray(32, d2), 0, out, 0, 32);
            System.arraycopy(keyId, 0, out, 32, 32);
            System.arraycopy(p10, 0, out, 64, p10.length);
            s.lastErr = ERR_OK;
            return Base64.toBase64String(out);
        } catch (Exception e) {
            s.lastErr = ERR_FAIL;
            return null;
        }
    }

    public static boolean saveCert(long handle, String cont, String cert) {
        Store s = loggedIn(handle);
        if (s == null) {
            return false;
        }
        try {
            new X509CertificateHolder(Base64.decode(cert));
            write(s, cont + ".cer", cert);
            s.lastErr = ERR_OK;
            return true;
        } catch (Exception e) {
            s.lastErr = ERR_FAIL;
            return false;
        }
    }

    public static String getCert(long handle, String cont) {
        Store s = HANDLES.get(handle);
        return s == null ? null : read(s, cont + ".cer");
    }

    // Items: 2 serial (upper-case hex), 8 issuer CN, 17 subject CN, 11/12 validity start/end as
    // "yyyyMMddHHmmss" in UTC followed by "Z".
    public static String getCertItem(long handle, String cert, int item) {
        Store s = HANDLES.get(handle);
        if (s == null) {
            return null;
        }
        try {
            X509CertificateHolder holder = new X509CertificateHolder(Base64.decode(cert));
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            String value;
            switch (item) {
                case 2:
                    value = holder.getSerialNumber().toString(16).toUpperCase(Locale.US);
                    break;
                case 8:
                    value = commonName(holder.getIssuer());
                    break;
                case 17:
                    value = commonName(holder.getSubject());
                    break;
                case 11:
                    value = fmt.format(holder.getNotBefore()) + "Z";
                    break;
                case 12:
                    value = fmt.format(holder.getNotAfter()) + "Z";
                    break;
                default:
                    value = null;
            }
            s.lastErr = value == null ? ERR_NOT_FOUND : ERR_OK;
            return value;
        } catch (Exception e) {
            s.lastErr = ERR_FAIL;
            return null;
        }
    }

    // The device's key share, Base64.
    public static String getKey(long handle, String cont) {
        Store s = loggedIn(handle);
        return s == null ? null : read(s, cont + ".key");
    }

    public static String getKeyId(long handle, String cont) {
        Store s = loggedIn(handle);
        return s == null ? null : read(s, cont + ".kid");
    }

    // The stored hash of the user PIN (hex).
    public static String getLocalPin(long handle) {
        Store s = HANDLES.get(handle);
        if (s == null) {
            return null;
        }
        String[] rec = readPin(s, 1);
        s.lastErr = rec == null ? ERR_NOT_FOUND : ERR_OK;
        return rec == null ? null : rec[1];
    }

    // e = SM3(Z || M), Base64; Z from the default user id and the public key of the saved cert.
    // "KSBASE64:" before the data means the rest is Base64 of the bytes to sign.
    public static String hashForSign(long handle, String cont, String data) {
        Store s = loggedIn(handle);
        if (s == null) {
            return null;
        }
        String cert = read(s, cont + ".cer");
        if (cert == null) {
            return null;
        }
        try {
            ECPoint q = SM2.getCurve().decodePoint(new X509CertificateHolder(Base64.decode(cert))
                    .getSubjectPublicKeyInfo().getPublicKeyData().getBytes());
            return Base64.toBase64String(digestE(q, message(data)));
        } catch (Exception e) {
            s.lastErr = ERR_FAIL;
            return null;
        }
    }

    public static long sm2PartSignInit(long handle, String cont) {
        Store s = loggedIn(handle);
        if (s == null) {
            return -1;
        }
        if (read(s, cont + ".key") == null) {
            return -1;
        }
        long session = NEXT_ID.getAndIncrement();
        BigInteger k1 = BigIntegers.createRandomInRange(BigInteger.ONE, N.subtract(BigInteger.ONE), RANDOM);
        SESSIONS.put(session, new Session(s.dir.getPath(), cont, k1));
        return session;
    }

    // S1 = Base64 of the uncompressed point k1*G.
    public static String sm2PartSignS1(long handle, long session) {
        Store s = loggedIn(handle);
        if (s == null) {
            return null;
        }
        Session ss = SESSIONS.get(session);
        if (ss == null) {
            s.lastErr = ERR_NOT_FOUND;
            return null;
        }
        return Base64.toBase64String(SM2.getG().multiply(ss.k1).normalize().getEncoded(false));
    }

    // serverPart = Base64 of r || s2 || s3 (32 bytes each); returns Base64 DER SEQUENCE {r, s}.
    public static String sm2PartSignS3(long handle, long session, String serverPart) {
        Store s = loggedIn(handle);
        if (s == null) {
            return null;
        }
        Session ss = SESSIONS.remove(session);
        if (ss == null || !ss.dir.equals(s.dir.getPath())) {
            s.lastErr = ERR_NOT_FOUND;
            return null;
        }
        String key = read(s, ss.cont + ".key");
        if (key == null) {
            return null;
        }
        try {
            byte[] part = Base64.decode(serverPart);
            if (part.length != 96) {
                s.lastErr = ERR_FAIL;
                return null;
            }
            BigInteger r = new BigInteger(1, java.util.Arrays.copyOfRange(part, 0, 32));
            BigInteger s2 = new BigInteger(1, java.util.Arrays.copyOfRange(part, 32, 64));
            BigInteger s3 = new BigInteger(1, java.util.Arrays.copyOfRange(part, 64, 96));
            BigInteger d1 = new BigInteger(1, Base64.decode(key));
            BigInteger sig = d1.multiply(ss.k1).multiply(s2).add(d1.multiply(s3)).subtract(r).mod(N);
            if (sig.signum() == 0 || sig.equals(N.subtract(r))) {
                s.lastErr = ERR_FAIL;
                return null;
            }
            s.lastErr = ERR_OK;
            return Base64.toBase64String(new DERSequence(new ASN1Encodable[]{
                    new ASN1Integer(r), new ASN1Integer(sig)}).getEncoded());
        } catch (Exception e) {
            s.lastErr = ERR_FAIL;
            return null;
        }
    }

    // The last step for a session given by its id as text: the same as sm2PartSignS3.
    public static String sm2PartSignKey3Ex(long handle, String cont, String sessionId, String serverPart) {
        try {
            return sm2PartSignS3(handle, Long.parseLong(sessionId), serverPart);
        } catch (NumberFormatException e) {
            Store s = HANDLES.get(handle);
            if (s != null) {
                s.lastErr = ERR_FAIL;
            }
            return null;
        }
    }

    // Checks an SM3withSM2 signature (Base64 DER) over message with the certificate's public key.
    public static boolean verify(long handle, String message, String cert, String signature, Integer alg) {
        Store s = HANDLES.get(handle);
        try {
            X509CertificateHolder holder = new X509CertificateHolder(Base64.decode(cert));
            ECPoint q = SM2.getCurve().decodePoint(holder.getSubjectPublicKeyInfo().getPublicKeyData().getBytes());
            PublicKey pub = KeyFactory.getInstance("EC", BC).generatePublic(new ECPublicKeySpec(q, SM2_SPEC));
            Signature sig = Signature.getInstance("SM3withSM2", BC);
            sig.initVerify(pub);
            sig.update(message(message));
            boolean ok = sig.verify(Base64.decode(signature));
            if (s != null) {
                s.lastErr = ok ? ERR_OK : ERR_FAIL;
            }
            return ok;
        } catch (Exception e) {
            if (s != null) {
                s.lastErr = ERR_FAIL;
            }
            return false;
        }
    }

    private static Store loggedIn(long handle) {
        Store s = HANDLES.get(handle);
        if (s == null) {
            return null;
        }
        if (s.login != 1) {
            s.lastErr = ERR_NOT_LOGIN;
            return null;
        }
        return s;
    }

    private static byte[] message(String data) {
        if (data.startsWith("KSBASE64:")) {
            return Base64.decode(data.substring("KSBASE64:".length()));
        }
        return data.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] digestE(ECPoint q, byte[] msg) {
        SM3Digest sm3 = new SM3Digest();
        int bits = USER_ID.length * 8;
        sm3.update((byte) (bits >> 8));
        sm3.update((byte) bits);
        sm3.update(USER_ID, 0, USER_ID.length);
        byte[][] parts = {
                SM2.getCurve().getA().getEncoded(), SM2.getCurve().getB().getEncoded(),
                SM2.getG().getAffineXCoord().getEncoded(), SM2.getG().getAffineYCoord().getEncoded(),
                q.getAffineXCoord().getEncoded(), q.getAffineYCoord().getEncoded()};
        for (byte[] p : parts) {
            sm3.update(p, 0, p.length);
        }
        byte[] z = new byte[32];
        sm3.doFinal(z, 0);
        sm3.update(z, 0, z.length);
        sm3.update(msg, 0, msg.length);
        byte[] e = new byte[32];
        sm3.doFinal(e, 0);
        return e;
    }

    private static String commonName(X500Name name) {
        RDN[] rdns = name.getRDNs(BCStyle.CN);
        return rdns.length == 0 ? "" : IETFUtils.valueToString(rdns[0].getFirst().getValue());
    }

    private static String pinHash(String pin) {
        byte[] in = pin == null ? new byte[0] : pin.getBytes(StandardCharsets.UTF_8);
        SM3Digest sm3 = new SM3Digest();
        sm3.update(in, 0, in.length);
        byte[] out = new byte[32];
        sm3.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    // {tries left, PIN hash}; the SO PIN falls back to the default when never set.
    private static String[] readPin(Store s, int type) {
        String text = readFile(new File(s.dir, type == 0 ? "so.pin" : "user.pin"));
        if (text == null) {
            return type == 0 ? new String[]{String.valueOf(MAX_TRIES), pinHash(SO_PIN_DEFAULT)} : null;
        }
        return text.trim().split("\n");
    }

    private static boolean writePin(Store s, int type, int tries, String hash) {
        return write(s, type == 0 ? "so.pin" : "user.pin", tries + "\n" + hash);
    }

    private static String read(Store s, String name) {
        String text = readFile(new File(s.dir, name));
        s.lastErr = text == null ? ERR_NOT_FOUND : ERR_OK;
        return text;
    }

    private static String readFile(File f) {
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean write(Store s, String name, String text) {
        try {
            s.dir.mkdirs();
            Files.write(new File(s.dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
