// Stand-in for the app's back ends: the expert edition's API under "/expert" (SPManager server URL
// setting = base + "/expert"). Replies {code: 200 = success, msg, data | rows, total}, the whole body
// URL-encoded (the app URL-decodes it before parsing).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An in-memory HTTP back end for the expert edition that keeps users, notices, project attendance,
 * pauses and files in plain fields and lists. The constructor registers every handler with
 * StandInServer: open routes go straight under "/expert", and all others are wrapped so the
 * "token" header must resolve, through userOf, to a user still held in usersByPhone, or a code 401
 * reply is sent. Users come into being on first SMS login or through setUserType, and newUser
 * gives each new expert copies of the seed notices plus one Present and one invitation Notice per
 * seed project. Handlers change User fields and the shared lists directly and answer through ok,
 * sent, rows or fail, each an encoded reply with code 200 on success. Profile, profession and star
 * changes are locked in User.pending and inReview until approveChanges releases them, and every
 * record id comes from one counter.
 */
final class ExpertApi {

    /**
     * An expert's account record, which /user/query returns whole through ok(u); Gson skips
     * transient fields when it serializes, so the transient ones below hold server-side state
     * only.
     */
    static final class User {
        String userId;
        String uuid;
        String username;
        String avatar;
        String phoneNumber;
        String email;
        /**
         * Role codes as one string; setUserType overwrites it, e.g. with "1,2".
         */
        String userType = "1";
        Integer sex;
        // Rank and title come with the expert's record (1-based in the app's lists); the app reads both.
        Integer title = 16;
        Integer level = 8;
        Integer isRetirement = 0;
        String workUnit;
        Integer idType = 1;
        String idNumber;
        String certSn;
        String seal;
        Integer status = 0;
        Integer authStatus = 0;
        String authDate;
        String recommendUnit;
        String bankAccount;
        Map<String, String> bankInfo = new LinkedHashMap<>();
        String algVersion = "1";
        String createTime = StandInServer.now();
        String updateTime;
        /**
         * Device serial to fingerprint-login status, "0" on and "1" off, written by fingerStatus
         * and read by fingerLogin.
         */
        transient Map<String, String> fingerprint = new HashMap<>();
        /**
         * Selected leaf profession id to star count; a new selection starts at 1, starsChange
         * raises it by one up to 5, and the insertion order is the order selectedProfessions
         * reports.
         */
        transient Map<Long, Integer> stars = new LinkedHashMap<>();
        /** Change types under review: 1 professions, 2 stars. */
        transient Set<Integer> inReview = new HashSet<>();
        /** Profile changes under review: field (one of REVIEWED) -> new value. */
        transient Map<String, String> pending = new HashMap<>();
        /**
         * Course ids this user marked through courseStatus; course() reads them for the user's own
         * status and for the count of learners.
         */
        transient Set<Long> studied = new HashSet<>();
        /**
         * Set by smsVerify once the current number's code checks; smsSendLogged and the phone
         * branch of update require it, and update clears it once the number has changed.
         */
        transient boolean oldPhoneVerified;
        transient String trustConfig;
        /**
         * One map of request fields per /sign/log call, in call order.
         */
        transient List<Map<String, String>> signLogs = new ArrayList<>();
    }

    /**
     * A message to one expert: type 1 copies a seed notice, type 2 is a project invitation tied to
     * a Present through bidProjectId and is the only kind noticeAttend accepts.
     */
    static final class Notice {
        String id;
        String bidUserId;
        String bidProjectId;
        String name;
        String content;
        /**
         * 0 unread, 1 read; noticeInfo and noticeAttend set it, and noticeList filters on it.
         */
        Integer isRead = 0;
        /**
         * Becomes 1 when the invitation is answered, by noticeAttend or by presentAttend.
         */
        Integer isReplyed = 0;
        String releasDate = StandInServer.now();
        Integer type;
    }

    /** One expert on one project: the bidPresentPeople record with what hangs on it. */
    static final class Present {
        String id;
        String bidUserId;
        /**
         * The seed project object itself, shared by every user's Present of that project; the
         * handlers here only read it.
         */
        JsonObject project;
        String projectId;
        /**
         * 1 awaiting an answer, 2 attending, 3 declined; noticeAttend and presentAttend change it
         * only from 1, and stays, expenses, the score and the invitation letter all need 2.
         */
        Integer attendStatus = 1;
        /**
         * Stays 3 until presentStay records dates, which sets it to 0.
         */
        Integer checkAuditStatus = 3;
        /**
         * 0 until expensesApply adds files, then 1.
         */
        Integer expensesState = 0;
        String checkInDate;
        String checkOutDate;
        String attendDesc;
        /**
         * Set to 1 by the first appeal; presentAppeal refuses any further one.
         */
        Integer isAppeal = 0;
        String createTime = StandInServer.now();
        List<Map<String, Object>> files = new ArrayList<>();
        /**
         * Appeal maps added by presentAppeal; presentDetail returns this list itself, as it does
         * files.
         */
        List<Map<String, Object>> appeals = new ArrayList<>();
    }

    /**
     * One pause request of one expert; blockApply inserts each at the front of blocks, so lists
     * run newest first.
     */
    static final class Block {
        String id;
        String bidUserId;
        String blockId;
        String startDate;
        String endDate;
        /**
         * Days counted with both ends included, by days().
         */
        Integer duration;
        String reason;
        String fileName;
        /**
         * 1 approved at once when within the yearly quota, 0 when the request exceeded the quota
         * and so waits.
         */
        Integer auditStatus;
        /**
         * 1 once revoked; a revoked block no longer counts against the quota or as an open
         * request.
         */
        Integer revokeFlag = 0;
        String revokeReason;
        Integer delFlag = 0;
        String createTime = StandInServer.now();
        String updateTime;
    }

    /**
     * Bytes kept under a key of files and served at /expert/files/<key>; name is the file name
     * shown in expense and attachment records.
     */
    static final class StoredFile {
        final String name;
        final byte[] bytes;

        StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** The profile fields whose changes are reviewed, in the order of /user/auditStatus's field codes 1-4. */
    private static final List<String> REVIEWED = Arrays.asList("workUnit", "recommendUnit", "level", "title");

    private final StandInServer server;
    /**
     * Issues, spends and ends tokens for users; userOf also demands that the token's user is still
     * registered.
     */
    final Tokens<User> tokens;
    /**
     * Registry of live users by phone; revoke removes the user, after which userOf rejects its
     * tokens, while a phone change re-keys the same User.
     */
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    /**
     * App code from sdkAuth to its user; sdkAuth keeps at most one code per user.
     */
    private final Map<String, User> appCodes = new HashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Present> presents = new ArrayList<>();
    private final List<Block> blocks = new ArrayList<>();
    /**
     * Key to stored file: course attachment bodies seeded in the constructor plus uploads;
     * package-visible so other classes of the package can reach it.
     */
    final Map<String, StoredFile> files = new HashMap<>();
    /**
     * One counter for every id issued here: users, notices, presents, appeals, expense records and
     * blocks.
     */
    private int nextId = 1000;

    ExpertApi(StandInServer server) {
        this.server = server;
        tokens = new Tokens<>(server);
        // Serves stored files without a token, keyed by the first path segment after the prefix,
        // so "/expert/files/ab12/x.pdf" serves key "ab12"; an unknown key gets the server's
        // not-found reply.
        server.prefix("/expert/files/", r -> {
            StoredFile f = files.get(r.path.substring("/expert/files/".length()).split("/")[0]);
            return f == null ? StandInServer.notFound() : new StandInServer.Reply(200, "application/octet-stream", f.bytes);
        });
        // Each course attachment gets a stored file under its seed "file" key whose bytes are the
        // course title and content lines in UTF-8, so the attachment URLs course() builds resolve.
        JsonArray courses = server.seed.getAsJsonArray("courses");
        for (JsonElement c : courses) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("fuJianUrlArrary")) {
                JsonObject o = a.getAsJsonObject();
                String body = c.getAsJsonObject().get("title").getAsString() + "\n" + c.getAsJsonObject().get("content").getAsString() + "\n";
                files.put(o.get("file").getAsString(), new StoredFile(o.get("name").getAsString(), body.getBytes(StandardCharsets.UTF_8)));
            }
        }
        // Routes reachable without a login; both version paths share one handler, and /user/dept
        // lists every seed work unit.
        Map<String, StandInServer.Handler> open = new LinkedHashMap<>();
        open.put("/sms/send", this::smsSend);
        open.put("/sms/check", this::smsCheck);
        open.put("/user/smslogin", this::smsLogin);
        open.put("/fingerprint/login", this::fingerLogin);
        open.put("/user/refresh", this::refresh);
        open.put("/version/update", this::versionUpdate);
        open.put("/base/version", this::versionUpdate);
        open.put("/qa/listByQuery", this::qaList);
        open.put("/qa/detail", this::qaDetail);
        open.put("/user/dept", r -> ok(unitsLike(null)));
        for (Map.Entry<String, StandInServer.Handler> e : open.entrySet()) server.route("/expert" + e.getKey(), e.getValue());

        // Routes that need a logged-in user; each handler receives the User its token resolves to.
        Map<String, Auth> auth = new LinkedHashMap<>();
        auth.put("/sms/sendLogged", this::smsSendLogged);
        auth.put("/sms/verify", this::smsVerify);
        auth.put("/user/query", (r, u) -> ok(u));
        auth.put("/user/logout", this::logout);
        auth.put("/user/revoke", this::revoke);
        auth.put("/user/idNameTwoCheck", this::idNameCheck);
        auth.put("/user/update/avatar", this::avatar);
        auth.put("/user/update", this::update);
        auth.put("/user/workUnitQuery", this::workUnitQuery);
        auth.put("/user/recommendUnitQuery", this::recommendUnitQuery);
        auth.put("/user/auditStatus", this::auditStatus);
        // 0 while a change of the given type (1 professions, 2 stars) awaits approval, else 1; a
        // missing type reads as 0, which is never in review, so it gives 1.
        auth.put("/user/auditStatus/professionStars", (r, u) -> ok(u.inReview.contains(r.intParam("type", 0)) ? 0 : 1));
        auth.put("/user/profession/list", this::professionList);
        auth.put("/user/profession/listnew", this::professionTree);
        auth.put("/user/selectedProfession/list", this::selectedProfessions);
        auth.put("/user/profession/change", this::professionChange);
        auth.put("/user/profession/stars/change", this::starsChange);
        auth.put("/user/bankQuery", this::bankQuery);
        auth.put("/user/userBankUpdate", this::bankUpdate);
        auth.put("/user/push/save", (r, u) -> ok(null));
        auth.put("/fingerprint/openStatus", this::fingerStatus);
        auth.put("/appnotification/list", this::noticeList);
        auth.put("/appnotification/info", this::noticeInfo);
        auth.put("/appnotification/attend", this::noticeAttend);
        auth.put("/present/people/page", this::presentPage);
        auth.put("/present/people/detail", this::presentDetail);
        auth.put("/present/people/checkAttend", this::presentAttend);
        auth.put("/present/people/appeal", this::presentAppeal);
        auth.put("/present/people/checkApply", this::presentStay);
        auth.put("/present/expenses/file/apply", this::expensesApply);
        auth.put("/present/expenses/file/fileUpload", this::fileUpload);
        auth.put("/present/expenses/file/fileDelete", this::fileDelete);
        auth.put("/present/expenses/file/download", this::fileDownload);
        auth.put("/block/info", (r, u) -> ok(blockInfo(u)));
        auth.put("/block/checkIfDateExceedsMaxLimit", this::blockCheck);
        auth.put("/block/apply", this::blockApply);
        auth.put("/block/record/page", this::blockPage);
        auth.put("/block/record/detail", this::blockDetail);
        auth.put("/block/revoke", this::blockRevoke);
        auth.put("/studyCenter/course/type", (r, u) -> ok(server.seed.get("courseTypes")));
        auth.put("/studyCenter/course/list", this::courseList);
        auth.put("/studyCenter/course/status", this::courseStatus);
        auth.put("/version/list", this::versionList);
        auth.put("/sdk/auth", this::sdkAuth);
        auth.put("/sign/redirect", this::signRedirect);
        auth.put("/sign/log", this::signLog);
        auth.put("/sign/trust/config", (r, u) -> {
            // The config comes from the "config" parameter, or from the raw body when that
            // parameter is absent.
            u.trustConfig = r.param("config", r.text());
            return ok(null);
        });
        auth.put("/sign/trust/clean", (r, u) -> {
            u.trustConfig = null;
            return ok(null);
        });
        auth.put("/base/log", (r, u) -> ok(null));
        for (Map.Entry<String, Auth> e : auth.entrySet()) {
            Auth a = e.getValue();
            // Each protected route resolves the "token" header through userOf first; an unknown,
            // ended or revoked token gets a code 401 reply and the handler never runs.
            server.route("/expert" + e.getKey(), r -> {
                User u = userOf(r.header("token"));
                return u == null ? fail(401, "登录已失效，请重新登录") : a.handle(r, u);
            });
        }
    }

    /**
     * A handler of a protected route, given the resolved user; it may throw, and the wrapping
     * route does not catch.
     */
    interface Auth {
        StandInServer.Reply handle(StandInServer.Req r, User u) throws Exception;
    }

    // ---------------------------------------------------------------- replies

    /** Success, with an ordinary message. */
    private StandInServer.Reply ok(Object data) {
        return server.encoded("code", 200, "msg", "操作成功", "data", data);
    }

    /** Success of the SMS send and verify calls, whose message is "success" (the app's views wait for it). */
    private StandInServer.Reply sent() {
        return server.encoded("code", 200, "msg", "success");
    }

    /**
     * Pages the list by pageNum (default 1) and pageSize (default defSize) through
     * StandInServer.page, while total counts the whole list as a string, e.g. "25" for 25 matches
     * whatever page is asked for.
     */
    private StandInServer.Reply rows(List<?> all, StandInServer.Req r, int defSize) {
        return server.encoded("code", 200, "msg", "操作成功",
                "rows", StandInServer.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", defSize)), "total", String.valueOf(all.size()));
    }

    /**
     * An error reply with the code in the body (401 for a lost login, 500 for the other refusals
     * here) and no data.
     */
    private StandInServer.Reply fail(int code, String msg) {
        return server.encoded("code", code, "msg", msg);
    }

    // ---------------------------------------------------------------- users and tokens

    User userOf(String token) {
        // A token counts only while Tokens maps it to a user and that user is still a value of
        // usersByPhone; containsValue scans every user.
        User u = tokens.user(token);
        return u != null && usersByPhone.containsValue(u) ? u : null;
    }

    /** The user of a user token or of an app code from /sdk/auth (the key server accepts both). */
    User userOfKeyToken(String token) {
        // User tokens are tried first and app codes only when that fails; a null token gives null
        // without touching appCodes.
        User u = userOf(token);
        return u != null ? u : token == null ? null : appCodes.get(token);
    }

    private Map<String, Object> login(User u) {
        return tokens.issue(u);
    }

    private String id() {
        // Ids are decimal strings from the shared counter: the first call gives "1000", the next
        // "1001".
        return String.valueOf(nextId++);
    }

    /** A new expert, with the invitations of the seed projects and the seed notices. */
    private User newUser(String phone) {
        // The user is registered before the seed records are made. The name takes the last four
        // digits, so "13800001234" ends in "1234", and Math.max keeps a shorter number whole. With
        // two seed notices and one seed project the ids run user 1000, notices 1001 and 1002,
        // present 1003, invitation 1004; the Present's projectId is "P" plus the project's
        // extractNo, which the invitation carries as bidProjectId.
        User u = new User();
        u.userId = id();
        u.uuid = server.hex(16);
        u.phoneNumber = phone;
        u.username = "专家" + phone.substring(Math.max(0, phone.length() - 4));
        usersByPhone.put(phone, u);
        for (JsonElement e : server.seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.id = id();
            n.bidUserId = u.userId;
            n.name = o.get("name").getAsString();
            n.content = o.get("content").getAsString();
            n.type = 1;
            notices.add(n);
        }
        for (JsonElement e : server.seed.getAsJsonArray("projects")) {
            JsonObject o = e.getAsJsonObject();
            Present p = new Present();
            p.id = id();
            p.bidUserId = u.userId;
            p.project = o;
            p.projectId = "P" + o.get("extractNo").getAsString();
            presents.add(p);
            Notice n = new Notice();
            n.id = id();
            n.bidUserId = u.userId;
            n.bidProjectId = p.projectId;
            n.name = "评标邀请";
            n.content = "您被抽取为【" + o.get("extractNo").getAsString() + "】的评标专家，评标时间" + projectDate(o, 0)
                    + "，地点：" + o.get("bidAddress").getAsString() + "。请确认是否参加。";
            n.type = 2;
            notices.add(n);
        }
        return u;
    }

    /** The expert database gives an expert (created if new) these role codes, e.g. "1,2". */
    void setUserType(String phone, String userType) {
        // A new phone creates the expert with all its seed records before the role codes are set.
        User u = usersByPhone.get(phone);
        if (u == null) u = newUser(phone);
        u.userType = userType;
    }

    private StandInServer.Reply smsSend(StandInServer.Req r) {
        String phone = r.param("phone");
        // The SMS type comes from smsType, else from type, else "2".
        String type = r.param("smsType", r.param("type", "2"));
        // The format check, a 1 followed by ten digits, applies to every type, type 4 included.
        if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "手机号码格式不正确");
        // Type 4 needs a valid token and sends to the logged-in user's own number, ignoring the
        // phone given.
        if ("4".equals(type)) {
            User u = userOf(r.header("token"));
            if (u == null) return fail(401, "登录已失效，请重新登录");
            phone = u.phoneNumber;
        }
        server.sendSms(phone, "expert type " + type);
        return sent();
    }

    private StandInServer.Reply smsSendLogged(StandInServer.Req r, User u) {
        // Checks run in this order: format, number not yet registered, current number verified
        // through smsVerify.
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "手机号码格式不正确");
        if (usersByPhone.containsKey(phone)) return fail(500, "该手机号已被使用");
        if (!u.oldPhoneVerified) return fail(500, "请先验证原手机号");
        server.sendSms(phone, "expert new phone");
        return sent();
    }

    private StandInServer.Reply smsVerify(StandInServer.Req r, User u) {
        // The code is checked against the user's current number, not against any parameter.
        if (!server.checkSms(u.phoneNumber, r.param("code"))) return fail(500, "验证码错误或已过期");
        u.oldPhoneVerified = true;
        return sent();
    }

    private StandInServer.Reply smsCheck(StandInServer.Req r) {
        return server.checkSms(r.param("phone"), r.param("code")) ? ok(null) : fail(500, "验证码错误或已过期");
    }

    private StandInServer.Reply smsLogin(StandInServer.Req r) {
        String phone = r.param("phone");
        // A valid code for an unknown phone creates a new user here, so SMS login also registers;
        // there is no format check beyond what checkSms does.
        if (!server.checkSms(phone, r.param("code"))) return fail(500, "验证码错误或已过期");
        User u = usersByPhone.get(phone);
        if (u == null) u = newUser(phone);
        return ok(login(u));
    }

    private StandInServer.Reply fingerLogin(StandInServer.Req r) {
        // The phone comes from "phone", else "phoneNumber", else the empty string.
        User u = usersByPhone.get(r.param("phone", r.param("phoneNumber", "")));
        if (u == null) return fail(500, "用户不存在");
        String device = r.param("deviceSn");
        // Status as /fingerprint/openStatus stores it: "0" on (normal), "1" off (stopped).
        boolean on = device != null ? "0".equals(u.fingerprint.get(device)) : u.fingerprint.containsValue("0");
        // With a deviceSn only that device's status counts; without one, any device switched on is
        // enough.
        if (!on) return fail(500, "未开启指纹登录");
        return ok(login(u));
    }

    private StandInServer.Reply refresh(StandInServer.Req r) {
        // The refresh token comes from the parameter, else the header; Tokens.spend yields its
        // user or null, and a success issues a fresh token set.
        User u = tokens.spend(r.param("refreshToken", r.header("refreshToken")));
        return u == null ? fail(401, "登录已失效，请重新登录") : ok(login(u));
    }

    private StandInServer.Reply logout(StandInServer.Req r, User u) {
        tokens.end(u);
        return ok(null);
    }

    private StandInServer.Reply revoke(StandInServer.Req r, User u) {
        // Besides ending the tokens it drops the phone entry, so a later SMS login with that phone
        // creates a new user with a new id and fresh seed records, while the old records stay in
        // the lists under the old userId.
        tokens.end(u);
        usersByPhone.remove(u.phoneNumber);
        return ok(null);
    }

    private StandInServer.Reply idNameCheck(StandInServer.Req r, User u) {
        // The name is decoded and trimmed; certCode must pass validIdNo and is stored upper-cased,
        // so a trailing "x" becomes "X", and success sets authStatus 1 with the current time.
        String name = r.decodedParam("userName"), idNo = r.param("certCode");
        if (name == null || name.trim().isEmpty()) return fail(500, "姓名不能为空");
        if (!StandInServer.validIdNo(idNo)) return fail(500, "身份证号码有误");
        u.username = name.trim();
        u.idNumber = idNo.toUpperCase();
        u.idType = 1;
        u.authStatus = 1;
        u.authDate = StandInServer.now();
        return ok(null);
    }

    private StandInServer.Reply avatar(StandInServer.Req r, User u) {
        // The image comes from the multipart part named "avatar" and must pass isImage.
        byte[] img = r.files.get("avatar");
        if (!StandInServer.isImage(img)) return fail(500, "头像图片无效");
        // The app shows the avatar by decoding it as Base64 image bytes.
        u.avatar = java.util.Base64.getEncoder().encodeToString(img);
        return ok(null);
    }

    private StandInServer.Reply update(StandInServer.Req r, User u) {
        // One kind of change per request, chosen in order: phone, then a reviewed profile field,
        // then seal; parameters of a later kind are ignored when an earlier one is present.
        if (r.param("phone") != null) {
            String phone = r.param("phone");
            // The phone branch needs smsVerify first, an unregistered new number and that number's
            // SMS code; it re-keys usersByPhone and ends the user's tokens, so the app must log in
            // again.
            if (!u.oldPhoneVerified) return fail(500, "请先验证原手机号");
            if (usersByPhone.containsKey(phone)) return fail(500, "该手机号已被使用");
            if (!server.checkSms(phone, r.param("code"))) return fail(500, "验证码错误或已过期");
            usersByPhone.remove(u.phoneNumber);
            u.phoneNumber = phone;
            u.oldPhoneVerified = false;
            usersByPhone.put(phone, u);
            tokens.end(u);
        } else if (reviewed(r) != null) {
            // A reviewed field is only queued in pending; approveChanges applies it, and a second
            // change of the same field is refused until then.
            String field = reviewed(r), v = r.decodedParam(field);
            if (u.pending.containsKey(field)) return fail(500, "您有流程审核中,请审核后再行变更");
            // title and level must be whole numbers after trimming, so " 12 " passes;
            // approveChanges trims again before parsing.
            if ((field.equals("title") || field.equals("level")) && !v.trim().matches("\\d+")) return fail(500, "参数错误");
            u.pending.put(field, v);
            return ok(null);
        } else if (r.param("seal") != null) {
            String seal = r.decodedParam("seal");
            // A seal of "delete" clears it; any other value must be Base64 that decodes to an
            // image, and is stored as that text.
            if ("delete".equals(seal)) {
                u.seal = null;
            } else {
                if (!StandInServer.isImage(StandInServer.b64(seal))) return fail(500, "签名图片无效");
                u.seal = seal;
            }
        } else {
            return fail(500, "没有要修改的信息");
        }
        // Only phone and seal changes reach this line; a queued reviewed change gets its update
        // time when approveChanges applies it.
        u.updateTime = StandInServer.now();
        return ok(null);
    }

    /** The reviewed field a /user/update request changes, or null. */
    private static String reviewed(StandInServer.Req r) {
        // The first REVIEWED field present wins: a request with both workUnit and title queues
        // only workUnit.
        for (String field : REVIEWED) {
            if (r.param(field) != null) return field;
        }
        return null;
    }

    /** 0 while a change of the field (code 1-4, see REVIEWED) is under review, else 1. */
    private StandInServer.Reply auditStatus(StandInServer.Req r, User u) {
        // The field code picks REVIEWED at index code minus 1, so 3 means level; a missing field
        // reads as 0 and fails.
        int code = r.intParam("field", 0);
        if (code < 1 || code > REVIEWED.size()) return fail(500, "参数错误");
        return ok(u.pending.containsKey(REVIEWED.get(code - 1)) ? 0 : 1);
    }

    private List<Map<String, Object>> unitsLike(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("workUnits")) {
            String name = e.getAsString();
            // A null or empty key keeps every seed unit; otherwise names containing the key, each
            // as a map with unitName.
            if (key == null || key.isEmpty() || name.contains(key)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("unitName", name);
                out.add(m);
            }
        }
        return out;
    }

    private StandInServer.Reply workUnitQuery(StandInServer.Req r, User u) {
        // Paged with a default size of 20, whereas recommendUnitQuery returns the whole list.
        return rows(unitsLike(r.decodedParam("unitName")), r, 20);
    }

    private StandInServer.Reply recommendUnitQuery(StandInServer.Req r, User u) {
        return ok(unitsLike(r.decodedParam("unitName")));
    }

    // ---------------------------------------------------------------- professions

    private Map<String, Object> profession(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Copies every seed field, numbers as long and other values as strings; getAsJsonPrimitive
        // throws for nested arrays or objects, so profession records must be flat. Then id, isLeaf
        // and delFlag are fixed.
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsLong() : v.getAsString());
        }
        m.put("id", o.get("id").getAsLong());
        m.put("isLeaf", o.get("isLeaf").getAsInt());
        m.put("delFlag", 0);
        return m;
    }

    private JsonObject professionById(long id) {
        // A linear search that gives null for an unknown id; selectedProfessions passes the result
        // straight on, which holds because only ids professionChange checked enter stars.
        for (JsonElement e : server.seed.getAsJsonArray("professions")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private StandInServer.Reply professionList(StandInServer.Req r, User u) {
        String key = r.decodedParam("profession");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("professions")) {
            JsonObject o = e.getAsJsonObject();
            // Only leaves (isLeaf 1) whose majorName contains the key; with no key every leaf is
            // listed, paged with a default size of 20.
            if (o.get("isLeaf").getAsInt() == 1 && (key == null || o.get("majorName").getAsString().contains(key))) out.add(profession(o));
        }
        return rows(out, r, 20);
    }

    /** Tree nodes: those matching the name (with their ancestors), or the children of ecpMajorId. */
    private StandInServer.Reply professionTree(StandInServer.Req r, User u) {
        String key = r.decodedParam("profession"), parent = r.param("ecpMajorId");
        Map<String, JsonObject> byMajor = new LinkedHashMap<>();
        // Keyed by ecpMajorId in seed order; parent links follow ecpParentMajorId.
        for (JsonElement e : server.seed.getAsJsonArray("professions")) byMajor.put(e.getAsJsonObject().get("ecpMajorId").getAsString(), e.getAsJsonObject());
        Set<String> keep = new HashSet<>();
        for (JsonObject o : byMajor.values()) {
            // With ecpMajorId given a node matches when it is a direct child of it; otherwise when
            // its name contains the key, or always when there is no key.
            boolean match = parent != null && !parent.isEmpty()
                    ? parent.equals(o.get("ecpParentMajorId").getAsString())
                    : key == null || key.isEmpty() || o.get("majorName").getAsString().contains(key);
            // A name match keeps the node and every ancestor up to the first parent id missing
            // from the map; a child match stops after the node itself. With A above B above C and
            // only C matching, C, B and A are kept.
            for (JsonObject n = o; match && n != null; n = byMajor.get(n.get("ecpParentMajorId").getAsString())) {
                keep.add(n.get("ecpMajorId").getAsString());
                if (parent != null && !parent.isEmpty()) break;
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        // The output follows seed order, not the upward walk, and is not paged; total is the
        // output size.
        for (JsonObject o : byMajor.values()) {
            if (keep.contains(o.get("ecpMajorId").getAsString())) out.add(profession(o));
        }
        return server.encoded("code", 200, "msg", "操作成功", "rows", out, "total", String.valueOf(out.size()));
    }

    private StandInServer.Reply selectedProfessions(StandInServer.Req r, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        // One entry per selected profession, in selection order, with its star count under
        // "starts".
        for (Map.Entry<Long, Integer> e : u.stars.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bidProfessionConfig", profession(professionById(e.getKey())));
            m.put("bidUserId", Long.valueOf(u.userId));
            m.put("starts", e.getValue());
            out.add(m);
        }
        return ok(out);
    }

    private List<Long> idList(StandInServer.Req r) {
        List<Long> ids = new ArrayList<>();
        // The body must be a JSON array of numbers such as [12,15]; anything else throws out of
        // the handler.
        for (JsonElement e : JsonParser.parseString(r.text()).getAsJsonArray()) ids.add(e.getAsLong());
        return ids;
    }

    /** Audit: the expert's profile, profession and star changes under review are approved. */
    void approveChanges(String phone) {
        User u = usersByPhone.get(phone);
        // An unknown phone is ignored.
        if (u == null) return;
        // Clearing inReview only lifts the lock: profession and star changes already rewrote
        // u.stars when requested.
        u.inReview.clear();
        for (Map.Entry<String, String> e : u.pending.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "workUnit" -> u.workUnit = v;
                case "recommendUnit" -> u.recommendUnit = v;
                case "level" -> u.level = Integer.valueOf(v.trim());
                // The default branch handles "title", the only other key REVIEWED lets into
                // pending.
                default -> u.title = Integer.valueOf(v.trim());
            }
        }
        u.pending.clear();
        u.updateTime = StandInServer.now();
    }

    private StandInServer.Reply professionChange(StandInServer.Req r, User u) {
        // Refused while an earlier profession change still awaits approval.
        if (u.inReview.contains(1)) return fail(500, "您有流程审核中,请审核后再行变更");
        List<Long> ids = idList(r);
        // The size is checked before duplicates collapse, so [5,5] passes and selects one
        // profession.
        if (ids.isEmpty() || ids.size() > 8) return fail(500, "请选择1至8个专业");
        Map<Long, Integer> next = new LinkedHashMap<>();
        for (Long id : ids) {
            JsonObject p = professionById(id);
            if (p == null || p.get("isLeaf").getAsInt() != 1) return fail(500, "专业不存在：" + id);
            // Every id is checked before stars is replaced, so an unknown or non-leaf id leaves
            // the selection as it was; kept professions keep their stars and new ones start at 1,
            // e.g. {10:3, 11:1} with [11,12] becomes {11:1, 12:1}.
            next.put(id, u.stars.getOrDefault(id, 1));
        }
        u.stars.clear();
        u.stars.putAll(next);
        u.inReview.add(1);
        return ok(null);
    }

    private StandInServer.Reply starsChange(StandInServer.Req r, User u) {
        if (u.inReview.contains(2)) return fail(500, "您有流程审核中,请审核后再行变更");
        List<Long> ids = idList(r);
        // Every id must already be selected before any is raised.
        for (Long id : ids) {
            if (!u.stars.containsKey(id)) return fail(500, "未选择该专业：" + id);
        }
        // Each listed id gains one star, capped at 5; a repeated id gains once per occurrence, so
        // [10,10] on 3 stars gives 5.
        for (Long id : ids) u.stars.put(id, Math.min(5, u.stars.get(id) + 1));
        u.inReview.add(2);
        return ok(null);
    }

    // ---------------------------------------------------------------- bank, fingerprint, app code

    private StandInServer.Reply bankQuery(StandInServer.Req r, User u) {
        String name = r.param("subName"), cnaps = r.param("cnaps");
        // Answers with the first seed branch whose cnaps equals the given cnaps or whose subName
        // contains the given subName; empty parameters never match.
        for (JsonElement e : server.seed.getAsJsonArray("bankBranches")) {
            JsonObject b = e.getAsJsonObject();
            if ((cnaps != null && !cnaps.isEmpty() && b.get("cnaps").getAsString().equals(cnaps))
                    || (name != null && !name.isEmpty() && b.get("subName").getAsString().contains(name))) {
                return ok(b);
            }
        }
        return fail(500, "未查询到开户行信息");
    }

    private StandInServer.Reply bankUpdate(StandInServer.Req r, User u) {
        String account = r.param("bankAccount");
        // The account must be 8 to 30 digits and subName non-empty; cnaps, province and city
        // default to the empty string.
        if (account == null || !account.matches("\\d{8,30}")) return fail(500, "银行账号格式不正确");
        if (r.param("subName", "").isEmpty()) return fail(500, "开户行不能为空");
        u.bankAccount = account;
        u.bankInfo.put("subName", r.param("subName"));
        u.bankInfo.put("cnaps", r.param("cnaps", ""));
        u.bankInfo.put("province", r.param("province", ""));
        u.bankInfo.put("city", r.param("city", ""));
        return ok(null);
    }

    private StandInServer.Reply fingerStatus(StandInServer.Req r, User u) {
        String status = r.param("status"), device = r.param("deviceSn");
        // Needs a device serial and a status of "0" (on) or "1" (off); each device is kept
        // separately.
        if (device == null || device.isEmpty() || !("0".equals(status) || "1".equals(status))) return fail(500, "参数错误");
        u.fingerprint.put(device, status);
        return ok(null);
    }

    /** The app code the certificate SDK presents to the key server. */
    private StandInServer.Reply sdkAuth(StandInServer.Req r, User u) {
        // Drops this user's earlier codes, so only the newest works in userOfKeyToken.
        appCodes.values().removeIf(x -> x == u);
        String code = server.hex(16);
        appCodes.put(code, u);
        return ok(code);
    }

    /** A signature the user made, kept with its request data. */
    private StandInServer.Reply signLog(StandInServer.Req r, User u) {
        // bizSn and signValue are required; the eight request fields are kept with the empty
        // string for missing ones, plus the server time.
        if (r.param("bizSn", "").isEmpty() || r.param("signValue", "").isEmpty()) return fail(500, "参数错误");
        Map<String, String> log = new LinkedHashMap<>();
        for (String k : new String[]{"action", "appId", "bizSn", "certSn", "desc", "msg", "signAlg", "signValue"}) log.put(k, r.param(k, ""));
        log.put("action_time", StandInServer.now());
        u.signLogs.add(log);
        return ok(null);
    }

    /** The signed answer to a business system's request (kept by the main API): checked as the main API checks it. */
    private StandInServer.Reply signRedirect(StandInServer.Req r, User u) {
        if (r.param("bizSn") == null || r.param("signValue") == null || r.param("cert") == null) return fail(500, "参数错误");
        // The request is looked up by bizSn in the main API's signRequests and checked under the
        // account "expert:" plus userId; a null result means accepted, any other text becomes the
        // failure message.
        String err = server.main.acceptSignature("expert:" + u.userId, server.main.signRequests.get(r.param("bizSn")), r.decodedParam("cert"), r.decodedParam("signValue"));
        return err == null ? ok(null) : fail(500, err);
    }

    // ---------------------------------------------------------------- notices

    private List<Notice> noticesOf(User u) {
        List<Notice> out = new ArrayList<>();
        // Walks backward over insertion order, so the newest notice comes first.
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (notices.get(i).bidUserId.equals(u.userId)) out.add(notices.get(i));
        }
        return out;
    }

    private Notice notice(User u, String id) {
        // Searches only this user's notices, so another user's notice id is not found.
        for (Notice n : noticesOf(u)) {
            if (n.id.equals(id)) return n;
        }
        return null;
    }

    private StandInServer.Reply noticeList(StandInServer.Req r, User u) {
        // isRead "0" or "1" filters; empty lists all, paged with a default size of 10.
        String isRead = r.param("isRead", "");
        List<Notice> out = new ArrayList<>();
        for (Notice n : noticesOf(u)) {
            if (isRead.isEmpty() || isRead.equals(String.valueOf(n.isRead))) out.add(n);
        }
        return rows(out, r, 10);
    }

    private StandInServer.Reply noticeInfo(StandInServer.Req r, User u) {
        Notice n = notice(u, r.param("id"));
        if (n == null) return fail(500, "消息不存在");
        // Opening a notice marks it read.
        n.isRead = 1;
        return ok(n);
    }

    private StandInServer.Reply noticeAttend(StandInServer.Req r, User u) {
        Notice n = notice(u, r.param("id"));
        String a = r.param("isAttend");
        // Only type 2 invitations; isAttend "1" sets attendStatus 2 and "2" sets 3.
        if (n == null || n.type != 2) return fail(500, "消息不存在");
        if (!"1".equals(a) && !"2".equals(a)) return fail(500, "参数错误");
        Present p = presentOfProject(u, n.bidProjectId);
        // Refused once answered here, or once presentAttend has moved the Present past 1.
        if (n.isReplyed == 1 || p == null || p.attendStatus != 1) return fail(500, "已回复过该邀请");
        n.isReplyed = 1;
        n.isRead = 1;
        p.attendStatus = "1".equals(a) ? 2 : 3;
        return ok(null);
    }

    // ---------------------------------------------------------------- attendance

    private static String projectDate(JsonObject project, int plusDays) {
        Calendar c = Calendar.getInstance();
        // Computed from today on every call: daysFromToday 3 gives the day three days from now,
        // and plusDays 1 gives the evaluation end day.
        c.add(Calendar.DATE, project.get("daysFromToday").getAsInt() + plusDays);
        return StandInServer.fmt(c.getTime(), "yyyy-MM-dd");
    }

    private Present presentOfProject(User u, String projectId) {
        for (Present p : presents) {
            if (p.bidUserId.equals(u.userId) && p.projectId.equals(projectId)) return p;
        }
        return null;
    }

    private Present present(User u, String id) {
        for (Present p : presents) {
            if (p.bidUserId.equals(u.userId) && p.id.equals(id)) return p;
        }
        return null;
    }

    /** The project is revealed once its bid opening day has come. */
    private static int started(Present p) {
        // Zero or negative daysFromToday counts as started, so a project set for today is
        // revealed.
        return p.project.get("daysFromToday").getAsInt() <= 0 ? 1 : 0;
    }

    private Map<String, Object> row(Present p) {
        JsonObject o = p.project;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("presentPeopleId", p.id);
        m.put("attendStatus", p.attendStatus);
        m.put("bidStartStatus", started(p));
        m.put("projectId", p.projectId);
        // projectCqfaId and cqfapkid both carry "Q" plus projectId, the same value presentDetail
        // uses.
        m.put("projectCqfaId", "Q" + p.projectId);
        m.put("cqfapkid", "Q" + p.projectId);
        m.put("projectName", o.get("name").getAsString());
        m.put("extractNo", o.get("extractNo").getAsString());
        m.put("bidAddress", o.get("bidAddress").getAsString());
        m.put("bidStartDate", projectDate(o, 0));
        m.put("bidEvaluationStartDate", projectDate(o, 0));
        m.put("bidEvaluationEndDate", projectDate(o, 1));
        m.put("pmName", o.get("pmName").getAsString());
        m.put("pmPhoneNumber", o.get("pmPhoneNumber").getAsString());
        m.put("extractor", o.get("extractor").getAsString());
        m.put("extractorPhonenumber", o.get("extractorPhonenumber").getAsString());
        return m;
    }

    private StandInServer.Reply presentPage(StandInServer.Req r, User u) {
        String status = r.param("attendStatus", ""), name = r.param("projectName", "");
        // A bound parseDate gives null for is left open; both bounds include the project's day.
        Date from = StandInServer.parseDate(r.param("beginTime")), to = StandInServer.parseDate(r.param("endTime"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Present p : presents) {
            if (!p.bidUserId.equals(u.userId)) continue;
            if (!status.isEmpty() && !status.equals(String.valueOf(p.attendStatus))) continue;
            if (!name.isEmpty() && !p.project.get("name").getAsString().contains(name)) continue;
            Date day = StandInServer.parseDate(projectDate(p.project, 0));
            if ((from != null && day.before(from)) || (to != null && day.after(to))) continue;
            out.add(row(p));
        }
        return rows(out, r, 20);
    }

    private StandInServer.Reply presentDetail(StandInServer.Req r, User u) {
        Present p = present(u, r.param("presentPeopleId"));
        if (p == null) return fail(500, "出席记录不存在");
        JsonObject o = p.project;
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("id", p.projectId);
        project.put("name", o.get("name").getAsString());
        project.put("bidAddress", o.get("bidAddress").getAsString());
        project.put("bidProfession", o.get("bidProfession").getAsString());
        project.put("bidStartDate", projectDate(o, 0));
        project.put("bidEvaluationStartDate", projectDate(o, 0));
        project.put("bidEvaluationEndDate", projectDate(o, 1));
        project.put("pmName", o.get("pmName").getAsString());
        project.put("pmPhoneNumber", o.get("pmPhoneNumber").getAsString());
        Map<String, Object> cqfa = new LinkedHashMap<>();
        cqfa.put("cqfapkid", "Q" + p.projectId);
        cqfa.put("bidProjectId", p.projectId);
        cqfa.put("extractNo", o.get("extractNo").getAsString());
        cqfa.put("extractor", o.get("extractor").getAsString());
        cqfa.put("extractorPhonenumber", o.get("extractorPhonenumber").getAsString());
        cqfa.put("cqfaBidStartDate", projectDate(o, 0));
        cqfa.put("cqfaBidEvaluationStartDate", projectDate(o, 0));
        cqfa.put("cqfaBidEvaluationEndDate", projectDate(o, 1));
        Map<String, Object> people = new LinkedHashMap<>();
        people.put("id", p.id);
        people.put("bidUserId", p.bidUserId);
        people.put("bidProjectId", p.projectId);
        people.put("extractNo", o.get("extractNo").getAsString());
        people.put("attendStatus", p.attendStatus);
        people.put("checkAuditStatus", p.checkAuditStatus);
        people.put("checkInDate", p.checkInDate);
        people.put("checkOutDate", p.checkOutDate);
        people.put("expensesState", p.expensesState);
        people.put("isAppeal", p.isAppeal);
        people.put("attendDesc", p.attendDesc);
        // The score goes only to an attending expert once the project has started, and the letter
        // only to an attending one.
        people.put("score", p.attendStatus == 2 && started(p) == 1 ? o.get("score").getAsString() : "");
        people.put("createTime", p.createTime);
        String invitation = p.attendStatus == 2 ? invitationText(u, p) : "";
        people.put("invitation", invitation);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bidStartStatus", started(p));
        d.put("bidProject", project);
        d.put("bidProjectCqfa", cqfa);
        d.put("bidPresentPeople", people);
        d.put("invitation", invitation);
        d.put("bidPresentExpensesFileList", p.files);
        d.put("bidPresentAppealList", p.appeals);
        return ok(d);
    }

    /** The invitation letter of an attending expert (the app shows its text). */
    private String invitationText(User u, Present p) {
        return "邀请函\n" + u.username + "：\n兹邀请您参加【" + p.project.get("name").getAsString() + "】评标工作，时间"
                + projectDate(p.project, 0) + "，地点：" + p.project.get("bidAddress").getAsString() + "。\n";
    }

    private StandInServer.Reply presentAttend(StandInServer.Req r, User u) {
        Present p = present(u, r.param("presentPeopleId"));
        int status = r.intParam("attendStatus", 0);
        if (p == null) return fail(500, "出席记录不存在");
        if (status != 2 && status != 3) return fail(500, "参数错误");
        // Attendance can be set only from 1.
        if (p.attendStatus != 1) return fail(500, "已确认过出席情况");
        p.attendStatus = status;
        p.attendDesc = r.param("attendDesc");
        // Unlike noticeAttend, this marks every invitation for the project replied but leaves them
        // unread.
        for (Notice n : noticesOf(u)) {
            if (p.projectId.equals(n.bidProjectId)) n.isReplyed = 1;
        }
        return ok(null);
    }

    private StandInServer.Reply presentAppeal(StandInServer.Req r, User u) {
        Present p = present(u, r.param("presentPeopleId"));
        if (p == null) return fail(500, "出席记录不存在");
        if (p.isAppeal == 1) return fail(500, "已申诉");
        p.isAppeal = 1;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id());
        a.put("presentPeopleId", p.id);
        a.put("appealStatus", 0);
        // The content is read from "appealConent" as spelled; a missing one gives the empty
        // string.
        a.put("appealContent", r.param("appealConent", ""));
        a.put("createTime", StandInServer.now());
        p.appeals.add(a);
        return ok(null);
    }

    private StandInServer.Reply presentStay(StandInServer.Req r, User u) {
        Present p = present(u, r.param("presentPeopleId"));
        if (p == null) return fail(500, "出席记录不存在");
        if (p.attendStatus != 2) return fail(500, "确认参加后才能申请住宿");
        Date in = StandInServer.parseDate(r.param("checkInDate")), out = StandInServer.parseDate(r.param("checkOutDate"));
        // Check-out on the check-in day is allowed; both dates are stored as yyyy-MM-dd and the
        // stay awaits audit with checkAuditStatus 0.
        if (in == null || out == null || out.before(in)) return fail(500, "入住日期有误");
        p.checkInDate = StandInServer.fmt(in, "yyyy-MM-dd");
        p.checkOutDate = StandInServer.fmt(out, "yyyy-MM-dd");
        p.checkAuditStatus = 0;
        return ok(null);
    }

    private static String fileKey(String url) {
        if (url == null) return null;
        // The last path segment: ".../expert/files/ab12" gives "ab12", a trailing slash gives
        // null, and a string without a slash is kept whole.
        String k = url.substring(url.lastIndexOf('/') + 1);
        return k.isEmpty() ? null : k;
    }

    private StandInServer.Reply expensesApply(StandInServer.Req r, User u) {
        Present p = present(u, r.param("presentPeopleId"));
        if (p == null) return fail(500, "出席记录不存在");
        if (p.attendStatus != 2) return fail(500, "未参加的项目不能报销");
        List<Map<String, Object>> list = new ArrayList<>();
        // A comma list of URLs with blanks skipped; one unknown file fails the whole request
        // before anything is added, and new records follow earlier ones.
        for (String url : r.param("expensesFileList", "").split(",")) {
            if (url.trim().isEmpty()) continue;
            StoredFile f = files.get(fileKey(url.trim()));
            if (f == null) return fail(500, "文件不存在：" + url);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Long.valueOf(id()));
            m.put("bidPresentPeopleId", Long.valueOf(p.id));
            m.put("bidUserId", Long.valueOf(u.userId));
            m.put("expensesFilePath", url.trim());
            m.put("expensesFileOriginalName", f.name);
            m.put("createTime", StandInServer.now());
            list.add(m);
        }
        if (list.isEmpty()) return fail(500, "请上传报销文件");
        p.files.addAll(list);
        p.expensesState = 1;
        return ok(null);
    }

    private StandInServer.Reply fileUpload(StandInServer.Req r, User u) {
        if (r.files.isEmpty()) return fail(500, "请选择文件");
        // Only the first part the files map yields is stored, under a new random hex key; fileUrl
        // uses the request base so it routes back to the file handler.
        String part = r.files.keySet().iterator().next();
        String key = server.hex(8);
        files.put(key, new StoredFile(r.fileNames.get(part), r.files.get(part)));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("fileName", r.fileNames.get(part));
        d.put("fileUrl", r.base + "/expert/files/" + key);
        return ok(d);
    }

    private StandInServer.Reply fileDelete(StandInServer.Req r, User u) {
        // The URL comes from fileUrl, else url, else filePath; expense records pointing at a
        // deleted file stay, and their downloads then fail.
        String key = fileKey(r.param("fileUrl", r.param("url", r.param("filePath"))));
        return key != null && files.remove(key) != null ? ok(null) : fail(500, "文件不存在");
    }

    private StandInServer.Reply fileDownload(StandInServer.Req r, User u) {
        String key = fileKey(r.param("fileUrl", r.param("url", r.param("filePath"))));
        // Without a URL, an expense record id among this user's presents is used; a later match
        // overwrites an earlier one.
        if (key == null && r.param("id") != null) {
            for (Present p : presents) {
                for (Map<String, Object> f : p.files) {
                    if (p.bidUserId.equals(u.userId) && String.valueOf(f.get("id")).equals(r.param("id"))) key = fileKey((String) f.get("expensesFilePath"));
                }
            }
        }
        StoredFile f = key == null ? null : files.get(key);
        return f == null ? fail(500, "文件不存在") : new StandInServer.Reply(200, "application/octet-stream", f.bytes);
    }

    // ---------------------------------------------------------------- pauses (blocks)

    private static int days(Date from, Date to) {
        // Counts both ends: the same day gives 1, seven days apart gives 8.
        return (int) ((to.getTime() - from.getTime()) / 86_400_000L) + 1;
    }

    private boolean live(Block b) {
        // Unrevoked and ending today or later, pending or approved alike.
        return b.revokeFlag == 0 && !StandInServer.parseDate(b.endDate).before(StandInServer.parseDate(StandInServer.today()));
    }

    private Map<String, Object> blockInfo(User u) {
        int year = Calendar.getInstance().get(Calendar.YEAR), used = 0, quota = server.seed.get("yearlyBlockDuration").getAsInt();
        boolean open = false, paused = false;
        Date today = StandInServer.parseDate(StandInServer.today());
        for (Block b : blocks) {
            if (!b.bidUserId.equals(u.userId) || b.revokeFlag == 1) continue;
            // The whole duration counts in the year the block starts.
            if (b.startDate.startsWith(String.valueOf(year))) used += b.duration;
            if (live(b)) open = true;
            // Paused only while an approved block covers today.
            if (b.auditStatus == 1 && !today.before(StandInServer.parseDate(b.startDate)) && !today.after(StandInServer.parseDate(b.endDate))) paused = true;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "B" + u.userId);
        m.put("bidUserId", u.userId);
        m.put("dataYear", String.valueOf(year));
        m.put("yearlyBlockDuration", quota);
        m.put("blockedDuration", used);
        // A quota of 30 with blocks of 10 and 5 days this year leaves 15; never below 0.
        m.put("enableBlockDuration", Math.max(0, quota - used));
        // "1" means an open block exists, and blockApply then refuses a new one.
        m.put("isEnableApply", open ? "1" : "0");
        m.put("status", paused ? 1 : 0);
        return m;
    }

    private int exceeds(User u, int duration) {
        Map<String, Object> info = blockInfo(u);
        // With 15 days left, 16 gives 1 and 15 gives 0.
        return duration > (Integer) info.get("enableBlockDuration") ? 1 : 0;
    }

    private StandInServer.Reply blockCheck(StandInServer.Req r, User u) {
        Date from = StandInServer.parseDate(r.param("beginTime")), to = StandInServer.parseDate(r.param("endTime"));
        // Checks only the range, not the start against today or an open block.
        if (from == null || to == null || to.before(from)) return fail(500, "停用日期有误");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("exceedFlag", exceeds(u, days(from, to)));
        return ok(d);
    }

    private StandInServer.Reply blockApply(StandInServer.Req r, User u) {
        Date from = StandInServer.parseDate(r.param("beginTime")), to = StandInServer.parseDate(r.param("endTime"));
        if (from == null || to == null || to.before(from)) return fail(500, "停用日期有误");
        // Checks run in order: range, start not before today, reason, no open block.
        if (from.before(StandInServer.parseDate(StandInServer.today()))) return fail(500, "开始日期不能早于今天");
        if (r.param("reason", "").trim().isEmpty()) return fail(500, "请填写停用原因");
        if ("1".equals(blockInfo(u).get("isEnableApply"))) return fail(500, "您已提交停用申请,如需变更,请撤销原申请后重新提交");
        int duration = days(from, to), exceed = exceeds(u, duration);
        List<Map<String, String>> attached = new ArrayList<>();
        // Blank or unknown URLs are skipped without error.
        for (String url : r.param("attachmentFiles", "").split(",")) {
            StoredFile f = files.get(fileKey(url.trim()));
            if (f == null) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("name", f.name);
            m.put("url", url.trim());
            attached.add(m);
        }
        // Over the quota at least one known attachment is required and the block waits
        // (auditStatus 0); within it the block is approved at once.
        if (exceed == 1 && attached.isEmpty()) return fail(500, "超出可停用天数，请上传附件");
        Block b = new Block();
        b.id = id();
        b.bidUserId = u.userId;
        b.blockId = "B" + u.userId;
        b.startDate = StandInServer.fmt(from, "yyyy-MM-dd");
        b.endDate = StandInServer.fmt(to, "yyyy-MM-dd");
        b.duration = duration;
        b.reason = r.param("reason").trim();
        // fileName holds the attachments as a JSON array of name and url, or the empty string.
        b.fileName = attached.isEmpty() ? "" : server.gson.toJson(attached);
        b.auditStatus = exceed == 1 ? 0 : 1;
        blocks.add(0, b);
        return ok(null);
    }

    private Block block(User u, String id) {
        for (Block b : blocks) {
            if (b.bidUserId.equals(u.userId) && b.id.equals(id)) return b;
        }
        return null;
    }

    private StandInServer.Reply blockPage(StandInServer.Req r, User u) {
        List<Block> out = new ArrayList<>();
        for (Block b : blocks) {
            // Revoked blocks are listed too, newest first, paged with a default size of 10.
            if (b.bidUserId.equals(u.userId)) out.add(b);
        }
        return rows(out, r, 10);
    }

    private StandInServer.Reply blockDetail(StandInServer.Req r, User u) {
        Block b = block(u, r.param("recordId"));
        return b == null ? fail(500, "停用记录不存在") : ok(b);
    }

    private StandInServer.Reply blockRevoke(StandInServer.Req r, User u) {
        Block b = block(u, r.param("recordId"));
        if (b == null) return fail(500, "停用记录不存在");
        if (b.revokeFlag == 1) return fail(500, "已撤销");
        // Revoking frees its days and lifts the one-open-block limit.
        b.revokeFlag = 1;
        b.revokeReason = r.param("revokeReason", "");
        b.updateTime = StandInServer.now();
        return ok(null);
    }

    // ---------------------------------------------------------------- study, versions, FAQ

    private Map<String, Object> course(JsonObject c, User u, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        long id = c.get("id").getAsLong();
        // These fields are copied as strings; each must exist in the seed course, or get gives
        // null and getAsString throws.
        for (String k : new String[]{"title", "content", "lecturer", "releaseUnit", "releaseDate", "trainHours", "trainTime", "isRequired", "lianJie"}) {
            m.put(k, c.get(k).getAsString());
        }
        m.put("id", id);
        m.put("type", c.get("type").getAsInt());
        m.put("bidUserId", Long.valueOf(u.userId));
        m.put("ecpCourseId", "C" + id);
        // leaningStatus, as spelled, is 1 once this user marked the course.
        m.put("leaningStatus", u.studied.contains(id) ? 1 : 0);
        List<Map<String, String>> att = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("fuJianUrlArrary")) {
            Map<String, String> a = new LinkedHashMap<>();
            a.put("name", e.getAsJsonObject().get("name").getAsString());
            a.put("url", base + "/expert/files/" + e.getAsJsonObject().get("file").getAsString());
            att.add(a);
        }
        m.put("fuJianUrlArrary", att);
        // fuJianUrl is the first attachment's URL, or the empty string.
        m.put("fuJianUrl", att.isEmpty() ? "" : att.get(0).get("url"));
        int learners = 0;
        for (User x : usersByPhone.values()) {
            if (x.studied.contains(id)) learners++;
        }
        // Learners are counted among registered users; studentNum is every registered user.
        m.put("participantNum", learners);
        m.put("studentNum", usersByPhone.size());
        return m;
    }

    private StandInServer.Reply courseList(StandInServer.Req r, User u) {
        String type = r.param("type", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            // An empty type or the literal "null" lists every type, paged with a default size of
            // 10.
            if (type.isEmpty() || "null".equals(type) || type.equals(c.get("type").getAsString())) out.add(course(c, u, r.base));
        }
        return rows(out, r, 10);
    }

    private StandInServer.Reply courseStatus(StandInServer.Req r, User u) {
        long id;
        try {
            // A non-numeric courseId answers as an unknown course; marking a course twice changes
            // nothing.
            id = Long.parseLong(r.param("courseId", ""));
        } catch (NumberFormatException e) {
            return fail(500, "课程不存在");
        }
        for (JsonElement e : server.seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                u.studied.add(id);
                return ok(null);
            }
        }
        return fail(500, "课程不存在");
    }

    private List<Map<String, Object>> versions(String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        // The release set on the server, when latestCode is positive, comes first, with
        // versionNumber "code#name".
        if (server.latestCode > 0) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("versionNumber", server.latestCode + "#" + server.latestName);
            m.put("versionDesc", "版本 " + server.latestName);
            m.put("publishTime", StandInServer.now());
            m.put("releasePath", server.latestFile == null ? "" : base + "/download/" + server.latestFile.getName());
            m.put("isMandatory", 0);
            m.put("isLatest", 1);
            out.add(m);
        }
        for (JsonElement e : server.seed.getAsJsonArray("versions")) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), f.getValue().getAsString());
            m.put("releasePath", "");
            m.put("isMandatory", 0);
            // isLatest is 1 only on the first entry overall.
            m.put("isLatest", out.isEmpty() ? 1 : 0);
            out.add(m);
        }
        // Ids count down, so three entries get 3, 2 and 1.
        for (int i = 0; i < out.size(); i++) out.get(i).put("id", (long) (out.size() - i));
        return out;
    }

    /** The latest release: a test's setLatestVersion, else the newest seed record (code 0: never newer). */
    private StandInServer.Reply versionUpdate(StandInServer.Req r) {
        // Needs at least one entry; get(0) throws when there is neither a server release nor a
        // seed version.
        Map<String, Object> v = versions(r.base).get(0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("versionNumber", v.get("versionNumber"));
        d.put("versionDesc", v.get("versionDesc"));
        d.put("releasePath", v.get("releasePath"));
        d.put("isMandatory", v.get("isMandatory"));
        return ok(d);
    }

    private StandInServer.Reply versionList(StandInServer.Req r, User u) {
        return rows(versions(r.base), r, 10);
    }

    private StandInServer.Reply qaList(StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("faq")) out.add(e.getAsJsonObject());
        return rows(out, r, 10);
    }

    private StandInServer.Reply qaDetail(StandInServer.Req r) {
        for (JsonElement e : server.seed.getAsJsonArray("faq")) {
            // Ids are compared as strings.
            if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) return ok(e);
        }
        return fail(500, "问题不存在");
    }
}
