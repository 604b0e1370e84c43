/*
 * Robolectric tests for library behaviour the app relies on: how requests are built, which replies
 * count as success, money text, the pay keyboard, the city dialog, radio groups and RxManager.
 * setUp starts a local HttpServer that records each request body and answers with a preset reply.
 * It also sets the yuewan.server property to that server, and the request tests read what the
 * server received.
 */
package com.example.applibrary;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.applibrary.dialog.CityDialog;

import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.rx.RxManager;
import com.example.applibrary.utils.AutoUtils;
import com.example.applibrary.utils.StrUtils2;
import com.example.applibrary.utils.myradio.MyRadioBean;
import com.example.applibrary.utils.myradio.MyRadioGroup;
import com.example.applibrary.widget.Keyboard;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library rules the jobs rest on: requests, replies, money text and the pay keyboard. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {
    private HttpServer http;
    private String received;
    private String reply;
    /**
     * Callback outcomes are appended in arrival order; post waits until this list is no longer
     * empty.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the yuewan.server
        // property.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads the whole body into received as UTF-8 before answering 200 with reply,
        // so reply must be set before any request is sent.
        http.createContext("/", ex -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            received = out.toString("UTF-8");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        System.setProperty("yuewan.server", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        http.stop(0);
        // Clearing the property keeps the server address from leaking into other test classes.
        System.clearProperty("yuewan.server");
    }

    private void post(String answer) throws InterruptedException {
        reply = answer;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stored position is set before posting because the request is expected to carry these
        // coordinates.
        BaseApp.latituude = 30.5;
        BaseApp.longitude = 120.25;
        OkHttpUtils.getInit().InitClient().setUrl("http://app.example/api//auth/login")
                .Params("username", "13800000001").Params("empty", "").Params("none", null)
                .Params("latitude", "1").StartPost(activity, new HttpListener() {
                    @Override
                    public void OnSuccess(String json) {
                        results.add("success " + json);
                    }

                    @Override
                    public void OnFial() {
                        results.add("fail");
                    }
                });
        // Up to 500 rounds of idling the main looper with 10 ms sleeps give the reply about five
        // seconds to reach a callback. The loop stops as soon as one result arrives.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void requestsCarryOnlyFilledParamsAndAlwaysThePosition() throws Exception {
        post("{\"code\":\"0000\"}");
        // The username travels as its own multipart part; 11 is the byte length of the 11-digit
        // number.
        assertTrue(received.contains("name=\"username\"\r\nContent-Length: 11\r\n\r\n13800000001"));
        assertFalse(received.contains("name=\"empty\""));
        assertFalse(received.contains("name=\"none\""));
        // 30.5 and 120.25 are BaseApp's coordinates. They appear as part bodies although the
        // caller's own latitude param was "1".
        assertTrue(received.contains("\r\n\r\n30.5\r\n"));
        assertTrue(received.contains("\r\n\r\n120.25\r\n"));
        assertEquals("success {\"code\":\"0000\"}", results.get(0));
    }

    @Test
    public void onlyAJsonObjectReachesSuccess() throws Exception {
        post("[1,2]");
        // A JSON array and plain text both end in OnFial; only a JSON object reaches OnSuccess.
        assertEquals("fail", results.get(0));
        results.clear();
        post("not json");
        assertEquals("fail", results.get(0));
    }

    @Test
    public void moneyIsShownInYuanWithTwoDecimals() {
        // The US locale pins the decimal separator to a point so the expected strings match.
        Locale.setDefault(Locale.US);
        // "1234" in fen gives ¥12.34, "12" in yuan gives ¥12.00, and non-numeric input gives an
        // empty string.
        assertEquals("¥12.34", StrUtils2.setMoneyFromFen("1234"));
        assertEquals("¥12.00", StrUtils2.setMoneyFromYuan("12"));
        assertEquals("", StrUtils2.setMoneyFromFen("abc"));
    }

    @Test
    public void keyboardTakesSixDigitsThenConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Keyboard keyboard = new Keyboard(activity);
        activity.setContentView(keyboard);
        List<TextView> boxes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            boxes.add(new TextView(activity));
        }
        keyboard.setPayEditText(boxes);
        final boolean[] over = {false};
        keyboard.setOverSure(() -> over[0] = true);
        // Twelve keys fill the grid: index 9 deletes, index 10 is "0" and index 11 completes.
        keyboard.setKeyboardKeys(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "完成"});
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView grid = keyboard.findViewById(R.id.gv_keyboard);
        // Seven key presses enter "1" to "7". Only six boxes exist, so the seventh is dropped, the
        // text stays "123456" and the last box shows "6".
        for (int i = 0; i < 7; i++) {
            grid.getChildAt(i).findViewById(R.id.tv_keyboard_keys).performClick();
        }
        assertEquals("123456", keyboard.getTextString());
        assertEquals("6", boxes.get(5).getText().toString());
        assertFalse(over[0]);
        // The complete key at index 11 is what triggers the confirm callback; six digits alone did
        // not.
        grid.getChildAt(11).findViewById(R.id.tv_keyboard_keys).performClick();
        assertTrue(over[0]);
    }

    @Test
    public void cityDialogReportsTheCityItShowsForNamesItHasNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityDialog city = new CityDialog(activity);
        city.setCityChoseistener(results::add);
        // The province with the 省 suffix is not matched, so the dialog keeps its default and
        // reports 北京-北京-东城区. The bare name is matched and reported as 浙江-杭州-西湖区.
        for (String located : new String[]{"浙江省-杭州市-西湖区", "浙江-杭州市-西湖区"}) {
            city.show();
            city.setCity(located);
            city.findViewById(R.id.sure).performClick();
        }
        assertEquals("[北京-北京-东城区, 浙江-杭州-西湖区]", results.toString());
    }

    @Test
    public void radioGroupsShareTheWidthAndAnimateAfterARebuild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the app's own MyRadioGroup; the one built below is the library's.
        com.solnorix.yuewan.utils.MyRadioGroup tabs = new com.solnorix.yuewan.utils.MyRadioGroup(activity);
        tabs.setData(Arrays.asList("技能", "商品"));
        tabs.Start();
        assertEquals(2, tabs.getChildCount());
        // Each of the two tabs is given half the screen width.
        assertEquals(AutoUtils.getWidth(activity) / 2, tabs.getChildAt(1).getLayoutParams().width);

        MyRadioBean bean = new MyRadioBean();
        bean.IsAnmation = true;
        MyRadioGroup group = new MyRadioGroup(activity);
        group.setData(Collections.singletonList(bean));
        // Start runs twice to check that a rebuilt group still animates. Each time, a click
        // followed by one second of idling leaves the cell's first child rotated to 135 degrees.
        for (int i = 0; i < 2; i++) {
            group.Start();
            ViewGroup cell = (ViewGroup) ((ViewGroup) group.getChildAt(0)).getChildAt(0);
            cell.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(135f, cell.getChildAt(0).getRotation(), 0);
        }
    }

    @Test
    public void rxManagerClearDisposesWhatWasAddedBeforeTheFirstEvent() {
        RxManager manager = new RxManager();
        // The disposable is added before any event subscription, so clear must dispose it as well
        // as the later "event" subscriber.
        Disposable first = Observable.never().subscribe();
        manager.add(first);
        manager.add("event", o -> { });
        manager.clear();
        assertTrue(first.isDisposed());
    }
}
