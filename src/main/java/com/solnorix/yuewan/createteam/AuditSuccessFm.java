/*
 * Fragment for a team whose review has passed; it supplies only its layout and no title, and
 * CreateOverAct shows it when the team state is "1".
 */
package com.solnorix.yuewan.createteam;

import android.os.Bundle;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmAuditsuccessBinding;
import com.example.applibrary.fm.BingFm;

public class AuditSuccessFm extends BingFm<FmAuditsuccessBinding> {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_auditsuccess;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {

    }
}
