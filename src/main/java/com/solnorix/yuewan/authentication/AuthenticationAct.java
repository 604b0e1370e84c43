/*
 * Shows whether two verification parts, identity and skill certificate, are complete, reading them
 * from the cached user JSON, and links to the screens that edit each part. The label rendering
 * lives in a "GetUserInfo" subscriber. onCreate subscribes first and then posts that event itself,
 * so the labels fill in on opening and again on later posts of the same event. Network replies are
 * ignored.
 */
package com.solnorix.yuewan.authentication;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityAuthenticationBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationAct extends ShowNotBingApp<ActivityAuthenticationBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // Identity counts as complete only when real_head, identity, identity_id and real_name all
        // pass JudgeUtils.IsEmtry; if any one fails, the gray9 text is shown. A missing key makes
        // getString throw, and the labels stay unchanged.
        getRxManager().add("GetUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    JSONObject object = new JSONObject(UserUtils.getUserData(AuthenticationAct.this));
                    String head = object.getString("real_head");
                    String identity = object.getString("identity");
                    String id_id = object.getString("identity_id");
                    String id_name = object.getString("real_name");
                    String skill_certificate = object.getString("skill_certificate");
                    if (JudgeUtils.IsEmtry(head) && JudgeUtils.IsEmtry(identity) && JudgeUtils.IsEmtry(id_id) && JudgeUtils.IsEmtry(id_name)) {
                        bing.idStatus.setText("已完善");
                        bing.idStatus.setTextColor(getResources().getColor(R.color.text_gray6));
                    } else {
                        bing.idStatus.setText("未完善");
                        bing.idStatus.setTextColor(getResources().getColor(R.color.text_gray9));
                    }
                    // The skill status depends on skill_certificate alone.
                    if (JudgeUtils.IsEmtry(skill_certificate)) {
                        bing.skillStatus.setText("已完善");
                        bing.skillStatus.setTextColor(getResources().getColor(R.color.text_gray6));
                    } else {
                        bing.skillStatus.setText("未完善");
                        bing.skillStatus.setTextColor(getResources().getColor(R.color.text_gray9));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        UserBean userBean = UserUtils.getUserBean(this);
        bing.phone.setText(userBean.phone);
        // Posting must come after the add call above; otherwise no subscriber would receive this
        // first event.
        getRxManager().post("GetUserInfo");
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * Click handler that opens the identity form.
     */
    public void IDAuthentication(View view) {
        openActivity(IDAuthenticationAct.class);
    }

    /**
     * Click handler that opens the skill certificate form.
     */
    public void SkillCertificate(View view) {
        openActivity(SkillCertificateAct.class);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_authentication;
    }

    @Override
    public void OnSuccess(String json) {

    }

    @Override
    public String setTitle() {
        return "威客认证";
    }
}
