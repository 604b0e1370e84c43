/*
 * Fragment on AppBingFm with an FmEvaluateBinding. It inflates fm_evaluate, returns null for its
 * title and login class, and passes itself to the binding after the base CreateView runs.
 */
package com.solnorix.yuewan.order.orderdetail;

import android.os.Bundle;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmEvaluateBinding;
import com.solnorix.yuewan.utils.AppBingFm;

public class Fm_Evaluate extends AppBingFm<FmEvaluateBinding> {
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
        // Sets the layout's fm variable to this fragment.
        bing.setFm(this);
    }



    @Override
    public int ViewCreate() {
        return R.layout.fm_evaluate;
    }

}
