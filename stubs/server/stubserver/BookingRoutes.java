/**
 * Part of the stand-in server (see StubServer).
 * Bookings, demands and the order list. Orders and demands (is_new "1") share the
 * seed's "orders" list. An order keeps its list state (0 待接受, 11-14, -1 已取消), price in fen and
 * tab ("1" until the witkey accepts, then "2"); a demand keeps the ids that signed up in signs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.byField;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.s;

public class BookingRoutes {
    public static void register(StubServer s) {
        s.routes.put("appointment/index", r -> book(s, r));
        s.routes.put("appointment/send", r -> publishDemand(s, r));
        s.routes.put("appointment/detail", r -> detail(s, r));
        s.routes.put("appointment/sign", r -> {
            JsonObject d = demand(s, r.p("id"));
            String me = s(r.me(), "id");
            if (s(d, "mid").equals(me)) {
                throw new Fail("不能报名自己的需求");
            }
            return StubServer.toggle(list(d, "signs"), me) ? "报名成功" : "已取消报名";
        });
        s.routes.put("appointment/show", r -> {
            JsonObject d = demand(s, r.p("id"));
            if (!s(d, "mid").equals(s(r.me(), "id"))) {
                throw new Fail("只能查看自己需求的报名");
            }
            return s.rows(list(d, "signs"), r);
        });
        s.routes.put("order/index", r -> orderList(s, r));
    }

    public static JsonArray orders(StubServer s) {
        return s.seed.getAsJsonArray("orders");
    }

    public static JsonObject order(StubServer s, String id) throws Fail {
        JsonObject o = byField(orders(s), "id", String.valueOf(id));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** How many orders (not demands) have the user id in field: mid for the customer's, wiki_id for the witkey's. */
    public static int appointments(StubServer s, String field, String id) {
        int count = 0;
        for (JsonElement e : orders(s)) {
            if (!"1".equals(s(e.getAsJsonObject(), "is_new")) && s(e.getAsJsonObject(), field).equals(id)) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject demand(StubServer s, String id) throws Fail {
        JsonObject d = order(s, id);
        if (!"1".equals(s(d, "is_new"))) {
            throw new Fail("需求不存在");
        }
        return d;
    }

    private static JsonObject add(StubServer s, Req r, String mid) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StubServer.nextId(orders(s), ""));
        o.addProperty("mid", mid);
        for (String k : new String[]{"phone", "des", "time"}) {
            o.addProperty(k, String.valueOf(r.params.getOrDefault(k, "")));
        }
        o.addProperty("address", String.valueOf(r.params.getOrDefault("address", "{}")));
        o.addProperty("created_at", String.valueOf(StubServer.now()));
        orders(s).add(o);
        return o;
    }

    /** Books a skill of witkey wid for long hours: checks the pay password, debits price × hours and opens an order. */
    private static Object book(StubServer s, Req r) throws Fail {
        JsonObject me = r.me();
        JsonObject w = s.byField("id", String.valueOf(r.p("wid")));
        JsonObject skill = w == null ? null : byField(StubServer.skills(w), "id", r.p("skill_id"));
        if (skill == null || "3".equals(s(skill, "type"))) {
            throw new Fail("技能不存在");
        }
        if (s(me, "pay_pass").isEmpty()) {
            throw new Fail("请设置支付密码");
        }
        StubServer.checkPay(me, r.p("pass"));
        long hours = Math.max(1, (long) num(r.p("long")));
        long fen = (long) num(s(skill, "price")) * hours;
        StubServer.move(me, "remaining", -fen, "预约", "余额不足");
        JsonObject o = add(s, r, s(me, "id"));
        o.addProperty("is_new", "0");
        o.addProperty("wiki_id", s(w, "id"));
        o.addProperty("skill_id", s(skill, "id"));
        o.addProperty("class_id", s(skill, "class_id"));
        o.addProperty("title", s(skill, "title"));
        o.addProperty("long", String.valueOf(hours));
        o.addProperty("price", String.valueOf(fen));
        o.addProperty("state", "0");
        o.addProperty("tab", "1");
        return "预约成功";
    }

    /** Publishes a demand; age is the 1-based index into the config's nin_search_age, absent for 不限. */
    private static Object publishDemand(StubServer s, Req r) throws Fail {
        JsonObject me = r.me();
        JsonObject c = byField(s.children(r.base), "id", r.p("class_id"));
        if (c == null) {
            throw new Fail("请选择技能分类");
        }
        JsonObject o = add(s, r, s(me, "id"));
        o.addProperty("is_new", "1");
        o.addProperty("class_id", r.p("class_id"));
        o.addProperty("title", s(c, "title"));
        o.addProperty("sex", String.valueOf(r.params.getOrDefault("sex", "3")));
        o.addProperty("age", String.valueOf(r.params.getOrDefault("age", "")));
        o.addProperty("make_time", String.valueOf(r.params.getOrDefault("make_time", "")));
        o.add("signs", new JsonArray());
        return "发布成功";
    }

    /** The demand as LookingBean; age_min/age_max from the picked nin_search_age range. */
    private static Object detail(StubServer s, Req r) throws Fail {
        JsonObject d = demand(s, r.p("id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "mid", "created_at", "class_id", "phone", "sex", "age", "des", "make_time"}) {
            o.addProperty(k, s(d, k));
        }
        JsonArray ages = s.seed.getAsJsonObject("config").getAsJsonArray("nin_search_age");
        int age = (int) num(s(d, "age"));
        JsonObject range = age >= 1 && age <= ages.size() ? ages.get(age - 1).getAsJsonObject() : new JsonObject();
        o.addProperty("age_min", s(range, "min"));
        o.addProperty("age_max", s(range, "max"));
        o.addProperty("appointment_time", s(d, "time"));
        o.addProperty("appointment_address", s(d, "address"));
        o.addProperty("sign_sum", String.valueOf(list(d, "signs").size()));
        o.addProperty("is_sign", r.user != null && StubServer.in(d, "signs", s(r.user, "id")) ? "1" : "0");
        o.addProperty("class_title", s(d, "title"));
        return o;
    }

    /** Tab "1": demands (mine and others') and my orders not yet accepted; tab "2": my accepted orders; newest first. */
    private static Object orderList(StubServer s, Req r) throws Fail {
        String me = s(r.me(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : orders(s)) {
            JsonObject o = e.getAsJsonObject();
            boolean demand = "1".equals(s(o, "is_new"));
            boolean mine = s(o, "mid").equals(me) || s(o, "wiki_id").equals(me);
            if ((demand ? "1" : s(o, "tab")).equals(r.p("state")) && (demand || mine) && !StubServer.in(o, "hidden", me)) {
                rows.add(0, o);
            }
        }
        return StubServer.page(rows, r, o -> row(s, o, me, r.base));
    }

    private static JsonObject row(StubServer s, JsonObject o, String me, String base) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "mid", "phone", "skill_id", "class_id", "long", "title", "wiki_id", "created_at"}) {
            out.addProperty(k, s(o, k));
        }
        boolean demand = "1".equals(s(o, "is_new"));
        out.addProperty("is_new", demand ? "1" : "0");
        JsonObject d = OrderRoutes.delta(o, me);
        out.addProperty("state", demand ? "0" : s(d, "left_state"));
        out.addProperty("appointment_state", demand ? "0" : s(d, "state"));
        out.addProperty("appointment_time", s(o, "time"));
        out.addProperty("appointment_address", s(o, "address"));
        out.addProperty("skill_title", s(o, "title"));
        out.addProperty("price", String.valueOf(num(s(o, "price")) / 100));
        out.addProperty("is_sign", demand && StubServer.in(o, "signs", me) ? "1" : "0");
        for (String k : new String[]{"is_overtime", "damage_price", "revert_price"}) {
            out.addProperty(k, s(d, k));
        }
        for (String k : new String[]{"is_evaluate", "is_reward"}) {
            out.addProperty(k, String.valueOf((long) num(s(o, k))));
        }
        party(s, out, "m_", s.byField("id", s(o, "mid")), base);
        party(s, out, "w_", s.byField("id", s(o, "wiki_id")), base);
        return out;
    }

    /** The m_ (customer) or w_ (witkey) fields of a row; blank when there is no such party (a demand's witkey). */
    private static void party(StubServer s, JsonObject out, String p, JsonObject u, String base) {
        u = u == null ? new JsonObject() : u;
        out.addProperty(p + "cover", StubServer.url(base, s(u, "cover")));
        for (String k : new String[]{"nickname", "sex", "age", "phone"}) {
            out.addProperty(p + k, s(u, k));
        }
        out.addProperty(p + "appointment_sum", String.valueOf(appointments(s, p.equals("m_") ? "mid" : "wiki_id", s(u, "id"))));
        out.addProperty(p + "fractions", String.valueOf(StubServer.rating(u)));
    }
}
