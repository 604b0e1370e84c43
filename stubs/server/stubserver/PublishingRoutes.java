/**
 * Part of the stand-in server (see StubServer).
 * Publishing and seller management: uploads, the caller's skills (user "skills"),
 * goods (user "shops", price in fen) and dynamics (user "dynamics").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.byField;
import static stubserver.StubServer.list;
import static stubserver.StubServer.s;

public class PublishingRoutes {
    private static final String[] SKILL_KEYS = {"id", "title", "price", "type", "des", "class_id", "education", "work", "character"};

    public static void register(StubServer s) {
        s.routes.put("common/upload", r -> {
            JsonArray urls = new JsonArray();
            for (String path : store(s, r, "file")) {
                urls.add(r.base + path);
            }
            return urls;
        });
        s.routes.put("member/dynamics", r -> dynamic(s, r));
        s.routes.put("skill/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.skills(r.me())) {
                JsonObject o = new JsonObject();
                for (String k : SKILL_KEYS) {
                    o.addProperty(k, s(e.getAsJsonObject(), k));
                }
                out.add(o);
            }
            return out;
        });
        s.routes.put("skill/create", r -> {
            JsonObject sk = byField(list(r.me(), "skills"), "class_id", String.valueOf(r.p("class_id")));
            if (sk != null && !"3".equals(s(sk, "type"))) {
                throw new Fail("该技能已发布");
            }
            if (sk == null) {
                sk = new JsonObject();
                sk.addProperty("id", nextId(s, "skills", ""));
                list(r.me(), "skills").add(sk);
            }
            return fill(sk, r, "发布成功");
        });
        s.routes.put("skill/renew", r -> fill(mine(r, "skills"), r, "修改成功"));
        s.routes.put("skill/del", r -> {
            JsonObject me = r.me();
            JsonObject o = byField(list(me, "skills"), "id", String.valueOf(r.p("id")));
            if (o != null) {
                list(me, "skills").remove(o);
                return "删除成功";
            }
            list(me, "shops").remove(mine(r, "shops"));
            return "删除成功";
        });
        s.routes.put("commodity/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.me(), "shops")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "created_at"}) {
                    o.addProperty(k, s(g, k));
                }
                o.addProperty("mid", s(r.me(), "id"));
                o.addProperty("price", new BigDecimal(s(g, "price")).movePointLeft(2).stripTrailingZeros().toPlainString());
                o.addProperty("images", s(g, "images"));
                for (String k : new String[]{"class", "type", "des", "education", "work", "character"}) {
                    o.addProperty(k, "");
                }
                o.addProperty("state", "1");
                out.add(o);
            }
            return out;
        });
        s.routes.put("commodity/create", r -> {
            JsonObject g = new JsonObject();
            g.addProperty("id", nextId(s, "shops", "g"));
            g.addProperty("created_at", String.valueOf(StubServer.now()));
            goods(g, r);
            list(r.me(), "shops").add(g);
            return "发布成功";
        });
        s.routes.put("commodity/renew", r -> {
            goods(mine(r, "shops"), r);
            return "修改成功";
        });
    }

    /** Stores the request's files key[n] (or a single key) under /files/ and returns their paths in index order. */
    private static Iterable<String> store(StubServer s, Req r, String key) {
        TreeMap<Integer, String> paths = new TreeMap<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            Matcher m = Pattern.compile(key + "(?:\\[(\\d+)])?").matcher(f.getKey());
            if (m.matches()) {
                String path = "files/up" + (s.stored.size() + 1) + ".png";
                s.stored.put("/" + path, f.getValue());
                paths.put(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)), path);
            }
        }
        return paths.values();
    }

    /** The next id (after its prefix) among all users' key lists. */
    static String nextId(StubServer s, String key, String prefix) {
        JsonArray all = new JsonArray();
        for (JsonObject u : s.users) {
            all.addAll(list(u, key));
        }
        return StubServer.nextId(all, prefix);
    }

    private static JsonObject mine(Req r, String key) throws Fail {
        JsonObject o = byField(list(r.me(), key), "id", String.valueOf(r.p("id")));
        if (o == null) {
            throw new Fail("不存在");
        }
        return o;
    }

    /** Writes a skill from PublishSkill/ChangeSkill; price comes as fen (yuan x 100, double text). */
    private static Object fill(JsonObject sk, Req r, String msg) throws Fail {
        double fen = StubServer.num(r.p("price"));
        if (fen < 100 || fen > 1000000) {
            throw new Fail("请输入有效服务价格（1-10000/小时）");
        }
        sk.addProperty("price", String.valueOf(Math.round(fen)));
        sk.addProperty("title", String.valueOf(r.params.getOrDefault("class", s(sk, "title"))));
        sk.addProperty("class_id", String.valueOf(r.params.getOrDefault("class_id", s(sk, "class_id"))));
        for (String k : new String[]{"des", "work", "education", "character"}) {
            sk.addProperty(k, String.valueOf(r.params.getOrDefault(k, "")));
        }
        sk.addProperty("type", "1");
        return msg;
    }

    /** Writes goods from Publish_goods/Change_goods: image (JSON array of URLs), title, price in yuan as typed. */
    private static void goods(JsonObject g, Req r) throws Fail {
        double yuan = StubServer.num(r.p("price"));
        if (r.p("title") == null || yuan <= 0) {
            throw new Fail("请输入有效商品价格");
        }
        g.addProperty("title", r.p("title"));
        g.addProperty("price", String.valueOf(Math.round(yuan * 100)));
        g.addProperty("images", JsonParser.parseString(r.params.getOrDefault("image", "[]")).getAsJsonArray().toString());
    }

    /** PublishDynamics: one of the caller's skills, a text and the pictures picture[n]. */
    private static Object dynamic(StubServer s, Req r) throws Fail {
        JsonObject me = r.me();
        JsonArray skill = JsonParser.parseString(r.params.getOrDefault("skill", "[]")).getAsJsonArray();
        for (JsonElement e : skill) {
            for (String id : e.getAsJsonObject().keySet()) {
                if (byField(StubServer.skills(me), "id", id) == null) {
                    throw new Fail("请先发布技能");
                }
            }
        }
        if (skill.size() == 0 || r.p("description") == null) {
            throw new Fail("请选择技能并输入内容");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId(s, "dynamics", ""));
        d.addProperty("created_at", String.valueOf(StubServer.now()));
        d.addProperty("description", r.p("description"));
        d.addProperty("review", "0");
        JsonArray pictures = new JsonArray();
        for (String path : store(s, r, "picture")) {
            pictures.add(path);
        }
        d.add("pictures", pictures);
        d.add("skill", skill);
        list(me, "dynamics").add(d);
        return "发布成功";
    }
}
