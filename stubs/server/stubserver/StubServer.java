/**
 * Stand-in for the app's server, which can't be had: a small in-memory server on the JDK's
 * HttpServer, seeded from stubs/server/seed.json. Every route answers the {code, msg, data}
 * envelope computed from its state and the request ("0000" is success). Start it with
 * `java stubserver.StubServer PORT` (see README); tests start it in-process.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** Rows a page; small, so that the small seed spans pages. */
    public static final int PAGE = 2;

    public interface Route {
        Object handle(Req r) throws Fail;
    }

    /** A refused request: answered with code "1001" and this text as msg. */
    public static class Fail extends Exception {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** One request: its form fields and files, the caller (if its Authorization was valid) and the base URL. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;
        public String base;

        public String p(String key) {
            return params.get(key);
        }

        public JsonObject me() throws Fail {
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    public final JsonObject seed;
    public final List<JsonObject> users = new ArrayList<>();
    /** Login token (the password of the Basic Authorization) to user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The SMS code last sent to each phone (common/code). */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Route> routes = new HashMap<>();
    public final Map<String, byte[]> stored = new HashMap<>();
    /** Pages computed from their query string, by path (e.g. /tyh5/orderdetail.html); others get page(path). */
    public final Map<String, Function<String, String>> pages = new HashMap<>();

    public StubServer(int port) throws IOException {
        InputStream in = new FileInputStream("stubs/server/seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        routes.put("common/configs", r -> seed.get("config"));
        routes.put("common/groups", this::groups);
        routes.put("", this::find);
        routes.put("auth/login", this::login);
        routes.put("member/detail", r -> userInfo(r.me(), r.base));
        routes.put("common/notice", this::notices);
        AccountRoutes.register(this);
        DiscoveryRoutes.register(this);
        PublishingRoutes.register(this);
        ProfileRoutes.register(this);
        TeamRoutes.register(this);
        BookingRoutes.register(this);
        OrderRoutes.register(this);
        WalletRoutes.register(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base the app's yuewan.server setting takes, e.g. http://127.0.0.1:8080/. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stub server on " + s.base());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/")) {
            body = stored.containsKey(path) ? stored.get(path) : PNG;
            type = "image/png";
        } else if (path.startsWith("/pages/") || path.startsWith("/tyh5/")) {
            String q = ex.getRequestURI().getRawQuery();
            body = (pages.containsKey(path) ? pages.get(path).apply(q) : page(path)).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            String key = path.replaceFirst("^/api/?", "").replaceAll("/$", "");
            JsonObject out = new JsonObject();
            Route route = routes.get(key);
            try {
                if (route == null) {
                    throw new Fail("no route " + key);
                }
                Req r = read(ex);
                r.base = base;
                Object data;
                synchronized (this) {
                    data = route.handle(r);
                }
                out.addProperty("code", "0000");
                out.addProperty("msg", data instanceof String ? (String) data : "成功");
                out.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonObject());
            } catch (Fail f) {
                out.addProperty("code", "1001");
                out.addProperty("msg", f.getMessage());
                out.addProperty("data", "");
            }
            body = out.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A plain page for the config's page addresses. */
    protected String page(String path) {
        return "<html><body><h3>" + path.substring(path.lastIndexOf('/') + 1) + "</h3></body></html>";
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] raw = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (b >= 0) {
            multipart(raw, ("--" + ct.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1), r);
        } else if (raw.length > 0) {
            r.params.putAll(form(new String(raw, StandardCharsets.UTF_8)));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Basic ")) {
            r.user = caller(auth.substring(6));
        }
        return r;
    }

    /** The fields of a form body or query string (k=v&...). */
    public static Map<String, String> form(String text) {
        Map<String, String> m = new HashMap<>();
        for (String kv : String.valueOf(text).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** The user whose Basic credentials (base64 of phone:token) are valid, or null. */
    public JsonObject caller(String basic) {
        String[] up = new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8).split(":", 2);
        JsonObject u = byField("phone", up[0]);
        return u != null && up.length == 2 && u.get("id").getAsString().equals(tokens.get(up[1])) ? u : null;
    }

    private static void multipart(byte[] raw, byte[] boundary, Req r) {
        int at = indexOf(raw, boundary, 0);
        while (at >= 0) {
            int head = at + boundary.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = indexOf(raw, boundary, head);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(raw, head, headEnd - head, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                r.files.put(name, value);
            } else {
                r.params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public JsonObject byField(String field, String value) {
        return byField(users, field, value);
    }

    /** The first of the rows whose field equals value, or null. */
    public static JsonObject byField(Iterable<? extends JsonElement> rows, String field, String value) {
        for (JsonElement e : rows) {
            if (s(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A stored path such as files/u1.png as an absolute URL on this server. */
    public static String url(String base, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    /** Every child (skill class) of the seed's groups in one list: copies, each icon an absolute URL. */
    public JsonArray children(String base) {
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.addProperty("icon", url(base, s(o, "icon")));
                out.add(o);
            }
        }
        return out;
    }

    private Object groups(Req r) {
        JsonObject data = new JsonObject();
        JsonArray all = new JsonArray();
        JsonArray hot = children(r.base);
        int next = 0;
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("icon", url(r.base, s(g, "icon")));
            JsonArray children = g.getAsJsonArray("children");
            for (int i = 0; i < children.size(); i++) {
                children.set(i, hot.get(next++)); // the same objects as in hot
            }
            all.add(g);
        }
        data.add("all", all);
        data.add("hot", hot);
        return data;
    }

    private Object login(Req r) throws Fail {
        JsonObject u = byField("phone", String.valueOf(r.p("username")));
        if (u == null || !s(u, "password").equals(r.p("password"))) {
            throw new Fail("账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        u.addProperty("token", token);
        return userInfo(u, r.base);
    }

    /** SysTemnotice: the seed's system notices {title, content, created_at (s)}, newest first, a page at a time. */
    private Object notices(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingDouble((JsonObject n) -> num(s(n, "created_at"))).reversed());
        return page(list, r, JsonObject::deepCopy);
    }

    /** The user object U of Login and GetUserInfo; every key is present. */
    public JsonObject userInfo(JsonObject u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(u, "id"));
        o.addProperty("username", s(u, "phone"));
        o.addProperty("password", s(u, "token"));
        o.addProperty("rongCloudToken", "chat-" + s(u, "token"));
        for (String k : new String[]{"nickname", "sex", "age", "autograph", "phone", "mobie", "address", "remaining_sum",
                "pay_pass", "real_name", "identity_id", "identity", "demand", "deal"}) {
            o.addProperty(k, s(u, k));
        }
        o.addProperty("cover", url(base, s(u, "cover")));
        o.addProperty("real_head", url(base, s(u, "real_head")));
        o.addProperty("state", skills(u).size() > 0 ? "1" : "0");
        o.addProperty("skill_certificate", s(u, "skill_certificate"));
        o.addProperty("skill_imgs", u.has("skill_imgs") ? s(u, "skill_imgs") : "[]");
        JsonArray names = new JsonArray();
        for (JsonElement sk : skills(u)) {
            names.add(s(sk.getAsJsonObject(), "title"));
        }
        o.addProperty("skill", names.toString());
        return o;
    }

    public static JsonArray skills(JsonObject u) {
        return u.has("skills") ? u.getAsJsonArray("skills") : new JsonArray();
    }

    public static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A witkey's list row (AppBeanBasics) as seen from the request's position. */
    public JsonObject row(JsonObject u, Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "nickname", "sex", "age", "latitude", "lasttime", "autograph"}) {
            o.addProperty(k, s(u, k));
        }
        o.addProperty("cover", url(r.base, s(u, "cover")));
        o.addProperty("accuracy", s(u, "longitude"));
        o.addProperty("juli", String.valueOf(Math.round(distance(u, r))));
        JsonArray names = new JsonArray();
        for (JsonElement sk : skills(u)) {
            names.add(s(sk.getAsJsonObject(), "title"));
        }
        o.addProperty("skill", names.toString());
        JsonArray imgs = new JsonArray();
        imgs.add(url(r.base, s(u, "cover")));
        o.addProperty("skill_imgs", imgs.toString());
        o.addProperty("thumbs", String.valueOf(list(u, "likes").size()));
        o.addProperty("is_thumbs", r.user != null && in(u, "likes", s(r.user, "id")) ? "1" : "0");
        o.addProperty("thumbs_state", o.get("is_thumbs").getAsString());
        o.addProperty("is_follow", r.user != null && in(r.user, "follows", s(u, "id")) ? "1" : "0");
        o.addProperty("view", String.valueOf((long) num(s(u, "views"))));
        o.addProperty("evaluate", String.valueOf(list(u, "evaluations").size()));
        return o;
    }

    /** o's list at key (likes, follows, techs, visitors, dynamics, evaluations...), made empty when absent. */
    public static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    public static boolean in(JsonObject o, String key, String value) {
        return list(o, key).contains(new JsonPrimitive(value));
    }

    /** Adds v, or removes it when present; true if added. */
    public static boolean toggle(JsonArray a, String v) {
        JsonPrimitive p = new JsonPrimitive(v);
        if (a.remove(p)) {
            return false;
        }
        a.add(p);
        return true;
    }

    /** The current time in seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The prefix and one more than the largest number after it among the rows' ids. */
    public static String nextId(Iterable<? extends JsonElement> rows, String prefix) {
        long max = 0;
        for (JsonElement e : rows) {
            max = Math.max(max, (long) num(s(e.getAsJsonObject(), "id").substring(prefix.length())));
        }
        return prefix + (max + 1);
    }

    /** The average fraction of the user's evaluations, 0 without any. */
    public static double rating(JsonObject u) {
        double sum = 0;
        JsonArray ev = list(u, "evaluations");
        for (JsonElement e : ev) {
            sum += num(s(e.getAsJsonObject(), "fraction"));
        }
        return ev.size() > 0 ? sum / ev.size() : 0;
    }

    /** A page of the witkey rows of the users with these ids. */
    public JsonObject rows(JsonArray ids, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(byField("id", id.getAsString()));
        }
        return page(list, r, u -> row(u, r));
    }

    /** Metres between the request's position and the user's (haversine). */
    private static double distance(JsonObject u, Req r) {
        double lat1 = num(r.p("latitude")), lng1 = num(r.p("accuracy")), lat2 = num(s(u, "latitude")), lng2 = num(s(u, "longitude"));
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Find: the witkeys passing the search filters (nickname, skill_ids, juli km, sex, age "min到max岁", online ms), sorted by distance from the request (order=juli), by last login (order=lasttime) or by id. */
    private Object find(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            if (skills(u).size() > 0 && matches(u, r)) {
                list.add(u);
            }
        }
        if ("juli".equals(r.p("order"))) {
            list.sort(Comparator.comparingDouble(u -> distance(u, r)));
        } else if ("lasttime".equals(r.p("order"))) {
            list.sort(Comparator.comparingDouble((JsonObject u) -> num(s(u, "lasttime"))).reversed());
        }
        return page(list, r, u -> row(u, r));
    }

    private static boolean matches(JsonObject u, Req r) {
        if (r.p("nickname") != null && !s(u, "nickname").contains(r.p("nickname"))
                || r.p("juli") != null && distance(u, r) > num(r.p("juli")) * 1000
                || r.p("sex") != null && !r.p("sex").equals(s(u, "sex"))
                || r.p("online") != null && num(s(u, "lasttime")) * 1000 < num(r.p("online"))) {
            return false;
        }
        Matcher m = Pattern.compile("(\\d+)到(\\d+)").matcher(String.valueOf(r.p("age")));
        if (m.find() && (num(s(u, "age")) < num(m.group(1)) || num(s(u, "age")) > num(m.group(2)))) {
            return false;
        }
        if (r.p("skill_ids") == null) {
            return true;
        }
        JsonArray ids = JsonParser.parseString(r.p("skill_ids")).getAsJsonArray();
        for (JsonElement sk : skills(u)) {
            if (ids.contains(new JsonPrimitive(s(sk.getAsJsonObject(), "class_id")))) {
                return true;
            }
        }
        return false;
    }

    /** {data: [rows of the requested page]} with PAGE rows a page; page starts at 1. */
    public static JsonObject page(List<JsonObject> list, Req r, Function<JsonObject, JsonObject> map) {
        int page = Math.max(1, (int) num(r.p("page")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            rows.add(map.apply(list.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        return data;
    }

    /**
     * Moves fen into (positive) or out of (negative) one of a user's balances (remaining, witkey or
     * team; fields remaining_sum, witkey_sum, team_sum) and records the transaction TransactionList
     * lists; refuses with short as msg when the balance would drop below 0.
     */
    public static void move(JsonObject u, String type, long fen, String orderType, String short_) throws Fail {
        String field = type + "_sum";
        long now = (long) num(s(u, field));
        if (now + fen < 0) {
            throw new Fail(short_);
        }
        u.addProperty(field, String.valueOf(now + fen));
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("order_number", String.valueOf(System.nanoTime()));
        t.addProperty("income", fen > 0 ? String.valueOf(fen) : "0");
        t.addProperty("expenditure", fen < 0 ? String.valueOf(-fen) : "0");
        t.addProperty("rem_type", fen >= 0 ? "1" : "2");
        t.addProperty("order_type", orderType);
        t.addProperty("created_at", String.valueOf(now()));
        t.addProperty("nickname", s(u, "nickname"));
        t.addProperty("cover", s(u, "cover"));
        t.addProperty("lv", "1");
        list(u, "transactions").add(t);
    }

    /** True when the plain 6-digit pay password matches the stored pay_pass (MD5, 32 lowercase hex digits). */
    public static boolean payOk(JsonObject u, String plain) {
        return plain != null && !s(u, "pay_pass").isEmpty() && s(u, "pay_pass").equals(md5(plain));
    }

    /** Refuses a payment whose pay password does not match (see payOk). */
    public static void checkPay(JsonObject u, String plain) throws Fail {
        if (!payOk(u, plain)) {
            throw new Fail("支付密码错误");
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 1x1 grey PNG for image URLs that hold no upload. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4cOAAAASEAkHhja8nAAAAAElFTkSuQmCC");
}
