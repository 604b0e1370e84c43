/*
 * Fragment shown when a team-creation review has failed; its resubmit handler opens the creation
 * form again and closes the current screen.
 */
package com.solnorix.yuewan.createteam;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmAuditerrorBinding;
import com.example.applibrary.fm.BingFm;

/**
 * 描述：组团审核,审核失败
 */
public class AuditErrorFm extends BingFm<FmAuditerrorBinding> {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_auditerror;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        // Hands this fragment to the binding so the layout can reach RSumbit.
        bing.setFm(this);
    }

    /**
     *重新提交信息
     * @param view
     */
    public void RSumbit(View view){
        openActivity(CreateTeamAct.class);
        closeActivity();
    }
}
