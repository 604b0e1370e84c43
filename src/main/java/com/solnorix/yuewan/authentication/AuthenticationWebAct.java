/*
 * Shows the agreement page in a WebView and records the user's acceptance before moving on to
 * AuthenticationAct. The URL comes from the "nin_wiki_protocol" key in the JSON of the first
 * cached Cofims row. Next requires the checkbox to be ticked. It then loads or creates the
 * AuthenticationWebBean for the current user id, sets isSee, saves the bean, and replaces this
 * screen with AuthenticationAct.
 */
package com.solnorix.yuewan.authentication;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityAuthenticationWebBinding;
import com.solnorix.yuewan.db.authentication.AuthenticationWebBean;
import com.solnorix.yuewan.db.authentication.AuthenticationWebDao;
import com.solnorix.yuewan.db.confims.Cofims;
import com.solnorix.yuewan.db.confims.CofimsDao;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.act.BaseWebAct;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationWebAct extends BaseWebAct<ActivityAuthenticationWebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // appbar can be null, so styling is applied only when it exists.
        if (appbar != null) {
            appbar.setBackgound(getResources().getColor(R.color.barbackground));
            appbar.setBack(R.mipmap.ic_back);
            appbar.setTitleColor(getResources().getColor(R.color.white));
        }
        init(bing.webview);
        // The box starts ticked, so the user only has to untick it to decline.
        bing.checkbox.setChecked(true);
        CofimsDao cofimsDao = UserUtils.getCofimsDao(this);
        // If the config JSON cannot be parsed or lacks the key, no page is loaded, but the screen
        // still opens.
        Cofims cofims = cofimsDao.queryForFirst();
        try {
            JSONObject object = new JSONObject(cofims.data);
            String nin_wiki_protocol = object.getString("nin_wiki_protocol");
            setUrl(nin_wiki_protocol);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.barbackground);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_authentication_web;
    }

    @Override
    public String setTitle() {
        return "威客协议";
    }

    public void Next(View view) {
        // With the box unticked, nothing is saved; the user sees a toast and bing.rule shakes
        // three times.
        if (!bing.checkbox.isChecked()) {
            ToastShow("请同意用户协议");
            JudgeUtils.shakeAnimation(bing.rule, 3);
        } else {
            AuthenticationWebDao webDao = new AuthenticationWebDao(this);
            AuthenticationWebBean webBean = null;
            JSONObject object = null;
            try {
                object = new JSONObject(UserUtils.getUserData(this));
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", object.getString("id"));
                // Rows are looked up by the user's id. A null or empty result yields a new bean;
                // otherwise the first match is reused.
                List<AuthenticationWebBean> webBeans = webDao.queryDataEqByClause(hashMap);
                if (webBeans == null) {
                    webBean = new AuthenticationWebBean();
                } else {
                    if (webBeans.size() > 0) {
                        webBean = webBeans.get(0);
                    } else {
                        webBean = new AuthenticationWebBean();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Covers the case where the lookup above threw before webBean was assigned.
                if (webBean == null) {
                    webBean = new AuthenticationWebBean();
                }
                // isSee marks the agreement as seen for this user id, and save persists the mark.
                webBean.isSee = true;
                webBean.id = object.getString("id");
                webDao.save(webBean);
                // Opening the next screen and then closing this one keeps Back from returning to
                // the agreement.
                openActivity(AuthenticationAct.class);
                closeActivity();
            } catch (Exception e) {
                // failures are ignored; the screen stays open
            }
        }
    }

    /**
     * Tapping the rule text toggles the checkbox the same way as tapping the box.
     */
    public void Rule(View view) {
        bing.checkbox.setChecked(!bing.checkbox.isChecked());
    }
}
