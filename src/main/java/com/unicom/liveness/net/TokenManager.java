/*
 * Builds and caches an HS256-signed JWT carrying an issuer, an issue time and a 30-minute expiry.
 * getTokenWithIssuer replaces the static issuer and secret before building, and every later build,
 * including the timer's, uses the values set last. The first build starts a background timer that
 * forces a rebuild every 25 minutes. buildToken is synchronized, so the timer thread and callers
 * never build at the same time.
 */
package com.unicom.liveness.net;

import android.text.TextUtils;
import android.util.Base64;

import com.unicom.liveness.log.AppLog;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.JwtParserBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.SignatureException;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TokenManager {
    /**
     * An empty value forces a rebuild on the next call.
     */
    private static String token = "";
    private static String issuer = "";
    private static String secret = "";

    /**
     * Set once and never reset, so only one refresh timer is started; it is read and set inside
     * the synchronized buildToken.
     */
    private static boolean scheduled = false;

    public static String getToken(boolean refresh) {
        return buildToken(refresh);
    }
    public static String getTokenWithIssuer(boolean refresh, String issuer, String secret) {
        TokenManager.issuer = issuer;
        TokenManager.secret = secret;
        return buildToken(refresh);
    }
    private static void startRefreshTimer(){
        scheduled = true;
        // Rebuild the token before its 30-minute expiry
        Observable.interval(25, TimeUnit.MINUTES, Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getToken(true);
                    }
                });
    }
    private static synchronized String buildToken(boolean refresh){
        if (!scheduled) {
            startRefreshTimer();
        }
        long nowMillis;
        // Without refresh, a non-empty cached token is returned unchanged; only the timer or a
        // refresh=true call replaces it.
        if (TextUtils.isEmpty(token) || refresh){
            Map<String, Object> header = new HashMap<>();
            header.put("alg", "HS256");
            header.put("typ", "JWT");
            nowMillis = System.currentTimeMillis();
            // 1000*60*30 = 1,800,000 ms, thirty minutes.
            long ttlMillis = 1000*60*30;
            // The same Base64 string goes to both the signer and the parser, so verification uses
            // the same key.
            String base64 = Base64.encodeToString(secret.getBytes(), Base64.DEFAULT); // android.util
            Date exp = new Date(System.currentTimeMillis() + ttlMillis);

            AppLog.logDebug(AppLog.LOG_HTTP, "now=" + nowMillis + " exp=" + (nowMillis + ttlMillis));

            JwtBuilder builder = Jwts.builder()
                    .setHeaderParams(header)
                    .setExpiration(exp)
                    .setIssuer(issuer)
                    .setIssuedAt(new Date(nowMillis))
                    .signWith(SignatureAlgorithm.HS256, base64);
            token = builder.compact();

            try {
                // Verify the freshly built token
                JwtParserBuilder parserBuilder = Jwts.parserBuilder().setSigningKey(base64);
                JwtParser jwtParser = parserBuilder.build();
                // A signature mismatch or expiry clears the token, so the next call rebuilds it.
                // Other exceptions from parsing are not caught here and reach the caller.
                Jws<Claims> jws = jwtParser.parseClaimsJws(token);
            } catch (SignatureException | ExpiredJwtException e) {
                e.printStackTrace();
                token = "";
            }
        }

        return token;
    }
}
