/** Part of the stand-in server (see StubServer). Wallet routes: balances, transactions, recharge orders, withdrawals and the pay password. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.s;

public class WalletRoutes {

    public static void register(StubServer s) {
        for (JsonElement e : s.seed.getAsJsonArray("wallet")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject u = s.byField("id", s(w, "user"));
            for (String k : w.keySet()) {
                if (!k.equals("user")) {
                    u.add(k, w.get(k).deepCopy());
                }
            }
        }
        s.routes.put("wallet/detail", r -> balances(r.me()));
        s.routes.put("transaction/listing", r -> transactions(r));
        s.routes.put("wallet/recharge", r -> recharge(r));
        s.routes.put("wallet/withdrawals", r -> withdraw(r));
        s.routes.put("member/repaypass", r -> {
            AccountRoutes.checkCode(s, s(r.me(), "phone"), r.p("code"));
            return setPayPass(r.me(), r.p("paypass"));
        });
        s.routes.put("member/paypass", r -> {
            if (!StubServer.payOk(r.me(), r.p("old_paypass"))) {
                throw new Fail("原支付密码错误");
            }
            return setPayPass(r.me(), r.p("paypass"));
        });
    }

    /** Moneny: one row with the three balances in fen. */
    private static JsonArray balances(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String type : new String[]{"remaining", "witkey", "team"}) {
            o.addProperty(type, String.valueOf((long) StubServer.num(s(u, type + "_sum"))));
        }
        JsonArray data = new JsonArray();
        data.add(o);
        return data;
    }

    /** TransactionList: the caller's transactions of one balance type, newest first. */
    private static JsonObject transactions(Req r) throws Fail {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : StubServer.list(r.me(), "transactions")) {
            if (s(e.getAsJsonObject(), "type").equals(r.p("type"))) {
                list.add(0, e.getAsJsonObject());
            }
        }
        return StubServer.page(list, r, t -> {
            JsonObject o = t.deepCopy();
            o.addProperty("cover", StubServer.url(r.base, s(t, "cover")));
            return o;
        });
    }

    /**
     * Recharge: the pay parameters of a new billing order for money yuan (an Alipay order string, or
     * WeChat's PayReq fields). No balance moves: payment is a billing service that is not rebuilt.
     */
    private static Object recharge(Req r) throws Fail {
        JsonObject u = r.me();
        double money = StubServer.num(r.p("money"));
        if (money <= 0) {
            throw new Fail("充值金额应大于0元");
        }
        JsonArray orders = StubServer.list(u, "recharges");
        String no = "R" + s(u, "id") + "-" + (orders.size() + 1);
        String fee = String.format("%.2f", money);
        JsonObject order = new JsonObject();
        order.addProperty("order_number", no);
        order.addProperty("money", fee);
        order.addProperty("type", String.valueOf(r.p("type")));
        order.addProperty("state", "unpaid");
        orders.add(order);
        if ("wechat".equals(r.p("type"))) {
            JsonObject d = new JsonObject();
            d.addProperty("appid", "YOUR_WECHAT_APP_ID");
            d.addProperty("partnerid", "1000000001");
            d.addProperty("prepayid", no);
            d.addProperty("noncestr", StubServer.md5(no).substring(0, 16));
            d.addProperty("timestamp", String.valueOf(StubServer.now()));
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("sign", StubServer.md5(no + fee).toUpperCase());
            return d;
        }
        if (!"alipay".equals(r.p("type"))) {
            throw new Fail("请选择支付方式");
        }
        String info = "out_trade_no=\"" + no + "\"&subject=\"充值\"&total_fee=\"" + fee + "\"&service=\"mobile.securitypay.pay\"";
        return new JsonPrimitive(info + "&sign=\"" + StubServer.md5(info) + "\"&sign_type=\"RSA\"");
    }

    /** WithDrawl: money in whole fen out of the remaining balance, to a bank card or an Alipay account, after the pay password. */
    private static Object withdraw(Req r) throws Fail {
        long fen = (long) StubServer.num(r.p("money"));
        if (fen <= 0) {
            throw new Fail("提现金额应大于0元");
        }
        if (r.p("name") == null || r.p("alipay") == null && r.p("card_id") == null) {
            throw new Fail("请输入银行卡号或者支付宝账号");
        }
        StubServer.checkPay(r.me(), r.p("pass"));
        StubServer.move(r.me(), "remaining", -fen, "提现", "余额不足");
        return "提现申请已提交";
    }

    private static Object setPayPass(JsonObject u, String plain) throws Fail {
        if (plain == null || !plain.matches("\\d{6}")) {
            throw new Fail("请按正确格式输入支付密码");
        }
        u.addProperty("pay_pass", StubServer.md5(plain));
        return "支付密码已设置";
    }
}
