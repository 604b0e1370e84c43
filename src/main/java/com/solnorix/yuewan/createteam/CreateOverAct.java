/*
 * Shows the review outcome of a newly created team by switching between three fragments stacked in
 * one container. All three are added once in onCreate with only the pending fragment visible, then
 * the TeamBean passed under CreateTeamOver decides which one stays shown. Each Show method shows
 * one fragment and hides the other two, so exactly one is visible after any of them runs.
 */
package com.solnorix.yuewan.createteam;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityCreateOverBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;

/**
 * 描述：  显示用户创建审核的结果
 */
public class CreateOverAct extends ShowNotBingApp<ActivityCreateOverBinding> {

    private FragmentManager manager;
    private AuditImgFm auditImgFm;
    private AuditErrorFm auditErrorFm;
    private AuditSuccessFm auditSuccessFm;
    public static final String CreateTeamOver="CreateTeamOver";
    private TeamBean teamBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the fragments are added below, not restored
        manager=getSupportFragmentManager();
        // All three share R.id.fragment, so visibility alone decides which one is seen;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        manager.beginTransaction()
                .add(R.id.fragment,auditImgFm=new AuditImgFm())
                .add(R.id.fragment,auditErrorFm=new AuditErrorFm())
                .add(R.id.fragment,auditSuccessFm=new AuditSuccessFm())
                .hide(auditSuccessFm)
                .hide(auditErrorFm)
                .show(auditImgFm)
                .commitAllowingStateLoss();

        teamBean= (TeamBean) getIntent().getSerializableExtra(CreateTeamOver);
        // Mapping: a missing bean, a null state or "0" shows pending, "1" shows success and "2"
        // shows failure. Any other state keeps the pending view from the first transaction.
        if(teamBean==null){
            ShowIng();
        }else{
            if(teamBean.state==null){
                ShowIng();
            }else if(teamBean.state.equals("0")){
                ShowIng();

            }else if(teamBean.state.equals("1")){
                ShowSuccess();

            }else if(teamBean.state.equals("2")){
                ShowError();

            }
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void ShowIng(){
        manager.beginTransaction()
                .show(auditImgFm)
                .hide(auditErrorFm)
                .hide(auditSuccessFm)
                .commitAllowingStateLoss();
    }

    private void ShowError(){
        manager.beginTransaction()
                .show(auditErrorFm)
                .hide(auditImgFm)
                .hide(auditSuccessFm)
                .commitAllowingStateLoss();
    }

    private void ShowSuccess(){
        manager.beginTransaction()
                .show(auditSuccessFm)
                .hide(auditErrorFm)
                .hide(auditImgFm)
                .commitAllowingStateLoss();
    }

    /**
     * No requests are sent from this screen, so there is nothing to handle here.
     */
    @Override
    public void OnSuccess(String str) {

    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_create_over;
    }

    @Override
    public String setLeft_text() {
        return null;
    }

    @Override
    public String setTitle() {
        return "创建团队";
    }
}
