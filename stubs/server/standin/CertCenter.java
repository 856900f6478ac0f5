// Stand-in server's certificate half (not part of the app): an in-memory SM2 CA that issues
// certificates for PKCS#10 requests, and the server side of the two-party SM2 signature whose
// device side is com.garlator.security.KSSecurity. The device's key share d1 never comes here; the
// server keeps d2 per keyId (private key d = (d1*d2)^-1 - 1 mod n). For a request with
// S1 = k1*G and e it answers r = (x(k3*S1 + k2*G) + e) mod n, s2 = d2*k3, s3 = d2*(r + k2) mod n,
// as Base64 of r || s2 || s3 (32 bytes each), which KSSecurity.sm2PartSignS3 finishes.
package standin;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CertCenter {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Provider bc = new BouncyCastleProvider();
    private final X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
    private final SecureRandom random = new SecureRandom();
    private final Map<String, BigInteger> keys = new ConcurrentHashMap<>();
    private final X500Name caName = new X500Name("C=CN,O=Stand-in,CN=Stand-in SM2 CA");
    private final ContentSigner caSigner;
    private volatile int days = 365;

    public CertCenter() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC", bc);
            gen.initialize(new ECGenParameterSpec("sm2p256v1"), random);
            KeyPair ca = gen.generateKeyPair();
            caSigner = new JcaContentSignerBuilder("SM3withSM2").setProvider(bc).build(ca.getPrivate());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Certificates issued from now on end in this many days; each covers a year up to its end.
    public void setDays(int days) {
        this.days = days;
    }

    // /key/gen: keep the server's key share (Base64, 32 bytes) under keyId.
    public void keyGen(String keyId, String key) {
        byte[] share = Base64.decode(key);
        if (share.length != 32) {
            throw new IllegalArgumentException("bad key share");
        }
        keys.put(keyId, new BigInteger(1, share));
    }

    // /cert/download, /cert/update, /cert/apply: a one-year certificate for the request's key and
    // subject, Base64 DER, ending in setDays days.
    public String issue(String p10, String keyId) {
        if (keyId == null || !keys.containsKey(keyId)) {
            throw new IllegalArgumentException("unknown keyId");
        }
        PKCS10CertificationRequest req;
        try {
            req = new PKCS10CertificationRequest(Base64.decode(p10));
            if (!req.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(bc)
                    .build(req.getSubjectPublicKeyInfo()))) {
                throw new IllegalArgumentException("request signature does not verify");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("bad request", e);
        }
        try {
            Date now = new Date();
            Date notAfter = new Date(now.getTime() + days * DAY);
            Date notBefore = new Date(Math.min(now.getTime(), notAfter.getTime() - 365 * DAY));
            BigInteger serial = new BigInteger(64, random).setBit(62);
            return Base64.toBase64String(new X509v3CertificateBuilder(caName, serial, notBefore,
                    notAfter, req.getSubject(), req.getSubjectPublicKeyInfo())
                    .build(caSigner).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The serial as KSSecurity.getCertItem(..., 2) gives it: upper-case hex.
    public String serial(String certBase64) {
        try {
            return new X509CertificateHolder(Base64.decode(certBase64)).getSerialNumber().toString(16)
                    .toUpperCase(Locale.US);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad certificate", e);
        }
    }

    // /key/sign: s1 = Base64 of the device's point k1*G, e = Base64 of SM3(Z || M).
    public String sign(String keyId, String s1, String e) {
        BigInteger d2 = keyId == null ? null : keys.get(keyId);
        if (d2 == null) {
            throw new IllegalArgumentException("unknown keyId");
        }
        ECPoint q1;
        BigInteger hash;
        try {
            q1 = sm2.getCurve().decodePoint(Base64.decode(s1));
            hash = new BigInteger(1, Base64.decode(e));
        } catch (Exception ex) {
            throw new IllegalArgumentException("bad signing request", ex);
        }
        BigInteger n = sm2.getN();
        BigInteger top = n.subtract(BigInteger.ONE);
        while (true) {
            BigInteger k2 = BigIntegers.createRandomInRange(BigInteger.ONE, top, random);
            BigInteger k3 = BigIntegers.createRandomInRange(BigInteger.ONE, top, random);
            ECPoint p = q1.multiply(k3).add(sm2.getG().multiply(k2)).normalize();
            BigInteger r = p.getAffineXCoord().toBigInteger().add(hash).mod(n);
            if (r.signum() == 0) {
                continue;
            }
            BigInteger s2 = d2.multiply(k3).mod(n);
            BigInteger s3 = d2.multiply(r.add(k2)).mod(n);
            byte[] out = new byte[96];
            System.arraycopy(BigIntegers.asUnsignedByteArray(32, r), 0, out, 0, 32);
            System.arraycopy(BigIntegers.asUnsignedByteArray(32, s2), 0, out, 32, 32);
            System.arraycopy(BigIntegers.asUnsignedByteArray(32, s3), 0, out, 64, 32);
            return Base64.toBase64String(out);
        }
    }
}
