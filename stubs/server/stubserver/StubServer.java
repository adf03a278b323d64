// Stand-in for the app's server (the code's fixed address http://203.0.113.10:8857), for runs and tests on
// this machine only. A small working HTTP server (JDK com.sun.net.httpserver), listening on 127.0.0.1 only:
// users, tokens, VIP ends, check-ins, orders, uploads, feedback and uploaded rules (addRule) live in memory;
// the config, shop list, VIP terms and the rule library come from stubs/server/data/. It never confirms a
// payment: orders stay UNPAID. No request makes a user VIP: a review reward (addVipGood) is recorded, never
// granted; only a test's own call in the app may set a VIP state.
// Command line (from the project root): java stubs/server/stubserver/StubServer.java 18857 [dataDir]
// In tests: StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer implements AutoCloseable {
    static final String API = "/v1/reward_ad/lvnoad-vipuser/";
    static final long DAY = 86_400_000L;
    static final int APK_SIZE = 256 * 1024;

    static final class User {
        final String id, code, token, name;
        long vipFinishTime;
        final Set<Long> checkIns = new TreeSet<>(); // epoch days
        int uploads;
        boolean goodRewarded;
        User(String id, String code, String token) { this.id = id; this.code = code; this.token = token; this.name = "用户" + id; }
    }

    static final class Order {
        final String id, goodsId, goodsName; final int otype; final double price; final String status = "UNPAID";
        Order(String id, String goodsId, String goodsName, int otype, double price) {
            this.id = id; this.goodsId = goodsId; this.goodsName = goodsName; this.otype = otype; this.price = price;
        }
    }

    /** An error answer: {"code":code,"msg":..,"message":..} (the beans name the text msg or message). */
    static final class Fail extends RuntimeException {
        final int http, code;
        Fail(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
        Fail(int code, String msg) { this(200, code, msg); }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path data;
    private final boolean verbose;
    private final Map<String, User> byCode = new HashMap<>(), byToken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final List<Map<String, Object>> added = new ArrayList<>(); // addRule's rows, AppRulesBean.Row shaped
    private final SecureRandom rnd = new SecureRandom();
    private int nextUser = 1001, nextOrder = 1;

    public static StubServer start(int port) throws IOException { return start(port, defaultData()); }

    public static StubServer start(int port, Path dataDir) throws IOException { return new StubServer(port, dataDir, false); }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18857,
                args.length > 1 ? Paths.get(args[1]) : defaultData(), true);
        System.out.println("server stand-in on " + s.baseUrl() + " (data " + s.data.toAbsolutePath().normalize() + ")");
    }

    static Path defaultData() { return Paths.get(System.getProperty("stubserver.data", "stubs/server/data")); }

    private StubServer(int port, Path data, boolean verbose) throws IOException {
        if (!Files.isDirectory(data)) throw new FileNotFoundException("data folder not found: " + data.toAbsolutePath());
        this.data = data;
        this.verbose = verbose;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:18857 (no trailing slash, like the app's server.url). */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    @Override public void close() { stop(); }

    public synchronized List<String> feedbackContents() { return new ArrayList<>(feedback); }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), m = ex.getRequestMethod();
        int status = 200;
        try {
            if (!path.startsWith(API) && !m.equals("GET")) throw new Fail(405, 405, "method not allowed: " + m);
            if (path.startsWith("/img/") && path.endsWith(".png")) png(ex, path.substring(5, path.length() - 4));
            else if (path.equals("/download/app.apk")) apk(ex);
            else if (path.startsWith("/uploads/")) uploaded(ex, path.substring(9));
            else if (path.startsWith(API)) {
                byte[] body = readAll(ex.getRequestBody());
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ctype.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
                Object answer;
                synchronized (this) { answer = api(ex, path.substring(API.length()), base(ex), p, ctype, body); }
                send(ex, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
            } else throw new Fail(404, 404, "no such path: " + path);
        } catch (Fail f) {
            status = f.http;
            send(ex, f.http, "application/json; charset=utf-8", json(err(f.code, f.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            status = 500;
            send(ex, 500, "application/json; charset=utf-8", json(err(500, e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            if (verbose) System.out.println(m + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    private Object api(HttpExchange ex, String name, String base, Map<String, String> p, String ctype, byte[] body) {
        String m = ex.getRequestMethod();
        if (!name.matches("serverConfig|shopList|vipTiaoKuan|appRules|getToken|checkInInfo|checkVip|"
                + "beforePay|upload|feedback|addVipGood|checkIn|addRule")) throw new Fail(404, 404, "no such endpoint: " + name);
        boolean post = name.matches("beforePay|upload|feedback|addVipGood|checkIn|addRule");
        if (!m.equals(post ? "POST" : "GET")) throw new Fail(405, 405, name + " wants " + (post ? "POST" : "GET"));
        switch (name) {
            case "serverConfig": return load("serverConfig.json", base);
            case "shopList": return obj("code", 0, "message", "ok", "data", load("shopList.json", base));
            case "vipTiaoKuan": return obj("code", 0, "msg", "ok", "data", load("vipTiaoKuan.json", base));
            case "appRules": { // a token (sent only by the 我的规则 tab) asks for that user's rules
                String t = ex.getRequestHeaders().getFirst("Authorization");
                return rules(p, base, t == null || t.trim().isEmpty() ? null : auth(ex));
            }
            case "getToken": {
                String code = p.getOrDefault("code", "").trim();
                if (code.isEmpty()) throw new Fail(1001, "missing login code");
                User u = byCode.get(code);
                boolean created = u == null;
                if (created) {
                    u = new User(String.valueOf(nextUser++), code, hex(16));
                    byCode.put(code, u);
                    byToken.put(u.token, u);
                }
                return obj("code", 0, "msg", created ? "user created" : "user found", "data", obj("token", u.token,
                        "userName", u.name, "userId", u.id, "avatar", base + "/img/avatar_" + u.id + ".png",
                        "vip", vip(u), "vipFinishTime", u.vipFinishTime));
            }
            case "beforePay": {
                String goodsId = p.getOrDefault("goodsId", "");
                Map<?, ?> goods = null;
                for (Object o : (List<?>) load("shopList.json", base))
                    if (String.valueOf(((Map<?, ?>) o).get("type")).equals(goodsId)) goods = (Map<?, ?>) o;
                if (goods == null) throw new Fail(2001, "unknown goodsId: " + goodsId);
                if (!Boolean.TRUE.equals(goods.get("onSale"))) throw new Fail(2002, "not on sale: " + goods.get("name"));
                int otype;
                try { otype = Integer.parseInt(p.getOrDefault("otype", "")); } catch (NumberFormatException e) { throw new Fail(2003, "bad otype"); }
                Order o = new Order("SO" + System.currentTimeMillis() + String.format("%04d", nextOrder++), goodsId,
                        String.valueOf(goods.get("name")), otype, ((Number) goods.get("price")).doubleValue());
                orders.put(o.id, o);
                String nonce = hex(8), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "prepay-" + o.id;
                String sign = sha256("appid=stand-in&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stand-in&prepayid="
                        + prepay + "&timestamp=" + ts);
                return obj("code", 0, "msg", "order " + o.id + " for " + o.goodsName + " (" + o.price + ") is " + o.status,
                        "data", obj("orderId", o.id, "appid", "stand-in", "partnerid", "stand-in", "prepayid", prepay,
                                "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign));
            }
            default: break;
        }
        User u = auth(ex); // every other endpoint carries Authorization
        switch (name) {
            case "checkInInfo":
                return obj("canCheckIn", !u.checkIns.contains(today()), "checkedInCount", u.checkIns.size(), "code", 0, "message", "ok");
            case "checkIn": // not called by the app yet; it is how check-ins get stored (UserCheckInSuccessBean)
                if (!u.checkIns.add(today())) throw new Fail(1002, "already checked in today");
                return obj("code", 0, "msg", "checked in, " + u.checkIns.size() + " day(s) in all", "isVip", vip(u), "vipFinishTime", u.vipFinishTime);
            case "checkVip": {
                Order o = orders.get(p.getOrDefault("orderId", ""));
                if (o == null) throw new Fail(2004, "unknown order: " + p.get("orderId"));
                return obj("code", 0, "msg", "order " + o.id + " is " + o.status + "; it grants no VIP",
                        "data", obj("isVip", vip(u), "vipFinishTime", u.vipFinishTime));
            }
            case "upload": {
                Object[] part = filePart(ctype, body);
                if (part == null || ((byte[]) part[1]).length == 0) throw new Fail(3001, "no file in the upload");
                Matcher fm = Pattern.compile("filename=\"[^\"]*\\.([A-Za-z0-9]{1,5})\"").matcher((String) part[0]);
                String file = "u" + u.id + "-" + (uploads.size() + 1) + "." + (fm.find() ? fm.group(1).toLowerCase() : "bin");
                uploads.put(file, (byte[]) part[1]);
                u.uploads++;
                return obj("code", 0, "msg", "stored " + ((byte[]) part[1]).length + " bytes as " + file, "url", base + "/uploads/" + file);
            }
            case "feedback": {
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) throw new Fail(3002, "feedback content is empty");
                feedback.add(content);
                return obj("code", 0, "msg", "feedback #" + feedback.size() + " stored (" + content.length() + " chars)");
            }
            case "addRule": { // body: an AppRuleAddBean (JSON); data: the new rule's id
                Map<?, ?> b;
                try { b = (Map<?, ?>) Json.parse(new String(body, StandardCharsets.UTF_8)); }
                catch (RuntimeException e) { throw new Fail(400, 400, "body is not a JSON object"); }
                String pkg = str(b, "appPackage").trim();
                if (pkg.isEmpty()) throw new Fail(5003, "rule without appPackage");
                if (!(b.get("ruleType") instanceof Long)) throw new Fail(5004, "bad ruleType: " + b.get("ruleType"));
                Map<?, ?> same = null;
                long id = 0;
                for (Object o : (List<?>) load("rules.json", base)) {
                    Map<?, ?> r = (Map<?, ?>) o;
                    id = Math.max(id, ((Number) r.get("id")).longValue());
                    if (same == null && pkg.equals(r.get("appPackage"))) same = r;
                }
                for (Map<String, Object> r : added) id = Math.max(id, (Long) r.get("id"));
                id++;
                String logo = str(b, "appLogo").isEmpty() && same != null ? String.valueOf(same.get("appLogo")) : str(b, "appLogo");
                added.add(obj("appId", same == null ? 0L : same.get("appId"), "appLogo", logo, "appName", str(b, "appName"),
                        "appPackage", pkg, "commentNum", 0L, "createTime",
                        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "deviceType", 0L,
                        "hotStatus", 0L, "id", id, "highPower", str(b, "highPower"), "ruleContent", str(b, "ruleContent"),
                        "ruleDescribe", str(b, "ruleDescribe"), "ruleImg", str(b, "ruleImg"), "ruleName", str(b, "ruleName"),
                        "ruleType", b.get("ruleType"), "status", 1L, "token", "", "tumbNum", 0L, "useNum", 0L, "userId", u.id,
                        "userLogo", base + "/img/avatar_" + u.id + ".png", "userName", u.name,
                        "canChange", Boolean.TRUE.equals(b.get("canChange")), "ruleTypeExtra", ""));
                return obj("code", 0, "msg", "ok", "data", id);
            }
            case "addVipGood": // 好评送会员: the claim for a review screenshot uploaded before, once per user; never granted here
                if (u.uploads == 0) throw new Fail(4001, "upload the review screenshot first");
                if (u.goodRewarded) throw new Fail(4002, "review reward already claimed");
                u.goodRewarded = true;
                return obj("code", 0, "msg", "screenshot received, it awaits review", "data", obj("vipFinishTime", u.vipFinishTime));
            default:
                throw new IllegalStateException(name);
        }
    }

    private User auth(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null || t.trim().isEmpty()) throw new Fail(401, "not logged in: no Authorization");
        User u = byToken.get(t.replaceFirst("^Bearer ", "").trim());
        if (u == null) throw new Fail(401, "unknown token, log in again");
        return u;
    }

    /** appRules over rules.json and addRule's rows (me != null: only me's rows): app = appPackage, matched to a
     *  row's appPackage or appId (appKey is the caller's own package, no filter); keyword in name, description or
     *  app name; status, ruleType, hotStatus each filter when not empty; orderBy tumb_num (default) | create_time |
     *  use_num | comment_num | rule_type, isAsc=asc|desc (default desc, asc for rule_type); page from 0,
     *  pageSize (default 20). */
    private Object rules(Map<String, String> p, String base, User me) {
        String app = p.getOrDefault("appPackage", "").trim();
        String kw = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        String orderBy = p.getOrDefault("orderBy", "").trim();
        final String key = orderBy.isEmpty() || orderBy.equals("tumb_num") ? "tumbNum" : orderBy.equals("create_time") ? "createTime"
                : orderBy.equals("use_num") ? "useNum" : orderBy.equals("comment_num") ? "commentNum"
                : orderBy.equals("rule_type") ? "ruleType" : null;
        if (key == null) throw new Fail(5001, "unknown orderBy: " + orderBy);
        final int dir = "asc".equalsIgnoreCase(p.getOrDefault("isAsc", key.equals("ruleType") ? "asc" : "desc")) ? 1 : -1;
        int page, size;
        try {
            page = Math.max(0, Integer.parseInt(p.getOrDefault("page", "0")));
            size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "20")));
        } catch (NumberFormatException e) { throw new Fail(5002, "bad page or pageSize"); }
        List<Object> all = new ArrayList<>((List<?>) load("rules.json", base));
        all.addAll(added);
        List<Map<?, ?>> hit = new ArrayList<>();
        for (Object o : all) {
            Map<?, ?> r = (Map<?, ?>) o;
            if (me != null && !me.id.equals(r.get("userId"))) continue;
            if (!app.isEmpty() && !app.equals(r.get("appPackage")) && !app.equals(String.valueOf(r.get("appId")))) continue;
            if (!is(p, r, "status") || !is(p, r, "ruleType") || !is(p, r, "hotStatus")) continue;
            String text = r.get("ruleName") + "\n" + r.get("ruleDescribe") + "\n" + r.get("appName");
            if (kw.isEmpty() || text.toLowerCase(Locale.ROOT).contains(kw)) hit.add(r);
        }
        hit.sort((a, b) -> {
            @SuppressWarnings({"unchecked", "rawtypes"}) int c = ((Comparable) a.get(key)).compareTo(b.get(key));
            return c != 0 ? dir * c : Long.compare(((Number) a.get("id")).longValue(), ((Number) b.get("id")).longValue());
        });
        int from = (int) Math.min((long) page * size, hit.size());
        return obj("code", 0, "msg", "ok", "rows", new ArrayList<>(hit.subList(from, Math.min(from + size, hit.size()))), "total", hit.size());
    }

    // ---- files, images, download ----

    private void png(HttpExchange ex, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_.-]{1,64}")) throw new Fail(404, 404, "bad image name");
        int h = name.hashCode(), c1 = 0xFF000000 | (h & 0xFFFFFF), c2 = 0xFF000000 | (~h & 0xFFFFFF);
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, ((x / 12 + y / 12) % 2 == 0) ? c1 : c2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** APK_SIZE computed bytes (byte i = i*31+7), streamed in 8 KiB chunks with a Content-Length. */
    private void apk(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, APK_SIZE);
        OutputStream out = ex.getResponseBody();
        byte[] chunk = new byte[8192];
        for (int off = 0; off < APK_SIZE; off += chunk.length) {
            int n = Math.min(chunk.length, APK_SIZE - off);
            for (int i = 0; i < n; i++) chunk[i] = (byte) ((off + i) * 31 + 7);
            out.write(chunk, 0, n);
        }
        out.close();
    }

    private void uploaded(HttpExchange ex, String file) throws IOException {
        byte[] b;
        synchronized (this) { b = uploads.get(file); }
        if (b == null) throw new Fail(404, 404, "no such upload: " + file);
        String type = URLConnection.guessContentTypeFromName(file);
        send(ex, 200, type == null ? "application/octet-stream" : type, b);
    }

    /** A data file, with leading // lines dropped and ${base} replaced by this server's address. */
    private Object load(String file, String base) {
        try {
            String s = new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
            return Json.parse(s.replaceAll("(?m)\\A(\\s*//.*\\R)+", "").replace("${base}", base));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** http:// + the Host the client used (e.g. 127.0.0.1:18857), else this server's own address. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && host.matches("[A-Za-z0-9.:\\[\\]-]+") ? "http://" + host : baseUrl();
    }

    // ---- small helpers: inputs by hand, JSON by hand ----

    /** The query's field k is empty, or equals the row's value. */
    static boolean is(Map<String, String> p, Map<?, ?> r, String k) {
        String v = p.getOrDefault(k, "").trim();
        return v.isEmpty() || v.equals(String.valueOf(r.get(k)));
    }

    static String str(Map<?, ?> m, String k) { Object v = m.get(k); return v == null ? "" : String.valueOf(v); }

    static boolean vip(User u) { return u.vipFinishTime > System.currentTimeMillis(); }

    static long today() { return LocalDate.now().toEpochDay(); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02X", x));
            return out.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> err(int code, String msg) { return obj("code", code, "msg", msg, "message", msg); }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) { throw new Fail(400, 400, "bad form field: " + kv); }
        }
        return m;
    }

    /** {part headers, part bytes} of the first multipart part that has a filename, or null. */
    static Object[] filePart(String ctype, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (!ctype.startsWith("multipart/") || !bm.find()) return null;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), end = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r'; all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        for (int at = indexOf(all, delim, 0); at >= 0; ) {
            int hs = at + delim.length + 2, he = indexOf(all, end, hs), next = he < 0 ? -1 : indexOf(all, delim, he + 4);
            if (next < 0) return null;
            String headers = new String(all, hs, he - hs, StandardCharsets.UTF_8);
            if (headers.toLowerCase(Locale.ROOT).contains("filename=")) return new Object[]{headers, Arrays.copyOfRange(all, he + 4, next)};
            at = next;
        }
        return null;
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static String json(Object o) { StringBuilder sb = new StringBuilder(); write(sb, o); return sb.toString(); }

    static void write(StringBuilder sb, Object o) {
        if (o == null || o instanceof Boolean || o instanceof Number) sb.append(o);
        else if (o instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { sb.append(sep); write(sb, String.valueOf(e.getKey())); sb.append(':'); write(sb, e.getValue()); sep = ","; }
            sb.append(sep.equals("{") ? "{}" : "}");
        } else if (o instanceof List) {
            String sep = "[";
            for (Object v : (List<?>) o) { sb.append(sep); write(sb, v); sep = ","; }
            sb.append(sep.equals("[") ? "[]" : "]");
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** A minimal JSON reader: objects (LinkedHashMap), arrays, strings, Long/Double, booleans, null. */
    static final class Json {
        final String s; int i;
        Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json p = new Json(s);
            Object v = p.value();
            p.ws();
            if (p.i != s.length()) throw p.bad();
            return v;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw bad();
            char c = s.charAt(i);
            if (take('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (take('}')) return m;
                do { ws(); String k = str(); expect(':'); m.put(k, value()); } while (take(','));
                expect('}');
                return m;
            }
            if (take('[')) {
                List<Object> l = new ArrayList<>();
                if (take(']')) return l;
                do l.add(value()); while (take(','));
                expect(']');
                return l;
            }
            if (c == '"') return str();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw bad();
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        String str() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            return b.toString();
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        boolean take(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        void expect(char c) { if (!take(c)) throw bad(); }
        IllegalArgumentException bad() { return new IllegalArgumentException("bad JSON in a data file at offset " + i); }
    }
}
