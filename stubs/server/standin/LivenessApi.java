// Stand-in for the app's back ends: the face-liveness open API under "/liveness" (Retrofit base
// URL setting = base + "/liveness/"). Plain JSON {code:"0" = success, msg, data}.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class LivenessApi {
    private final StandInServer server;
    /** requestId -> actions (1 eye, 2 mouth, 3 head) passed in that session. */
    private final Map<String, Set<Integer>> sessions = new HashMap<>();
    /** True while the person in front of the camera does none of the asked actions. */
    boolean still;
    /** The app key (the JWT's issuer) and secret (its HS256 key) the API gave the app. */
    String appKey;
    String appSecret;

    LivenessApi(StandInServer server) {
        this.server = server;
        server.route("/liveness/livingDetect/v1/getRequestId", this::requestId);
        server.route("/liveness/livingDetect/v1/start", this::start);
        server.route("/liveness/livingDetect/v1/identity/auth", this::identity);
    }

    private StandInServer.Reply reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return StandInServer.Reply.text("application/json; charset=utf-8", server.gson.toJson(m));
    }

    /** The JWT of the "Authentication: Bearer" header (or the token query): HS256 with the app's secret, the app key as issuer, not expired. */
    private boolean tokenOk(StandInServer.Req r) {
        String auth = r.header("Authentication");
        String jwt = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : r.param("token");
        if (jwt == null) return false;
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) return false;
        try {
            JsonObject head = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            return "HS256".equals(head.get("alg").getAsString())
                    && MessageDigest.isEqual(sig, Base64.getUrlDecoder().decode(parts[2]))
                    && claims.has("iss") && claims.get("iss").getAsString().equals(appKey)
                    && claims.has("exp") && claims.get("exp").getAsLong() * 1000L > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    private StandInServer.Reply requestId(StandInServer.Req r) {
        if (!tokenOk(r)) return reply("401", "token无效", null);
        String id = server.hex(16);
        sessions.put(id, new TreeSet<>());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("requestId", id);
        return reply("0", "ok", d);
    }

    private StandInServer.Reply start(StandInServer.Req r) {
        if (!tokenOk(r)) return reply("401", "token无效", null);
        Set<Integer> done = sessions.get(r.param("requestId"));
        if (done == null) return reply("1001", "requestId无效", null);
        int action = r.intParam("actionType", 0);
        if (action < 1 || action > 3) return reply("1002", "actionType无效", null);
        byte[] pic = r.files.get("picFile");
        boolean living = !still && StandInServer.isJpeg(pic);
        if (living) done.add(action);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isLiving", living ? 1 : 0);
        d.put("actionType", action);
        // Frames later in an action are never preferred to earlier ones.
        d.put("faceAngle", (float) r.intParam("picSerialNumber", 0));
        return reply("0", "ok", d);
    }

    private StandInServer.Reply identity(StandInServer.Req r) {
        if (!tokenOk(r)) return reply("401", "token无效", null);
        JsonObject body = JsonParser.parseString(r.text()).getAsJsonObject();
        Set<Integer> done = sessions.get(body.has("requestId") ? body.get("requestId").getAsString() : "");
        if (done == null || done.size() < 3) return reply("1003", "活体检测未完成", null);
        if (!StandInServer.validIdNo(body.has("certCode") ? body.get("certCode").getAsString() : null)) {
            return reply("1004", "身份证号码有误", null);
        }
        if (!StandInServer.isImage(StandInServer.b64(body.has("image") ? body.get("image").getAsString() : null))) {
            return reply("1005", "照片无效", null);
        }
        return reply("0", "ok", null);
    }
}
