/*
 * Hosts three publish screens (status, demand, skill) in one container and switches between them
 * with a radio group. All three fragments are added hidden in one transaction. The one at the
 * index given by the PushActString extra is then shown and its radio button checked. Later radio
 * changes show the fragment matching the checked button's position.
 */
package com.solnorix.yuewan.release;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityPushBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;

public class PushAct extends ShowNotBingApp<ActivityPushBinding> implements RadioGroup.OnCheckedChangeListener {
    private Publishing_dynamics_Fm publishing_dynamics_act;
    private Publishing_Skill_Fm publishing_skill_act;
    private Publish_Demand_Fm publish_demand_act;
    /**
     * Intent extra key for the starting tab: 0 status, 1 demand, 2 skill; when absent, 0 is used.
     */
    public static final String PushActString = "PushActString";
    private FragmentManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the fragments are added anew, not restored
        bing.setAct(this);
        bing.radio.setOnCheckedChangeListener(this);
        manager = getSupportFragmentManager();
        // Later transactions only show and hide these three instances, so each keeps its form
        // content while tabs are switched.
        manager.beginTransaction()
                .add(R.id.fragment,publishing_dynamics_act=new Publishing_dynamics_Fm())
                .add(R.id.fragment,publish_demand_act=new Publish_Demand_Fm())
                .add(R.id.fragment,publishing_skill_act=new Publishing_Skill_Fm())
                .hide(publish_demand_act)
                .hide(publishing_dynamics_act)
                .hide(publishing_skill_act)
                .commitAllowingStateLoss();
        int postion=getIntent().getIntExtra(PushActString,0);
        if(postion==0){
            manager.beginTransaction().show(publishing_dynamics_act).hide(publishing_skill_act).hide(publish_demand_act).commitAllowingStateLoss();
        }else if(postion==1){
            manager.beginTransaction().show(publish_demand_act).hide(publishing_dynamics_act).hide(publishing_skill_act).commitAllowingStateLoss();
        }else if(postion==2){
            manager.beginTransaction().show(publishing_skill_act).hide(publishing_dynamics_act).hide(publishing_dynamics_act).commitAllowingStateLoss();
        }
        ((RadioButton)bing.radio.getChildAt(postion)).setChecked(true);
        bing.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_push;
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public void OnSuccess(String response) {

    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The position of the checked child, not checkedId, picks the fragment, so the buttons'
        // order in the layout must match 0 status, 1 demand, 2 skill.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton= (RadioButton) group.getChildAt(i);
            if(!radioButton.isChecked()){
                continue;
            }
            if(i==0){
                manager.beginTransaction().show(publishing_dynamics_act).hide(publishing_skill_act).hide(publish_demand_act).commitAllowingStateLoss();
            }else if(i==1){
                manager.beginTransaction().show(publish_demand_act).hide(publishing_dynamics_act).hide(publishing_skill_act).commitAllowingStateLoss();
            }else if(i==2){
                manager.beginTransaction().show(publishing_skill_act).hide(publishing_dynamics_act).hide(publish_demand_act).commitAllowingStateLoss();
            }
            // A radio group allows one checked button, so the loop stops at the first checked one.
            break;
        }
    }
}
