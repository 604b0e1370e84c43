/*
 * Tests the wallet screens for user N: the three balances and their detail lists, recharge through
 * Alipay and WeChat, withdrawal checks, and setting or changing the pay password. Afterwards the
 * server's user record is checked, where amounts are kept in cents (¥491.80 is "49180"). wallet(n)
 * logs in and opens the wallet. row reads the first row of a detail list by walking its views.
 */
package com.solnorix.yuewan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.applibrary.rx.RxManager;
import com.google.gson.JsonObject;
import com.solnorix.yuewan.home.FmMy;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;
import com.solnorix.yuewan.wallet.MyWalletAct;
import com.solnorix.yuewan.wallet.PayPassFm;
import com.solnorix.yuewan.wallet.PaySettAct;
import com.solnorix.yuewan.wallet.RechargeAct;
import com.solnorix.yuewan.wallet.WithDrawlAct;
import com.solnorix.yuewan.wallet.changepaypass.ChangePayPassAct;
import com.solnorix.yuewan.wallet.changepaypass.FindPayPassFm;
import com.solnorix.yuewan.wallet.detail.WalletDetailAct;
import com.solnorix.yuewan.wallet.detail.WalletDtailAdapter;
import com.solnorix.yuewan.wallet.findpaypass.FindPayPassAct;
import com.solnorix.yuewan.wallet.findpaypass.PayCodeFm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet: balances and details, recharge, withdraw, the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ServerTestBase {

    /** Logs user N in through the start screens and opens the wallet from the My tab. */
    private MyWalletAct wallet(int n) {
        // The phone number is the fixed prefix plus n, so n must be a single digit to give an
        // 11-digit number.
        HomeAct home = login("1380000000" + n);
        home.Back(1);
        fragment(home, FmMy.class).MyWallet(null);
        return next(home, MyWalletAct.class);
    }

    /** The texts of the list's first row. */
    private static String row(WalletDetailAct d) {
        // Waits for the adapter to get data before it reads child 0 of the view that lay returns;
        // without the wait there may be no child to read.
        waitFor(() -> !((WalletDtailAdapter) d.bing.recyclerView.getAdapter()).mData.isEmpty());
        StringBuilder sb = new StringBuilder();
        texts(lay(d.bing.recyclerView).getChildAt(0), sb);
        return sb.toString().trim();
    }

    /**
     * Collects text depth-first in child order, each piece followed by a space; views that are
     * neither text nor groups add nothing. For example, TextViews "A" and "B" give "A B " before
     * row trims it.
     */
    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                texts(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * Ids are stored as strings, so the number is converted before it is matched against the id
     * field.
     */
    private JsonObject user(int id) {
        return server.byField("id", String.valueOf(id));
    }

    @Test
    public void walletShowsBalancesAndEachBalancesTransactions() {
        MyWalletAct w = wallet(1);
        // The balances load asynchronously, so the first one is waited on; the other two are shown
        // by the time it appears.
        waitFor(() -> w.bing.moneny.getText().toString().equals("¥500.00"));
        assertEquals("¥80.00", w.bing.wekimoneny.getText().toString());
        assertEquals("¥15.00", w.bing.teammoneny.getText().toString());
        w.WikeDetailed(null);
        WalletDetailAct witkey = next(w, WalletDetailAct.class);
        String first = row(witkey);
        assertTrue(first, first.startsWith("订单：W1002") && first.endsWith("收入 ¥30.00"));
        assertEquals(2, witkey.bing.recyclerView.getAdapter().getItemCount());
        w.TeamDetailed(null);
        WalletDetailAct team = next(w, WalletDetailAct.class);
        // Team details use their own row layout, checked through the adapter's userlyout field.
        assertEquals(R.layout.item_team_detail, ((WalletDtailAdapter) team.bing.recyclerView.getAdapter()).userlyout);
        assertEquals("阿美 收入 ¥15.00 二级", row(team));
    }

    @Test
    public void rechargeStaysUnpaidUntilTheBillingServicePaysThenRetriesAndCloses() throws Exception {
        MyWalletAct w = wallet(4);
        w.Regitser(null);
        RechargeAct r = next(w, RechargeAct.class);
        r.bing.moneny.setText("12.5");
        r.Submit(null);
        ChoicePayModeAct c = next(r, ChoicePayModeAct.class);
        // The default Alipay path gets PayTask's default 6001 answer, so the toast reports a
        // failed payment.
        c.Recharge(null);
        waitFor(() -> "支付失败".equals(toast()));
        // Under Robolectric no WeChat app is present, so the WeChat attempt ends in the toast
        // saying WeChat is not installed.
        c.Wechat(null);
        c.Recharge(null);
        waitFor(() -> String.valueOf(toast()).startsWith("未安装微信"));
        // Index 1 is the second recharge order, the WeChat one. The input "12.5" is stored as
        // "12.50", the order stays unpaid, and the balance stays at 20000 cents.
        JsonObject order = user(4).getAsJsonArray("recharges").get(1).getAsJsonObject();
        assertEquals("12.50 wechat unpaid", order.get("money").getAsString() + " " + order.get("type").getAsString()
                + " " + order.get("state").getAsString());
        assertEquals("20000", StubServer.s(user(4), "remaining_sum"));
        assertFalse(c.isFinishing());

        boolean[] seen = new boolean[2];
        // seen[0] catches the event under the key passed as ChoicePayModeActRxKey, and seen[1]
        // catches the user-info event; a paid recharge must post both.
        new RxManager().add("RewardActKey", o -> seen[0] = true);
        new RxManager().add(UserUtils.GetUserInfo, o -> seen[1] = true);
        // PayTask's result is static, so the paid answer would reach later tests; the finally
        // block restores the unpaid 6001 answer.
        payResult("resultStatus={9000};memo={};result={}");
        try {
            Intent i = new Intent(w, ChoicePayModeAct.class).putExtra(ChoicePayModeAct.RechargeMoneny, 30.0)
                    .putExtra(ChoicePayModeAct.ChoicePayModeActRxKey, "RewardActKey");
            ChoicePayModeAct paid = Robolectric.buildActivity(ChoicePayModeAct.class, i).setup().get();
            paid.Recharge(null);
            waitFor(() -> paid.isFinishing() && seen[0] && seen[1]);
        } finally {
            payResult("resultStatus={6001};memo={未支付};result={}");
        }
    }

    @Test
    public void withdrawIsCheckedBeforeAnyRequestThenLowersTheBalanceAndIsListed() {
        MyWalletAct w = wallet(1);
        w.WithDrawl(null);
        WithDrawlAct d = next(w, WithDrawlAct.class);
        d.bing.withdrawlmoneny.setText("600");
        // Typing 600 against a ¥500.00 balance is replaced by "500.0", the balance itself.
        assertEquals("500.0", d.bing.withdrawlmoneny.getText().toString());
        d.bing.withdrawlmoneny.setText("8.2");
        d.Submit(null);
        // The name is checked first. It is empty here, so the card check is not reached, and the
        // name field gets an animation.
        assertEquals("请输入真实姓名", toast());
        assertNotNull(d.bing.ruleName.getAnimation());
        d.bing.ruleName.setText("小林");
        // This card number fails the app's card check and the next one passes. No password dialog
        // appears until the check passes.
        d.bing.card.setText("6222020000000001");
        d.Submit(null);
        assertEquals("请输入正确的银行卡号", toast());
        assertNull(ShadowDialog.getLatestDialog());
        d.bing.card.setText("6222020000000007");
        d.Submit(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        d.PayPass("654321");
        // A wrong password gives a toast and lets the same dialog be tried again.
        assertEquals("请输入正确密码", toast());
        d.PayPass("123456");
        // 500.00 - 8.20 = 491.80, which the server stores as 49180 cents.
        waitFor(() -> d.isFinishing() && w.bing.moneny.getText().toString().equals("¥491.80"));
        assertEquals("49180", StubServer.s(user(1), "remaining_sum"));
        w.BalanceDetailed(null);
        String row = row(next(w, WalletDetailAct.class));
        assertTrue(row, row.endsWith("支出 ¥8.20"));
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCode() {
        MyWalletAct w = wallet(2);
        w.PaySetting(null);
        PaySettAct s = next(w, PaySettAct.class);
        // User 2 has no pay password yet, so the label offers to set one; it changes to the
        // "change" text once a password is saved.
        assertEquals("设置支付密码", s.bing.changepass.getText().toString());
        s.ChangePayPass(null);
        FindPayPassAct f = next(s, FindPayPassAct.class);
        // f.code holds the SMS code that was sent; the test waits for it before typing.
        waitFor(() -> f.code != null);
        PayCodeFm code = fragment(f, PayCodeFm.class);
        PayPassFm pass = fragment(f, PayPassFm.class);
        // Always types whichever of 1111 and 2222 differs from the real code.
        type(code.bing.KeyboardViewPay, f.code.equals("1111") ? "2222" : "1111");
        code.Next(null);
        assertEquals("请输入正确验证码", toast());
        assertTrue(pass.isHidden());
        // The number of '<' matches the digits typed before (four here, six for the old password
        // below), so each one clears a digit before the right value goes in.
        type(code.bing.KeyboardViewPay, "<<<<" + f.code);
        code.Next(null);
        waitFor(() -> !pass.isHidden());
        type(pass.bing.KeyboardViewPay, "654321");
        pass.Submit(null);
        waitFor(() -> f.isFinishing() && s.bing.changepass.getText().toString().equals("修改支付密码"));
        assertTrue(StubServer.payOk(user(2), "654321"));
    }

    @Test
    public void payPasswordChangeNeedsTheOldOne() {
        // User 1 already has the pay password 123456, the one the withdrawal test uses.
        MyWalletAct w = wallet(1);
        w.PaySetting(null);
        PaySettAct s = next(w, PaySettAct.class);
        s.ChangePayPass(null);
        ChangePayPassAct c = next(s, ChangePayPassAct.class);
        FindPayPassFm old = fragment(c, FindPayPassFm.class);
        PayPassFm pass = fragment(c, PayPassFm.class);
        type(old.bing.KeyboardViewPay, "111111");
        // A wrong old password gives a toast, and the new-password fragment stays hidden.
        old.Next(null);
        assertEquals("请输入正确密码", toast());
        assertTrue(pass.isHidden());
        type(old.bing.KeyboardViewPay, "<<<<<<123456");
        old.Next(null);
        waitFor(() -> !pass.isHidden());
        type(pass.bing.KeyboardViewPay, "888888");
        pass.Submit(null);
        waitFor(c::isFinishing);
        assertTrue(StubServer.payOk(user(1), "888888"));
    }
}
