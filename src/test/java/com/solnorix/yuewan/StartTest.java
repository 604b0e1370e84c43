package com.solnorix.yuewan;

import android.support.v4.app.Fragment;

import com.example.applibrary.bean.MuiltBean;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.home.home.FmHome;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.login.Launch;
import com.solnorix.yuewan.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start: Launch fetches the config, auto-logs in a stored user, and opens HomeAct with the server's rows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    private HomeAct start() {
        Launch launch = Robolectric.buildActivity(Launch.class).setup().get();
        return next(launch, HomeAct.class);
    }

    private static <T extends Fragment> T fragment(HomeAct home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    private static List<String> rows(FmHome fm) {
        List<String> names = new ArrayList<>();
        for (MuiltBean bean : fm.homeAdapter.mData) {
            if (bean instanceof AppBeanBasics) {
                names.add(((AppBeanBasics) bean).nickname);
            }
        }
        return names;
    }

    private void storeUser(String phone, String pass) {
        UserBean user = UserUtils.getUserBean(RuntimeEnvironment.getApplication());
        user.phone = phone;
        user.pass = pass;
        user.isLogin = true;
        UserUtils.getUserDao(RuntimeEnvironment.getApplication()).save(user);
    }

    @Test
    public void firstStartShowsTheServersRowsInTheOrderAskedAndPages() {
        HomeAct home = start();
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
        HomeAct home = start();
        assertTrue(UserUtils.getUserBean(home).isLogin);
        home.Back(1);
        FmMy my = fragment(home, FmMy.class);
        waitFor(() -> "昵称:阿美".equals(my.bing.nikename.getText().toString()));
    }

    @Test
    public void failedAutoLoginLeavesTheUserLoggedOut() {
        storeUser("13800000002", "wrong");
        HomeAct home = start();
        assertFalse(UserUtils.getUserBean(home).isLogin);
    }
}
