/*
 * Hosts two order lists in one container and switches between them with a radio group. Two
 * FmMyOrder fragments get a "state" argument of "1" and "2" and are both added to R.id.fragment;
 * then one is shown and the other hidden. The boolean intent extra under OrderStart decides which
 * list starts visible and which radio child starts checked. Later, onCheckedChanged maps radio
 * child 0 to the "1" list and child 2 to the "2" list with the same show/hide transaction. Those
 * child indices must therefore match the layout's radio children.
 */
package com.solnorix.yuewan.order.myorder;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityMyOrderBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;

/**
 * 我的订单
 */

public class MyOrderAct extends ShowNotBingApp<ActivityMyOrderBinding> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra key: true starts on the state "1" list, while false or absent starts on the
     * state "2" list.
     */
    public static final String OrderStart = "OrderStart";
    /**
     * One fragment per state argument; the references are kept so later transactions can show one
     * and hide the other.
     */
    private FmMyOrder fmMyOrder1, fmMyOrder2;
    private FragmentManager manager;

    @Override
    public void OnSuccess(String response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state is handed on: the two lists are added anew below, so none are restored.
        super.onCreate(null);
        manager = getSupportFragmentManager();
        fmMyOrder1 = new FmMyOrder();
        Bundle bundle1 = new Bundle();
        bundle1.putString("state","1");
        fmMyOrder1.setArguments(bundle1);
        fmMyOrder2 = new FmMyOrder();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state","2");
        fmMyOrder2.setArguments(bundle2);
        // Both fragments stay attached to the same container, and a switch only shows and hides
        // them, so neither is recreated on a switch.
        manager.beginTransaction()
                .add(R.id.fragment, fmMyOrder1)
                .add(R.id.fragment, fmMyOrder2)
                .commitAllowingStateLoss();
        if (getIntent().getBooleanExtra(OrderStart, false)) {

            manager.beginTransaction().show(fmMyOrder1).hide(fmMyOrder2).commitAllowingStateLoss();
            ((RadioButton) bing.radio.getChildAt(0)).setChecked(true);
        } else {

            manager.beginTransaction().show(fmMyOrder2).hide(fmMyOrder1).commitAllowingStateLoss();
            ((RadioButton) bing.radio.getChildAt(2)).setChecked(true);
        }
        // The listener is registered only after the initial setChecked, so that call does not
        // trigger onCheckedChanged and repeat the show/hide transaction.
        bing.radio.setOnCheckedChangeListener(this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_my_order;
    }

    @Override
    public String setTitle() {
        return "我的订单";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Index i counts every child of the group, and only indices 0 and 2 switch lists, matching
        // the children checked in onCreate.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View c = radioGroup.getChildAt(i);
            if (c instanceof RadioButton) {
                RadioButton button = (RadioButton) c;
                if (button.isChecked()) {
                    if (i == 0)
                        manager.beginTransaction().show(fmMyOrder1).hide(fmMyOrder2).commitAllowingStateLoss();
                    else if (i == 2)
                        manager.beginTransaction().show(fmMyOrder2).hide(fmMyOrder1).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }
}
