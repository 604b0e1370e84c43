/*
 * Hosts two pages in a ViewPager, the skill list and the shop list, and keeps the pager and a
 * RadioGroup in step. Page 0 maps to radio child 0 and page 1 to radio child 2; checking any other
 * child does not move the pager. A swipe checks the matching button, and a button check moves the
 * pager, so each side drives the other.
 */
package com.solnorix.yuewan.skilladmin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivitySkillAdminBinding;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.example.applibrary.utils.Viewpager_Adapter;

import java.util.ArrayList;
import java.util.List;

public class SkillAdminAct extends ShowBingApp<ActivitySkillAdminBinding>
        implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private List<Fragment> data = new ArrayList<>();
    Viewpager_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        init();
    }

    private void init() {
        adapter = new Viewpager_Adapter(getSupportFragmentManager());
        bing.viewPager.setAdapter(adapter);
        data.add(new Fm_MySkill());
        data.add(new Fm_MyShop());
        // Fragments are added in this order, which fixes page 0 as Fm_MySkill and page 1 as
        // Fm_MyShop.
        adapter.setNewList(data);
        bing.viewPager.addOnPageChangeListener(this);
        // The listener is set before child 0 is checked, so that check also moves the pager to
        // page 0.
        bing.radio.setOnCheckedChangeListener(this);
        ((RadioButton) bing.radio.getChildAt(0)).setChecked(true);
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_skill_admin;
    }

    @Override
    public void OnSuccess(String str) {

    }

    @Override
    public String setTitle() {
        return "技能管理";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ((RadioButton) bing.radio.getChildAt(position)).setChecked(true);
        }
        if (position == 1) {
            ((RadioButton) bing.radio.getChildAt(2)).setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Scans every child for the checked RadioButton instead of using checkedId; children that
        // are not RadioButtons are skipped.
        for(int n=0;n<radioGroup.getChildCount();n++){
            View view=radioGroup.getChildAt(n);
            if((view instanceof  RadioButton)){
                if(((RadioButton) view).isChecked()){
                    if(n==0){
                        bing.viewPager.setCurrentItem(0);
                    }
                    if(n==2){
                        bing.viewPager.setCurrentItem(1);
                    }
                }
            }
        }
    }
}
