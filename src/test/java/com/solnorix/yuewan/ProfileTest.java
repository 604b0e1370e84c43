/*
 * Covers the 我的 tab and the screens it opens: profile editing, the witkey agreement,
 * certification, customer service, help, follows and family technicians. my() logs in user 4,
 * switches home to tab 1, and stores the HomeAct in home, which later next(home, ...) calls read,
 * so it must run first. Uploaded files are checked through stored(), which turns a URL kept in a
 * user field back into the bytes the stub server saved. Several tests seed or rewrite the server's
 * JSON before the screens load so that the screens read it.
 */
package com.solnorix.yuewan;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnorix.yuewan.attention.MyAttentionAct;
import com.solnorix.yuewan.authentication.AuthenticationAct;
import com.solnorix.yuewan.authentication.AuthenticationWebAct;
import com.solnorix.yuewan.authentication.IDAuthenticationAct;
import com.solnorix.yuewan.authentication.SkillCertificateAct;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.info.MyInfoAct;
import com.solnorix.yuewan.technician.TechnicianAct;
import com.solnorix.yuewan.technician.TechnicianAdapter;
import com.solnorix.yuewan.technician.TechnicianBean;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Profile, witkey agreement and certification, customer service and help, follows, family technicians. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTestBase {
    /**
     * Set by my() or launch(); tests look up the activities started from it.
     */
    private HomeAct home;

    /** Logs user 4 in at start and opens the 我的 tab. */
    private FmMy my() {
        home = login("13800000004");
        home.Back(1);
        return fragment(home, FmMy.class);
    }

    private JsonObject me() {
        return server.byField("id", "4");
    }

    private String stored(String url) {
        // A URL of the form base + path becomes the key "/" + path in server.stored. The bytes are
        // turned into a String so they can be compared with the picked test bytes.
        return new String(server.stored.get("/" + url.substring(server.base().length())));
    }

    @Test
    public void editedProfileIsShownOnMyTabAndMyPublicPage() throws Exception {
        FmMy my = my();
        my.MyInfo(null);
        MyInfoAct info = next(home, MyInfoAct.class);
        info.ChangeHead(null);
        pick(info, "avatar".getBytes());
        info.bing.name.setText("新名字");
        info.bing.sex.setText("男");
        info.bing.age.setText("33");
        info.bing.autograph.setText("你好");
        info.Save(null);
        waitFor(() -> "昵称:新名字".equals(my.bing.nikename.getText().toString()));
        assertEquals("avatar", stored(StubServer.s(me(), "cover")));
        // The sex entered as 男 is stored as "1".
        assertEquals("1|33|你好", StubServer.s(me(), "sex") + "|" + StubServer.s(me(), "age") + "|" + StubServer.s(me(), "autograph"));
        my.Personal(null);
        WitkeyDetailAct page = next(home, WitkeyDetailAct.class);
        waitFor(() -> "昵称：新名字".equals(page.bing.nikename.getText().toString()));
    }

    @Test
    public void agreementNeedsItsCheckBoxAndIsAskedOnce() {
        FmMy my = my();
        my.Aunthentication(null);
        AuthenticationWebAct web = next(home, AuthenticationWebAct.class);
        assertEquals(server.base() + "pages/protocol.html", shadowOf(web.webView).getLastLoadedUrl());
        // Rule toggles the agreement box. After one call Next refuses with a toast and starts
        // nothing; after a second call it proceeds, so the box starts ticked.
        web.Rule(null);
        web.Next(null);
        assertEquals("请同意用户协议", toast());
        assertNull(shadowOf(web).getNextStartedActivity());
        web.Rule(null);
        web.Next(null);
        next(web, AuthenticationAct.class);
        // Once the agreement has been accepted, the tab goes straight to AuthenticationAct.
        my.Aunthentication(null);
        next(home, AuthenticationAct.class);
    }

    @Test
    public void certificationShowsEachStateAsIdAndSkillCertificatesAreAdded() throws Exception {
        my();
        AuthenticationAct auth = Robolectric.buildActivity(AuthenticationAct.class).setup().get();
        waitFor(() -> "未完善|未完善".equals(auth.bing.idStatus.getText() + "|" + auth.bing.skillStatus.getText()));
        auth.IDAuthentication(null);
        IDAuthenticationAct id = next(auth, IDAuthenticationAct.class);
        id.ChangeRuleHead(null);
        pick(id, "head".getBytes());
        id.IDPositive(null);
        pick(id, "front".getBytes());
        id.IDBack(null);
        pick(id, "back".getBytes());
        id.bing.ruleName.setText("张三");
        id.bing.idNum.setText("110105194912310021");
        // Counting calls from here shows that the first submit is rejected locally: the number
        // ending in 0021 gets a toast and no request, while the one ending in 002X is accepted.
        Map<String, Integer> calls = countCalls();
        id.Submit(null);
        assertEquals("请输入身份证号", toast());
        assertEquals("{}", calls.toString());
        id.bing.idNum.setText("11010519491231002X");
        id.Submit(null);
        waitFor(() -> "已完善|未完善".equals(auth.bing.idStatus.getText() + "|" + auth.bing.skillStatus.getText()));
        JsonArray identity = JsonParser.parseString(StubServer.s(me(), "identity")).getAsJsonArray();
        // The identity array keeps the ID front at index 0 and the back at index 1.
        assertEquals("head|front|back|张三", stored(StubServer.s(me(), "real_head")) + "|" + stored(identity.get(0).getAsString())
                + "|" + stored(identity.get(1).getAsString()) + "|" + StubServer.s(me(), "real_name"));

        auth.SkillCertificate(null);
        SkillCertificateAct skill = next(auth, SkillCertificateAct.class);
        RecyclerView grid = skill.bing.recyclerView;
        // The grid holds a single cell before any certificate is added; clicking it opens the
        // picker.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // Both images are picked in one call, and they are stored in that order.
        pick(skill, "cert1".getBytes(), "cert2".getBytes());
        skill.Submit(null);
        waitFor(() -> "已完善|已完善".equals(auth.bing.idStatus.getText() + "|" + auth.bing.skillStatus.getText()));
        JsonArray certificates = JsonParser.parseString(StubServer.s(me(), "skill_certificate")).getAsJsonArray();
        assertEquals("cert1|cert2", stored(certificates.get(0).getAsString()) + "|" + stored(certificates.get(1).getAsString()));
    }

    @Test
    public void skillCertificatesCanBeAddedWhenTheStoredListIsNull() throws Exception {
        // The text "null" stands for the field as the app receives it; adding one certificate must
        // still leave two cells.
        me().addProperty("skill_certificate", "null"); // a server's null, as the app reads it
        my();
        SkillCertificateAct skill = Robolectric.buildActivity(SkillCertificateAct.class).setup().get();
        RecyclerView grid = skill.bing.recyclerView;
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        pick(skill, "cert1".getBytes());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void customerServiceIsDialledFromMyTab() {
        FmMy my = my();
        my.CallServicePhone(null);
        Dialog hint = ShadowDialog.getLatestDialog();
        // Confirms the hint dialog; the screen then starts ACTION_DIAL, which opens the dialer and
        // does not place the call.
        hint.findViewById(com.example.applibrary.R.id.btn_sure).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void aLoggedOutUserGetsTheHelpPageAndTheServicePhone() {
        // Launches without logging in, which shows that help and the service phone do not need a
        // login.
        home = launch();
        home.Back(1);
        FmMy my = fragment(home, FmMy.class);
        my.Help(null);
        assertEquals(server.base() + "pages/help.html", shadowOf(next(home, WebAct.class).webView).getLastLoadedUrl());
        my.CallServicePhone(null);
        ShadowDialog.getLatestDialog().findViewById(com.example.applibrary.R.id.btn_sure).performClick();
        assertEquals("tel:4000000000", shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void followsAndFamilyTechniciansOpenTheirWitkeys() {
        // Seeds user 4 as following user 2 and user 2 as liked by user 4, so the one follow row
        // starts liked.
        StubServer.list(me(), "follows").add("2");
        StubServer.list(server.byField("id", "2"), "likes").add("4");
        StubServer.Route follow = server.routes.get("member/follow");
        // Wraps the original route and drops is_thumbs from every row, so the list must take the
        // like state from thumbs_state.
        server.routes.put("member/follow", r -> { // this list gives the like state as thumbs_state only
            JsonObject rows = (JsonObject) follow.handle(r);
            rows.getAsJsonArray("data").forEach(row -> row.getAsJsonObject().remove("is_thumbs"));
            return rows;
        });
        JsonObject tech = new JsonObject();
        tech.addProperty("mid", "1");
        tech.addProperty("skill_id", "101");
        // Adds one family technician entry for member 1 with skill 101.
        StubServer.list(me(), "techs").add(tech);
        FmMy my = my();
        my.MyAttention(null);
        MyAttentionAct follows = next(home, MyAttentionAct.class);
        OlnyAppBaseAdapter rows = (OlnyAppBaseAdapter) follows.bing.recyclerView.getAdapter();
        waitFor(() -> rows.mData.size() == 1);
        AppBeanBasics row = (AppBeanBasics) rows.mData.get(0);
        follows.ItemClick(null, row, 0);
        // The detail page is built from the started intent so that the test controls its
        // lifecycle.
        ActivityController<WitkeyDetailAct> page = Robolectric.buildActivity(WitkeyDetailAct.class, shadowOf(follows).getNextStartedActivity()).setup();
        waitFor(() -> "昵称：阿美".equals(page.get().bing.nikename.getText().toString()));
        page.pause().stop().destroy(); // closing the page posts its like state to the list
        // Runs what the closing page posted to the main looper before the list row is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Unliking from the list clears the row to "0 0" and removes user 4 from user 2's likes on
        // the server.
        clickable(root(follows), "阿美").findViewById(R.id.thumbs_layout).performClick();
        waitFor(() -> "0 0".equals(row.is_thumbs + " " + row.thumbs));
        assertEquals(0, StubServer.list(server.byField("id", "2"), "likes").size());
        follows.ItemClick(null, row, 0); // liked again on the page: the row follows when it closes
        ActivityController<WitkeyDetailAct> again = Robolectric.buildActivity(WitkeyDetailAct.class, shadowOf(follows).getNextStartedActivity()).setup();
        waitFor(() -> "点赞".equals(again.get().bing.thumbs.getText().toString()));
        again.get().bing.thumbs.performClick();
        waitFor(() -> "已赞".equals(again.get().bing.thumbs.getText().toString()));
        again.pause().stop().destroy();
        // Liking on the detail page and then closing it brings the row back to "1 1".
        waitFor(() -> "1 1".equals(row.is_thumbs + " " + row.thumbs));

        my.TecherAttention(null);
        TechnicianAct techs = next(home, TechnicianAct.class);
        TechnicianAdapter groups = (TechnicianAdapter) techs.bing.recyclerView.getAdapter();
        waitFor(() -> groups.mData.size() == 1);
        TechnicianBean group = groups.mData.get(0);
        // The technicians list groups its entries; the seeded entry gives one group titled 做饭 with
        // a single child.
        assertEquals("做饭 1", group.title + " " + group.child.size());
        techs.ItemClick(null, group.child.get(0), 0);
        WitkeyDetailAct tecPage = next(techs, WitkeyDetailAct.class);
        waitFor(() -> "昵称：小林".equals(tecPage.bing.nikename.getText().toString()));
    }
}
