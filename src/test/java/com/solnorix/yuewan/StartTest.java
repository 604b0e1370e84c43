/*
 * Checks the start path from Launch into HomeAct against the stub server: the home list's rows,
 * paging and sort order, and auto-login with a stored password. It also covers a recreated
 * HomeAct's tabs and unread label, and a pull-to-refresh whose reply lacks its list. Rows are
 * compared by nickname.
 */
package com.solnorix.yuewan;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.example.applibrary.bean.MuiltBean;
import com.google.gson.JsonObject;
import com.solnorix.yuewan.home.home.FmHome;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import chat.stub.ChatClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: Launch fetches the config, auto-logs in a stored user, and opens HomeAct with the server's rows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    /**
     * Only AppBeanBasics entries carry a nickname, and other item kinds in the adapter are
     * skipped, so the list holds server rows alone.
     */
    private static List<String> rows(FmHome fm) {
        List<String> names = new ArrayList<>();
        for (MuiltBean bean : fm.homeAdapter.mData) {
            if (bean instanceof AppBeanBasics) {
                names.add(((AppBeanBasics) bean).nickname);
            }
        }
        return names;
    }

    @Test
    public void firstStartShowsTheServersRowsInTheOrderAskedAndPages() {
        HomeAct home = launch();
        FmHome fm = fragment(home, FmHome.class);
        waitFor(() -> rows(fm).size() == 2);
        assertEquals("[小林, 阿美]", rows(fm).toString());
        // The server's first page holds two rows, and loading more appends the third.
        fm.onLoadMore();
        waitFor(() -> rows(fm).size() == 3);
        assertEquals("[小林, 阿美, 老周]", rows(fm).toString());
        // Switching to lasttime with page reset to 1 reloads from the first page. The list is
        // replaced rather than extended, and it comes back as the two rows in reverse order.
        fm.ordertype = "lasttime";
        fm.page = 1;
        fm.getData();
        waitFor(() -> rows(fm).size() == 2);
        assertEquals("[阿美, 小林]", rows(fm).toString());
        assertFalse(UserUtils.getUserBean(home).isLogin);
    }

    @Test
    public void storedUserIsLoggedInAndShownOnMyTab() {
        storeUser("13800000002", "123456");
        HomeAct home = launch();
        assertTrue(UserUtils.getUserBean(home).isLogin);
        // Back(1) switches to the My tab, whose nickname label shows the logged-in user's name
        // after a prefix.
        home.Back(1);
        FmMy my = fragment(home, FmMy.class);
        waitFor(() -> "昵称:阿美".equals(my.bing.nikename.getText().toString()));
    }

    @Test
    public void failedAutoLoginLeavesTheUserLoggedOut() {
        // With the same phone and a wrong password, Launch's automatic login fails and the stored
        // flag ends false.
        storeUser("13800000002", "wrong");
        HomeAct home = launch();
        assertFalse(UserUtils.getUserBean(home).isLogin);
    }

    @Test
    public void aRecreatedHomeHasOneOfEachTabAndAClosedOneNoLongerFollowsTheUnreadCount() {
        HomeAct live = login("13800000004");
        // A second HomeAct is recreated, and the check is that recreation leaves exactly one
        // FmHome.
        ActivityController<HomeAct> closed = Robolectric.buildActivity(HomeAct.class).setup().recreate();
        assertEquals(1, closed.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FmHome).count());
        FmHome fm = fragment(closed.get(), FmHome.class);
        waitFor(() -> rows(fm).size() == 2);
        TextView head = lay(fm.getView()).findViewById(R.id.msg_num);
        String before = head.getText().toString();
        // After this HomeAct is destroyed, a chat message must leave its unread label unchanged.
        closed.pause().stop().destroy();
        ChatClient.receive("1", "小林", "在吗");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, head.getText().toString());
        fragment(live, FmMy.class).LoginOut(null); // logging out reads the message, for the tests that follow
    }

    @Test
    public void aPullToRefreshWhoseGroupsLackTheirListStillEnds() {
        FmHome fm = fragment(launch(), FmHome.class);
        waitFor(() -> rows(fm).size() == 2);
        // The groups route now replies with an empty object, which lacks the list the screen
        // reads.
        server.routes.put("common/groups", r -> new JsonObject());
        long t = SystemClock.uptimeMillis();
        // A drag at x 540 from y 100 down to 1000, 900 pixels, starts the refresh. The header must
        // then return to 下拉刷新 even though the reply was unusable.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            fm.bing.pullto.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 540, e[1], 0));
        }
        assertTrue(search(fm.getView(), "正在刷新...") != null);
        waitFor(() -> search(fm.getView(), "下拉刷新") != null);
    }
}
