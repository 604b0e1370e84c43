/*
 * Drives the place-picking map screens and order navigation under Robolectric against the stub
 * server from ServerTestBase. Each test builds an activity, waits until asynchronous search or
 * geocode results reach the adapter's mData, then acts through view clicks or by calling handlers
 * directly. Whole result lists are compared as one string of titles. back() replays a finished
 * screen's result into the screen that started it, so the caller's result handling runs. The last
 * test seeds a logged-in user in the local store before opening the order page and calls its
 * JavaScript bridge as the page would.
 */
package com.solnorix.yuewan;

import android.app.Activity;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.login.RegisterAct2;
import com.solnorix.yuewan.map.FindMapAct;
import com.solnorix.yuewan.map.MapViewAct;
import com.solnorix.yuewan.map.PoiAdapter;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.order.orderdetail.OrderDetailAct;
import com.solnorix.yuewan.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pick a place on the map (from the register page); navigation to a place. */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends ServerTestBase {

    /**
     * Collects each row's titleName in list order and returns it in List.toString form, such as
     * "[杭州东站]", so a whole list is checked in one comparison; an empty list gives "[]".
     */
    private static String titles(List<PoiResultBean> rows) {
        List<String> titles = new ArrayList<>();
        for (PoiResultBean row : rows) {
            titles.add(row.titleName);
        }
        return titles.toString();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void nearbyPlacePickedOnTheMapIsReturnedToTheRegisterPage() {
        RegisterAct2 register = Robolectric.buildActivity(RegisterAct2.class).setup().get();
        register.bing.address.performClick();
        MapViewAct map = next(register, MapViewAct.class);
        // The nearby list is filled asynchronously, so an assertion made before this wait would
        // see an empty list.
        waitFor(() -> map.poiAdapter.mData.size() > 0);
        assertEquals("[浙江省人民政府, 浙江日报社, 杭州剧院, 浙江展览馆, 杭州百货大楼, 武林广场, 浙江大学西溪校区]",
                titles(map.poiAdapter.mData));
        // Selects the second row, then confirms through the app bar's right text, which sets the
        // result that back() delivers to the register page.
        map.bing.recyclerView.getChildAt(1).findViewById(R.id.mapitem).performClick();
        map.appbar.getRight_text().performClick();
        back(register, map);
        assertEquals("浙江省-杭州市-拱墅区", register.bing.address.getText().toString());
    }

    @Test
    public void panningTheMapReverseGeocodesAndListsThePlacesAroundTheNewCentre() {
        MapViewAct map = Robolectric.buildActivity(MapViewAct.class).setup().get();
        waitFor(() -> map.poiAdapter.mData.size() > 0);
        // Moving the camera leads to a reverse geocode and a new nearby search, which arrive
        // separately, so each gets its own wait.
        map.aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2905, 120.2120)));
        waitFor(() -> map.regeocodeAddress != null);
        assertEquals("杭州市", map.regeocodeAddress.getCity());
        // The wait is on the exact list rather than a size, because the list from the starting
        // centre is already non-empty and would pass a size check.
        waitFor(() -> "[杭州东站]".equals(titles(map.poiAdapter.mData)));
    }

    @Test
    public void keywordSearchListsMatchesAndAKeywordWithNoMatchEmptiesTheList() {
        MapViewAct map = Robolectric.buildActivity(MapViewAct.class).setup().get();
        // The click handler is called directly, with null standing in for the clicked view.
        map.Find(null);
        FindMapAct find = next(map, FindMapAct.class);
        // The waits below keep reading this same list object, so they pass only if the adapter
        // updates mData in place.
        List<PoiResultBean> rows = ((PoiAdapter) find.bing.recyclerView.getAdapter()).mData;
        find.bing.edt.setText("武林");
        waitFor(() -> "[杭州剧院, 浙江展览馆, 杭州百货大楼, 武林广场]".equals(titles(rows)));
        find.bing.edt.setText("不存在的地方");
        // A keyword with no match must clear the list rather than leave the four earlier matches
        // shown.
        waitFor(rows::isEmpty);
    }

    @Test
    public void aPlaceSearchedBeforeAnyLocationFixListsThePlacesAroundIt() {
        // Removing this property makes the map start without a location fix, the case the test
        // name describes.
        System.clearProperty("yuewan.location");
        MapViewAct map = Robolectric.buildActivity(MapViewAct.class).setup().get();
        map.Find(null);
        FindMapAct find = next(map, FindMapAct.class);
        find.bing.edt.setText("延安路");
        tap(root(find), "武林广场");
        // Returning the searched place to the map makes it list the places around that place, with
        // the place itself first.
        back(map, find);
        waitFor(() -> map.poiAdapter.mData.size() > 0);
        assertEquals("武林广场", map.poiAdapter.mData.get(0).titleName);
    }

    @Test
    public void navigatingFromAnOrderSaysWhenNoMapAppIsInstalled() {
        // The order page reads the user from the local DAO, so the stored user is marked logged in
        // with id 4 and saved before the page is built.
        UserBean user = UserUtils.getUserBean(RuntimeEnvironment.getApplication());
        user.isLogin = true;
        user.data = "{\"id\":\"4\"}";
        UserUtils.getUserDao(RuntimeEnvironment.getApplication()).save(user);
        OrderDetailAct order = Robolectric.buildActivity(OrderDetailAct.class).setup().get();
        ((OrderDetailAct.MyJavascriptInterface) shadowOf(order.webView).getJavascriptInterface("OrderDetailBack"))
                .Navigation(30.2750, 120.1620);
        // No map app is installed in the Robolectric environment, so Navigation shows this toast
        // instead of starting one.
        waitFor(() -> "未安装地图应用".equals(toast()));
    }
}
