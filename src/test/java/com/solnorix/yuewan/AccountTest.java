/*
 * Robolectric tests of the account flows against StubServer through ServerTestBase: logging in,
 * input checks, password reset, logging out, the two-step sign-up and the web pages. watchServer
 * wraps the common/code route so that every code the server sends is recorded under its phone.
 * That lets the tests type the real code. Helpers drive activities through their bound views and
 * wait on conditions rather than fixed delays.
 */
package com.solnorix.yuewan;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.applibrary.imagepicker.ImagePickerAct;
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
import com.yanzhenjie.permission.PermissionActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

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
        // The server's own handler still runs first, so replies are unchanged; only the "code"
        // field of its data is copied into sms under the request's phone param.
        StubServer.Route code = server.routes.get("common/code");
        server.routes.put("common/code", r -> {
            Object data = code.handle(r);
            sms.put(r.p("phone"), ((JsonObject) data).get("code").getAsString());
            return data;
        });
    }

    private LoginAct login(String phone, String pass) {
        // Toasts are reset so that toast() afterwards reflects only this login attempt.
        ShadowToast.reset();
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        act.bing.phone.setText(phone);
        act.bing.pass.setText(pass);
        act.bing.login.performClick();
        return act;
    }

    private boolean loggedIn(String phone, String pass) {
        LoginAct act = login(phone, pass);
        // A successful login finishes the activity; a rejected one shows the wrong-password toast.
        // The result is true only when the activity finished and the stored user is marked logged
        // in.
        waitFor(() -> act.isFinishing() || "账号或密码错误".equals(toast()));
        return act.isFinishing() && UserUtils.getUserBean(act).isLogin;
    }

    private FmMy myTab() {
        HomeAct home = launch();
        home.Back(1);
        return fragment(home, FmMy.class);
    }

    /** The alias the push stand-in was given. */
    private static String alias() throws Exception {
        // The alias is held in a private static field, so it is read by reflection.
        java.lang.reflect.Field f = JPushInterface.class.getDeclaredField("alias");
        f.setAccessible(true);
        return (String) f.get(null);
    }

    @Test
    public void loginStoresTheUserAndSetsThePushAlias() throws Exception {
        assertTrue(loggedIn("13800000004", "123456"));
        UserBean user = UserUtils.getUserBean(RuntimeEnvironment.getApplication());
        // The stored phone and the id inside user.data must both match the account; the alias
        // check then shows the push alias equals that id, "4".
        assertEquals("13800000004 4", user.phone + " " + new JSONObject(user.data).getString("id"));
        assertEquals("4", alias());
    }

    @Test
    public void wrongPasswordIsRefusedAndBadInputStopsBeforeAnyRequest() {
        // The wrong password is refused by the server. The 5-character password and 10-digit phone
        // are then rejected on the device, which is why auth/login was called only once.
        assertFalse(loggedIn("13800000004", "654321"));
        assertEquals("账号或密码错误", toast());
        login("13800000004", "12345");
        assertEquals("请输入6-18密码", toast());
        login("1380000000", "123456");
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(1, (int) calls.get("auth/login"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.ForgetPass(null);
        LoginForgetPassAct act = next(login, LoginForgetPassAct.class);
        act.bing.phone.setText("13800000003");
        act.GetCode(act.bing.getcode);
        // Once the button reads "59s" the count-down has begun, and the test types the code
        // recorded for this phone.
        waitFor(() -> "59s".equals(act.bing.getcode.getText().toString()));
        act.bing.code.setText(sms.get("13800000003"));
        act.bing.pass.setText("abcdef");
        act.bing.comfirmPass.setText("abcdef");
        act.Submit(null);
        waitFor(act::isFinishing);
        // After the reset, the old password no longer logs in and the new one does.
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
        // The nickname falls back to "未登录", the stored user is no longer logged in and the push
        // alias is cleared to an empty string.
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
        // A null typedCode means the code the server actually sent; any other value is typed as
        // given.
        act.bing.code.setText(typedCode == null ? sms.get(phone) : typedCode);
        act.bing.pass.setText("pass99");
        act.bing.comfirmPass.setText("pass99");
        // The agreement is ticked before Next, as step 1 requires.
        act.Rule(null);
        act.Next(null);
        return act;
    }

    @Test
    public void wrongSmsCodeStopsRegistration() {
        // "0000" is not the sent code, so a toast appears and no next activity is started.
        RegisterAct act = step1("13900000009", "0000");
        assertEquals("请输入正确的验证码", toast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    /** The device's gallery: the media provider lists one 800 x 600 picture. */
    private static void gallery() throws Exception {
        // An 800 x 600 PNG is written to the cache directory so that the avatar upload has a real
        // image to read.
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One row gives the file's path and bucket "1". The provider returns these same rows for
        // every query made under the media authority.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID});
        rows.addRow(new Object[]{img.getPath(), "1"});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return rows;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerInTwoStepsThenLogIn() throws Exception {
        RegisterAct act = step1("13900000009", null);
        // Idling 61 seconds runs the count-down out, so the button text returns to "发送验证码".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", act.bing.getcode.getText().toString());
        RegisterAct2 act2 = next(act, RegisterAct2.class);
        gallery();
        act2.ChangeImg(null);
        // ChangeImg starts the picker for a result. The test builds that picker from the same
        // intent, picks the single picture and feeds its result back to act2.
        Intent request = shadowOf(act2).getNextStartedActivityForResult().intent;
        ImagePickerAct picker = Robolectric.buildActivity(ImagePickerAct.class, request).setup().get();
        GridView grid = picker.findViewById(com.example.applibrary.R.id.imagepicker_grid);
        waitFor(() -> lay(grid).getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(act2).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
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
        // The list shows four skills. Clicking all four triggers the limit toast, and three skills
        // end up on the server.
        waitFor(() -> list.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).findViewById(R.id.item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("最多选择3个", toast());
        // The right-hand "确定" button returns the chosen skills; they are fed back with result code
        // 1.
        skills.appbar.setRight_text("确定").performClick();
        shadowOf(act2).receiveResult(pick, 1, shadowOf(skills).getResultIntent());
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Fine location is denied. The permission library starts its activity twice and the
        // request is answered with -1. The confirm on the resulting city dialog then gives the
        // default 北京-北京-东城区.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(fine);
        act2.Address(null); // location refused for good: the settings offer, then the city wheels instead of the map
        next(act2, PermissionActivity.class); // the library's first start asks about a rationale, the second asks
        next(act2, PermissionActivity.class).onRequestPermissionsResult(1, fine, new int[]{-1});
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals("北京-北京-东城区", act2.bing.address.getText().toString());
        // With location granted, Address opens the map screen instead. Its result is a
        // PoiResultBean under "MapViewR" with province, city and district set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        act2.Address(null);
        PoiResultBean poi = new PoiResultBean();
        poi.province = "浙江省";
        poi.cityName = "杭州市";
        poi.ad = "西湖区";
        shadowOf(act2).receiveResult(shadowOf(act2).getNextStartedActivity(), 1, new Intent().putExtra("MapViewR", poi));
        act2.Sumbit(null);
        // Submitting finishes both sign-up screens, which is the sign that registration completed.
        waitFor(() -> act2.isFinishing() && act.isFinishing());
        JsonObject u = server.byField("phone", "13900000009");
        // Sex "女" is stored as 2, and the location joins province, city and district with "-".
        // Exactly three skills were kept.
        assertEquals("小新 2 18 浙江省-杭州市-西湖区 3", StubServer.s(u, "nickname") + " " + StubServer.s(u, "sex") + " "
                + StubServer.s(u, "age") + " " + StubServer.s(u, "location") + " " + StubServer.skills(u).size());
        // The 800 x 600 source is stored on the server as a 500 x 500 avatar named after the new
        // user's id.
        byte[] cover = server.stored.get("/files/u" + StubServer.s(u, "id") + ".png");
        Bitmap avatar = BitmapFactory.decodeByteArray(cover, 0, cover.length);
        assertEquals("500x500", avatar.getWidth() + "x" + avatar.getHeight());
        assertTrue(loggedIn("13900000009", "pass99"));
    }

    /**
     * Takes the WebAct started from the given activity and its last loaded URL. It fetches that
     * URL and requires the body to start with "<html>" before returning it.
     */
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
        // The help page and the agreement page both resolve under the server's base address:
        // pages/help.html from the my tab and pages/agreement.html from the sign-up screen.
        assertEquals(server.base() + "pages/help.html", shownUrl(my.getActivity()));
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.Register(null);
        RegisterAct reg = next(login, RegisterAct.class);
        reg.Agreement(null);
        assertEquals(server.base() + "pages/agreement.html", shownUrl(reg));
    }
}
