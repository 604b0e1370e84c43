/*
 * Exercises the order lists and the order page for both sides, a customer and a witkey, against
 * the stub server's seeded orders 2 to 8. Most tests first trim the seed with only(), open the
 * orders screen as one side, tap a row button, and wait until buttons() reports the new labels.
 * They then read balances or order state straight from the server's JSON through sum() and
 * order(). Payments go through pay() with the pay password. The recharge tests swap the payment
 * result with payResult and restore the unpaid result in a finally block.
 */
package com.solnorix.yuewan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnorix.yuewan.order.myorder.FmMyOrder;
import com.solnorix.yuewan.order.myorder.MyOrderAct;
import com.solnorix.yuewan.order.orderdetail.OrderDetailAct;
import com.solnorix.yuewan.order.orderdetail.RewardAct;
import com.solnorix.yuewan.order.orderdetail.RvaluateAct;
import com.solnorix.yuewan.rong.ConversationActivity;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import chat.stub.ChatClient;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.BookingRoutes;
import stubserver.StubServer;

import static com.solnorix.yuewan.BookingTest.myOrders;
import static com.solnorix.yuewan.BookingTest.shown;
import static com.solnorix.yuewan.BookingTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the lists and their row buttons, the order actions of both sides, the order page, evaluations and tips. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ServerTestBase {
    /**
     * Login phones for the two sides; later assertions read the customer's server record as id "4"
     * and the witkey's as id "1".
     */
    private static final String CUSTOMER = "13800000004", WITKEY = "13800000001";

    /** Leaves only these orders (seed: 2 待接受, 3 accepted, 4 met and overtime, 5 in service, 6 witkey in breach, 7 finished, 8 cancelled). */
    private void only(String... ids) {
        List<String> keep = java.util.Arrays.asList(ids);
        // Walks backwards so that removing index i never shifts an entry not yet visited. It
        // fetches the server's live array on each step, so the stub server itself loses the other
        // orders; only("5") leaves just order 5.
        for (int i = BookingRoutes.orders(server).size() - 1; i >= 0; i--) {
            if (!keep.contains(BookingRoutes.orders(server).get(i).getAsJsonObject().get("id").getAsString())) {
                BookingRoutes.orders(server).remove(i);
            }
        }
    }

    private String sum(String user, String field) {
        // Returns one field of a server user record as a string; balances are compared as these
        // strings, for example "30000".
        return StubServer.s(server.byField("id", user), field);
    }

    /** Each shown row's bottom-right button ("-" when hidden), with 订单延时 when shown. */
    private static List<String> buttons(MyOrderAct act) {
        search(root(act), "");
        RecyclerView list = shown(act).bing.recyclerView;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView btn = list.getChildAt(i).findViewById(R.id.rightbottom_btn);
            TextView delay = list.getChildAt(i).findViewById(R.id.backmoneny);
            // One entry per visible row: the button text, or "-" when it is hidden, followed by a
            // space and the delay text when that is shown, for example "开始服务 订单延时".
            out.add((btn.isShown() ? btn.getText() : "-") + (delay.isShown() ? " " + delay.getText() : ""));
        }
        return out;
    }

    /** Opens 订单 and loads pages until the list has the given number of rows. */
    private static List<String> allButtons(String phone, int rows) {
        MyOrderAct act = myOrders(phone, false);
        FmMyOrder fm = shown(act);
        // The first page shows two rows. Each further pass calls onLoadMore directly and waits
        // until the row count grows, so the loop stops once at least rows rows are shown.
        waitFor(() -> buttons(act).size() == 2);
        while (buttons(act).size() < rows) {
            int before = buttons(act).size();
            fm.onLoadMore();
            waitFor(() -> buttons(act).size() > before);
        }
        return buttons(act);
    }

    @Test
    public void rowButtonsFollowTheOrderStatesForTheCustomerAndTheWitkey() {
        // The same six orders show different buttons to each side; a row where the customer sees
        // "-" shows 付违约金 or 请付款 to the witkey.
        assertEquals("[再约一单, 查看, -, 确认付款, -, 见面]", allButtons(CUSTOMER, 6).toString());
        assertEquals("[再约一单, 查看, 付违约金, 请付款, 开始服务 订单延时, 见面]", allButtons(WITKEY, 6).toString());
    }

    @Test
    public void customerCancelsAWaitingBookingIsRefundedAndBooksAgain() {
        MyOrderAct act = myOrders(CUSTOMER, true);
        tap(root(act), "取消订单");
        waitFor(() -> search(root(act), "再约一单") != null);
        // After cancelling, the customer's balance reads 30000.
        assertEquals("30000", sum("4", "remaining_sum"));
        WitkeyDetailAct page = open(act, "再约一单", WitkeyDetailAct.class);
        assertEquals("1", page.getIntent().getStringExtra(WitkeyDetailAct.id));
    }

    @Test
    public void witkeyAcceptsABookingAndItMovesToTheOrdersTab() {
        MyOrderAct act = myOrders(WITKEY, false);
        waitFor(() -> buttons(act).size() == 2);
        ((RadioButton) act.bing.radio.getChildAt(0)).setChecked(true);
        tap(root(act), "接收预约");
        // Waits on both the server state and the button leaving the list, because the server
        // update and the list refresh land at different times.
        waitFor(() -> "11".equals(StubServer.s(order("2"), "state")) && search(root(act), "接收预约") == null);
        ((RadioButton) act.bing.radio.getChildAt(2)).setChecked(true);
        waitFor(() -> buttons(act).size() == 3);
        assertEquals("[见面, 再约一单, 查看]", buttons(act).toString());
        // An order that has been accepted also shows the call_phone button on its row.
        assertTrue(shown(act).bing.recyclerView.getChildAt(0).findViewById(R.id.call_phone).isShown());
    }

    @Test
    public void bothSidesConfirmTheMeetingThenTheWitkeyMayStart() {
        only("3");
        MyOrderAct customer = myOrders(CUSTOMER, false);
        tap(root(customer), "见面");
        // After only the customer confirms, the customer's row hides its button, and 开始服务 appears
        // for the witkey only after the witkey confirms too.
        waitFor(() -> "[-]".equals(buttons(customer).toString()));
        MyOrderAct witkey = myOrders(WITKEY, false);
        tap(root(witkey), "见面");
        waitFor(() -> "[开始服务]".equals(buttons(witkey).toString()));
    }

    @Test
    public void witkeyDelaysAnOvertimeOrderThenStartsTheService() {
        only("4");
        MyOrderAct act = myOrders(WITKEY, false);
        tap(root(act), "订单延时");
        waitFor(() -> "[开始服务]".equals(buttons(act).toString()));
        tap(root(act), "开始服务");
        waitFor(() -> "[请付款]".equals(buttons(act).toString()));
        assertEquals("12", StubServer.s(order("4"), "state"));
    }

    @Test
    public void witkeyAsksToBePaidAndTheCustomerPaysWithThePayPassword() {
        only("5");
        MyOrderAct witkey = myOrders(WITKEY, false);
        tap(root(witkey), "请付款");
        // Asking to be paid shows only a toast.
        waitFor(() -> "已提醒对方付款".equals(toast()));
        MyOrderAct customer = myOrders(CUSTOMER, false);
        tap(root(customer), "确认付款");
        pay("123456");
        waitFor(() -> "[查看]".equals(buttons(customer).toString()));
        // The customer's payment raises the witkey's witkey_sum to 18000.
        assertEquals("18000", sum("1", "witkey_sum"));
    }

    @Test
    public void aWrongPayPasswordStopsThePaymentBeforeAnyRequest() {
        only("5");
        MyOrderAct act = myOrders(CUSTOMER, false);
        tap(root(act), "确认付款");
        pay("654321");
        // The toast is read without a wait, and order 5 stays in state "12", because a wrong
        // password is rejected before any request is made.
        assertEquals("支付密码错误", toast());
        assertEquals("12", StubServer.s(order("5"), "state"));
    }

    @Test
    public void witkeyInBreachPaysThePenaltyAndTheCustomerIsRefunded() {
        only("6");
        MyOrderAct act = myOrders(WITKEY, false);
        tap(root(act), "付违约金");
        pay("123456");
        waitFor(() -> "[再约一单]".equals(buttons(act).toString()));
        // The penalty moves money between the two sides: the witkey's balance becomes 48000 and
        // the customer's becomes 32000.
        assertEquals("48000", sum("1", "remaining_sum"));
        assertEquals("32000", sum("4", "remaining_sum"));
    }

    @Test
    public void aPenaltyShortOfBalanceIsPaidOnceByItsListAfterTheRecharge() throws Exception {
        only("6");
        // A balance of 1000 is short of the penalty, so paying leads to the recharge screen.
        server.byField("id", "1").addProperty("remaining_sum", "1000");
        Map<String, Integer> calls = countCalls();
        MyOrderAct act = myOrders(WITKEY, false);
        tap(root(act), "付违约金");
        pay("123456");
        ChoicePayModeAct recharge = next(act, ChoicePayModeAct.class);
        server.byField("id", "1").addProperty("remaining_sum", "6000"); // the billing service credits the 50.00 recharge
        List<Throwable> errors = new ArrayList<>();
        // Collects RxJava errors that would otherwise go to the default handler; the final check
        // expects none.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Result status 9000 makes the recharge succeed. The finally block restores 6001 so that
        // later tests see an unpaid result.
        payResult("resultStatus={9000};memo={};result={}");
        try {
            recharge.Recharge(null);
            waitFor(() -> "[再约一单]".equals(buttons(act).toString()));
        } finally {
            payResult("resultStatus={6001};memo={未支付};result={}");
            RxJavaPlugins.setErrorHandler(null);
        }
        // The balance drops from the credited 6000 to 4000, one penalty of 2000 and not two;
        // order/price is called twice, and no error is collected.
        assertEquals("4000 2 []", sum("1", "remaining_sum") + " " + calls.get("order/price") + " " + errors);
    }

    @Test
    public void theOrderPagePaysThePenaltyWithThePayPasswordAfterTheRecharge() throws Exception {
        only("6");
        server.byField("id", "1").addProperty("remaining_sum", "1000");
        OrderDetailAct page = open(myOrders(WITKEY, false), "做饭", OrderDetailAct.class);
        // Calls the page's bridge method as its script would, asking to pay the penalty on order
        // 6.
        bridge(page.webView).Breach("6");
        pay("123456");
        ChoicePayModeAct recharge = next(page, ChoicePayModeAct.class);
        server.byField("id", "1").addProperty("remaining_sum", "6000");
        payResult("resultStatus={9000};memo={};result={}");
        try {
            recharge.Recharge(null);
            // State "-1" on order 6 marks the penalty as paid.
            waitFor(() -> "-1".equals(StubServer.s(order("6"), "state")));
        } finally {
            payResult("resultStatus={6001};memo={未支付};result={}");
        }
        assertEquals("4000", sum("1", "remaining_sum"));
    }

    @Test
    public void aRecreatedOrdersScreenHoldsEachListOnce() {
        MyOrderAct act = myOrders(CUSTOMER, false);
        // Recreating restores the fragments from saved state; exactly two FmMyOrder fragments show
        // that the screen does not add new copies on top of the restored ones.
        MyOrderAct again = Robolectric.buildActivity(MyOrderAct.class, act.getIntent()).setup().recreate().get();
        assertEquals(2, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FmMyOrder).count());
    }

    @Test
    public void aFinishedOrderIsDeletedByALongPressAnOpenOneIsNot() {
        only("5", "7");
        MyOrderAct act = myOrders(CUSTOMER, false);
        waitFor(() -> buttons(act).size() == 2);
        RecyclerView list = shown(act).bing.recyclerView;
        // Row 1 is the unfinished order 5, which refuses deletion with a toast; row 0 is the
        // finished order 7.
        list.getChildAt(1).performLongClick();
        assertEquals("订单未完成不能删除", toast());
        list.getChildAt(0).performLongClick();
        tap(dialog(), "确认删除");
        waitFor(() -> "[确认付款]".equals(buttons(act).toString()));
        // Deleting does not remove the order from the server: order 7's hidden list gains the
        // customer's id "4".
        assertTrue(StubServer.in(order("7"), "hidden", "4"));
    }

    @Test
    public void callingTheCounterpartOpensTheDialerWithItsNumber() {
        only("3");
        MyOrderAct act = myOrders(CUSTOMER, false);
        tap(root(act), "电话");
        tap(dialog(), "确定");
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getDataString());
    }

    private static String get(String url) throws Exception {
        // Plain GET that reads the whole body as UTF-8.
        try (InputStream in = ((HttpURLConnection) new URL(url).openConnection()).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static OrderDetailAct.MyJavascriptInterface bridge(WebView web) {
        // Fetches the object the page registered under "OrderDetailBack", so tests can call its
        // methods as the page's script would.
        return (OrderDetailAct.MyJavascriptInterface) shadowOf(web).getJavascriptInterface("OrderDetailBack");
    }

    private OrderDetailAct detail() {
        // Trims the seed to the finished order 7 and opens it through its 查看 row.
        only("7");
        MyOrderAct act = myOrders(CUSTOMER, false);
        return open(act, "查看", OrderDetailAct.class);
    }

    @Test
    public void theOrderPageShowsTheOrderAndItsChatGoesToTheOtherSide() throws Exception {
        OrderDetailAct page = detail();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The page URL carries the order id and the user's Authorization value.
        assertTrue(url, url.startsWith(server.base() + "tyh5/orderdetail.html?oid=7&Authorization="));
        String html = get(url);
        // Fetches the page itself to check the rendered order fields and that it calls OnReward.
        assertTrue(html, html.contains("<h3>做饭</h3><p>小林</p><p>西湖区文三路1号</p><p>¥100.0</p>") && html.contains("OnReward("));
        // The chat opens with wiki_id "1", the witkey on the other side of the customer's order.
        bridge(page.webView).ToMsg("{\"mid\":\"4\",\"wiki_id\":\"1\"}");
        assertEquals("1", next(page, ConversationActivity.class).getIntent().getStringExtra(ChatClient.EXTRA_TARGET_ID));
        bridge(page.webView).NextOrder("1");
        next(page, WitkeyDetailAct.class);
    }

    @Test
    public void theCustomerEvaluatesAndTipsAFinishedOrder() throws Exception {
        OrderDetailAct page = detail();
        String auth = UserUtils.getNotBasicBase64(page);
        // auth is the same value the page URLs carry, so the evaluate and reward pages are opened
        // as the order page would open them.
        bridge(page.webView).OnRvaluate(server.base() + "tyh5/evaluate.html?oid=7&Authorization=" + auth);
        RvaluateAct rate = next(page, RvaluateAct.class);
        assertTrue(get(shadowOf(rate.webView).getLastLoadedUrl()).contains("/api/order/evaluate"));
        // Posts the evaluation to the API the way the evaluate page's form would, with Basic
        // authorization and a URL-encoded body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "api/order/evaluate").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + auth);
        c.getOutputStream().write("oid=7&fraction=4&content=%E5%BE%88%E5%A5%BD".getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        ((RvaluateAct.MyJavascriptInterface) shadowOf(rate.webView).getJavascriptInterface("OrderDetailBack"))
                .RvaluateSuccess(com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("data").toString());
        waitFor(rate::isFinishing);
        // The new evaluation becomes entry 2, the third, of the witkey's evaluations list.
        assertEquals("很好", StubServer.list(server.byField("id", "1"), "evaluations").get(2).getAsJsonObject().get("content").getAsString());
        bridge(page.webView).OnReward(server.base() + "tyh5/reward.html?oid=7&Authorization=" + auth);
        RewardAct tip = next(page, RewardAct.class);
        ((RewardAct.MyJavascriptInterface) shadowOf(tip.webView).getJavascriptInterface("OrderDetailBack")).RewardSuccess("7", "10");
        pay("123456");
        waitFor(tip::isFinishing);
        assertEquals("9000", sum("1", "witkey_sum"));
        // Both is_evaluate and is_reward on order 7 read "1" afterwards.
        assertEquals("1 1", StubServer.s(order("7"), "is_evaluate") + " " + StubServer.s(order("7"), "is_reward"));
    }
}
