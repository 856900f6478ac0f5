// Stand-in for the app's back ends: the main app's API under "/main" + "/v1" (main server URL
// setting = base + "/main"). Form POSTs, header "token" when logged in; replies {ret: 0 = success,
// msg, data}, the whole body URL-encoded (the app URL-decodes it before parsing).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MainApi {
    static final String API_PREFIX = "/main/v1";
    /** The ret of an unknown or expired token. */
    static final int TOKEN_ERROR = 401;

    static final class User {
        String uuid;
        String phone;
        String userName = "";
        String idNo = "";
        String mailAddress;
        Integer mailStatus = 0;
        Integer authStatus = 0;
        transient String idPictureFront;
        transient String idPictureFrontBack;
        transient String deviceCode;
        transient String privacyTime;
        transient String createTime = StandInServer.now();
        transient String loginTime;
    }

    /** A user's place in a unit: certificate permission 0 none, 1 asked, 2 granted, 3 refused. */
    static final class Member {
        String phone;
        int euId;
        int addStatus = 2;
        String addTime = StandInServer.now();
        int certAuth = 0;
        String applyReason;
        String reason;
        int logId;
        int isUnread;
        String applyTime;
    }

    static final class Unit {
        String entName;
        String uniCreditCode;
        String busLicenseCode;
        String taxNo;
        String address;
        String adminPhone;
        String adminName;
        String inviteCode;
        String legalName = "";
        String legalIdNo = "";
        int entId;
        int entType = 1;
        int activeStatus = 1;
        String addTime = StandInServer.now();
        String bankAmount;
        String bankAccount;
        boolean legalFaceChecked;
        Map<String, String> pendingChange;
        /** The unit's record as changed on the e-commerce platform (entName, legalName, legalIdNo); null = no change there. */
        Map<String, String> platform;
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    /** orderType 1 certificate, 2 renewal, 3 unit change; payStatus 0 unpaid, 1 paid, 2 refunded. */
    static final class Order {
        String orderId;
        String orderNo;
        Integer orderType;
        String uniCreditCode;
        String entName;
        String phone;
        Integer userType;
        String price;
        String payStatus = "0";
        String status = "1";
        String invoiceStatus = "1";
        String refundAudit = "0";
        String reason;
        String taxNo;
        String email;
        String address;
        String telphone;
        String openBank;
        String bankAccount;
        String certSn;
        String notBefore;
        String notAfter;
        String insertTime = StandInServer.now();
        String payDate;
        String userDate;
        transient String invoicePdf;
        transient String invoiceTime;
    }

    static final class Qr {
        String random;
        boolean batch;
        List<Map<String, String>> items = new ArrayList<>();
    }

    static final class Log {
        int logId;
        String phone;
        int action;
        String actionName;
        String time = StandInServer.now();
        String appName;
        String bizSn;
        String msg;
        String signAlg;
        String signValue;
        String summary;
    }

    private final StandInServer server;
    final Tokens<User> tokens;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Unit> units = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Qr> qrcodes = new HashMap<>();
    final Map<String, Map<String, String>> signRequests = new HashMap<>();
    private final List<Log> logs = new ArrayList<>();
    private int nextId = 100;

    interface Auth {
        StandInServer.Reply handle(StandInServer.Req r, User u) throws Exception;
    }

    MainApi(StandInServer server) {
        this.server = server;
        tokens = new Tokens<>(server);
        for (JsonElement e : server.seed.getAsJsonArray("units")) {
            JsonObject o = e.getAsJsonObject();
            Unit u = newUnit(o.get("entName").getAsString(), o.get("uniCreditCode").getAsString(), o.get("adminPhone").getAsString(), o.get("adminName").getAsString());
            u.busLicenseCode = o.get("busLicenseCode").getAsString();
            u.taxNo = o.get("taxNo").getAsString();
            u.address = o.get("address").getAsString();
        }
        server.prefix("/main/res/", this::resourcePage);

        open("/user/smslogin", this::smsLogin);
        open("/user/refresh", this::refresh);
        open("/resource/url", this::resourceUrl);
        open("/base/banklist", r -> ok(Collections.singletonMap("bank", String.join("#", strings("banks")))));
        open("/base/version", this::version);
        open("/sms/send", this::smsSend);
        open("/sign/callback", r -> signBack(r, null));

        auth("/user/logout", (r, u) -> {
            tokens.end(u);
            return ok(null);
        });
        auth("/user/query", (r, u) -> ok(u));
        auth("/user/face", this::userFace);
        auth("/ocr/face", this::ocrFace);
        auth("/ocr/ident", this::ocrIdent);
        auth("/user/changephone", this::changePhone);
        auth("/user/revoke", this::revokeUser);
        auth("/user/privatetime", (r, u) -> {
            u.deviceCode = r.param("deviceCode");
            u.privacyTime = StandInServer.now();
            return ok(null);
        });
        auth("/log/list", this::logList);
        auth("/log/detail", this::logDetail);
        auth("/cert/applylist", this::applyList);
        auth("/cert/auth", this::certAuth);
        auth("/cert/apply", this::certApply);
        auth("/cert/price", (r, u) -> ok(Collections.singletonMap("price", price(holdsCert(u, r.param("uniCreditCode")) ? 2 : 1))));
        auth("/cert/buycert", (r, u) -> ok(payInfo(r.param("uniCreditCode"), u, 1, "payStatus")));
        auth("/cert/delay", (r, u) -> ok(payInfo(r.param("uniCreditCode"), u, 2, "payStatus")));
        auth("/cert/paystatus", (r, u) -> ok(payInfo(r.param("uniCreditCode"), u, 2, "paystatus")));
        auth("/cert/checkread", this::checkRead);
        auth("/cert/pay", (r, u) -> pay(r, u, 1));
        auth("/cert/paydelay", (r, u) -> pay(r, u, 2));
        auth("/key/gen", this::keyGen);
        auth("/cert/download", this::certDownload);
        auth("/cert/update", this::certUpdate);
        auth("/key/sign", this::keySign);
        auth("/cert/status", this::certStatus);
        auth("/cert/revoke", this::certRevoke);
        auth("/qrcode/data", this::qrcodeData);
        auth("/qrcode/signdata", this::qrcodeSign);
        auth("/qrcode/userid", this::qrcodeUserId);
        auth("/sign/log", this::signLog);
        auth("/sign/redirect", this::signBack);
        // Units and their staff, changes and bills; orders and their pay status.
        auth("/unit/list", this::unitList);
        auth("/unit/codecheck", this::unitCodeCheck);
        auth("/unit/join", this::unitJoin);
        auth("/unit/forgetcode", this::unitForgetCode);
        auth("/unit/create", this::unitCreate);
        auth("/unit/bankmoney", this::unitBank);
        auth("/unit/changemsg", this::unitChangeMsg);
        auth("/unit/change", this::unitChange);
        auth("/unit/changepay", (r, u) -> pay(r, u, 3));
        auth("/unit/billlist", this::billList);
        auth("/unit/billemail", this::billEmail);
        auth("/unit/userlist", this::unitUserList);
        auth("/unit/userdetail", this::unitUserDetail);
        auth("/unit/userdel", this::unitUserDel);
        auth("/unit/certcheck", this::unitCertCheck);
        auth("/order/list", (r, u) -> ok(ordersOf(u, r.param("filter"))));
        auth("/order/paystatus", (r, u) -> ok(payInfo(r.param("uniCreditCode"), u, r.intParam("type", 1), "payStatus")));
        auth("/order/detail", this::orderDetail);
        auth("/order/invoice", this::orderInvoice);
        auth("/order/refund", this::orderRefund);
    }

    private void open(String path, StandInServer.Handler h) {
        server.route(API_PREFIX + path, h);
    }

    private void auth(String path, Auth a) {
        server.route(API_PREFIX + path, r -> {
            User u = userOf(r.header("token"));
            return u == null ? fail(TOKEN_ERROR, "登录已失效，请重新登录") : a.handle(r, u);
        });
    }

    // ---------------------------------------------------------------- replies

    private StandInServer.Reply reply(int ret, String msg, Object data) {
        return server.encoded("ret", ret, "msg", msg, "data", data);
    }

    private StandInServer.Reply ok(Object data) {
        return reply(0, "成功", data);
    }

    private StandInServer.Reply fail(int ret, String msg) {
        return reply(ret, msg, null);
    }

    private List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private int id() {
        return nextId++;
    }

    // ---------------------------------------------------------------- users, SMS and tokens

    User userOf(String token) {
        User u = tokens.user(token);
        return u != null && users.containsValue(u) ? u : null;
    }

    private Map<String, Object> login(User u) {
        u.loginTime = StandInServer.now();
        return tokens.issue(u);
    }

    /** type 2 login, 4 new phone (logged in); the code goes to the console, the SMS gateway. */
    private StandInServer.Reply smsSend(StandInServer.Req r) {
        String phone = r.param("phone"), type = r.param("type", "2");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(1001, "手机号码格式不正确");
        if ("4".equals(type)) {
            if (userOf(r.header("token")) == null) return fail(TOKEN_ERROR, "登录已失效，请重新登录");
            if (users.containsKey(phone)) return fail(1002, "该手机号已注册");
        }
        server.sendSms(phone, "main type " + type);
        return ok(null);
    }

    /** The first SMS login of a phone makes its user. */
    private StandInServer.Reply smsLogin(StandInServer.Req r) {
        String phone = r.param("phone");
        if (!server.checkSms(phone, r.param("code"))) return fail(1003, "验证码错误或已过期");
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.uuid = server.hex(16);
            u.phone = phone;
            users.put(phone, u);
        }
        return ok(login(u));
    }

    private StandInServer.Reply refresh(StandInServer.Req r) {
        User u = tokens.spend(r.param("refreshToken"));
        if (u == null || !users.containsValue(u)) return fail(TOKEN_ERROR, "登录已失效，请重新登录");
        return ok(login(u));
    }

    private StandInServer.Reply changePhone(StandInServer.Req r, User u) {
        String phone = r.param("newPhone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(1001, "手机号码格式不正确");
        if (users.containsKey(phone)) return fail(1002, "该手机号已注册");
        if (!server.checkSms(phone, r.param("newCode"))) return fail(1003, "验证码错误或已过期");
        String old = u.phone;
        users.remove(old);
        u.phone = phone;
        users.put(phone, u);
        for (Unit unit : units.values()) {
            if (old.equals(unit.adminPhone)) unit.adminPhone = phone;
            Member m = unit.members.remove(old);
            if (m != null) {
                m.phone = phone;
                unit.members.put(phone, m);
            }
        }
        for (Order o : orders) {
            if (old.equals(o.phone)) o.phone = phone;
        }
        for (Log l : logs) {
            if (old.equals(l.phone)) l.phone = phone;
        }
        return ok(null);
    }

    private StandInServer.Reply revokeUser(StandInServer.Req r, User u) {
        for (Unit unit : units.values()) {
            if (u.phone.equals(unit.adminPhone) && unit.activeStatus == 2) return fail(1004, "您是单位管理员，请先移交管理员后再注销");
        }
        for (Unit unit : units.values()) unit.members.remove(u.phone);
        for (StandInServer.CertRec c : server.issued.values()) {
            if (c.owner.equals("main:" + u.uuid)) c.status = 3;
        }
        users.remove(u.phone);
        tokens.end(u);
        return ok(null);
    }

    // ---------------------------------------------------------------- real name

    /** An ID card read from its image: the stand-in derives a valid identity from the image bytes. */
    private StandInServer.Reply ocrIdent(StandInServer.Req r, User u) {
        byte[] img = StandInServer.b64(r.decodedParam("image"));
        if (!StandInServer.isImage(img)) return fail(1010, "证件图片无法识别");
        String h = StandInServer.sha256(Base64.getEncoder().encodeToString(img));
        String[] family = {"王", "李", "张", "刘", "陈", "杨"}, given = {"伟", "芳", "娜", "敏", "静", "磊", "强", "洋"};
        int a = Integer.parseInt(h.substring(0, 4), 16), b = Integer.parseInt(h.substring(4, 8), 16);
        String birth = String.format("%04d%02d%02d", 1960 + a % 40, 1 + b % 12, 1 + (a / 40) % 28);
        String body17 = "110101" + birth + String.format("%03d", Integer.parseInt(h.substring(8, 12), 16) % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body17.charAt(i) - '0') * w[i];
        Map<String, String> d = new LinkedHashMap<>();
        d.put("userName", family[a % family.length] + given[b % given.length]);
        d.put("idNo", body17 + "10X98765432".charAt(sum % 11));
        return ok(d);
    }

    private String checkFace(String name, String idNo, String image) {
        if (name == null || name.trim().isEmpty()) return "姓名不能为空";
        if (!StandInServer.validIdNo(idNo)) return "身份证号码有误";
        if (!StandInServer.isImage(StandInServer.b64(image))) return "人脸图片无效";
        return null;
    }

    /** The user's own real-name check: name, ID number, live face. */
    private StandInServer.Reply userFace(StandInServer.Req r, User u) {
        String err = checkFace(r.decodedParam("userName"), r.param("idNo"), r.decodedParam("imageInfo"));
        if (err != null) return fail(1011, err);
        u.userName = r.decodedParam("userName").trim();
        u.idNo = r.param("idNo").toUpperCase();
        u.idPictureFront = r.decodedParam("idPictureFront");
        u.idPictureFrontBack = r.decodedParam("idPictureFrontBack");
        u.authStatus = 3;
        return ok(null);
    }

    /** A legal person's face check before a unit is created by face authorisation. */
    private StandInServer.Reply ocrFace(StandInServer.Req r, User u) {
        String err = checkFace(r.decodedParam("userName"), r.param("idNo"), r.decodedParam("imageInfo"));
        if (err != null) return fail(1011, err);
        for (Unit unit : units.values()) {
            if (u.phone.equals(unit.adminPhone) && unit.activeStatus == 1) {
                unit.legalName = r.decodedParam("userName").trim();
                unit.legalIdNo = r.param("idNo").toUpperCase();
                unit.legalFaceChecked = true;
            }
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- resources and versions

    private StandInServer.Reply resourceUrl(StandInServer.Req r) {
        String[][] byType = {{"0", "bookUrl"}, {"1", "videoUrl"}, {"2", "wordUrl"}, {"3", "serviceUrl"}, {"4", "videoUrl", "wordUrl"}, {"5", "helpUrl"}};
        String type = r.param("type", "");
        for (String[] t : byType) {
            if (!t[0].equals(type)) continue;
            Map<String, String> d = new LinkedHashMap<>();
            for (int i = 1; i < t.length; i++) d.put(t[i], r.base + "/main/res/" + t[i] + ".html");
            return ok(d);
        }
        return fail(1020, "资源类型不存在");
    }

    private StandInServer.Reply resourcePage(StandInServer.Req r) {
        String name = r.path.substring("/main/res/".length()).replace(".html", "");
        JsonObject res = server.seed.getAsJsonObject("resources");
        if (!res.has(name)) return StandInServer.notFound();
        String title = res.getAsJsonArray(name).get(0).getAsString(), text = res.getAsJsonArray(name).get(1).getAsString();
        if (name.equals("helpUrl")) {
            StringBuilder b = new StringBuilder(text);
            for (JsonElement e : server.seed.getAsJsonArray("faq")) {
                b.append("<h3>").append(e.getAsJsonObject().get("questionTitle").getAsString()).append("</h3><p>")
                        .append(e.getAsJsonObject().get("answer").getAsString()).append("</p>");
            }
            text = b.toString();
        }
        return StandInServer.Reply.text("text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                        + title + "</h2><p>" + text + "</p></body></html>");
    }

    /** The latest release; versionCode 0 unless a test published one (setLatestVersion). */
    private StandInServer.Reply version(StandInServer.Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("versionCode", String.valueOf(server.latestCode));
        d.put("versionName", server.latestName);
        d.put("url", server.latestFile == null ? "" : r.base + "/download/" + server.latestFile.getName());
        d.put("description", "版本 " + server.latestName);
        return ok(d);
    }

    // ---------------------------------------------------------------- units

    private Unit newUnit(String entName, String code, String adminPhone, String adminName) {
        Unit u = new Unit();
        u.entId = id();
        u.entName = entName;
        u.uniCreditCode = code;
        u.busLicenseCode = code.length() > 15 ? code.substring(code.length() - 15) : code;
        u.taxNo = code;
        u.address = "";
        u.adminPhone = adminPhone;
        u.adminName = adminName;
        do {
            u.inviteCode = server.digits(8);
        } while (unitByInvite(u.inviteCode) != null);
        units.put(code, u);
        return u;
    }

    String addUnit(String entName, String code, String adminPhone, String adminName) {
        if (units.containsKey(code)) throw new IllegalArgumentException("unit exists: " + code);
        return newUnit(entName, code, adminPhone, adminName).inviteCode;
    }

    void approveUnit(String code) {
        Unit u = units.get(code);
        if (u == null || u.activeStatus != 3) throw new IllegalArgumentException("no unit in audit: " + code);
        u.activeStatus = 2;
    }

    /** The platform's record of a unit changes (null = unchanged); the unit lapses (4) until the change is made in the app. */
    void changeOnPlatform(String code, String entName, String legalName, String legalIdNo) {
        Unit u = units.get(code);
        if (u == null || (u.activeStatus != 2 && u.activeStatus != 4)) throw new IllegalArgumentException("no active unit: " + code);
        Map<String, String> p = new HashMap<>();
        p.put("entName", entName != null ? entName : u.entName);
        p.put("legalName", legalName != null ? legalName : u.legalName);
        p.put("legalIdNo", legalIdNo != null ? legalIdNo : u.legalIdNo);
        u.platform = p;
        u.activeStatus = 4;
    }

    /** The amount the bank-transfer authorisation paid to a unit's account (read off the statement), or null. */
    String bankAmount(String code) {
        Unit u = units.get(code);
        return u == null ? null : u.bankAmount;
    }

    String[] legalPerson(String code) {
        Unit u = units.get(code);
        return u == null ? null : new String[]{u.legalName, u.legalIdNo};
    }

    void printUnits() {
        for (Unit u : units.values()) {
            System.out.println("  unit " + u.entName + " " + u.uniCreditCode + " admin " + u.adminPhone + " invite code " + u.inviteCode);
        }
    }

    private Unit unitByInvite(String code) {
        for (Unit u : units.values()) {
            if (u.inviteCode.equals(code)) return u;
        }
        return null;
    }

    private boolean isAdmin(Unit unit, User u) {
        return u.phone.equals(unit.adminPhone);
    }

    /** The unit if the user is its admin or a joined member. */
    private Unit unitOf(String code, User u) {
        Unit unit = code == null ? null : units.get(code);
        return unit != null && (isAdmin(unit, u) || unit.members.containsKey(u.phone)) ? unit : null;
    }

    private Map<String, Object> unitInfo(Unit unit, User u) {
        Member m = unit.members.get(u.phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("entId", unit.entId);
        d.put("entName", unit.entName);
        d.put("uniCreditCode", unit.uniCreditCode);
        d.put("busLicenseCode", unit.busLicenseCode);
        d.put("taxNo", unit.taxNo);
        d.put("entCode", unit.uniCreditCode);
        d.put("code", unit.uniCreditCode);
        d.put("entType", unit.entType);
        d.put("busType", 1);
        d.put("activeStatus", unit.activeStatus);
        d.put("adminName", unit.adminName);
        d.put("userType", isAdmin(unit, u) ? 1 : 2);
        d.put("addStatus", isAdmin(unit, u) || m != null ? 2 : 1);
        d.put("addTime", m != null ? m.addTime : unit.addTime);
        return d;
    }

    private StandInServer.Reply unitList(StandInServer.Req r, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Unit unit : units.values()) {
            if (isAdmin(unit, u) || unit.members.containsKey(u.phone)) out.add(unitInfo(unit, u));
        }
        return ok(out);
    }

    private StandInServer.Reply unitCodeCheck(StandInServer.Req r, User u) {
        Unit unit = unitByInvite(r.param("inviteCode", "").trim());
        if (unit == null) return fail(1030, "邀请码不存在");
        Map<String, Object> ent = new LinkedHashMap<>();
        ent.put("entId", unit.entId);
        ent.put("entName", unit.entName);
        ent.put("uniCreditCode", unit.uniCreditCode);
        ent.put("busLicenseCode", unit.busLicenseCode);
        ent.put("address", unit.address);
        ent.put("entType", unit.entType);
        ent.put("entUserCode", unit.uniCreditCode);
        ent.put("activeStatus", unit.activeStatus);
        ent.put("userRole", isAdmin(unit, u) ? 1 : 2);
        ent.put("addStatus", isAdmin(unit, u) || unit.members.containsKey(u.phone) ? 2 : 1);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uuid", u.uuid);
        user.put("userName", u.userName);
        user.put("idno", u.idNo);
        user.put("idType", 1);
        user.put("phone", u.phone);
        user.put("idPictureFront", u.idPictureFront);
        user.put("idPictureFrontBack", u.idPictureFrontBack);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("enterprise", ent);
        d.put("user", user);
        return ok(d);
    }

    private StandInServer.Reply unitJoin(StandInServer.Req r, User u) {
        Unit unit = units.get(r.param("uniCreditCode", ""));
        if (unit == null || !unit.inviteCode.equals(r.param("inviteCode"))) return fail(1030, "邀请码不正确");
        if (u.authStatus != 3) return fail(1031, "请先完成实名认证");
        if (isAdmin(unit, u) || unit.members.containsKey(u.phone)) return fail(1032, "已经加入企业");
        Member m = new Member();
        m.phone = u.phone;
        m.euId = id();
        unit.members.put(u.phone, m);
        return ok(null);
    }

    /** Texts the unit's invite code to its admin (the console is the SMS gateway). */
    private StandInServer.Reply unitForgetCode(StandInServer.Req r, User u) {
        String license = r.param("uniCreditCode", "").trim();
        for (Unit unit : units.values()) {
            if (unit.busLicenseCode.equals(license) || unit.uniCreditCode.equals(license)) {
                System.out.println("SMS " + unit.adminPhone + " invite code " + unit.inviteCode + " (" + unit.entName + ")");
                return ok(null);
            }
        }
        return fail(1034, "单位不存在");
    }

    /** Bank transfer authorisation: a small random amount is "paid" to the unit's account (printed). */
    private StandInServer.Reply unitBank(StandInServer.Req r, User u) {
        Unit unit = unitByInvite(r.param("code", ""));
        if (unit == null || !isAdmin(unit, u)) return fail(1030, "邀请码不正确");
        if (unit.activeStatus != 1) return fail(1035, "企业已经创建");
        String account = r.decodedParam("entBankAccount"), bank = r.decodedParam("accountBank"), branch = r.decodedParam("subBank");
        if (account == null || account.trim().isEmpty() || bank == null || bank.trim().isEmpty()) return fail(1036, "银行账户信息不完整");
        unit.bankAccount = account.trim();
        unit.bankAmount = String.format("0.%02d", 1 + server.rnd.nextInt(99));
        System.out.println("BANK " + unit.bankAccount + " (" + bank + " " + branch + ") transfer " + unit.bankAmount + " to " + unit.entName);
        return ok(null);
    }

    /**
     * Creation result codes: 0 created (face or bank-amount authorisation), 1094 submitted for audit
     * (authorisation letter), 1091 bad invite code, 1092 already created, 1093 authorisation failed.
     */
    private StandInServer.Reply unitCreate(StandInServer.Req r, User u) {
        Unit unit = unitByInvite(r.param("code", ""));
        if (unit == null || !isAdmin(unit, u) || !unit.uniCreditCode.equals(r.param("uniCreditCode"))) return created(1091, "邀请码不正确", null);
        if (unit.activeStatus != 1) return created(1092, "企业已经创建", null);
        if (u.authStatus != 3) return created(1093, "请先完成实名认证", null);
        if (!StandInServer.isImage(StandInServer.b64(r.decodedParam("licenseData")))) return created(1093, "请上传营业执照", null);
        if (!StandInServer.isImage(StandInServer.b64(r.decodedParam("seal")))) return created(1093, "请上传公章图片", null);
        int type = r.intParam("authMode", 0);
        String address = r.decodedParam("address");
        if (address != null && !address.trim().isEmpty()) unit.address = address.trim();
        if (type == 1) {
            if (!StandInServer.isImage(StandInServer.b64(r.decodedParam("authBook")))) return created(1093, "授权书图片无效", null);
            unit.activeStatus = 3;
            return created(1094, "提交成功，请等待审核", "已提交审核，请等待审核结果");
        }
        if (type == 2) {
            if (!unit.legalFaceChecked) return created(1093, "法人人脸认证未通过", null);
        } else if (type == 3) {
            String amount = r.param("amount", "");
            if (unit.bankAmount == null) return created(1093, "请先获取打款金额", null);
            try {
                if (Double.parseDouble(amount) != Double.parseDouble(unit.bankAmount)) return created(1093, "打款金额不正确", null);
            } catch (NumberFormatException e) {
                return created(1093, "打款金额不正确", null);
            }
        } else {
            return created(1093, "认证方式不正确", null);
        }
        unit.activeStatus = 2;
        return created(0, "创建成功", null);
    }

    private StandInServer.Reply created(int code, String msg, String outerMsg) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", code);
        d.put("msg", msg);
        return reply(0, outerMsg != null ? outerMsg : msg, d);
    }

    private StandInServer.Reply unitChangeMsg(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null || !isAdmin(unit, u)) return fail(1037, "仅单位管理员可变更单位信息");
        if (unit.pendingChange != null) return fail(1038, "已有待支付的变更，请先完成支付");
        Map<String, String> p = unit.platform;
        int type = p == null ? 0 : (p.get("entName").equals(unit.entName) ? 0 : 1)
                + (p.get("legalName").equals(unit.legalName) && p.get("legalIdNo").equals(unit.legalIdNo) ? 0 : 2);
        if (type == 0) return fail(1033, "电商平台无该单位的变更信息");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("changeType", type);
        d.put("entName", p.get("entName"));
        d.put("legalName", p.get("legalName"));
        d.put("legalIdno", p.get("legalIdNo"));
        return ok(d);
    }

    /** A legal-person change is free; a name change needs a paid order (type 3) and applies when paid. */
    private StandInServer.Reply unitChange(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null || !isAdmin(unit, u)) return fail(1037, "仅单位管理员可变更单位信息");
        int type = r.intParam("changeType", 0);
        String name = r.decodedParam("entName"), legal = r.decodedParam("legalName"), legalId = r.param("legalIdNo");
        if (type < 1 || type > 3) return fail(1039, "变更类型不正确");
        if ((type == 1 || type == 3) && !StandInServer.isImage(StandInServer.b64(r.decodedParam("licenseData")))) return fail(1039, "请上传新的营业执照");
        if ((type == 2 || type == 3) && !StandInServer.isImage(StandInServer.b64(r.decodedParam("legalData")))) return fail(1039, "请上传法人证明材料");
        if ((type == 1 || type == 3) && (name == null || name.trim().isEmpty())) return fail(1039, "单位名称不能为空");
        if ((type == 2 || type == 3) && (legal == null || legal.trim().isEmpty() || !StandInServer.validIdNo(legalId))) return fail(1039, "法人信息有误");
        Map<String, String> change = new HashMap<>();
        if (type == 1 || type == 3) change.put("entName", name.trim());
        if (type == 2 || type == 3) {
            change.put("legalName", legal.trim());
            change.put("legalIdNo", legalId.toUpperCase());
        }
        boolean free = !change.containsKey("entName") || change.get("entName").equals(unit.entName);
        if (free) {
            applyChange(unit, change);
            return reply(0, "变更成功", Collections.singletonMap("ifFree", 1));
        }
        unit.pendingChange = change;
        return reply(0, "请支付变更费用", Collections.singletonMap("ifFree", 0));
    }

    private void applyChange(Unit unit, Map<String, String> change) {
        if (change.containsKey("entName")) unit.entName = change.get("entName");
        if (change.containsKey("legalName")) {
            unit.legalName = change.get("legalName");
            unit.legalIdNo = change.get("legalIdNo");
        }
        if (unit.activeStatus == 4) unit.activeStatus = 2;
        unit.pendingChange = null;
        unit.platform = null;
    }

    private Member member(Unit unit, String euId) {
        for (Member m : unit.members.values()) {
            if (String.valueOf(m.euId).equals(euId)) return m;
        }
        return null;
    }

    private StandInServer.Reply unitUserList(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member m : unit.members.values()) {
            User x = users.get(m.phone);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("euId", m.euId);
            d.put("logId", m.logId);
            d.put("userName", x == null ? "" : x.userName);
            d.put("phone", m.phone);
            d.put("idType", 1);
            d.put("addStatus", m.addStatus);
            d.put("auditStatus", m.certAuth);
            d.put("status", 1);
            d.put("reason", m.reason);
            d.put("applyReason", m.applyReason);
            out.add(d);
        }
        return ok(out);
    }

    private StandInServer.Reply unitUserDetail(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        Member m = unit == null ? null : member(unit, r.param("euId"));
        if (m == null) return fail(1041, "成员不存在");
        User x = users.get(m.phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("euId", m.euId);
        d.put("uuid", x == null ? "" : x.uuid);
        d.put("userName", x == null ? "" : x.userName);
        d.put("idNo", x == null ? "" : x.idNo);
        d.put("idType", 1);
        d.put("phone", m.phone);
        d.put("addStatus", m.addStatus);
        d.put("addTime", m.addTime);
        d.put("authStatus", x == null ? 0 : x.authStatus);
        d.put("clientType", 1);
        d.put("loginTime", x == null ? "" : x.loginTime);
        d.put("status", 1);
        return ok(d);
    }

    private StandInServer.Reply unitUserDel(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null || !isAdmin(unit, u)) return fail(1042, "仅单位管理员可移除成员");
        Member m = member(unit, r.param("euId"));
        if (m == null) return fail(1041, "成员不存在");
        unit.members.remove(m.phone);
        User x = users.get(m.phone);
        for (StandInServer.CertRec c : server.issued.values()) {
            if (x != null && c.owner.equals("main:" + x.uuid) && unit.uniCreditCode.equals(c.unit)) c.status = 2;
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- certificate permission

    /** Auth codes: 0 may download, 1080 not paid, 1081 unit not usable, 1082 refused, 1083 waiting, 1084 not asked. */
    private StandInServer.Reply certAuth(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在或未加入");
        int code;
        String msg;
        if (u.authStatus != 3) {
            code = 1081;
            msg = "请先完成实名认证";
        } else if (unit.activeStatus != 2) {
            code = 1081;
            msg = unit.activeStatus == 3 ? "单位审核中" : "单位未激活";
        } else if (!isAdmin(unit, u) && unit.members.get(u.phone).certAuth != 2) {
            int a = unit.members.get(u.phone).certAuth;
            code = a == 1 ? 1083 : a == 3 ? 1082 : 1084;
            msg = a == 1 ? "证书使用权限审核中" : a == 3 ? "证书使用权限申请被拒绝" : "未申请证书使用权限";
        } else if (paidOrder(unit, u, 1) == null) {
            code = 1080;
            msg = "证书未支付";
        } else {
            code = 0;
            msg = "有证书使用权限";
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", code);
        d.put("msg", msg);
        return ok(d);
    }

    private StandInServer.Reply certApply(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在或未加入");
        Member m = unit.members.get(u.phone);
        if (m == null) return fail(1043, "单位管理员无需申请");
        if (m.certAuth == 1) return fail(1044, "申请审核中");
        String reason = r.decodedParam("applyReason");
        m.certAuth = 1;
        m.applyReason = reason == null ? "" : reason.trim();
        m.reason = null;
        m.logId = id();
        m.isUnread = 1;
        m.applyTime = StandInServer.now();
        return ok(null);
    }

    /** Permission requests of the units the user manages, and the user's own. */
    private StandInServer.Reply applyList(StandInServer.Req r, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Unit unit : units.values()) {
            for (Member m : unit.members.values()) {
                if (m.logId == 0 || !(isAdmin(unit, u) || m.phone.equals(u.phone))) continue;
                User x = users.get(m.phone);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("logId", m.logId);
                d.put("entName", unit.entName);
                d.put("uniCreditCode", unit.uniCreditCode);
                d.put("entUserName", x == null ? m.phone : x.userName);
                d.put("applyReason", m.applyReason);
                d.put("auditStatus", m.certAuth);
                d.put("reason", m.reason);
                d.put("isUnread", isAdmin(unit, u) ? m.isUnread : 0);
                d.put("userType", isAdmin(unit, u) ? 1 : 2);
                out.add(d);
            }
        }
        Collections.reverse(out);
        return ok(out);
    }

    private StandInServer.Reply checkRead(StandInServer.Req r, User u) {
        int unread = 0;
        for (Unit unit : units.values()) {
            if (!isAdmin(unit, u)) continue;
            for (Member m : unit.members.values()) unread += m.certAuth == 1 && m.isUnread == 1 ? 1 : 0;
        }
        return ok(Collections.singletonMap("isUnread", unread > 0 ? 1 : 0));
    }

    /** The admin's answer to a permission request: type 2 agree, 3 refuse (with a reason). */
    private StandInServer.Reply unitCertCheck(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null || !isAdmin(unit, u)) return fail(1046, "仅单位管理员可审核");
        String type = r.param("type", "");
        for (Member m : unit.members.values()) {
            if (String.valueOf(m.logId).equals(r.param("logId"))) {
                if (m.certAuth != 1) return fail(1047, "该申请已处理");
                if (!"2".equals(type) && !"3".equals(type)) return fail(1048, "审核类型不正确");
                String reason = r.decodedParam("reason");
                if ("3".equals(type) && (reason == null || reason.trim().isEmpty())) return fail(1049, "请填写拒绝理由");
                m.certAuth = Integer.parseInt(type);
                m.reason = reason;
                m.isUnread = 0;
                return ok(null);
            }
        }
        return fail(1050, "申请不存在");
    }

    // ---------------------------------------------------------------- orders and billing

    private String price(int type) {
        JsonObject p = server.seed.getAsJsonObject("prices");
        return p.get(type == 1 ? "certBuy" : type == 2 ? "certRenew" : "unitChange").getAsString();
    }

    /** True when the user holds a certificate in use (expired or not) of the unit: the next one is a renewal. */
    private boolean holdsCert(User u, String uniCreditCode) {
        for (StandInServer.CertRec c : server.issued.values()) {
            if (c.status == 1 && c.owner.equals("main:" + u.uuid) && c.unit != null && c.unit.equals(uniCreditCode)) return true;
        }
        return false;
    }

    private Order latestOrder(Unit unit, User u, int type) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.orderType == type && o.uniCreditCode.equals(unit.uniCreditCode) && (type == 3 || o.phone.equals(u.phone))) return o;
        }
        return null;
    }

    /** A paid order whose certificate was not taken yet (status "1"). */
    private Order paidOrder(Unit unit, User u, int type) {
        Order o = latestOrder(unit, u, type);
        return o != null && "1".equals(o.payStatus) && "1".equals(o.status) ? o : null;
    }

    private Map<String, Object> payInfo(String code, User u, int type, String field) {
        Unit unit = code == null ? null : units.get(code);
        Order o = unit == null ? null : latestOrder(unit, u, type);
        // A change order is used by the change it paid for (status "2"): a new pending change is unpaid.
        if (o != null && type == 3 && "2".equals(o.status) && unit.pendingChange != null) o = null;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(field, o == null ? 0 : Integer.parseInt(o.payStatus));
        d.put("price", o == null ? price(type) : o.price);
        return d;
    }

    /** Opens (or reuses) an unpaid order and answers WeChat prepay data computed from it; nothing is ever paid here. */
    private StandInServer.Reply pay(StandInServer.Req r, User u, int type) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在或未加入");
        if (type == 3 && (!isAdmin(unit, u) || unit.pendingChange == null)) return fail(1051, "没有待支付的变更");
        Order o = latestOrder(unit, u, type);
        if (o != null && "1".equals(o.payStatus) && "1".equals(o.status)) return fail(1052, "订单已支付");
        if (o == null || !"0".equals(o.payStatus)) {
            o = new Order();
            o.orderId = String.valueOf(id());
            o.orderNo = StandInServer.fmt(new Date(), "yyyyMMddHHmmss") + server.digits(6);
            o.orderType = type;
            o.uniCreditCode = unit.uniCreditCode;
            o.entName = unit.entName;
            o.phone = u.phone;
            o.userType = isAdmin(unit, u) ? 1 : 2;
            o.price = price(type);
            o.certSn = type == 2 ? r.param("certSn") : null;
            orders.add(o);
        }
        o.taxNo = r.param("taxno", unit.taxNo);
        o.email = r.param("email");
        o.address = r.decodedParam("address");
        o.telphone = r.param("telphone");
        o.openBank = type == 3 ? r.decodedParam("openBank") : r.param("openBank");
        o.bankAccount = r.param("bankAccount");
        // The appId and partnerId are fixed values hashed from constant strings. They are not an
        // app and merchant registered with WeChat Pay.
        String appId = "wx" + StandInServer.sha256("stand-in app").substring(0, 16);
        String partnerId = "1" + String.valueOf(Long.parseLong(StandInServer.sha256("stand-in mch").substring(0, 8), 16)).substring(0, 9);
        // Here the prepayId is hashed from the order number and price. WeChat Pay instead issues a
        // prepay id when an order is placed with it.
        String prepayId = "wx" + StandInServer.sha256(o.orderNo + o.price).substring(0, 30);
        String nonce = server.hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appId", appId);
        d.put("partnerId", partnerId);
        d.put("prepayId", prepayId);
        d.put("packageValue", "Sign=WXPay");
        d.put("nonceStr", nonce);
        d.put("timeStamp", ts);
        // The sign is an uppercase SHA-256 of the fields alone, with no merchant key. WeChat Pay
        // instead signs an app payment request with the merchant's API key or private key.
        d.put("sign", StandInServer.sha256("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + ts).toUpperCase());
        d.put("orderId", o.orderId);
        d.put("orderNo", o.orderNo);
        return ok(d);
    }

    void markPaid(String orderNo) {
        Order o = order(orderNo);
        if (!"0".equals(o.payStatus)) throw new IllegalStateException("order not unpaid: " + orderNo);
        o.payStatus = "1";
        o.payDate = StandInServer.now();
        if (o.orderType == 3) {
            Unit unit = units.get(o.uniCreditCode);
            if (unit.pendingChange != null) applyChange(unit, unit.pendingChange);
            o.status = "2";
        }
    }

    void approveRefund(String orderNo) {
        Order o = order(orderNo);
        if (!"1".equals(o.refundAudit)) throw new IllegalStateException("no refund asked: " + orderNo);
        o.payStatus = "2";
        o.refundAudit = "2";
    }

    List<String> orderNos(String code) {
        List<String> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.uniCreditCode.equals(code)) out.add(o.orderNo);
        }
        return out;
    }

    private Order order(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) return o;
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    private Order orderOf(String orderId, User u) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId) && visible(o, u)) return o;
        }
        return null;
    }

    private boolean visible(Order o, User u) {
        Unit unit = units.get(o.uniCreditCode);
        return o.phone.equals(u.phone) || (unit != null && isAdmin(unit, u));
    }

    /** filter "1" to do (unpaid, or paid and not used), "2" paid (invoices), "3" done; absent: all. */
    private List<Order> ordersOf(User u, String filter) {
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!visible(o, u)) continue;
            boolean in = filter == null || filter.isEmpty()
                    || ("1".equals(filter) && ("0".equals(o.payStatus) || ("1".equals(o.payStatus) && "1".equals(o.status))))
                    || ("2".equals(filter) && "1".equals(o.payStatus))
                    || ("3".equals(filter) && ("2".equals(o.status) || "2".equals(o.payStatus)));
            if (in) out.add(o);
        }
        return out;
    }

    private StandInServer.Reply orderDetail(StandInServer.Req r, User u) {
        Order o = orderOf(r.param("orderId"), u);
        if (o == null) return fail(1053, "订单不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", o.orderNo);
        d.put("orderType", o.orderType);
        d.put("entName", o.entName);
        d.put("uniCreditCode", o.uniCreditCode);
        d.put("price", o.price);
        d.put("payStatus", o.payStatus);
        d.put("status", o.status);
        d.put("invoiceStatus", o.invoiceStatus);
        d.put("taxNo", o.taxNo);
        d.put("email", o.email);
        d.put("phone", o.telphone);
        d.put("bankAccount", o.bankAccount);
        return ok(d);
    }

    private StandInServer.Reply orderInvoice(StandInServer.Req r, User u) {
        Order o = orderOf(r.param("orderId"), u);
        if (o == null) return fail(1053, "订单不存在");
        if (!"1".equals(o.payStatus)) return fail(1054, "订单未支付");
        if (!"1".equals(o.invoiceStatus)) return fail(1055, "发票已开具");
        String email = r.param("email", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(1056, "邮箱格式不正确");
        o.taxNo = r.param("taxno", o.taxNo);
        o.email = email;
        o.address = r.decodedParam("address");
        o.telphone = r.param("telphone");
        o.openBank = r.decodedParam("openBank");
        o.bankAccount = r.param("bankAccount");
        o.invoiceStatus = "2";
        o.invoiceTime = StandInServer.now();
        o.invoicePdf = Base64.getEncoder().encodeToString(pdf("Invoice " + o.orderNo, "Tax No " + o.taxNo, "Amount " + o.price + " CNY", "Date " + o.invoiceTime));
        System.out.println("EMAIL " + email + " invoice of order " + o.orderNo);
        return ok(null);
    }

    private StandInServer.Reply orderRefund(StandInServer.Req r, User u) {
        Order o = orderOf(r.param("orderId"), u);
        if (o == null) return fail(1053, "订单不存在");
        if (!"1".equals(o.payStatus)) return fail(1054, "订单未支付");
        if ("2".equals(o.status)) return fail(1057, "证书已下载，不能退款");
        if ("1".equals(o.refundAudit)) return fail(1058, "退款审核中");
        String reason = r.decodedParam("reason");
        if (reason == null || reason.trim().isEmpty()) return fail(1059, "请填写退款原因");
        o.refundAudit = "1";
        o.reason = reason.trim();
        return ok(null);
    }

    private StandInServer.Reply billList(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在或未加入");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : orders) {
            if (!o.uniCreditCode.equals(unit.uniCreditCode) || o.invoicePdf == null || !visible(o, u)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("orderId", o.orderId);
            d.put("orderNo", o.orderNo);
            d.put("email", o.email);
            d.put("invoice", o.invoicePdf);
            d.put("addtime", o.invoiceTime);
            out.add(d);
        }
        return ok(out);
    }

    private StandInServer.Reply billEmail(StandInServer.Req r, User u) {
        Order o = orderOf(r.param("orderId"), u);
        if (o == null || o.invoicePdf == null) return fail(1060, "发票不存在");
        String email = r.param("email", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(1056, "邮箱格式不正确");
        System.out.println("EMAIL " + email + " invoice of order " + o.orderNo);
        return ok(null);
    }

    /** A one-page PDF with the given lines (ASCII). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- certificates

    private StandInServer.Reply keyGen(StandInServer.Req r, User u) {
        if (!"SM2".equals(r.param("alg"))) return fail(1061, "不支持的算法");
        try {
            server.certs.keyGen(r.decodedParam("keyId"), r.decodedParam("key"));
        } catch (IllegalArgumentException e) {
            return fail(1062, "密钥无效：" + e.getMessage());
        }
        return ok(null);
    }

    private StandInServer.Reply certDownload(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在或未加入");
        if (u.authStatus != 3 || unit.activeStatus != 2) return fail(1063, "不能申请证书");
        if (!isAdmin(unit, u) && unit.members.get(u.phone).certAuth != 2) return fail(1064, "没有证书使用权限");
        Order o = paidOrder(unit, u, 1);
        if (o == null) o = revokedOrder(unit, u);
        if (o == null) return fail(1065, "证书未支付");
        return issueFor(r, u, unit, o);
    }

    /** Reactivation (forgotten PIN): the paid order whose certificate the user revoked, still in its term, issues again. */
    private Order revokedOrder(Unit unit, User u) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.uniCreditCode.equals(unit.uniCreditCode) || !o.phone.equals(u.phone) || !"2".equals(o.status) || o.certSn == null) continue;
            StandInServer.CertRec c = server.issued.get(o.certSn);
            return "1".equals(o.payStatus) && c != null && c.status == 3 && c.notAfter.after(new Date()) ? o : null;
        }
        return null;
    }

    private StandInServer.Reply issueFor(StandInServer.Req r, User u, Unit unit, Order o) {
        StandInServer.CertRec c;
        try {
            c = server.issue(r.decodedParam("p10"), r.decodedParam("keyId"), "main:" + u.uuid, unit.uniCreditCode);
        } catch (IllegalArgumentException e) {
            return fail(1066, "证书请求无效：" + e.getMessage());
        } catch (java.io.IOException e) {
            return fail(1067, "证书签发失败");
        }
        o.status = "2";
        o.certSn = c.serial;
        o.notBefore = StandInServer.fmt(c.notBefore, "yyyy-MM-dd");
        o.notAfter = StandInServer.fmt(c.notAfter, "yyyy-MM-dd");
        o.userDate = StandInServer.now();
        if (r.param("mailAddress") != null) u.mailAddress = r.decodedParam("mailAddress");
        addLog(u, 3, "证书下载", null, "证书 " + c.serial, null, null, unit.entName);
        return ok(Collections.singletonMap("cert", c.cert));
    }

    /** Renewal: needs a paid renewal order; the old certificate is revoked. */
    private StandInServer.Reply certUpdate(StandInServer.Req r, User u) {
        Unit unit = unitOf(r.param("uniCreditCode"), u);
        if (unit == null) return fail(1040, "单位不存在或未加入");
        StandInServer.CertRec old = server.issued.get(r.param("certSn"));
        if (old == null || !old.owner.equals("main:" + u.uuid) || !unit.uniCreditCode.equals(old.unit)) return fail(1068, "证书不存在");
        if (old.status != 1) return fail(1069, "证书已停用或注销");
        Order o = paidOrder(unit, u, 2);
        if (o == null) return fail(1065, "续费未支付");
        StandInServer.Reply rep = issueFor(r, u, unit, o);
        if ("2".equals(o.status)) old.status = 3;
        return rep;
    }

    private StandInServer.Reply keySign(StandInServer.Req r, User u) {
        StandInServer.CertRec c = server.issued.get(r.decodedParam("certSn"));
        if (c == null || !c.owner.equals("main:" + u.uuid)) return fail(1068, "证书不存在");
        if (c.status != 1) return fail(1069, "证书已停用或注销");
        if (!c.keyId.equals(r.decodedParam("keyId"))) return fail(1070, "密钥不匹配");
        try {
            return ok(Collections.singletonMap("signValue", Collections.singletonList(server.certs.sign(c.keyId, r.decodedParam("strSign"), r.decodedParam("msg")))));
        } catch (IllegalArgumentException e) {
            return fail(1071, "签名失败：" + e.getMessage());
        }
    }

    private StandInServer.Reply certStatus(StandInServer.Req r, User u) {
        StandInServer.CertRec c = server.issued.get(r.param("certSn"));
        if (c == null || !c.owner.equals("main:" + u.uuid)) return fail(1068, "证书不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", c.status);
        d.put("isOverdue", c.notAfter.before(new Date()) ? 1 : 0);
        return ok(d);
    }

    private StandInServer.Reply certRevoke(StandInServer.Req r, User u) {
        StandInServer.CertRec c = server.issued.get(r.param("certSn"));
        if (c == null || !c.owner.equals("main:" + u.uuid)) return fail(1068, "证书不存在");
        if (!"3".equals(r.param("status"))) return fail(1072, "状态不正确");
        if (c.status == 3) return fail(1069, "证书已注销");
        c.status = 3;
        return ok(null);
    }

    // ---------------------------------------------------------------- scan to sign

    private static final String APP_ID = "standin-biz";
    private static final java.security.Provider BC = new org.bouncycastle.jce.provider.BouncyCastleProvider();

    String newQrcode(String msg, String action, String type, boolean batch) {
        Qr q = new Qr();
        q.random = server.hex(12);
        q.batch = batch;
        String[] msgs = batch ? msg.split("\n") : new String[]{msg};
        for (String m : msgs) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("appId", APP_ID);
            item.put("bizSn", server.hex(10));
            item.put("type", type);
            item.put("msgWrapper", "0");
            item.put("mode", "redirect");
            item.put("action", action);
            item.put("msg", m);
            item.put("url", "/v1/sign/callback");
            item.put("status", "0");
            q.items.add(item);
            signRequests.put(item.get("bizSn"), item);
        }
        qrcodes.put(q.random, q);
        return (batch ? "batch-ztb-" : "ztb-") + q.random;
    }

    int scanned(String qrText) {
        int n = 0;
        for (Map<String, String> item : qrcode(qrText).items) {
            n += "1".equals(item.get("scanned")) ? 1 : 0;
        }
        return n;
    }

    private StandInServer.Reply qrcodeData(StandInServer.Req r, User u) {
        Qr q = qrcode(r.param("random", ""));
        if (q == null) return fail(1080, "二维码不存在或已失效");
        boolean batch = "1".equals(r.param("type"));
        if (batch != q.batch) return fail(1081, "二维码类型不正确");
        List<Map<String, String>> out = qrItems(q);
        return ok(batch ? out : out.get(0));
    }

    /** The requests of a QR code as the app is given them (without their state). */
    static List<Map<String, String>> qrItems(Qr q) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> item : q.items) {
            Map<String, String> m = new LinkedHashMap<>(item);
            m.remove("status");
            m.remove("signer");
            m.remove("scanned");
            out.add(m);
        }
        return out;
    }

    /** The QR code of a QR text ("ztb-..." or "batch-ztb-..."), or null. */
    Qr qrcode(String qr) {
        return qrcodes.get(qr.replaceFirst("^(batch-)?ztb-", ""));
    }

    private boolean verify(String certB64, String text, String sigB64) {
        try {
            org.bouncycastle.cert.X509CertificateHolder h = new org.bouncycastle.cert.X509CertificateHolder(Base64.getMimeDecoder().decode(certB64));
            java.security.PublicKey pub = java.security.KeyFactory.getInstance("EC", BC)
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(h.getSubjectPublicKeyInfo().getEncoded()));
            Signature sig = Signature.getInstance("SM3withSM2", BC);
            sig.initVerify(pub);
            sig.update(text.startsWith("KSBASE64:") ? Base64.getMimeDecoder().decode(text.substring(9)) : text.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.getMimeDecoder().decode(sigB64));
        } catch (Exception e) {
            return false;
        }
    }

    /** Checks a signed answer to a request: the certificate is the owner's (null: anyone's) and in use, the signature verifies. */
    String acceptSignature(String owner, Map<String, String> item, String cert, String signValue) {
        if (item == null) return "业务不存在";
        if ("1".equals(item.get("status"))) return "已签名";
        String serial;
        try {
            serial = server.certs.serial(cert);
        } catch (IllegalArgumentException e) {
            return "证书无效";
        }
        StandInServer.CertRec c = server.issued.get(serial);
        if (c == null || (owner != null && !c.owner.equals(owner))) return "证书不存在";
        if (c.status != 1 || c.notAfter.before(new Date())) return "证书已停用或过期";
        String text = "1".equals(item.get("msgWrapper")) ? "KSBASE64:" + item.get("msg") : item.get("msg");
        if (!verify(cert, text, signValue)) return "验签失败";
        item.put("status", "1");
        item.put("signer", c.owner);
        return null;
    }

    private void addLog(User u, int action, String actionName, String bizSn, String msg, String signAlg, String signValue, String summary) {
        Log l = new Log();
        l.logId = id();
        l.phone = u.phone;
        l.action = action;
        l.actionName = actionName;
        l.appName = "示例业务系统";
        l.bizSn = bizSn;
        l.msg = msg;
        l.signAlg = signAlg;
        l.signValue = signValue;
        l.summary = summary;
        logs.add(l);
    }

    private static String actionName(String action) {
        return "1".equals(action) ? "扫码登录" : "2".equals(action) ? "扫码签名" : "证书签名";
    }

    private StandInServer.Reply qrcodeSign(StandInServer.Req r, User u) {
        Map<String, String> item = signRequests.get(r.param("bizSn"));
        String err = acceptSignature("main:" + u.uuid, item, r.decodedParam("cert"), r.decodedParam("signValue"));
        if (err != null) return fail(1082, err);
        addLog(u, Integer.parseInt(item.get("action")), actionName(item.get("action")), item.get("bizSn"), item.get("msg"), "SM3withSM2", r.decodedParam("signValue"), item.get("msg"));
        return ok(null);
    }

    private StandInServer.Reply qrcodeUserId(StandInServer.Req r, User u) {
        Map<String, String> item = signRequests.get(r.param("bizSn"));
        if (item == null) return fail(1080, "二维码不存在或已失效");
        if (unitOf(r.param("uniCreditCode"), u) == null) return fail(1040, "单位不存在或未加入");
        item.put("status", "1");
        item.put("signer", "main:" + u.uuid);
        addLog(u, 4, "扫码确认", item.get("bizSn"), item.get("msg"), null, null, item.get("msg"));
        return ok(null);
    }

    private StandInServer.Reply signLog(StandInServer.Req r, User u) {
        Map<String, String> item = signRequests.get(r.param("bizSn"));
        if (item == null) return fail(1080, "业务不存在");
        addLog(u, Integer.parseInt(r.param("action", item.get("action"))), actionName(r.param("action", item.get("action"))), item.get("bizSn"),
                r.decodedParam("msg"), r.param("alg"), r.decodedParam("strSign"), item.get("msg"));
        return ok(null);
    }

    /**
     * Redirect mode (u, with the app's token) and callback mode (u null: the app posts straight to
     * the request's url): action 6 tells the business system the code was scanned; others carry the
     * signature.
     */
    private StandInServer.Reply signBack(StandInServer.Req r, User u) {
        Map<String, String> item = signRequests.get(r.param("bizSn"));
        if (item == null) return fail(1080, "业务不存在");
        if ("6".equals(r.param("action"))) {
            item.put("scanned", "1");
            return ok(null);
        }
        String err = acceptSignature(u == null ? null : "main:" + u.uuid, item, r.decodedParam("cert"), r.decodedParam("signValue"));
        return err == null ? ok(null) : fail(1082, err);
    }

    // ---------------------------------------------------------------- usage logs

    private StandInServer.Reply logList(StandInServer.Req r, User u) {
        String action = r.param("action");
        Date from = StandInServer.parseDate(r.param("beginTime")), to = StandInServer.parseDate(r.param("endTime"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Log l = logs.get(i);
            if (!l.phone.equals(u.phone)) continue;
            if (action != null && !action.isEmpty() && !action.equals(String.valueOf(l.action))) continue;
            Date t = StandInServer.parseDate(l.time);
            if ((from != null && t.before(from)) || (to != null && t.after(new Date(to.getTime() + 86_399_999L)))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("logId", l.logId);
            m.put("action", l.action);
            m.put("actionName", l.actionName);
            m.put("time", l.time);
            all.add(m);
        }
        int size = r.intParam("pageSize", 10), pageNum = r.intParam("pageNum", 1), pages = (all.size() + size - 1) / size;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("logs", StandInServer.page(all, pageNum, size));
        d.put("totalNum", all.size());
        d.put("totalpagecount", pages);
        d.put("isHasNext", pageNum < pages);
        return ok(d);
    }

    private StandInServer.Reply logDetail(StandInServer.Req r, User u) {
        for (Log l : logs) {
            if (String.valueOf(l.logId).equals(r.param("logId")) && l.phone.equals(u.phone)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("actionName", l.actionName);
                d.put("appName", l.appName);
                d.put("bizSn", l.bizSn);
                d.put("msg", l.msg);
                d.put("signAlg", l.signAlg);
                d.put("signValue", l.signValue);
                d.put("summary", l.summary);
                d.put("time", l.time);
                return ok(d);
            }
        }
        return fail(1090, "记录不存在");
    }
}
