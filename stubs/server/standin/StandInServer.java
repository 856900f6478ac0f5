// Stand-in for the app's back ends (main API, expert API, key server, face-liveness API): one small
// in-memory HTTP server for tests and manual runs. Not part of the app's classes.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves four APIs on one base http://127.0.0.1:PORT: "/main" + "/v1" + path, "/expert" + path,
 * "/key" + path and "/liveness" + path. All state lives in memory; every answer is computed from it
 * and from the request. Java hooks below let tests act as the parts no HTTP request may reach
 * (billing, audits, releases).
 */
public final class StandInServer {

    /** A parsed request: form fields, multipart parts, query and headers. */
    public static final class Req {
        public String method;
        public String path;
        public String base;
        public byte[] body = new byte[0];
        public Headers headers;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        /** A form field, else a query parameter, else null. */
        public String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        /** A field the app URL-encodes itself before the form encoding: decoded once more. */
        public String decodedParam(String name) {
            String v = param(name);
            if (v == null) return null;
            try {
                return URLDecoder.decode(v, "UTF-8");
            } catch (Exception e) {
                return v;
            }
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer: status, content type and bytes. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply text(String type, String s) {
            return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom rnd = new SecureRandom();
    final CertCenter certs = new CertCenter();
    final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final HttpServer http;
    final MainApi main;
    final ExpertApi expert;
    final KeyApi key;
    final LivenessApi liveness;

    /** An issued certificate and its status: 1 in use, 2 stopped, 3 revoked. */
    static final class CertRec {
        String serial;
        String cert;
        String owner;
        String unit;
        String keyId;
        int status = 1;
        Date notBefore;
        Date notAfter;
        String pinResetTime;
    }

    /** Certificates issued by either API, by serial. */
    final Map<String, CertRec> issued = new LinkedHashMap<>();

    // Release offered by both version checks; code 0 = no release newer than any installed build.
    int latestCode = 0;
    String latestName = "1.0";
    File latestFile;

    private StandInServer(int port) throws IOException {
        seed = JsonParser.parseString(Seed.JSON).getAsJsonObject();
        main = new MainApi(this);
        expert = new ExpertApi(this);
        key = new KeyApi(this);
        liveness = new LivenessApi(this);
        prefix("/download/", r -> {
            String name = r.path.substring("/download/".length());
            if (latestFile == null || !latestFile.getName().equals(name)) return notFound();
            return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(latestFile.toPath()));
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---------------------------------------------------------------- public API for tests

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** Billing: the payment of an order (by order number) is received. */
    public synchronized void markPaid(String orderNo) {
        main.markPaid(orderNo);
    }

    /** Billing: a refund request of an order is granted; the order becomes refunded. */
    public synchronized void approveRefund(String orderNo) {
        main.approveRefund(orderNo);
    }

    /** Order numbers of a unit (by credit code), oldest first. */
    public synchronized List<String> orderNos(String uniCreditCode) {
        return main.orderNos(uniCreditCode);
    }

    /** Publishes a release: both version checks offer it and the file is served under /download/. */
    public synchronized void setLatestVersion(int code, String name, String apkPath) {
        latestCode = code;
        latestName = name;
        latestFile = apkPath == null ? null : new File(apkPath);
    }

    /** Adds a unit as the unit platform would; the admin is the user with adminPhone. Returns its invite code. */
    public synchronized String addUnit(String entName, String uniCreditCode, String adminPhone, String adminName) {
        return main.addUnit(entName, uniCreditCode, adminPhone, adminName);
    }

    /** Ends a unit's activation audit (activeStatus 3 -> 2). */
    public synchronized void approveUnit(String uniCreditCode) {
        main.approveUnit(uniCreditCode);
    }

    /** The unit's name and/or legal person change on the e-commerce platform (null = unchanged); the app then makes the change. */
    public synchronized void changeOnPlatform(String uniCreditCode, String entName, String legalName, String legalIdNo) {
        main.changeOnPlatform(uniCreditCode, entName, legalName, legalIdNo);
    }

    /** The small amount the bank-transfer authorisation of a unit paid to its account, or null. */
    public synchronized String bankAmount(String uniCreditCode) {
        return main.bankAmount(uniCreditCode);
    }

    /** The unit's legal person as the server holds it: name and ID number, or null for no such unit. */
    public synchronized String[] legalPerson(String uniCreditCode) {
        return main.legalPerson(uniCreditCode);
    }

    /** Expert API: the expert database gives the expert with this phone (created if new) these role codes, e.g. "1,2". */
    public synchronized void setExpertRoles(String phone, String userType) {
        expert.setUserType(phone, userType);
    }

    /** Opens a signing request as a business system would; returns the QR text ("ztb-..." or "batch-ztb-..."). */
    public synchronized String newSignQrcode(String msg, String action, boolean batch) {
        return main.newQrcode(msg, action, "1", batch);
    }

    /** The same with the request type: "1" answered through the business system, "2" a confirmation without signing, others signed back to the platform. */
    public synchronized String newSignQrcode(String msg, String action, String type, boolean batch) {
        return main.newQrcode(msg, action, type, batch);
    }

    /** The request of a single QR text as the business system hands it to the expert app (JSON), or null. */
    public synchronized String signRequest(String qr) {
        MainApi.Qr q = main.qrcode(qr);
        return q == null ? null : gson.toJson(MainApi.qrItems(q).get(0));
    }

    /** Who signed the request of a single QR text, as the server checked it ("main:..." or "expert:..."), or null. */
    public synchronized String signer(String qr) {
        MainApi.Qr q = main.qrcode(qr);
        return q == null ? null : q.items.get(0).get("signer");
    }

    /** How many items of the signing request behind this QR text the app reported as scanned (action 6). */
    public synchronized int scanned(String qrText) {
        return main.scanned(qrText);
    }

    /** Audit: an expert's profession and star changes under review are approved. */
    public synchronized void approveExpertChanges(String phone) {
        expert.approveChanges(phone);
    }

    /** The person before the camera holds still (or moves again): liveness frames pass no action while still. */
    public synchronized void holdStill(boolean still) {
        liveness.still = still;
    }

    /** The face-liveness API's app key and secret, which the app's tokens must be issued and signed with. */
    public synchronized void setLivenessApp(String key, String secret) {
        liveness.appKey = key;
        liveness.appSecret = secret;
    }

    /** Certificates issued from now on (both APIs) end in this many days; 365 by default, 0 or less: expired. */
    public synchronized void setCertDays(int days) {
        certs.setDays(days);
    }

    /** Ends every token issued so far (main and expert): the next calls get the token error. */
    public synchronized void expireTokens() {
        main.tokens.clear();
        expert.tokens.clear();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInServer s = start(port);
        s.setLivenessApp(System.getProperty("liveness.key"), System.getProperty("liveness.secret"));
        System.out.println("Stand-in server at " + s.baseUrl());
        System.out.println("  main API    " + s.baseUrl() + "/main");
        System.out.println("  expert API  " + s.baseUrl() + "/expert");
        System.out.println("  key server  " + s.baseUrl() + "/key");
        System.out.println("  liveness    " + s.baseUrl() + "/liveness/");
        s.main.printUnits();
    }

    // ---------------------------------------------------------------- shared helpers

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    void prefix(String pathPrefix, Handler h) {
        prefixRoutes.put(pathPrefix, h);
    }

    /** Generates, keeps (10 minutes) and "sends" an SMS code: the console is the SMS gateway. */
    synchronized String sendSms(String phone, String what) {
        String code = digits(6);
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000L)});
        System.out.println("SMS " + phone + " code " + code + (what == null ? "" : " (" + what + ")"));
        return code;
    }

    /** Checks and uses up an SMS code. */
    synchronized boolean checkSms(String phone, String code) {
        String[] c = phone == null ? null : smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    /** A JSON object of the keys and values (null values left out), URL-encoded whole as the app's servers send it. */
    Reply encoded(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return Reply.text("text/plain; charset=utf-8", URLEncoder.encode(gson.toJson(m), StandardCharsets.UTF_8));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return toHex(b);
    }

    static String toHex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String sha256(String s) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return fmt(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static String today() {
        return fmt(new Date(), "yyyy-MM-dd");
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static Date parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return new SimpleDateFormat(s.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        if (pageNum <= 0) pageNum = 1;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** True when the bytes decode as an image (JPEG, PNG ...). */
    static boolean isImage(byte[] b) {
        try {
            return b != null && b.length > 0 && javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(b)) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the bytes are a JPEG that decodes. */
    static boolean isJpeg(byte[] b) {
        return b != null && b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && isImage(b);
    }

    /** Base64 (also URL-safe, or a data: URL) to bytes; null when it is not Base64. */
    static byte[] b64(String s) {
        if (s == null) return null;
        s = s.trim();
        int comma = s.indexOf("base64,");
        if (comma >= 0) s = s.substring(comma + 7);
        s = s.replaceAll("\\s", "").replace(' ', '+');
        try {
            return java.util.Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            try {
                return java.util.Base64.getUrlDecoder().decode(s);
            } catch (IllegalArgumentException e2) {
                return null;
            }
        }
    }

    /** Checks a PRC resident ID number (18 characters, check digit by ISO 7064 MOD 11-2). */
    static boolean validIdNo(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** Issues a certificate for a PKCS#10 request whose key share was kept under keyId (IllegalArgumentException if bad). */
    CertRec issue(String p10, String keyId, String owner, String unit) throws IOException {
        CertRec c = new CertRec();
        c.cert = certs.issue(p10, keyId);
        c.serial = certs.serial(c.cert);
        c.owner = owner;
        c.unit = unit;
        c.keyId = keyId;
        org.bouncycastle.cert.X509CertificateHolder h =
                new org.bouncycastle.cert.X509CertificateHolder(java.util.Base64.getMimeDecoder().decode(c.cert));
        c.notBefore = h.getNotBefore();
        c.notAfter = h.getNotAfter();
        issued.put(c.serial, c);
        return c;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            Handler h = routes.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (r.path.startsWith(e.getKey())) h = e.getValue();
                }
            }
            if (h == null) {
                System.out.println("NO ROUTE " + r.method + " " + r.path);
                reply = notFound();
            } else {
                synchronized (this) {
                    reply = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        String host = r.headers.getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
            r.body = bo.toByteArray();
        }
        String ct = r.headers.getFirst("Content-Type");
        if (ct == null) return r;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.ISO_8859_1), r.form);
        } else if (ct.startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b >= 0) parseMultipart(r, ct.substring(b + 9).replace("\"", "").split(";")[0].trim());
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    private static void parseMultipart(Req r, String boundary) {
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String part : all.split(java.util.regex.Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = null, fileName = null;
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                for (String attr : line.split(";")) {
                    attr = attr.trim();
                    if (attr.startsWith("name=")) name = attr.substring(5).replace("\"", "");
                    if (attr.startsWith("filename=")) fileName = attr.substring(9).replace("\"", "");
                }
            }
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                r.files.put(name, bytes);
                r.fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
