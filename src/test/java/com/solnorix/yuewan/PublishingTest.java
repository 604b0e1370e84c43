/*
 * Exercises the publishing and skill-management screens against the in-process stub server. Each
 * test first stores a seeded user as logged in through asUser, then builds a screen, fills its
 * views and calls its handlers directly. Picker and chooser results are fed in through
 * onActivityResult. Checks are made on the server side: its skill lists, the user record's fields
 * and the bytes kept under each uploaded file path.
 */
package com.solnorix.yuewan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.dialog.One_Weel_Dialog;
import com.example.applibrary.imgenlarge.ImgViewDetails;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnorix.yuewan.classification.AllClassifyAct;
import com.solnorix.yuewan.db.confims.Cofims;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.dynamic.DynamicAct;
import com.solnorix.yuewan.dynamic.DynamicBean;
import com.solnorix.yuewan.home.home.GroupBean;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.release.Publishing_Skill_Fm;
import com.solnorix.yuewan.release.Publishing_dynamics_Fm;
import com.solnorix.yuewan.release.PushAct;
import com.solnorix.yuewan.skilladmin.Fm_MyShop;
import com.solnorix.yuewan.skilladmin.Fm_MySkill;
import com.solnorix.yuewan.skilladmin.Pubulish_goods;
import com.solnorix.yuewan.skilladmin.SkillAdminAct;
import com.solnorix.yuewan.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StubServer.PNG;
import static org.robolectric.Shadows.shadowOf;

/** Publishing dynamics and skills, managing my skills and my shop. */
@RunWith(RobolectricTestRunner.class)
public class PublishingTest extends ServerTestBase {
    /** Stores user id as logged in (token t+id) without a start of the app. */
    private JsonObject asUser(String id) {
        // The seeded user gets the token "t" plus its id, and the server's token map links that
        // token back to the id, so requests carrying it act as that user; for id "1" the token is
        // "t1".
        JsonObject u = server.byField("id", id);
        u.addProperty("token", "t" + id);
        server.tokens.put("t" + id, id);
        UserBean b = UserUtils.getUserBean(RuntimeEnvironment.getApplication());
        // The stored user data is the server's own userInfo reply for this user, so screens read
        // the fields the server itself reports.
        b.data = server.userInfo(u, server.base()).toString();
        b.isLogin = true;
        UserUtils.getUserDao(RuntimeEnvironment.getApplication()).save(b);
        // The seed config is stored too, since no Launch runs here to fetch it.
        Cofims config = new Cofims();
        config.data = server.seed.get("config").toString();
        UserUtils.getCofimsDao(RuntimeEnvironment.getApplication()).save(config);
        return u;
    }

    /**
     * The extra picks the opening tab: these tests use 0 for the dynamics form and 2 for the skill
     * form.
     */
    private static PushAct push(int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PushAct.class).putExtra(PushAct.PushActString, tab);
        return Robolectric.buildActivity(PushAct.class, i).setup().get();
    }

    /**
     * A RecyclerView binds holders only during layout, so it is laid out on a 1080 by 1920 area
     * first; a position outside that area gives a null holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int n) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(n);
    }

    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * Server keys start at "/files/", so the part before it is cut off; a URL ending in
     * "/files/a.png" is looked up as "/files/a.png". The URL must contain "/files/".
     */
    private byte[] stored(String url) {
        return server.stored.get(url.substring(url.indexOf("/files/")));
    }

    @Test
    public void publishDynamicWithTwoPicturesOfThreeAfterOneIsDeletedInTheViewer() throws Exception {
        asUser("1");
        PushAct act = push(0);
        Publishing_dynamics_Fm fm = fragment(act, Publishing_dynamics_Fm.class);
        // The wheel opens only once the skill list has loaded, so the tap is repeated until a
        // One_Weel_Dialog is the latest dialog.
        waitFor(() -> {
            fm.bing.skill.performClick();
            return ShadowDialog.getLatestDialog() instanceof One_Weel_Dialog;
        });
        // Confirming without turning the wheel accepts the entry it shows first, 做饭 for this user.
        ShadowDialog.getLatestDialog().findViewById(com.example.applibrary.R.id.sure).performClick();
        assertEquals("做饭", fm.bing.skill.getText().toString());
        // The pictures differ by one and two trailing zero bytes, so each stored file can be
        // matched to its source.
        byte[] second = Arrays.copyOf(PNG, PNG.length + 1);
        fm.onActivityResult(1, Activity.RESULT_OK, picked(PNG, second, Arrays.copyOf(PNG, PNG.length + 2)));
        // Adapter position 2 is the third picture; tapping it starts the image viewer for a
        // result.
        row(fm.bing.recyclerView, 2).itemView.performClick();
        Intent request = shadowOf(act).getNextStartedActivityForResult().intent;
        ImgViewDetails viewer = Robolectric.buildActivity(ImgViewDetails.class, request).setup().get();
        // Deleting in the viewer and going back gives a result that is handed back to PushAct, so
        // the form drops the third picture.
        viewer.Delte(null);
        viewer.Back(null);
        shadowOf(act).receiveResult(request, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(3, rows(fm.bing.recyclerView)); // two pictures and the add tile
        fm.bing.content.setText("新菜上桌");
        fm.Publish(fm.bing.content);
        waitFor(act::isFinishing);

        // The dynamics list opened with id "1" is read, and its entry 0 is checked as the dynamic
        // just published.
        DynamicAct list = Robolectric.buildActivity(DynamicAct.class,
                new Intent().putExtra(DynamicAct.Wekiid, "1")).setup().get();
        RecyclerBaseAdapter<?> adapter = (RecyclerBaseAdapter<?>) list.bing.recyclerView.getAdapter();
        waitFor(() -> adapter.mData.size() > 0);
        DynamicBean d = (DynamicBean) adapter.mData.get(0);
        assertEquals("新菜上桌", d.description);
        assertEquals("[{\"101\":\"做饭\"}]", d.skill);
        // pictures holds the uploaded URLs in order, so only PNG and second remain and the deleted
        // third is absent.
        JsonArray pics = com.google.gson.JsonParser.parseString(d.pictures).getAsJsonArray();
        assertArrayEquals(PNG, stored(pics.get(0).getAsString()));
        assertArrayEquals(second, stored(pics.get(1).getAsString()));
    }

    @Test
    public void publishingADynamicWithNoSkillAsksToPublishASkillFirst() {
        asUser("4");
        PushAct act = push(0);
        fragment(act, Publishing_dynamics_Fm.class).bing.skill.performClick();
        assertEquals("请先发布技能", toast());
    }

    /**
     * Fills the skill form with one picture and fixed texts, then taps publish without waiting for
     * the reply. The chooser runs only when the skill field is empty: an edit form arrives with
     * its skill set, while a new one gets 保洁 with id 11 through the ChosieSkillR result extra.
     */
    private Publishing_Skill_Fm skillForm(PushAct act, String price) throws Exception {
        Publishing_Skill_Fm fm = fragment(act, Publishing_Skill_Fm.class);
        fm.onActivityResult(1, Activity.RESULT_OK, picked(PNG));
        if (fm.bing.skill.getText().length() == 0) {
            fm.ChoseSkill(fm.bing.skill);
            assertEquals(AllClassifyAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
            GroupBean cleaning = new GroupBean();
            cleaning.id = "11";
            cleaning.title = "保洁";
            fm.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("ChosieSkillR", cleaning));
        }
        fm.bing.moneny.setText(price);
        fm.bing.skillexplain.setText("深度保洁");
        fm.bing.experience.setText("高中");
        fm.bing.workexperience.setText("五年");
        fm.bing.haracteristic.setText("细致");
        fm.Publish(fm.bing.skill);
        return fm;
    }

    @Test
    public void publishSkillUploadsItsImageAndAddsTheSkill() throws Exception {
        JsonObject me = asUser("4");
        PushAct act = push(2);
        skillForm(act, "25");
        waitFor(act::isFinishing);
        JsonObject sk = StubServer.skills(me).get(0).getAsJsonObject();
        assertEquals("保洁 11 2500 1 五年", StubServer.s(sk, "title") + " " + StubServer.s(sk, "class_id") + " "
                + StubServer.s(sk, "price") + " " + StubServer.s(sk, "type") + " " + StubServer.s(sk, "work"));
        String img = com.google.gson.JsonParser.parseString(StubServer.s(me, "skill_imgs")).getAsJsonArray().get(0).getAsString();
        assertArrayEquals(PNG, stored(img));
    }

    @Test
    public void skillPriceOutOfRangeIsStopped() throws Exception {
        asUser("4");
        skillForm(push(2), "10001");
        assertEquals("请输入有效服务价格（1-10000/小时）", toast());
        assertTrue(server.stored.isEmpty());
    }

    @Test
    public void mySkillsListAndEditAPrice() throws Exception {
        JsonObject me = asUser("2");
        SkillAdminAct admin = Robolectric.buildActivity(SkillAdminAct.class).setup().get();
        RecyclerView rv = fragment(admin, Fm_MySkill.class).bing.recyclerView;
        waitFor(() -> rows(rv) == 2);
        row(rv, 0).itemView.findViewById(R.id.change).performClick();
        PushAct edit = next(admin, PushAct.class);
        assertEquals("120.0", fragment(edit, Publishing_Skill_Fm.class).bing.moneny.getText().toString());
        skillForm(edit, "150");
        waitFor(edit::isFinishing);
        waitFor(() -> ((TextView) row(rv, 0).itemView.findViewById(R.id.moneny)).getText().toString().startsWith("¥150"));
        assertEquals("15000", StubServer.s(StubServer.skills(me).get(0).getAsJsonObject(), "price"));
    }

    @Test
    public void deletingASkillAsksFirstAndRemovesTheRow() {
        JsonObject me = asUser("2");
        SkillAdminAct admin = Robolectric.buildActivity(SkillAdminAct.class).setup().get();
        RecyclerView rv = fragment(admin, Fm_MySkill.class).bing.recyclerView;
        waitFor(() -> rows(rv) == 2);
        row(rv, 1).itemView.findViewById(R.id.delet).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof HintDilog && ask.isShowing());
        assertEquals(2, StubServer.skills(me).size());
        ask.findViewById(com.example.applibrary.R.id.btn_sure).performClick();
        waitFor(() -> rows(rv) == 1);
        assertEquals("201", StubServer.s(StubServer.skills(me).get(0).getAsJsonObject(), "id"));
    }

    @Test
    public void myShopPublishEditGoodsAndSetAddressAndPhone() throws Exception {
        JsonObject me = asUser("1");
        SkillAdminAct admin = Robolectric.buildActivity(SkillAdminAct.class).setup().get();
        Fm_MyShop shop = fragment(admin, Fm_MyShop.class);
        RecyclerView rv = shop.bing.recyclerView;
        shop.Publish(rv);
        Pubulish_goods goods = next(admin, Pubulish_goods.class);
        goods.onActivityResult(1000, Activity.RESULT_OK, picked(PNG));
        goods.bing.name.setText("手工月饼");
        goods.bing.moneny.setText("25.5");
        goods.Sumbit(rv);
        waitFor(() -> rows(rv) == 1 && row(rv, 0).itemView.findViewById(R.id.moneny) != null);
        assertEquals("25.5", ((TextView) row(rv, 0).itemView.findViewById(R.id.moneny)).getText().toString());
        row(rv, 0).itemView.findViewById(R.id.change).performClick();
        Pubulish_goods edit = next(admin, Pubulish_goods.class);
        edit.bing.moneny.setText("30");
        edit.Sumbit(rv);
        waitFor(() -> "30".equals(((TextView) row(rv, 0).itemView.findViewById(R.id.moneny)).getText().toString()));

        // Setting the text alone sends the phone to the server; no button is tapped.
        shop.bing.name.setText("13912345678");
        waitFor(() -> "13912345678".equals(StubServer.s(me, "mobie")));
        PoiResultBean poi = new PoiResultBean();
        poi.ad = "西湖区";
        poi.snippet = "文三路1号";
        poi.point = new LatLonPoint(30.28, 120.13);
        // The map result's district and street snippet are joined, so 西湖区 and 文三路1号 are stored as
        // 西湖区文三路1号 in the address.
        shop.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("MapViewR", poi));
        waitFor(() -> StubServer.s(me, "address").contains("西湖区文三路1号"));
    }
}
