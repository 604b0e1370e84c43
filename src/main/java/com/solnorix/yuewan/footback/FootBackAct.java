/*
 * Hosts a two-page ViewPager, with a suggestion form (ProposalFm) at index 0 and an order
 * complaint form (FootBackOrderFm) at index 1, under a RadioGroup whose buttons are in the same
 * order as the pages. Tapping a button moves the pager, and swiping the pager checks the matching
 * button, so both always point at the same index.
 */
package com.solnorix.yuewan.footback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityFootBackBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.example.applibrary.utils.Viewpager_Adapter;

import java.util.ArrayList;
import java.util.List;

public class FootBackAct extends ShowNotBingApp<ActivityFootBackBinding> implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private Viewpager_Adapter viewpager_adapter;

    /**
     * Page list handed to the adapter; its order must match the RadioGroup's child order, because
     * both listeners map a child index straight to a page index.
     */
    private List<Fragment> data = new ArrayList<>();

    @Override
    public String setTitle() {
        return "投诉建议";
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_foot_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        bing.radio.setOnCheckedChangeListener(this);
        viewpager_adapter = new Viewpager_Adapter(getSupportFragmentManager());
        data.add(new ProposalFm());
        data.add(new FootBackOrderFm());
        viewpager_adapter.setNewList(data);
        // The adapter is set before the first button is checked below, because that check fires
        // the already registered onCheckedChanged, which moves the pager to page 0.
        bing.viewpager.setAdapter(viewpager_adapter);
        ((RadioButton) bing.radio.getChildAt(0)).setChecked(true);
        bing.viewpager.addOnPageChangeListener(this);
        bing.viewpager.setCurrentItem(0);
    }

    @Override
    public void OnSuccess(String result) {

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    public void BackAct(View view) {
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Finds the checked child by scanning all of them rather than using the id argument, so
        // the page index is the button's position in the group; every child is cast to
        // RadioButton.
        for (int k = 0; k < radioGroup.getChildCount(); k++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(k);

            if (radioButton.isChecked()) {
                bing.viewpager.setCurrentItem(k);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A swipe to page 1 checks button 1, which fires onCheckedChanged, which then asks the pager
     * for page 1, where it already stands.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) bing.radio.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
