/**
 * Part of the stand-in server (see StubServer).
 * Witkey detail and the caller's ties to witkeys. State lives in the user objects:
 * likes (liker ids), follows and techs ({mid, skill_id}) of the caller, visitors ({id, created_at}),
 * reports, invites, dynamics and evaluations ({mid, content, fraction, created_at}); lists are oldest first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.byField;
import static stubserver.StubServer.list;
import static stubserver.StubServer.s;
import static stubserver.StubServer.url;

public class DiscoveryRoutes {
    public static void register(StubServer s) {
        s.routes.put("wiki/detail", r -> detail(s, r));
        s.routes.put("member/thumbs", r -> {
            String me = s(r.me(), "id");
            return StubServer.toggle(list(user(s, r.p("mid")), "likes"), me) ? "点赞成功" : "已取消点赞";
        });
        s.routes.put("member/fans", r -> {
            JsonObject me = r.me();
            return StubServer.toggle(list(me, "follows"), s(user(s, r.p("mid")), "id")) ? "关注成功" : "已取消关注";
        });
        s.routes.put("member/tech", r -> tech(s, r));
        s.routes.put("member/technician", r -> technicians(s, r));
        s.routes.put("member/follow", r -> s.rows(list(r.me(), "follows"), r));
        s.routes.put("common/report", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("mid", s(r.me(), "id"));
            o.addProperty("keyword", String.valueOf(r.p("keyword")));
            o.addProperty("created_at", String.valueOf(StubServer.now()));
            list(user(s, r.p("wid")), "reports").add(o);
            return "举报成功";
        });
        s.routes.put("member/invitingperfection", r -> {
            String me = s(r.me(), "id");
            JsonObject u = user(s, r.p("wid"));
            if (!StubServer.in(u, "invites", me)) {
                list(u, "invites").add(me);
            }
            return "邀请已发送";
        });
        s.routes.put("wiki/dynamics", r ->
                StubServer.page(newest(list(user(s, r.p("id")), "dynamics")), r, d -> dynamic(d, r.base)));
        s.routes.put("wiki/evaluate", r ->
                StubServer.page(newest(list(user(s, r.p("id")), "evaluations")), r, e -> evaluation(s, e, r.base)));
    }

    private static JsonObject user(StubServer s, String id) throws Fail {
        JsonObject u = s.byField("id", String.valueOf(id));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private static List<JsonObject> newest(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    /** A JSON array held as an array or as JSON text. */
    private static JsonArray array(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive() && e.getAsString().isEmpty()) {
            return new JsonArray();
        }
        return e.isJsonArray() ? e.getAsJsonArray() : JsonParser.parseString(e.getAsString()).getAsJsonArray();
    }

    private static JsonArray urls(JsonElement e, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement p : array(e)) {
            out.add(url(base, p.getAsString()));
        }
        return out;
    }

    /** With skill_id: collect the witkey under that skill; with mid alone: cancel. */
    private static Object tech(StubServer s, Req r) throws Fail {
        JsonObject me = r.me();
        JsonObject u = user(s, r.p("mid"));
        JsonObject old = byField(list(me, "techs"), "mid", s(u, "id"));
        if (old != null) {
            list(me, "techs").remove(old);
        }
        if (r.p("skill_id") == null) {
            return "已取消收藏";
        }
        if (byField(StubServer.skills(u), "id", r.p("skill_id")) == null) {
            throw new Fail("技能不存在");
        }
        JsonObject t = new JsonObject();
        t.addProperty("mid", s(u, "id"));
        t.addProperty("skill_id", r.p("skill_id"));
        list(me, "techs").add(t);
        return "已添加为家庭技师";
    }

    /** My family technicians grouped by the collected skill's title. */
    private static Object technicians(StubServer s, Req r) throws Fail {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : list(r.me(), "techs")) {
            JsonObject u = s.byField("id", s(e.getAsJsonObject(), "mid"));
            JsonObject sk = u == null ? null : byField(StubServer.skills(u), "id", s(e.getAsJsonObject(), "skill_id"));
            if (sk != null) {
                groups.computeIfAbsent(s(sk, "title"), k -> new JsonArray()).add(s.row(u, r));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("title", g.getKey());
            o.add("child", g.getValue());
            out.add(o);
        }
        return out;
    }

    private static JsonObject dynamic(JsonObject d, String base) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "created_at", "description", "review"}) {
            o.addProperty(k, s(d, k));
        }
        o.addProperty("pictures", urls(d.get("pictures"), base).toString());
        o.addProperty("skill", array(d.get("skill")).toString());
        return o;
    }

    private static JsonObject evaluation(StubServer s, JsonObject e, String base) {
        JsonObject by = s.byField("id", s(e, "mid"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "content", "created_at", "fraction"}) {
            o.addProperty(k, s(e, k));
        }
        o.addProperty("cover", by == null ? "" : url(base, s(by, "cover")));
        o.addProperty("nikename", by == null ? "" : s(by, "nickname"));
        return o;
    }

    /** The witkey page; a logged-in caller viewing another's page is recorded as its latest visitor. */
    private static Object detail(StubServer s, Req r) throws Fail {
        JsonObject u = user(s, r.p("id"));
        String me = r.user == null ? "" : s(r.user, "id");
        JsonArray visitors = list(u, "visitors");
        if (!me.isEmpty() && !me.equals(s(u, "id"))) {
            for (int i = visitors.size() - 1; i >= 0; i--) {
                if (s(visitors.get(i).getAsJsonObject(), "id").equals(me)) {
                    visitors.remove(i);
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", me);
            v.addProperty("created_at", String.valueOf(StubServer.now()));
            visitors.add(v);
            u.addProperty("views", String.valueOf((long) StubServer.num(s(u, "views")) + 1));
        }
        JsonObject o = s.row(u, r);
        o.addProperty("is_tech", r.user != null && byField(list(r.user, "techs"), "mid", s(u, "id")) != null ? "1" : "0");
        JsonArray evaluations = list(u, "evaluations");
        o.addProperty("fractions", String.format(Locale.ROOT, "%.1f", StubServer.rating(u)));
        o.addProperty("location", s(u, "location"));
        o.addProperty("state", s(u, "address").isEmpty() ? "0" : "1");
        o.addProperty("address", s(u, "address"));
        o.addProperty("mobie", s(u, "mobie"));
        JsonArray shops = new JsonArray();
        for (JsonElement g : list(u, "shops")) {
            JsonObject shop = new JsonObject();
            for (String k : new String[]{"id", "title", "price"}) {
                shop.addProperty(k, s(g.getAsJsonObject(), k));
            }
            shop.addProperty("images", urls(g.getAsJsonObject().get("images"), r.base).toString());
            shops.add(shop);
        }
        o.add("shops", shops);
        o.add("skill_imgs", urls(u.get("skill_imgs"), r.base));
        o.add("wiki_skill", StubServer.skills(u).deepCopy());
        JsonArray dynamic = new JsonArray();
        for (JsonObject d : newest(list(u, "dynamics"))) {
            if (dynamic.size() < 3) {
                dynamic.add(dynamic(d, r.base));
            }
        }
        o.add("dynamic", dynamic);
        JsonArray visitor = new JsonArray();
        for (JsonObject v : newest(visitors)) {
            JsonObject by = s.byField("id", s(v, "id"));
            if (by != null && visitor.size() < 8) {
                JsonObject e = new JsonObject();
                e.addProperty("id", s(by, "id"));
                e.addProperty("cover", url(r.base, s(by, "cover")));
                e.addProperty("nickname", s(by, "nickname"));
                e.addProperty("created_at", s(v, "created_at"));
                visitor.add(e);
            }
        }
        o.add("visitor", visitor);
        o.addProperty("visitor_sum", String.valueOf(visitors.size()));
        JsonArray evaluate = new JsonArray();
        if (evaluations.size() > 0) {
            evaluate.add(evaluation(s, evaluations.get(evaluations.size() - 1).getAsJsonObject(), r.base));
        }
        o.add("evaluate", evaluate);
        o.addProperty("evaluate_sum", String.valueOf(evaluations.size()));
        o.addProperty("appointment_sum", String.valueOf(BookingRoutes.appointments(s, "wiki_id", s(u, "id"))));
        return o;
    }
}
