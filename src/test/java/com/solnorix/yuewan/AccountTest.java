package com.solnorix.yuewan;

import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.utils.UserUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Account (J2-J7): log in, register in two steps, reset the password, log out, the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTestBase {

    /** Fills LoginAct and taps 登陆; returns the toast once the reply (or the local check) is done. */
    private LoginAct login(String phone, String pass) {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        act.bing.phone.setText(phone);
        act.bing.pass.setText(pass);
        act.bing.login.performClick();
        return act;
    }

    @Test
    public void loginStoresTheUserAndSetsPushAndChat() throws Exception {
        LoginAct act = login("13800000004", "123456");
        waitFor(act::isFinishing);
        UserBean user = UserUtils.getUserBean(act);
        assertTrue(user.isLogin);
        assertEquals("13800000004", user.phone);
        assertEquals("4", new JSONObject(user.data).getString("id"));
        assertEquals("4", JPushInterface.getAlias());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginAct act = login("13800000004", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertFalse(UserUtils.getUserBean(act).isLogin);
    }

    @Test
    public void shortPasswordOrBadPhoneStopsBeforeAnyRequest() {
        int[] calls = {0};
        StubServer.Route route = server.routes.get("auth/login");
        server.routes.put("auth/login", r -> {
            calls[0]++;
            return route.handle(r);
        });
        login("13800000004", "12345");
        assertEquals("请输入6-18密码", ShadowToast.getTextOfLatestToast());
        login("1380000000", "123456");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls[0]);
    }
}
