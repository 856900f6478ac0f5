// Stand-in for the app's back ends: the key server of the expert certificates under "/key"
// (MKAppManager.getUrl() setting = base + "/key"). Replies {code: 200 = success, msg, data}, the
// whole body URL-encoded (the app URL-decodes it before parsing). Header "token": an expert user
// token or an app code from /expert/sdk/auth.
package standin;

import java.util.Collections;

final class KeyApi {
    private final StandInServer server;

    KeyApi(StandInServer server) {
        this.server = server;
        server.route("/key/key/gen", r -> auth(r, this::keyGen));
        server.route("/key/cert/apply", r -> auth(r, this::apply));
        server.route("/key/cert/update", r -> auth(r, this::update));
        server.route("/key/cert/revoke", r -> auth(r, this::revoke));
        server.route("/key/key/sign", r -> auth(r, this::sign));
        server.route("/key/pin/set", r -> auth(r, this::pinSet));
    }

    interface Op {
        StandInServer.Reply handle(StandInServer.Req r, ExpertApi.User u) throws Exception;
    }

    private StandInServer.Reply auth(StandInServer.Req r, Op op) throws Exception {
        ExpertApi.User u = server.expert.userOfKeyToken(r.header("token"));
        return u == null ? reply(401, "登录已失效，请重新登录", null) : op.handle(r, u);
    }

    private StandInServer.Reply reply(int code, String msg, Object data) {
        return server.encoded("code", code, "msg", msg, "data", data);
    }

    private StandInServer.Reply keyGen(StandInServer.Req r, ExpertApi.User u) throws Exception {
        if (!"SM2".equals(r.param("alg"))) return reply(500, "不支持的算法", null);
        try {
            server.certs.keyGen(r.decodedParam("keyId"), r.decodedParam("key"));
        } catch (IllegalArgumentException e) {
            return reply(500, "密钥无效：" + e.getMessage(), null);
        }
        return reply(200, "success", null);
    }

    private StandInServer.Reply issue(StandInServer.Req r, ExpertApi.User u) throws Exception {
        if (u.authStatus == null || u.authStatus != 1) return reply(500, "请先完成实名认证", null);
        StandInServer.CertRec c;
        try {
            c = server.issue(r.decodedParam("p10"), r.decodedParam("keyId"), "expert:" + u.userId, null);
        } catch (IllegalArgumentException e) {
            return reply(500, "证书请求无效：" + e.getMessage(), null);
        }
        u.certSn = c.serial;
        return reply(200, "success", Collections.singletonMap("cert", c.cert));
    }

    private StandInServer.Reply apply(StandInServer.Req r, ExpertApi.User u) throws Exception {
        return issue(r, u);
    }

    /** Renewal: the old certificate of this user is replaced (revoked) by the new one. */
    private StandInServer.Reply update(StandInServer.Req r, ExpertApi.User u) throws Exception {
        StandInServer.CertRec old = server.issued.get(r.param("certSn"));
        if (old == null || !old.owner.equals("expert:" + u.userId)) return reply(500, "证书不存在", null);
        if (old.status != 1) return reply(500, "证书已停用或注销", null);
        StandInServer.Reply rep = issue(r, u);
        if (!old.serial.equals(u.certSn)) old.status = 3;
        return rep;
    }

    private StandInServer.Reply revoke(StandInServer.Req r, ExpertApi.User u) throws Exception {
        StandInServer.CertRec c = server.issued.get(r.param("certSn"));
        if (c == null || !c.owner.equals("expert:" + u.userId)) return reply(500, "证书不存在", null);
        if (c.status == 3) return reply(500, "证书已注销", null);
        c.status = 3;
        if (c.serial.equals(u.certSn)) u.certSn = null;
        return reply(200, "success", null);
    }

    /** The PIN of a certificate was set again on the device. */
    private StandInServer.Reply pinSet(StandInServer.Req r, ExpertApi.User u) throws Exception {
        StandInServer.CertRec c = server.issued.get(r.param("certSn"));
        if (c == null || !c.owner.equals("expert:" + u.userId) || c.status != 1) return reply(500, "证书不可用", null);
        c.pinResetTime = StandInServer.now();
        return reply(200, "success", null);
    }

    /** The server's part of a two-party signature, as the main API's /key/sign gives it. */
    private StandInServer.Reply sign(StandInServer.Req r, ExpertApi.User u) throws Exception {
        StandInServer.CertRec c = server.issued.get(r.param("certSn"));
        if (c == null || !c.owner.equals("expert:" + u.userId) || c.status != 1) return reply(500, "证书不可用", null);
        if (!c.keyId.equals(r.decodedParam("keyId"))) return reply(500, "密钥不匹配", null);
        try {
            String part = server.certs.sign(c.keyId, r.decodedParam("strSign"), r.decodedParam("msg"));
            return reply(200, "success", Collections.singletonMap("signValue", Collections.singletonList(part)));
        } catch (IllegalArgumentException e) {
            return reply(500, "签名失败：" + e.getMessage(), null);
        }
    }
}
