/**
 * Part of the stand-in server (see StubServer).
 * The order state machine: 0 待接受, 11 等待中, 12 服务中, 13 请付款, 14 已完成, -1 已取消.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.in;
import static stubserver.StubServer.form;
import static stubserver.StubServer.list;
import static stubserver.StubServer.now;
import static stubserver.StubServer.num;
import static stubserver.StubServer.s;

public class OrderRoutes {
    public static void register(StubServer s) {
        s.routes.put("order/cancel", r -> act(s, r, "0", null, o -> {
            StubServer.move(party(s, o, "mid"), "remaining", (long) num(s(o, "price")), "退款", "");
            o.addProperty("revert", s(o, "price"));
            o.addProperty("state", "-1");
        }));
        s.routes.put("order/confirm", r -> act(s, r, "0", "wiki_id", o -> {
            o.addProperty("state", "11");
            o.addProperty("tab", "2");
        }));
        s.routes.put("order/meet", r -> act(s, r, "11", null, o -> {
            if (!in(o, "met", s(r.me(), "id"))) {
                list(o, "met").add(s(r.me(), "id"));
            }
        }));
        s.routes.put("order/startser", r -> act(s, r, "11", "wiki_id", o -> {
            need(list(o, "met").size() == 2);
            o.addProperty("state", "12");
        }));
        s.routes.put("order/extend", r -> act(s, r, "11", null, o -> {
            need("1".equals(overtime(o)) && s(o, "breach").isEmpty());
            o.addProperty("time", String.valueOf(now() + 3600));
        }));
        s.routes.put("order/payplace", r -> {
            act(s, r, "12", "wiki_id", o -> o.addProperty("state", "13"));
            return "已提醒对方付款";
        });
        s.routes.put("order/payment", r -> act(s, r, "1[23]", "mid", o -> {
            StubServer.checkPay(r.me(), r.p("pass"));
            StubServer.move(party(s, o, "wiki_id"), "witkey", (long) num(s(o, "price")), "订单收入", "");
            o.addProperty("state", "14");
        }));
        s.routes.put("order/price", r -> act(s, r, "11", "breach", o -> {
            StubServer.checkPay(r.me(), r.p("pass"));
            String other = s(o, "mid").equals(s(o, "breach")) ? "wiki_id" : "mid";
            long damage = (long) num(s(o, "damage"));
            StubServer.move(r.me(), "remaining", -damage, "违约金", "余额不足");
            StubServer.move(party(s, o, other), "remaining", damage, "违约金", "");
            StubServer.move(party(s, o, "mid"), "remaining", (long) num(s(o, "price")), "退款", "");
            o.addProperty("revert", s(o, "price"));
            o.addProperty("state", "-1");
        }));
        s.routes.put("order/hidden", r -> {
            JsonObject o = BookingRoutes.order(s, r.p("oid"));
            if (!s(o, "state").matches("14|-1")) {
                throw new Fail("订单未完成不能删除");
            }
            list(o, "hidden").add(s(r.me(), "id"));
            return "删除成功";
        });
        s.routes.put("order/reward", r -> {
            JsonObject o = finished(s, r);
            StubServer.checkPay(r.me(), r.p("pass"));
            long fen = Math.round(num(r.p("price")) * 100);
            if (fen <= 0) {
                throw new Fail("请输入打赏金额");
            }
            StubServer.move(r.me(), "remaining", -fen, "打赏", "余额不足无法打赏");
            StubServer.move(party(s, o, "wiki_id"), "witkey", fen, "打赏", "");
            o.addProperty("is_reward", "1");
            JsonObject data = new JsonObject();
            data.addProperty("order_id", s(o, "id"));
            data.addProperty("reward_price", r.p("price"));
            return data;
        });
        // Called by the evaluate page (not by the app): the customer rates the witkey of a finished order.
        s.routes.put("order/evaluate", r -> {
            JsonObject o = finished(s, r);
            if ("1".equals(s(o, "is_evaluate"))) {
                throw new Fail("已评价");
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", s(o, "id"));
            e.addProperty("mid", s(r.me(), "id"));
            e.addProperty("content", String.valueOf(r.params.getOrDefault("content", "")));
            e.addProperty("fraction", String.valueOf(num(r.p("fraction"))));
            e.addProperty("created_at", String.valueOf(now()));
            list(party(s, o, "wiki_id"), "evaluations").add(e);
            o.addProperty("is_evaluate", "1");
            JsonObject data = new JsonObject();
            data.addProperty("oid", s(o, "id"));
            return data;
        });
        s.pages.put("/tyh5/orderdetail.html", q -> detailPage(s, q));
        s.pages.put("/tyh5/evaluate.html", q -> "<html><body><h3>评价</h3><input id=f value=5><textarea id=c></textarea>"
                + "<button onclick=\"send('/api/order/evaluate','fraction='+f.value+'&content='+encodeURIComponent(c.value),"
                + "function(d){OrderDetailBack.RvaluateSuccess(JSON.stringify(d))})\">提交评价</button>" + script(form(q)) + "</body></html>");
        s.pages.put("/tyh5/reward.html", q -> "<html><body><h3>打赏</h3><input id=m value=10>"
                + "<button onclick=\"OrderDetailBack.RewardSuccess('" + form(q).get("oid") + "',m.value)\">打赏</button></body></html>");
    }

    private interface Change {
        void apply(JsonObject o) throws Fail;
    }

    private static void need(boolean ok) throws Fail {
        if (!ok) {
            throw new Fail("订单状态已改变");
        }
    }

    private static JsonObject party(StubServer s, JsonObject o, String key) {
        return s.byField("id", s(o, key));
    }

    /** Applies the change to the caller's order oid when its state matches and (if role is given) the caller is that party; answers D. */
    private static Object act(StubServer s, Req r, String state, String role, Change change) throws Fail {
        String me = s(r.me(), "id");
        JsonObject o = BookingRoutes.order(s, r.p("oid"));
        tick(o);
        need((s(o, "mid").equals(me) || s(o, "wiki_id").equals(me)) && s(o, "state").matches(state)
                && (role == null || s(o, role).equals(me)));
        change.apply(o);
        return delta(o, me);
    }

    private static JsonObject finished(StubServer s, Req r) throws Fail {
        JsonObject o = BookingRoutes.order(s, r.p("oid"));
        need("14".equals(s(o, "state")) && s(o, "mid").equals(s(r.me(), "id")));
        return o;
    }

    private static String overtime(JsonObject o) {
        return "11".equals(s(o, "state")) && num(s(o, "time")) < now() ? "1" : "0";
    }

    /** Marks the breach once an accepted order is overtime with the meeting confirmed by one side only. */
    private static void tick(JsonObject o) {
        if ("1".equals(overtime(o)) && list(o, "met").size() == 1 && s(o, "breach").isEmpty()) {
            o.addProperty("breach", in(o, "met", s(o, "mid")) ? s(o, "wiki_id") : s(o, "mid"));
            o.addProperty("damage", String.valueOf((long) num(s(o, "price")) / 5));
        }
    }

    /** The row's buttons for viewer me (MyOrderAdapter): 5 hides the button while the other side acts. */
    private static String appointmentState(JsonObject o, String me) {
        boolean m = s(o, "mid").equals(me);
        switch (s(o, "state")) {
            case "0":
                return m ? "0" : "3";
            case "11":
                if (!s(o, "breach").isEmpty()) {
                    return s(o, "breach").equals(me) ? "8" : "5";
                }
                if (!in(o, "met", me)) {
                    return m ? "1" : "9";
                }
                return list(o, "met").size() == 2 && !m ? "4" : "5";
            case "12":
                return m ? "2" : "6";
            case "13":
                return m ? "2" : "5";
            case "14":
                return "7";
            default:
                return "-1";
        }
    }

    private static String yuan(JsonObject o, String key) {
        return String.valueOf(num(s(o, key)) / 100);
    }

    /** The order-state delta D; money in yuan. */
    public static JsonObject delta(JsonObject o, String me) {
        tick(o);
        JsonObject d = new JsonObject();
        d.addProperty("oid", s(o, "id"));
        d.addProperty("state", appointmentState(o, me));
        d.addProperty("left_state", s(o, "state"));
        d.addProperty("is_overtime", overtime(o));
        d.addProperty("damage_price", yuan(o, "damage"));
        d.addProperty("revert_price", yuan(o, "revert"));
        return d;
    }

    /** send(path, body, done): posts to the API with the page's Authorization and the order id, then calls done(data) or shows msg. */
    private static String script(Map<String, String> q) {
        return "<script>function send(p,b,done){var x=new XMLHttpRequest();x.open('POST',p);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.setRequestHeader('Authorization','Basic " + q.get("Authorization") + "');"
                + "x.onload=function(){var j=JSON.parse(x.responseText);if(j.code=='0000')done(j.data);else alert(j.msg)};"
                + "x.send('oid=" + q.get("oid") + "&'+b)}</script>";
    }

    /** The order page for the viewer in Authorization: the order's fields and the buttons that call the app's bridge. */
    private static String detailPage(StubServer s, String raw) {
        Map<String, String> q = form(raw);
        JsonObject me = s.caller(q.getOrDefault("Authorization", ""));
        JsonObject o;
        try {
            o = BookingRoutes.order(s, q.get("oid"));
        } catch (Fail f) {
            return "<html><body>" + f.getMessage() + "</body></html>";
        }
        if (me == null || !s(o, "mid").equals(s(me, "id")) && !s(o, "wiki_id").equals(s(me, "id"))) {
            return "<html><body>请先登录</body></html>";
        }
        JsonObject d = delta(o, s(me, "id"));
        JsonObject other = party(s, o, s(o, "mid").equals(s(me, "id")) ? "wiki_id" : "mid");
        JsonObject addr = JsonParser.parseString(s(o, "address")).getAsJsonObject();
        JsonObject chat = new JsonObject();
        chat.addProperty("mid", s(o, "mid"));
        chat.addProperty("wiki_id", s(o, "wiki_id"));
        String base = "/tyh5/%s.html?oid=" + s(o, "id") + "&Authorization=" + q.get("Authorization");
        StringBuilder b = new StringBuilder("<html><body onload=\"OrderDetailBack.RequsetionOver()\"><h3>")
                .append(s(o, "title")).append("</h3><p>").append(s(other, "nickname")).append("</p><p>")
                .append(s(addr, "address")).append("</p><p>¥").append(yuan(o, "price")).append("</p><p id=state>")
                .append(s(d, "left_state")).append("</p>")
                .append(button("导航", "Navigation(" + s(addr, "latitude") + "," + s(addr, "longitude") + ")"))
                .append(button("电话", "CallPhone('" + s(other, "phone") + "')"))
                .append(button("聊天", "ToMsg('" + chat + "')"))
                .append(button("再约一单", "NextOrder('" + s(o, "wiki_id") + "')"));
        if ("8".equals(s(d, "state"))) {
            b.append(button("付违约金", "Breach('" + s(o, "id") + "')"));
        }
        if ("14".equals(s(o, "state")) && s(o, "mid").equals(s(me, "id"))) {
            b.append(button("评价", "OnRvaluate(location.origin+'" + String.format(base, "evaluate") + "')"))
                    .append(button("打赏", "OnReward(location.origin+'" + String.format(base, "reward") + "')"));
        }
        return b.append("<script>function reload(){location.reload()}var stateChange=reload,setButtonState=reload,setPush=reload,"
                + "RewardSuccess=reload,RvaluateSuccess=reload;</script></body></html>").toString();
    }

    private static String button(String text, String call) {
        return "<button onclick=\"OrderDetailBack." + call.replace("\"", "&quot;") + "\">" + text + "</button>";
    }
}
