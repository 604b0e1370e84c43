/*
 * Tests chat, unread badges, a forced logout, the message centre and the push broadcasts that
 * update orders. Each push is an application broadcast whose extra holds a JSON object with
 * push_type and the fixed DATA order. The main looper is then idled so receivers run before any
 * assertion. Incoming messages and a second login come from ChatClient's receive and
 * connectElsewhere. The order tests open OrderDetailAct from the intent the notification-opened
 * push starts, then read its WebView's last loaded URL.
 */
package com.solnorix.yuewan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.applibrary.act.APPBarBaseAct;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.home.home.FmHome;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.order.myorder.MyOrderAct;
import com.solnorix.yuewan.order.orderdetail.OrderDetailAct;
import com.solnorix.yuewan.rong.ConversationActivity;
import com.solnorix.yuewan.rong.list.SysTemAct;
import com.solnorix.yuewan.utils.UserUtils;

import chat.stub.ChatClient;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.solnorix.yuewan.BookingTest.myOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Chat, its unread badges and a login elsewhere, the message centre, order pushes (sent as the push service's broadcasts). */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest extends ServerTestBase {
    /**
     * Order 7 in this payload has state 2 and left_state 13. The order push test expects the list
     * row's 查看 to give way to 确认付款 and 请付款, and this JSON to reach the web page unchanged.
     */
    private static final String DATA = "{\"id\":\"7\",\"state\":\"2\",\"left_state\":\"13\",\"is_overtime\":\"0\",\"damage_price\":\"0\",\"revert_price\":\"0\"}";

    private HomeAct home(String phone) {
        // A null phone launches without logging in. Either way, the home list must show a row with
        // its call button before the test goes on.
        HomeAct home = phone == null ? launch() : login(phone);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewById(R.id.call_people) != null);
        return home;
    }

    private static String title(Activity act) {
        return ((TextView) ((APPBarBaseAct) act).appbar.findViewById(R.id.title)).getText().toString();
    }

    private static void push(String action, String extra, String type) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(extra, "{\"push_type\":\"" + type + "\",\"push_data\":" + DATA + "}"));
        // sendBroadcast only queues delivery; idling the main looper runs the receivers, so
        // callers can assert right after pushing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private OrderDetailAct openOrderNotification() {
        home("13800000004");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "order");
        // The detail screen is started from the application context, so its intent is read from
        // the application's queue; its oid extra must be the "7" of DATA.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra(OrderDetailAct.OrderDetailActoid));
        return Robolectric.buildActivity(OrderDetailAct.class, opened).setup().get();
    }

    private static String lastUrl(OrderDetailAct act) {
        return shadowOf(act.webView).getLastLoadedUrl();
    }

    /** Taps the conversation list's row with the name and opens the conversation it starts. */
    @SuppressWarnings("unchecked")
    private static ConversationActivity open(ConversationActivity list, String name) {
        // The conversation list is the first child of the fragment container, a ListView backed by
        // an ArrayAdapter of names. The row is located by name and clicked by position with no
        // view.
        ListView rows = (ListView) ((android.view.ViewGroup) list.findViewById(R.id.fragment)).getChildAt(0);
        int at = ((ArrayAdapter<String>) rows.getAdapter()).getPosition(name);
        rows.performItemClick(null, at, at);
        return next(list, ConversationActivity.class);
    }

    @Test
    public void chatWithAWitkeyThenOpenTheConversationList() {
        HomeAct home = home("13800000004");
        home.findViewById(R.id.call_people).performClick();
        // The call button starts a conversation titled with the witkey's name; the My tab's
        // message row then opens the conversation list.
        assertEquals("小林", title(next(home, ConversationActivity.class)));
        home.Back(1);
        fragment(home, FmMy.class).bing.msgLayout.performClick();
        ConversationActivity list = next(home, ConversationActivity.class);
        assertEquals("会话列表", title(list));
        assertEquals("小林", title(open(list, "小林")));
    }

    @Test
    public void unreadMessagesShowOnBothBadgesUntilTheirConversationsAreOpened() {
        HomeAct home = home("13800000004");
        TextView my = fragment(home, FmMy.class).bing.msgNum;
        TextView head = fragment(home, FmHome.class).getView().findViewById(R.id.msg_num);
        ChatClient.receive("1", "小林", "在吗");
        ChatClient.receive("2", "阿美", "你好");
        // One message from each of two senders gives 2 on both the My tab badge and the home
        // header badge. Opening each conversation lowers both by one, and at zero both badges are
        // hidden instead of showing 0.
        waitFor(() -> "2".equals(my.getText().toString()) && "2".equals(head.getText().toString()));
        assertEquals(View.VISIBLE, head.getVisibility());
        fragment(home, FmMy.class).bing.msgLayout.performClick();
        ConversationActivity list = next(home, ConversationActivity.class);
        open(list, "小林");
        waitFor(() -> "1".equals(my.getText().toString()) && "1".equals(head.getText().toString()));
        open(list, "阿美");
        waitFor(() -> my.getVisibility() == View.GONE && head.getVisibility() == View.GONE);
    }

    @Test
    public void aLoginElsewhereLogsTheUserOutAndLeavesTheOpenScreens() throws Exception {
        HomeAct home = home("13800000004");
        home.findViewById(R.id.call_people).performClick();
        ConversationActivity chat = next(home, ConversationActivity.class);
        // The stored user's own id is passed, so the login elsewhere hits this account. The open
        // chat must finish, LoginAct must start and the stored user must be marked logged out.
        ChatClient.connectElsewhere(new JSONObject(UserUtils.getUserData(home)).getString("id"));
        waitFor(chat::isFinishing);
        next(home, LoginAct.class);
        assertEquals("您的账号在其他地方登录", toast());
        assertFalse(UserUtils.getUserBean(home).isLogin);
    }

    @Test
    public void messageCentreWhileLoggedOutShowsTheSystemNotices() {
        HomeAct home = home(null);
        home.findViewById(R.id.msg_layout).performClick();
        SysTemAct sys = next(home, SysTemAct.class);
        RecyclerView rows = sys.findViewById(R.id.recyclerView);
        // Without a login, the message centre shows the system notices, and two rows are expected
        // with 服务升级 first.
        waitFor(() -> rows.getChildCount() == 2);
        View first = rows.getChildAt(0);
        assertEquals("服务升级", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("订单页面已更新", ((TextView) first.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void orderPushUpdatesTheOrderListAndTheDetailOpenedFromItsNotification() {
        OrderDetailAct detail = openOrderNotification();
        MyOrderAct list = myOrders("13800000004", false);
        // The order list is loaded first with 已完成 and 查看 shown, so the change the push makes can
        // be seen.
        waitFor(() -> search(root(list), "已完成") != null && search(root(list), "查看") != null);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "order");
        // The message push reaches the open detail page as a setPush JavaScript call, with DATA as
        // its argument.
        assertEquals("javascript:setPush('" + DATA + "')", lastUrl(detail));
        assertNull(search(root(list), "查看"));
        assertNotNull(search(root(list), "确认付款"));
        assertNotNull(search(root(list), "请付款"));
    }

    @Test
    public void pushOfAnotherTypeChangesNothing() {
        OrderDetailAct detail = openOrderNotification();
        String url = lastUrl(detail);
        // A system-type push through each of the three actions must neither reload the detail page
        // nor start any screen.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "system");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "system");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "system");
        assertEquals(url, lastUrl(detail));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
