/*
 * Drives the booking and demand screens end to end against the stub server from ServerTestBase,
 * and checks both what the screens show and what the server stores. booking() takes a logged-in
 * user from a witkey's page through the booking form's wheels and map pick. It stops before
 * submitting, so each test can submit the form or change it first. myOrders(), demands() and
 * shown() reach a user's order lists from the My tab, while balances, orders and sign-up lists are
 * read back through server.byField and BookingRoutes.orders.
 */
package com.solnorix.yuewan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnorix.yuewan.appointment.AppointmentAct;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.home.home.GroupBean;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.order.myorder.FmMyOrder;
import com.solnorix.yuewan.order.myorder.MyOrderAct;
import com.solnorix.yuewan.order.myorder.MyOrderAdapter;
import com.solnorix.yuewan.order.singup.LookSingUpAct;
import com.solnorix.yuewan.order.singup.LookingDetailAct;
import com.solnorix.yuewan.release.Publish_Demand_Fm;
import com.solnorix.yuewan.release.PushAct;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.BookingRoutes;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking: book a witkey, publish a demand, sign up to a demand, see who signed up. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends ServerTestBase {

    /** Confirms the open wheel dialog with what it shows. */
    private static void sure() {
        // Every wheel in these flows is answered through this sure button on the latest dialog, so
        // calling it right after a Chose* method accepts the value the wheel shows first.
        dialog().findViewById(R.id.sure).performClick();
    }

    /** Returns a map pick from the activity's last started MapViewAct, as MapViewAct would. */
    private static void pickAddress(Activity act) {
        PoiResultBean poi = new PoiResultBean();
        poi.ad = "西湖区";
        poi.snippet = "文三路8号";
        poi.point = new LatLonPoint(30.27, 120.15);
        // The map screen never runs: its start intent is taken from the activity's queue and
        // answered with result code 1 and the poi under "MapViewR", so this must follow the call
        // that started the map pick.
        Intent started = shadowOf(act).getNextStartedActivity();
        shadowOf(act).receiveResult(started, 1, new Intent().putExtra("MapViewR", poi));
    }

    /** Logs in, opens witkey 1's page, taps 约 and fills the booking up to the pay password. */
    private AppointmentAct booking(String phone) {
        login(phone);
        WitkeyDetailAct page = Robolectric.buildActivity(WitkeyDetailAct.class,
                new Intent().putExtra(WitkeyDetailAct.id, "1")).setup().get();
        // Waits for the witkey's data to load before tapping 约, so the booking screen starts from
        // a filled page.
        waitFor(() -> page.bing.nikename.getText().toString().contains("小林"));
        page.Appointment(null);
        AppointmentAct act = next(page, AppointmentAct.class);
        act.ChoseSkill(null);
        sure();
        act.ChoseMeetTime(null);
        sure();
        act.ChoseTime(null);
        sure();
        // AddTime is called once, and the tests then expect the hours field to read 2.
        act.AddTime(null);
        act.ChoseAddress(null);
        pickAddress(act);
        act.bing.des.setText("做四个菜");
        return act;
    }

    /** Logs in and opens 需求 (tab 1) or 订单 (tab 2) from the My tab. */
    static MyOrderAct myOrders(String phone, boolean demands) {
        HomeAct home = login(phone);
        home.Back(1);
        if (demands) {
            fragment(home, FmMy.class).Demand(null);
        } else {
            fragment(home, FmMy.class).Sheet(null);
        }
        // Back(1) switches to the My tab, so FmMy is the fragment whose Demand or Sheet handler
        // starts MyOrderAct.
        return next(home, MyOrderAct.class);
    }

    /** The list of the tab that is shown. */
    static FmMyOrder shown(MyOrderAct act) {
        // Several FmMyOrder tabs can be attached at once; the one not hidden is the list on
        // screen, and an AssertionError is thrown if none is shown.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof FmMyOrder && !f.isHidden()) {
                return (FmMyOrder) f;
            }
        }
        throw new AssertionError("no list");
    }

    private static MyOrderAct demands(String phone) {
        return myOrders(phone, true);
    }

    /** Taps the text on the screen and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, String text, Class<T> type) {
        tap(root(from), text);
        return next(from, type);
    }

    @Test
    public void bookingDebitsTheHoursAndOpensAnOrderBothSidesSee() {
        AppointmentAct act = booking("13800000004");
        assertEquals("做饭", act.bing.skill.getText().toString());
        assertEquals("2", act.bing.time.getText().toString());
        act.Appointment(null);
        pay("123456");
        waitFor(act::isFinishing);
        // The booking user's record (id 4) must hold 10000 after the debit. The new order must
        // store witkey 1, 2 hours, price 10000 and the description typed in booking().
        assertEquals("10000", server.byField("id", "4").get("remaining_sum").getAsString());
        // Orders are appended, so the last entry of the orders array is the one this booking
        // created.
        JsonObject order = BookingRoutes.orders(server).get(BookingRoutes.orders(server).size() - 1).getAsJsonObject();
        assertEquals("1 2 10000 做四个菜", order.get("wiki_id").getAsString() + " " + order.get("long").getAsString() + " "
                + order.get("price").getAsString() + " " + order.get("des").getAsString());
        String id = order.get("id").getAsString();
        // Both the booking user and witkey 1 must find the new order's id in their demand lists.
        for (String phone : new String[]{"13800000004", "13800000001"}) {
            MyOrderAct list = demands(phone);
            waitFor(() -> ((MyOrderAdapter) shown(list).bing.recyclerView.getAdapter()).mData.stream().anyMatch(o -> id.equals(o.id)));
        }
    }

    @Test
    public void theSkillTheWheelShowsIsTheOneBookedAndPriced() {
        // Three copies of witkey 1's first skill are appended, with ids and prices built from the
        // array's size at each step. The assertion below implies the array starts with one skill,
        // so 洗衣 gets "1000", 遛狗 "2000" and 插花 "3000".
        JsonArray skills = server.byField("id", "1").getAsJsonArray("skills");
        for (String title : new String[]{"洗衣", "遛狗", "插花"}) {
            JsonObject skill = skills.get(0).getAsJsonObject().deepCopy();
            skill.addProperty("id", "9" + skills.size());
            skill.addProperty("title", title);
            skill.addProperty("price", skills.size() + "000");
            skills.add(skill);
        }
        AppointmentAct act = booking("13800000004");
        // The wheel's confirmed value is 遛狗, and its stored price of 2000 is shown as ¥20.0/h, so
        // the price follows the chosen skill and not the first one.
        assertEquals("遛狗 ¥20.0/h", act.bing.skill.getText() + " " + act.bing.monenyTime.getText());
    }

    @Test
    public void tooLittleBalanceOpensTheRechargeScreenForTheTotal() {
        AppointmentAct act = booking("13800000003");
        act.Appointment(null);
        pay("123456");
        ChoicePayModeAct pay = next(act, ChoicePayModeAct.class);
        // User 3's balance of 1000 is too low for the 10000 order, so the recharge screen is asked
        // for the total, which the extra carries as 100.0. The balance itself is left unchanged.
        assertEquals(100.0, pay.getIntent().getDoubleExtra(ChoicePayModeAct.RechargeMoneny, 0), 0);
        assertEquals("1000", server.byField("id", "3").get("remaining_sum").getAsString());
    }

    @Test
    public void withoutPayPasswordTheUserIsSentToSetOne() {
        AppointmentAct act = booking("13800000002");
        act.Appointment(null);
        // User 2 has no pay password, so submitting starts FindPayPassAct instead of asking for
        // one.
        next(act, FindPayPassAct.class);
    }

    @Test
    public void anInvalidPhoneStopsTheBooking() {
        AppointmentAct act = booking("13800000004");
        // The latest dialog is remembered before submitting. After the 7-digit phone is rejected,
        // it must still be the latest dialog, so no new dialog opened, and the order count must
        // not grow.
        Dialog wheel = ShadowDialog.getLatestDialog();
        int orders = BookingRoutes.orders(server).size();
        act.bing.phone.setText("1380000");
        act.Appointment(null);
        assertEquals("请输入正确的手机号", toast());
        assertEquals(wheel, ShadowDialog.getLatestDialog());
        assertEquals(orders, BookingRoutes.orders(server).size());
    }

    @Test
    public void publishedDemandIsListedToOthers() {
        HomeAct home = login("13800000004");
        home.Publish(null);
        PushAct push = next(home, PushAct.class);
        ((RadioButton) push.bing.radio.getChildAt(1)).setChecked(true);
        // Checking the second radio button shows the demand form, which is the second fragment in
        // the manager; waiting until it is visible lets its handlers run against an attached view.
        Publish_Demand_Fm fm = (Publish_Demand_Fm) push.getSupportFragmentManager().getFragments().get(1);
        waitFor(fm::isVisible);
        fm.ChoseSkill(null);
        GroupBean piano = new GroupBean();
        piano.id = "21";
        piano.title = "钢琴";
        // The skill picker is answered directly with a GroupBean under "ChosieSkillR", the same
        // way pickAddress answers the map.
        shadowOf(push).receiveResult(shadowOf(push).getNextStartedActivity(), 1, new Intent().putExtra("ChosieSkillR", piano));
        fm.ChoseSex(null);
        sure();
        fm.ChoseAge(null);
        sure();
        fm.ChoseMeetTime(null);
        sure();
        fm.ChoseSeeTime(null);
        sure();
        fm.ChoseAddress(null);
        pickAddress(push);
        fm.Submit(null);
        waitFor(push::isFinishing);
        // Another user opens the new demand from their own list. It must show no sign-ups yet,
        // plus the sex and age the wheels offered first.
        LookSingUpAct look = open(demands("13800000001"), "钢琴", LookSingUpAct.class);
        waitFor(() -> "报名(0)".equals(look.bing.btn.getText().toString()));
        assertEquals("男", look.bing.sex.getText().toString());
        assertEquals("26到35岁", look.bing.age.getText().toString());
    }

    @Test
    public void aDemandOpenedFromTheListIsSignedUpToAndTheRowFollows() {
        MyOrderAct orders = demands("13800000001");
        LookSingUpAct look = open(orders, "保洁", LookSingUpAct.class);
        // Order 1 (保洁) starts with one sign-up. LookingDetail signs user 1 up, so the button turns
        // to 取消报名(2) and the server's signs list gains "1".
        waitFor(() -> "报名(1)".equals(look.bing.btn.getText().toString()));
        assertEquals("两室一厅", look.bing.des.getText().toString());
        look.LookingDetail(null);
        waitFor(() -> "取消报名(2)".equals(look.bing.btn.getText().toString()));
        assertTrue(StubServer.in(order("1"), "signs", "1"));
        // Cancelling from the list row removes that same entry, so the row and the detail screen
        // share the sign-up state.
        tap(root(orders), "取消报名");
        waitFor(() -> !StubServer.in(order("1"), "signs", "1"));
    }

    @Test
    public void aDemandGoneFromTheServerLeavesItsButtonInert() {
        MyOrderAct orders = demands("13800000001");
        // The row is found while order 1 still exists, so the list is drawn before the order is
        // deleted from the server.
        clickable(root(orders), "保洁");
        BookingRoutes.orders(server).remove(order("1"));
        Map<String, Integer> calls = countCalls();
        LookSingUpAct look = open(orders, "保洁", LookSingUpAct.class);
        // Once the detail request for the missing order has been made, tapping the sign-up button
        // must start nothing.
        settle(() -> calls.containsKey("appointment/detail"));
        look.LookingDetail(null);
        assertNull(shadowOf(look).getNextStartedActivity());
    }

    @Test
    public void signingUpTwiceFromTheListCancels() {
        MyOrderAct orders = demands("13800000001");
        tap(root(orders), "报名");
        waitFor(() -> search(root(orders), "取消报名") != null);
        tap(root(orders), "取消报名");
        waitFor(() -> search(root(orders), "报名") != null);
        // Signing up and then cancelling from the row leaves only user 2's earlier sign-up in
        // order 1.
        assertEquals("[\"2\"]", order("1").get("signs").toString());
    }

    @Test
    public void theOwnerSeesWhoSignedUpAndOpensTheirPage() {
        // User 4 owns a demand with sign-ups; tapping 阿美 in that list opens the witkey page for id
        // 2.
        LookingDetailAct signed = open(demands("13800000004"), "查看报名", LookingDetailAct.class);
        WitkeyDetailAct page = open(signed, "阿美", WitkeyDetailAct.class);
        assertEquals("2", page.getIntent().getStringExtra(WitkeyDetailAct.id));
    }
}
