/**
 * Part of the stand-in server (see StubServer).
 * Teams and feedback. Teams live in seed "teams" ({id, mid (owner), title, mobile, address,
 * state "0" under audit / "1" passed / "2" failed, created_at, order_number, morney (fen), members [{id, orders}]});
 * suggestions and complaints are kept in the server's lists "suggestions" and "complaints".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.byField;
import static stubserver.StubServer.list;
import static stubserver.StubServer.s;

public class TeamRoutes {
    public static void register(StubServer s) {
        s.routes.put("teams/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : list(s.seed, "teams")) {
                if (s(t.getAsJsonObject(), "mid").equals(s(r.me(), "id"))) {
                    out.add(team(t.getAsJsonObject()));
                }
            }
            return out;
        });
        s.routes.put("teams/create", r -> create(s, r));
        s.routes.put("teams/leaguer", r -> members(s, r));
        s.routes.put("member/complaint", r -> feedback(s, r));
    }

    /** A TeamBean: the team with its member count and the sum of its members' orders. */
    private static JsonObject team(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "mid", "title", "mobile", "address", "state", "created_at", "order_number", "morney"}) {
            o.addProperty(k, s(t, k));
        }
        long orders = 0;
        for (JsonElement m : list(t, "members")) {
            orders += (long) StubServer.num(s(m.getAsJsonObject(), "orders"));
        }
        o.addProperty("members", String.valueOf(list(t, "members").size()));
        o.addProperty("orders", String.valueOf(orders));
        return o;
    }

    /** Charges the config's nin_team_cost (yuan) from the balance after the pay password; the team starts under audit. */
    private static Object create(StubServer s, Req r) throws Fail {
        JsonObject me = r.me();
        if (r.p("title") == null || r.p("address") == null) {
            throw new Fail("请填写团队名和位置");
        }
        StubServer.checkPay(me, r.p("pass"));
        long fee = Math.round(StubServer.num(s(s.seed.getAsJsonObject("config"), "nin_team_cost")) * 100);
        StubServer.move(me, "remaining", -fee, "创建团队", "余额不足");
        JsonArray teams = list(s.seed, "teams");
        String id = StubServer.nextId(teams, "");
        long now = StubServer.now();
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("mid", s(me, "id"));
        t.addProperty("title", r.p("title"));
        t.addProperty("mobile", r.params.getOrDefault("mobile", ""));
        t.addProperty("address", r.p("address"));
        t.addProperty("state", "0");
        t.addProperty("created_at", String.valueOf(now));
        t.addProperty("order_number", "T" + now + id);
        t.addProperty("morney", "0");
        t.add("members", new JsonArray());
        teams.add(t);
        return team(t);
    }

    /** The members of one of my teams, each with its follower count and orders in the team. */
    private static Object members(StubServer s, Req r) throws Fail {
        JsonObject team = byField(list(s.seed, "teams"), "id", r.p("id"));
        if (team == null || !s(team, "mid").equals(s(r.me(), "id"))) {
            throw new Fail("团队不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement m : list(team, "members")) {
            JsonObject u = s.byField("id", s(m.getAsJsonObject(), "id"));
            int fans = 0;
            for (JsonObject other : s.users) {
                fans += StubServer.in(other, "follows", s(u, "id")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", s(u, "id"));
            o.addProperty("nickname", s(u, "nickname"));
            o.addProperty("cover", StubServer.url(r.base, s(u, "cover")));
            o.addProperty("follows", String.valueOf(fans));
            o.addProperty("orders", s(m.getAsJsonObject(), "orders"));
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        return data;
    }

    /** A suggestion (skills) or a complaint about an order (content, oid, optional phone and images). */
    private static Object feedback(StubServer s, Req r) throws Fail {
        JsonObject o = new JsonObject();
        o.addProperty("created_at", String.valueOf(StubServer.now()));
        if (r.p("skills") != null) {
            o.addProperty("mid", r.user == null ? "" : s(r.user, "id"));
            o.addProperty("content", r.p("skills"));
            list(s.seed, "suggestions").add(o);
            return "感谢您的建议";
        }
        o.addProperty("mid", s(r.me(), "id"));
        if (r.p("content") == null || r.p("oid") == null) {
            throw new Fail("请填写订单号和投诉内容");
        }
        for (String k : new String[]{"content", "oid", "phone", "images"}) {
            o.addProperty(k, r.params.getOrDefault(k, ""));
        }
        list(s.seed, "complaints").add(o);
        return "投诉已提交";
    }
}
