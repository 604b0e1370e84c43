package com.solnorix.yuewan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.google.gson.JsonObject;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.login.Launch;
import com.solnorix.yuewan.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BookingRoutes;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server in-process, points the app at it and grants what a user would allow. */
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("yuewan.server", server.base());
        System.setProperty("yuewan.location", "30.2741,120.1551");
        UserUtils.userDao = null;
        UserUtils.cofimsDao = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("yuewan.server");
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the server has the request, then lets its reply arrive. */
    public static void settle(BooleanSupplier asked) {
        waitFor(asked);
        int[] idles = {0};
        waitFor(() -> ++idles[0] > 30);
    }

    /** Waits for the activity to start another screen, checks which, and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Stores the user as logged in with this password, as an earlier start would have left it. */
    public static void storeUser(String phone, String pass) {
        UserBean user = UserUtils.getUserBean(RuntimeEnvironment.getApplication());
        user.phone = phone;
        user.pass = pass;
        user.isLogin = true;
        UserUtils.getUserDao(RuntimeEnvironment.getApplication()).save(user);
    }

    /** Starts the app at Launch and opens the HomeAct it starts. */
    public static HomeAct launch() {
        return next(Robolectric.buildActivity(Launch.class).setup().get(), HomeAct.class);
    }

    /** Logs the stored user (password 123456) in through Launch, as on a start of the app. */
    public static HomeAct login(String phone) {
        storeUser(phone, "123456");
        return launch();
    }

    public static <T extends Fragment> T fragment(FragmentActivity act, Class<T> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** Lays the view out 1080 wide and tall enough that every list row is bound. */
    public static <V extends View> V lay(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** Lays the tree out and returns the shown view with the text, or null. */
    public static View search(View root, String text) {
        return shown(lay(root), text);
    }

    private static View shown(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show and returns what a finger's tap on it reaches: its nearest clickable ancestor. */
    public static View clickable(View root, String text) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = search(root, text)) != null);
        while (!v[0].isClickable() && v[0].getParent() instanceof View) {
            v[0] = (View) v[0].getParent();
        }
        return v[0];
    }

    public static void tap(View root, String text) {
        clickable(root, text).performClick();
    }

    public static View root(Activity act) {
        return act.getWindow().getDecorView();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the keys of the number keypad in the view: a digit each, '<' for the delete key. */
    public static void type(View keypad, String keys) {
        RecyclerView rv = keypad.findViewById(com.example.applibrary.R.id.gv_keyboard);
        waitFor(() -> lay(rv).getChildCount() > 0);
        for (char c : keys.toCharArray()) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView key = rv.getChildAt(i).findViewById(com.example.applibrary.R.id.tv_keyboard_keys);
                if (key.getText().toString().equals(c == '<' ? "<<" : String.valueOf(c))) {
                    key.performClick();
                }
            }
        }
    }

    /** Types the pay password on the PassDialog's keypad and taps 完成. */
    public static void pay(String pass) {
        type(dialog(), pass);
        tap(dialog(), "完成");
    }

    /** Counts from now on the requests to each route. */
    protected Map<String, Integer> countCalls() {
        Map<String, Integer> calls = new HashMap<>();
        server.routes.replaceAll((key, route) -> r -> {
            calls.merge(key, 1, Integer::sum);
            return route.handle(r);
        });
        return calls;
    }

    /** The image picker's result: new files holding the contents. */
    public static Intent picked(byte[]... contents) throws IOException {
        ArrayList<ImageBean> beans = new ArrayList<>();
        for (byte[] c : contents) {
            File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            Files.write(f.toPath(), c);
            beans.add(new ImageBean(f.getPath(), "1"));
        }
        return new Intent().putParcelableArrayListExtra("ImageBeans", beans);
    }

    /** Hands the picker's result to the screen that started it. */
    public static void pick(Activity act, byte[]... contents) throws IOException {
        Intent request = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(request, Activity.RESULT_OK, picked(contents));
    }

    /** Only a test may set the billing stand-in to paid. */
    public static void payResult(String result) throws Exception {
        java.lang.reflect.Field f = PayTask.class.getDeclaredField("result");
        f.setAccessible(true);
        f.set(null, result);
    }

    /** The seed order (or demand) with the id. */
    protected JsonObject order(String id) {
        try {
            return BookingRoutes.order(server, id);
        } catch (StubServer.Fail e) {
            throw new AssertionError(e);
        }
    }
}
