package com.solnorix.yuewan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.applibrary.imagepicker.data.ImageBean;
import com.google.gson.JsonObject;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.login.LoginForgetPassAct;
import com.solnorix.yuewan.login.MySkillAct;
import com.solnorix.yuewan.login.RegisterAct;
import com.solnorix.yuewan.login.RegisterAct2;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.utils.UserUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account: log in, register in two steps, reset the password, log out, the agreement and help pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTestBase {
    /** Requests per route, and the SMS code the server sent to each phone. */
    private Map<String, Integer> calls;
    private final Map<String, String> sms = new HashMap<>();

    @Before
    public void watchServer() {
        calls = countCalls();
        StubServer.Route code = server.routes.get("common/code");
        server.routes.put("common/code", r -> {
            Object data = code.handle(r);
            sms.put(r.p("phone"), ((JsonObject) data).get("code").getAsString());
            return data;
        });
    }

    private LoginAct login(String phone, String pass) {
        ShadowToast.reset();
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        act.bing.phone.setText(phone);
        act.bing.pass.setText(pass);
        act.bing.login.performClick();
        return act;
    }

    private boolean loggedIn(String phone, String pass) {
        LoginAct act = login(phone, pass);
        waitFor(() -> act.isFinishing() || "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        return act.isFinishing() && UserUtils.getUserBean(act).isLogin;
    }

    private FmMy myTab() {
        HomeAct home = launch();
        home.Back(1);
        return fragment(home, FmMy.class);
    }

    /** The alias the push stand-in was given. */
    private static String alias() throws Exception {
        java.lang.reflect.Field f = JPushInterface.class.getDeclaredField("alias");
        f.setAccessible(true);
        return (String) f.get(null);
    }

    @Test
    public void loginStoresTheUserAndSetsThePushAlias() throws Exception {
        assertTrue(loggedIn("13800000004", "123456"));
        UserBean user = UserUtils.getUserBean(RuntimeEnvironment.getApplication());
        assertEquals("13800000004 4", user.phone + " " + new JSONObject(user.data).getString("id"));
        assertEquals("4", alias());
    }

    @Test
    public void wrongPasswordIsRefusedAndBadInputStopsBeforeAnyRequest() {
        assertFalse(loggedIn("13800000004", "654321"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        login("13800000004", "12345");
        assertEquals("请输入6-18密码", ShadowToast.getTextOfLatestToast());
        login("1380000000", "123456");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) calls.get("auth/login"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.ForgetPass(null);
        LoginForgetPassAct act = next(login, LoginForgetPassAct.class);
        act.bing.phone.setText("13800000003");
        act.GetCode(act.bing.getcode);
        waitFor(() -> "59s".equals(act.bing.getcode.getText().toString()));
        act.bing.code.setText(sms.get("13800000003"));
        act.bing.pass.setText("abcdef");
        act.bing.comfirmPass.setText("abcdef");
        act.Submit(null);
        waitFor(act::isFinishing);
        assertFalse(loggedIn("13800000003", "123456"));
        assertTrue(loggedIn("13800000003", "abcdef"));
    }

    @Test
    public void logoutFromMyTab() throws Exception {
        assertTrue(loggedIn("13800000002", "123456"));
        FmMy my = myTab();
        waitFor(() -> "昵称:阿美".equals(my.bing.nikename.getText().toString()));
        settle(() -> calls.getOrDefault("member/detail", 0) >= 3); // the start's user info, which would log in again
        my.bing.loginout.performClick();
        waitFor(() -> "未登录".equals(my.bing.nikename.getText().toString()));
        assertFalse(UserUtils.getUserBean(RuntimeEnvironment.getApplication()).isLogin);
        assertEquals("", alias());
    }

    /** Step 1 up to RegisterAct2: the SMS code for the phone, its count-down, the code typed, the agreement ticked. */
    private RegisterAct step1(String phone, String typedCode) {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.Register(null);
        RegisterAct act = next(login, RegisterAct.class);
        act.bing.phone.setText(phone);
        act.GetCode(act.bing.getcode);
        waitFor(() -> "59s".equals(act.bing.getcode.getText().toString()));
        act.bing.code.setText(typedCode == null ? sms.get(phone) : typedCode);
        act.bing.pass.setText("pass99");
        act.bing.comfirmPass.setText("pass99");
        act.Rule(null);
        act.Next(null);
        return act;
    }

    @Test
    public void wrongSmsCodeStopsRegistration() {
        RegisterAct act = step1("13900000009", "0000");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void registerInTwoStepsThenLogIn() throws Exception {
        RegisterAct act = step1("13900000009", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", act.bing.getcode.getText().toString());
        RegisterAct2 act2 = next(act, RegisterAct2.class);
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        act2.ChangeImg(null);
        ArrayList<ImageBean> picked = new ArrayList<>();
        picked.add(new ImageBean(img.getPath(), "1"));
        shadowOf(act2).receiveResult(shadowOf(act2).getNextStartedActivity(), 1,
                new Intent().putParcelableArrayListExtra("ImageBeans", picked));
        act2.bing.name.setText("小新");
        act2.ChangeSex(null);
        Dialog sex = ShadowDialog.getLatestDialog();
        RadioGroup group = sex.findViewById(R.id.group);
        ((RadioButton) group.getChildAt(4)).setChecked(true);
        sex.findViewById(R.id.sure).performClick();
        act2.ChangeSex(null);
        sex.findViewById(R.id.sure).performClick();
        act2.ChangeAge(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals("女 18", act2.bing.sex.getText() + " " + act2.bing.age.getText());
        act2.ChangeSkill(null);
        Intent pick = shadowOf(act2).getNextStartedActivity();
        MySkillAct skills = Robolectric.buildActivity(MySkillAct.class, pick).setup().get();
        RecyclerView list = skills.bing.recyclerView;
        waitFor(() -> list.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).findViewById(R.id.item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast());
        skills.appbar.setRight_text("确定").performClick();
        shadowOf(act2).receiveResult(pick, 1, shadowOf(skills).getResultIntent());
        act2.Address(null);
        PoiResultBean poi = new PoiResultBean();
        poi.province = "浙江省";
        poi.cityName = "杭州市";
        poi.ad = "西湖区";
        shadowOf(act2).receiveResult(shadowOf(act2).getNextStartedActivity(), 1, new Intent().putExtra("MapViewR", poi));
        act2.Sumbit(null);
        waitFor(() -> act2.isFinishing() && act.isFinishing());
        JsonObject u = server.byField("phone", "13900000009");
        assertEquals("小新 2 18 浙江省-杭州市-西湖区 3", StubServer.s(u, "nickname") + " " + StubServer.s(u, "sex") + " "
                + StubServer.s(u, "age") + " " + StubServer.s(u, "location") + " " + StubServer.skills(u).size());
        assertArrayEquals(new byte[]{1, 2, 3}, server.stored.get("/files/u" + StubServer.s(u, "id") + ".png"));
        assertTrue(loggedIn("13900000009", "pass99"));
    }

    private String shownUrl(android.app.Activity from) throws Exception {
        WebAct web = next(from, WebAct.class);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").startsWith("<html>"));
        }
        return url;
    }

    @Test
    public void helpAndAgreementPagesFromTheConfig() throws Exception {
        assertTrue(loggedIn("13800000002", "123456"));
        FmMy my = myTab();
        my.Help(null);
        assertEquals(server.base() + "pages/help.html", shownUrl(my.getActivity()));
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.Register(null);
        RegisterAct reg = next(login, RegisterAct.class);
        reg.Agreement(null);
        assertEquals(server.base() + "pages/agreement.html", shownUrl(reg));
    }
}
