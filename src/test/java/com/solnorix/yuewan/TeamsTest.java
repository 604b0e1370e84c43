/*
 * Drives the team and feedback screens under Robolectric against the base class's server, then
 * checks both what the screens show and the records left in the server's seed data. my() sets the
 * device position and logs in a numbered user before each test. createTeam fills the create-team
 * form, picks a district from the city dialog and pays with the password. shown tells which audit
 * fragment a CreateOverAct leaves visible. Handlers are called directly with null views, and the
 * screen each one opens is fetched with next.
 */
package com.solnorix.yuewan;

import android.support.v4.app.Fragment;

import com.example.applibrary.dialog.CityDialog;
import com.example.applibrary.wheelpick.WheelPicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnorix.yuewan.createteam.AuditErrorFm;
import com.solnorix.yuewan.createteam.AuditImgFm;
import com.solnorix.yuewan.createteam.CreateOverAct;
import com.solnorix.yuewan.createteam.CreateTeamAct;
import com.solnorix.yuewan.createteam.CreateTeamWebAct;
import com.solnorix.yuewan.createteam.MemberBean;
import com.solnorix.yuewan.createteam.TeamBean;
import com.solnorix.yuewan.createteam.TeamDetailAct;
import com.solnorix.yuewan.createteam.TeamDetailAdapter;
import com.solnorix.yuewan.createteam.TeamListAdapter;
import com.solnorix.yuewan.createteam.Team_ListAct;
import com.solnorix.yuewan.footback.FootBackAct;
import com.solnorix.yuewan.footback.FootBackOrderFm;
import com.solnorix.yuewan.footback.ProposalFm;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Team agreement, list, creation, audit result and members; suggestions and order complaints. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest extends ServerTestBase {
    /**
     * Set by each my() call; the first test calls CreateTeam on FmMy again later and fetches the
     * next screens from this activity.
     */
    private HomeAct home;

    /** Logs user id in at start (located in 浙江-杭州-西湖区) and opens the 我的 tab. */
    private FmMy my(String id) {
        // Set before login so that any location read during the start screens reports this
        // district; the format is latitude,longitude,province,city,district.
        System.setProperty("yuewan.location", "30.2741,120.1551,浙江,杭州,西湖区");
        // Ids are appended to a fixed prefix, so id "1" logs in 13800000001, the mobile the
        // creation test expects on its new team.
        home = login("1380000000" + id);
        home.Back(1);
        return fragment(home, FmMy.class);
    }

    /** The audit fragment CreateOverAct shows. */
    private Class<?> shown(CreateOverAct over) {
        // The audit screen holds several fragments and hides all but one. The first one not hidden
        // is returned, and null means every one is hidden.
        for (Fragment f : over.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }

    private CreateTeamAct createTeam(String name) {
        // Built directly with setup(), so the form is resumed without going through the team list.
        CreateTeamAct create = Robolectric.buildActivity(CreateTeamAct.class).setup().get();
        create.bing.teamName.setText(name);
        // The dialog is read back as the latest dialog, so the cast fails if any other dialog
        // opens in between.
        create.CheseAddress(null);
        CityDialog city = (CityDialog) ShadowDialog.getLatestDialog();
        // Item 2 is chosen on the third wheel; the creation test then expects the district 滨江区,
        // not the login district 西湖区.
        city.onItemSelected((WheelPicker) city.findViewById(com.example.applibrary.R.id.wheel3), null, 2);
        city.findViewById(com.example.applibrary.R.id.sure).performClick();
        // Which screen follows the password depends on the balance: CreateOverAct when it covers
        // the fee, ChoicePayModeAct when it does not.
        create.Pay(null);
        pay("123456");
        return create;
    }

    @Test
    public void agreementThenTeamListOpensEachAuditStateAndMembers() {
        FmMy my = my("1");
        my.CreateTeam(null);
        CreateTeamWebAct web = next(home, CreateTeamWebAct.class);
        assertEquals(server.base() + "pages/protocol.html", shadowOf(web.webView).getLastLoadedUrl());
        web.Next(null);
        Team_ListAct list = next(web, Team_ListAct.class);
        // A second CreateTeam lands straight on the list, which shows that the agreement page
        // appears only the first time.
        my.CreateTeam(null);
        next(home, Team_ListAct.class);
        TeamListAdapter rows = (TeamListAdapter) list.bing.recyclerView.getAdapter();
        // User 1 has three teams on the server, one for each audit state.
        waitFor(() -> rows.mData.size() == 3);
        // Indexed by state: "0" gives AuditImgFm and "2" gives AuditErrorFm. Index 1 is never
        // read, because state "1" opens TeamDetailAct instead.
        Class<?>[] fragments = {AuditImgFm.class, null, AuditErrorFm.class};
        CreateOverAct failed = null;
        for (TeamBean team : rows.mData) {
            list.ItemClick(null, team, 0);
            if (team.state.equals("1")) {
                TeamDetailAct detail = next(list, TeamDetailAct.class);
                TeamDetailAdapter members = (TeamDetailAdapter) detail.bing.recyclerView.getAdapter();
                waitFor(() -> members.mData.size() == 3);
                // Joins the team's member and order counts with the nickname and order count of
                // the member at index 1 of the adapter, for example "2 5 <name> 3".
                assertEquals("2 5 阿美 3", team.members + " " + team.orders + " " + ((MemberBean) members.mData.get(1)).nickname
                        + " " + ((MemberBean) members.mData.get(1)).orders);
            } else {
                // Keeps the last team that is not approved; the resubmit below works only if that
                // team is rejected (state "2").
                failed = next(list, CreateOverAct.class);
                assertEquals(fragments[Integer.parseInt(team.state)], shown(failed));
            }
        }
        // Resubmitting a rejected team must reopen the create form.
        fragment(failed, AuditErrorFm.class).RSumbit(null);
        next(failed, CreateTeamAct.class);
    }

    @Test
    public void createdTeamCostsTheFeeAndStartsUnderAudit() {
        my("1");
        // The list is opened before the team is created, so the later wait for a fourth row checks
        // that the list refreshes itself after payment.
        Team_ListAct list = Robolectric.buildActivity(Team_ListAct.class).setup().get();
        TeamListAdapter rows = (TeamListAdapter) list.bing.recyclerView.getAdapter();
        waitFor(() -> rows.mData.size() == 3);
        CreateTeamAct create = createTeam("新团队");
        CreateOverAct over = next(create, CreateOverAct.class);
        // A new team starts in state "0", which shows the image fragment.
        assertEquals(AuditImgFm.class, shown(over));
        waitFor(() -> rows.mData.size() == 4);
        TeamBean team = rows.mData.get(3);
        assertEquals("新团队 浙江-杭州-滨江区 13800000001 0", team.title + " " + team.address + " " + team.mobile + " " + team.state);
        // remaining_sum is in cents. User 1 shows ¥500.00 in the wallet test, so 40000 means a fee
        // of ¥100.00 was taken.
        assertEquals("40000", StubServer.s(server.byField("id", "1"), "remaining_sum"));
    }

    @Test
    public void tooLittleBalanceLeadsToRecharge() {
        my("3");
        CreateTeamAct create = createTeam("穷团队");
        ChoicePayModeAct pay = next(create, ChoicePayModeAct.class);
        // The recharge asks for the full fee of 100.0, not the ¥90.00 shortfall from a ¥10.00
        // balance ("1000" cents), and the balance stays untouched.
        assertEquals(100.0, pay.getIntent().getDoubleExtra("RechargeMoneny", 0), 0);
        assertEquals("1000", StubServer.s(server.byField("id", "3"), "remaining_sum"));
    }

    @Test
    public void suggestionAndComplaintAreStoredAndAnEmptyComplaintIsStopped() throws Exception {
        FmMy my = my("4");
        my.FootBack(null);
        FootBackAct feedback = next(home, FootBackAct.class);
        ProposalFm proposal = fragment(feedback, ProposalFm.class);
        proposal.bing.content.setText("希望增加夜间服务");
        proposal.Submit(null);
        // Waits for both the stored suggestion and the cleared text box, so the assertion never
        // reads a half-finished submit.
        waitFor(() -> server.seed.has("suggestions") && proposal.bing.content.getText().length() == 0);
        assertEquals("希望增加夜间服务", StubServer.s(server.seed.getAsJsonArray("suggestions").get(0).getAsJsonObject(), "content"));

        FootBackOrderFm order = fragment(feedback, FootBackOrderFm.class);
        // The map from countCalls still reads "{}" after the empty complaint, which is how the
        // test shows that no request was made.
        Map<String, Integer> calls = countCalls();
        order.bing.orderid.setText("O1001");
        order.Submit(null);
        assertEquals("请输入投诉建议", toast());
        assertEquals("{}", calls.toString());

        order.bing.content.setText("迟到一小时");
        // The click on the first entry of order.data comes before pick, which supplies the bytes
        // "photo" that the stored file must contain.
        order.ItemClick(null, order.data.get(0), 0);
        pick(feedback, "photo".getBytes());
        order.Submit(null);
        waitFor(() -> server.seed.has("complaints"));
        JsonObject complaint = server.seed.getAsJsonArray("complaints").get(0).getAsJsonObject();
        // images is a JSON array of URLs held as a string. An image URL made of server.base() plus
        // a relative path P is looked up in server.stored under "/P".
        String image = JsonParser.parseString(StubServer.s(complaint, "images")).getAsJsonArray().get(0).getAsString();
        assertEquals("O1001 13800000004 迟到一小时 photo", StubServer.s(complaint, "oid") + " " + StubServer.s(complaint, "phone") + " "
                + StubServer.s(complaint, "content") + " " + new String(server.stored.get("/" + image.substring(server.base().length()))));
    }
}
