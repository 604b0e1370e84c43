/*
 * Fragment for a team whose review is still pending; it supplies only its layout, with no title
 * and no setup, and CreateOverAct shows it by default.
 */
package com.solnorix.yuewan.createteam;

import android.os.Bundle;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmAuditimgBinding;
import com.example.applibrary.fm.BingFm;

public class AuditImgFm extends BingFm<FmAuditimgBinding> {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_auditimg;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {

    }
}
