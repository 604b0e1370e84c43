/*
 * Fragment on AppBingFm with an FmWekiBinding. It inflates fm_weki, returns null for its title and
 * login class, and hands itself to its binding once the base view is created.
 */
package com.solnorix.yuewan.order.orderdetail;

import android.os.Bundle;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmWekiBinding;
import com.solnorix.yuewan.utils.AppBingFm;

public class FmWeKi extends AppBingFm<FmWekiBinding> {

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        // Sets the layout's fm variable to this fragment so the bindings can call back into it.
        bing.setFm(this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_weki;
    }


}
