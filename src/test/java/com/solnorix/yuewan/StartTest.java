package com.solnorix.yuewan;

import com.example.applibrary.bean.MuiltBean;
import com.solnorix.yuewan.home.home.FmHome;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start: Launch fetches the config, auto-logs in a stored user, and opens HomeAct with the server's rows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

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
        fm.onLoadMore();
        waitFor(() -> rows(fm).size() == 3);
        assertEquals("[小林, 阿美, 老周]", rows(fm).toString());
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
        home.Back(1);
        FmMy my = fragment(home, FmMy.class);
        waitFor(() -> "昵称:阿美".equals(my.bing.nikename.getText().toString()));
    }

    @Test
    public void failedAutoLoginLeavesTheUserLoggedOut() {
        storeUser("13800000002", "wrong");
        HomeAct home = launch();
        assertFalse(UserUtils.getUserBean(home).isLogin);
    }
}
