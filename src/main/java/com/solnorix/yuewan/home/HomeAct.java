/*
 * Main screen with two tabs, the home feed (FmHome) and the profile (FmMy). Both are added once to
 * the same container and switched by hiding one and showing the other, so neither is recreated on
 * a tab change. The bottom HomeBarView reports the chosen tab through Back, and SkillDialog
 * reports its dismissal through DialogDismiss. On each resume the screen asks Bugly's Beta to
 * check for an upgrade and, when logged in, refreshes the user info.
 */
package com.solnorix.yuewan.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityHomeBinding;
import com.solnorix.yuewan.home.home.FmHome;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.release.PushAct;
import com.solnorix.yuewan.utils.HomeBarView;
import com.solnorix.yuewan.utils.NotLoginOutBaseAct;
import com.solnorix.yuewan.utils.SkillDialog;
import com.solnorix.yuewan.utils.UserUtils;
import com.tencent.bugly.beta.Beta;

public class HomeAct extends NotLoginOutBaseAct<ActivityHomeBinding> implements HomeBarView.HomeBarBack, SkillDialog.SkillDismissLinener {
    private FragmentManager manager;
    private FmHome fmHome;
    private FmMy fmMy;


    @Override
    public int ViewCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are added anew below, so none are restored from the saved state.
        super.onCreate(null);
        bing.setAct(this);
        manager = getSupportFragmentManager();
        // Adds both fragments in one transaction with FmHome visible; the fields keep the
        // references for the later hide and show calls in Back.
        manager.beginTransaction().add(R.id.fragment, fmMy = new FmMy()).add(R.id.fragment, fmHome = new FmHome()).hide(fmMy).show(fmHome).commitAllowingStateLoss();
        bing.radio.setListener(this);
    }

    @Override
    public boolean IsGoLogin() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Beta.checkUpgrade(false, false);
        if (Islogin()){
            UserUtils.getUserInfoNotChange(this);
            UserUtils.getUserInfo2(this);
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void OnSuccess(String result) {
    }

    /**
     * Clears the bar's selection, then opens the publish screen or the login screen depending on
     * CheckLogin.
     */
    public void Publish(View view) {
        bing.radio.setClear();

        if (CheckLogin()) {
            openActivity(PushAct.class);
        } else {
            openActivity(LoginAct.class);
        }
    }

    @Override
    public void Back(int postion) {
        // Position 0 shows home, and 1 shows the profile while also refreshing the user info; any
        // other position changes nothing.
        if (postion == 0) {
            manager.beginTransaction().hide(fmMy).show(fmHome).commitAllowingStateLoss();
        } else if (postion == 1) {
            manager.beginTransaction().hide(fmHome).show(fmMy).commitAllowingStateLoss();
            UserUtils.getUserInfo2(this);
        }
    }


    @Override
    public void DialogDismiss() {
        bing.radio.setR();
    }
}
