/*
 * Checks browsing and acting on witkeys: the home list, category and filtered search, a witkey's
 * page with its tabs and more menu, and the dynamics, picture and evaluation screens it opens.
 * home() launches or logs in and waits for the two witkey rows, and page() opens a row's page and
 * waits for its nickname. user() reads a stored record from the stub server, so each action is
 * checked both on screen and in the server's data. The filter test wraps the server's "" route to
 * record the parameters of each search request.
 */
package com.solnorix.yuewan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.imgenlarge.ImgViewEnlarge;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnorix.yuewan.choisedetail.ChoiseAct;
import com.solnorix.yuewan.classification.AllClassifyAct;
import com.solnorix.yuewan.dynamic.DynamicAct;
import com.solnorix.yuewan.evaluate.EvaluateAct;
import com.solnorix.yuewan.home.home.FmHome;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.screen.ScreenAct;
import com.solnorix.yuewan.witkeydetail.FmWekiShop;
import com.solnorix.yuewan.witkeydetail.FmWekiSkill;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovery: categories, search and filter, a witkey's page, likes, follow, collect, report, invite, dynamics, evaluations. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest extends ServerTestBase {

    /** Launch (logging in the stored user, if a phone is given) and wait for the home list. */
    private FmHome home(String phone) {
        // Once loaded, the home list holds two named witkey rows; waiting for them keeps later
        // taps from missing their row.
        FmHome fm = fragment(phone == null ? launch() : login(phone), FmHome.class);
        waitFor(() -> names(fm.homeAdapter.mData).size() == 2);
        return fm;
    }

    private static List<String> names(List<? extends MuiltBean> rows) {
        List<String> names = new ArrayList<>();
        for (MuiltBean bean : rows) {
            // Only AppBeanBasics rows with a nickname are counted, so other entries are skipped
            // and the names come back in adapter order.
            if (bean instanceof AppBeanBasics && ((AppBeanBasics) bean).nickname != null) {
                names.add(((AppBeanBasics) bean).nickname);
            }
        }
        return names;
    }

    private WitkeyDetailAct page(FmHome fm, String name) {
        tap(fm.getView(), name);
        WitkeyDetailAct page = next(fm.getActivity(), WitkeyDetailAct.class);
        // The page prefixes the nickname with 昵称：, and waiting for that text means the detail
        // request has been answered.
        waitFor(() -> ("昵称：" + name).equals(page.bing.nikename.getText().toString()));
        return page;
    }

    private JsonObject user(String id) {
        return server.byField("id", id);
    }

    @Test
    public void witkeyPageShowsTheWitkeyAndLikesToggleOnThePageAndTheRow() {
        // Witkey 1's address is stored as a JSON string with empty coordinates, which the shop tab
        // must show as 地址未知.
        user("1").addProperty("address", "{\"address\":\"文三路1号\",\"latitude\":\"\",\"longitude\":\"\"}");
        FmHome fm = home("13800000004");
        WitkeyDetailAct page = page(fm, "小林");
        assertEquals("用心做好每一餐", page.bing.autograph.getText().toString());
        assertEquals("4.5", page.bing.star.getText().toString());
        assertEquals("最近访客(1)", page.bing.visitor.getText().toString());
        assertEquals("最近评论(2)", page.bing.evaluatecontenttitle.getText().toString());
        assertEquals("准时，干净", page.bing.evaluatecontent.getText().toString());
        assertEquals(View.VISIBLE, page.bing.clicklayout.getVisibility());
        assertTrue(fragment(page, FmWekiSkill.class).isVisible());
        ((RadioButton) page.bing.radio.getChildAt(2)).setChecked(true);
        // Checking the third radio button switches to the shop tab; idling the main looper lets
        // the fragment change run before visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment(page, FmWekiShop.class).isVisible());
        assertFalse(fragment(page, FmWekiSkill.class).isVisible());
        assertEquals("地址未知", fragment(page, FmWekiShop.class).bing.address.getText().toString());

        // Each tap on the page's like button toggles the label and user 4's entry in witkey 1's
        // likes list, with a toast for each direction.
        page.bing.thumbs.performClick();
        waitFor(() -> "已赞".equals(page.bing.thumbs.getText().toString()));
        assertEquals("点赞成功", toast());
        assertTrue(StubServer.in(user("1"), "likes", "4"));
        page.bing.thumbs.performClick();
        waitFor(() -> "点赞".equals(page.bing.thumbs.getText().toString()));
        assertEquals("已取消点赞", toast());
        assertFalse(StubServer.in(user("1"), "likes", "4"));

        // A like from the home row also updates that row's bean, which then reads is_thumbs 1 and
        // thumbs 1.
        clickable(fm.getView(), "阿美").findViewById(R.id.thumbs_layout).performClick();
        waitFor(() -> StubServer.in(user("2"), "likes", "4"));
        waitFor(() -> "点赞成功".equals(toast()));
        AppBeanBasics bean = (AppBeanBasics) fm.homeAdapter.mData.get(fm.homeAdapter.mData.size() - 1);
        assertEquals("阿美 1 1", bean.nickname + " " + bean.is_thumbs + " " + bean.thumbs);
        tap(fm.getView(), "阿美"); // unliked on the page: the row follows when the page closes
        // 阿美's page is built by hand from the started intent, so it can be paused, stopped and
        // destroyed after the unlike. The row's bean must then be back to "0" in both fields.
        ActivityController<WitkeyDetailAct> amei = Robolectric.buildActivity(WitkeyDetailAct.class, shadowOf(fm.getActivity()).getNextStartedActivity()).setup();
        waitFor(() -> "已赞".equals(amei.get().bing.thumbs.getText().toString()));
        amei.get().bing.thumbs.performClick();
        waitFor(() -> "点赞".equals(amei.get().bing.thumbs.getText().toString()));
        amei.pause().stop().destroy();
        waitFor(() -> "0".equals(bean.is_thumbs));
        assertEquals("0", bean.thumbs);
    }

    @Test
    public void ownPageHidesTheActionBarAndTheMoreMenu() {
        WitkeyDetailAct page = page(home("13800000001"), "小林");
        // Logged in as 13800000001, the user whose own page is 小林's, the action bar and more menu
        // are hidden and the visitor count is 0.
        assertEquals(View.GONE, page.bing.clicklayout.getVisibility());
        assertEquals(View.GONE, page.appbar.getRight_img().getVisibility());
        assertEquals("最近访客(0)", page.bing.visitor.getText().toString());
    }

    @Test
    public void loggedOutUserIsSentToLoginToLikeAndOffersNoFollowCollectOrReport() {
        FmHome fm = home(null);
        // A logged-out like from the row, or later from the page, starts LoginAct and sends no
        // like to the server.
        clickable(fm.getView(), "小林").findViewById(R.id.thumbs_layout).performClick();
        next(fm.getActivity(), LoginAct.class);
        WitkeyDetailAct page = page(fm, "小林");
        assertEquals(View.GONE, page.bing.clicklayout.getVisibility());
        assertEquals(View.GONE, page.appbar.getRight_img().getVisibility());
        page.Thumbs(page.bing.thumbs);
        next(page, LoginAct.class);
        assertEquals(0, StubServer.list(user("1"), "likes").size());
    }

    @Test
    public void categoriesOpenTheSearchOrReturnThePickedCategory() {
        FmHome fm = home(null);
        tap(fm.getView(), "全部");
        AllClassifyAct all = next(fm.getActivity(), AllClassifyAct.class);
        tap(root(all), "做饭");
        ChoiseAct choise = next(all, ChoiseAct.class);
        waitFor(() -> names(adapter(choise)).size() == 1);
        assertEquals("[小林]", names(adapter(choise)).toString());

        tap(root(choise), "筛选");
        ScreenAct screen = next(choise, ScreenAct.class);
        // The category field starts AllClassifyAct for a result. The picker is built from that
        // intent, and its result code and intent are fed back to the filter screen by hand.
        screen.Classify(screen.bing.calss);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        AllClassifyAct picker = Robolectric.buildActivity(AllClassifyAct.class, pick).setup().get();
        tap(root(picker), "钢琴");
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("钢琴", screen.bing.calss.getText().toString());
        screen.Find(null);
        ChoiseAct found = next(screen, ChoiseAct.class);
        waitFor(() -> names(adapter(found)).size() == 1);
        assertEquals("[阿美]", names(adapter(found)).toString());
    }

    private static List<MuiltBean> adapter(ChoiseAct act) {
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        return ((com.solnorix.yuewan.choisedetail.ChoiseAdapter) rv.getAdapter()).mData;
    }

    @Test
    public void searchByNicknameSortsAndFiltersAndNoMatchShowsAnEmptyList() {
        FmHome fm = home("13800000004"); // a logged-in start fixes the location the distance filter needs
        fm.getView().findViewById(R.id.find).performClick();
        ChoiseAct choise = next(fm.getActivity(), ChoiseAct.class);
        waitFor(() -> names(adapter(choise)).size() == 2);
        assertEquals("[小林, 阿美]", names(adapter(choise)).toString());
        tap(root(choise), "活跃");
        waitFor(() -> "[阿美, 小林]".equals(names(adapter(choise)).toString()));
        edt(choise).setText("阿");
        waitFor(() -> "[阿美]".equals(names(adapter(choise)).toString()));

        tap(root(choise), "筛选");
        ScreenAct screen = next(choise, ScreenAct.class);
        screen.bing.sex.setText("男");
        screen.bing.age.setText("26到35岁");
        screen.bing.distense.setText("5.0千米以内");
        List<Map<String, String>> asked = new ArrayList<>();
        // The search route is wrapped to record each request's parameters before handing the
        // request on, so requests made before this point are not in asked.
        StubServer.Route find = server.routes.get("");
        server.routes.put("", r -> {
            asked.add(r.params);
            return find.handle(r);
        });
        screen.Find(null);
        ChoiseAct found = next(screen, ChoiseAct.class);
        waitFor(() -> names(adapter(found)).size() == 1);
        assertEquals("[阿美]", names(adapter(found)).toString());
        edt(found).setText("小"); // no one within the filter
        // With the filter set and 小 typed, nobody matches, and the adapter must hold a single
        // entry. The screen must also be registered as a watcher on its text field exactly once.
        waitFor(() -> adapter(found).size() == 1);
        assertEquals(1, Collections.frequency(shadowOf(edt(found)).getWatchers(), found));

        screen.bing.time.setText("1时以内");
        screen.Find(null);
        ChoiseAct none = next(screen, ChoiseAct.class);
        // The requests are recorded in order: asked[0] is the filtered search, asked[1] the typed
        // 小, asked[2] the 1时以内 search and asked[3] the 1小时以内 one.
        waitFor(() -> asked.size() == 3);
        // Both spellings must send online as a millisecond time about one hour ago, within 60
        // seconds of the test's own calculation.
        long hourAgo = System.currentTimeMillis() - 3600_000L;
        assertTrue(Math.abs(hourAgo - Long.parseLong(asked.get(2).get("online"))) < 60_000);
        screen.bing.time.setText("1小时以内"); // a server that names the unit 小时
        screen.Find(null);
        next(screen, ChoiseAct.class);
        waitFor(() -> asked.size() == 4);
        assertTrue(Math.abs(hourAgo - Long.parseLong(asked.get(3).get("online"))) < 60_000);
    }

    private static EditText edt(ChoiseAct act) {
        search(root(act), "");
        return root(act).findViewById(R.id.edt);
    }

    /** Opens the page's more menu and returns what it shows. */
    private static View more(WitkeyDetailAct page) {
        // Tapping the app bar's right image opens the menu as a popup window; its content view is
        // taken from the application's latest popup so its texts can be tapped.
        page.appbar.getRight_img().performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void followCollectAndReportFromTheMoreMenu() {
        WitkeyDetailAct page = page(home("13800000004"), "小林");
        JsonObject me = user("4");
        // Follow is checked through user 4's follows list, and the menu is reopened for each step.
        tap(more(page), "关注");
        waitFor(() -> StubServer.in(me, "follows", "1"));
        waitFor(() -> "关注成功".equals(toast())); // the reply closes the menu: reopen it after
        tap(more(page), "已关注");
        waitFor(() -> !StubServer.in(me, "follows", "1"));
        waitFor(() -> "已取消关注".equals(toast()));

        tap(more(page), "收藏");
        // The collect dialog lists the witkey's skills. Picking 做饭 stores an entry with mid 1 and
        // skill_id 101 on user 4, and 取消收藏 removes it.
        tap(dialog(), "做饭");
        waitFor(() -> StubServer.list(me, "techs").size() == 1);
        assertEquals("{\"mid\":\"1\",\"skill_id\":\"101\"}", StubServer.list(me, "techs").get(0).toString());
        waitFor(() -> "已添加为家庭技师".equals(toast()));
        tap(more(page), "取消收藏");
        waitFor(() -> StubServer.list(me, "techs").size() == 0);
        waitFor(() -> "已取消收藏".equals(toast()));

        tap(more(page), "举报");
        View report = dialog();
        tap(report, "色情");
        tap(report, "其他");
        tap(report, "确定");
        waitFor(() -> StubServer.list(user("1"), "reports").size() == 1);
        // The two chosen reasons are sent as one keyword array, with 色情 sent as 黄 and 其他 kept as
        // written.
        assertEquals("[\"黄\",\"其他\"]", StubServer.s(StubServer.list(user("1"), "reports").get(0).getAsJsonObject(), "keyword"));
        waitFor(() -> "举报".equals(toast()));
    }

    @Test
    public void inviteAndViewShopsDynamicsPicturesAndEvaluations() {
        // Two goods are stored for the shop tab, the first with two images and the second with
        // one.
        user("1").add("shops", JsonParser.parseString("[{\"id\":\"g1\",\"title\":\"围裙\",\"price\":\"100\","
                + "\"images\":[\"files/s1.png\",\"files/s2.png\"]},{\"id\":\"g2\",\"title\":\"锅\",\"price\":\"200\",\"images\":[\"files/s3.png\"]}]"));
        WitkeyDetailAct page = page(home("13800000004"), "小林");
        ((RadioButton) page.bing.radio.getChildAt(2)).setChecked(true);
        fragment(page, FmWekiShop.class).bing.img.getChildAt(1).performClick();
        ImgViewEnlarge shop = next(page, ImgViewEnlarge.class);
        // Tapping the image area's second child must open the viewer at item 2. The invite button
        // is then found inside the page's fragment area.
        assertEquals(2, ((android.support.v4.view.ViewPager) shop.findViewById(com.example.applibrary.R.id.bannerViewPager)).getCurrentItem());
        tap(page.bing.fragment, "邀请完善");
        waitFor(() -> StubServer.in(user("1"), "invites", "4"));
        waitFor(() -> "邀请已发送".equals(toast()));

        page.bing.wekidynamic.performClick();
        DynamicAct dynamics = next(page, DynamicAct.class);
        ViewGroup rows = dynamics.findViewById(R.id.recyclerView);
        waitFor(() -> search(root(dynamics), "今天的红烧肉") != null);
        ViewGroup pictures = rows.getChildAt(0).findViewById(R.id.imglist);
        // In the first dynamic's picture list, three pictures side by side must be narrower than
        // the list itself.
        assertTrue(3 * ((ViewGroup) pictures.getChildAt(0)).getChildAt(0).getWidth() < pictures.getWidth());
        View row = search(root(dynamics), "周末家宴");
        // The matched text is walked up to the RecyclerView's direct child, so the picture list
        // searched belongs to that dynamic's row.
        while (row.getParent() != dynamics.findViewById(R.id.recyclerView)) {
            row = (View) row.getParent();
        }
        // firstClickable searches depth first and returns the first view with a click listener, or
        // null if no view in the tree has one.
        firstClickable(row.findViewById(R.id.imglist)).performClick();
        ImgViewEnlarge big = next(dynamics, ImgViewEnlarge.class);
        // The viewer opened from the 周末家宴 dynamic holds one image, and saving it must show 保存成功.
        assertEquals(1, ((android.support.v4.view.ViewPager) big.findViewById(com.example.applibrary.R.id.bannerViewPager)).getAdapter().getCount());
        search(root(big), "");
        big.Save(null);
        waitFor(() -> "保存成功".equals(toast()));

        page.bing.evaluatecontentlayout.performClick();
        EvaluateAct evaluations = next(page, EvaluateAct.class);
        waitFor(() -> search(root(evaluations), "饭菜很香") != null);
        // Evaluations are compared by their window y positions, with 准时，干净 expected above 饭菜很香.
        assertTrue(y(search(root(evaluations), "准时，干净")) < y(search(root(evaluations), "饭菜很香")));
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow fills x and then y, so index 1 is the view's top edge in window
        // coordinates.
        return at[1];
    }

    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        // The loop also tests the type, so a leaf without listeners ends its branch with null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
