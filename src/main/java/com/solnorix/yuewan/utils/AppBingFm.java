/*
 * Base fragment that styles the app bar, offers login checks based on the stored UserBean, and
 * stops an optional pull-to-refresh layout whenever an HTTP request finishes. Subclasses supply
 * their login screen through setLoginClass and should call super.OnSuccess and super.OnFial so the
 * refresh and load-more indicators end.
 */
package com.solnorix.yuewan.utils;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.db.user.UserBean;
import com.example.applibrary.fm.BingFm;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.refresh.PullToRefreshLayout;

public abstract class AppBingFm<T extends ViewDataBinding>  extends BingFm<T> implements HttpListener {

    private com.example.applibrary.refresh.PullToRefreshLayout pullToRefreshLayout;

    public void setPullToRefreshLayout(PullToRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
    }

    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.barbackground);
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        // Skipped when the base provides no appbar; otherwise this hides the back control and
        // applies the barbackground and white colors.
        if(appbar!=null) {
            appbar.getBackLayout().setVisibility(View.GONE);
            appbar.setBackgound(getContext().getResources().getColor(R.color.barbackground));
            appbar.setTitleColor(getContext().getResources().getColor(R.color.white));
        }
    }


    public boolean CheckLogin(){
        UserBean userBean = UserUtils.getUserBean(getContext());
        try {
            // Opens the login screen only when the user is logged out and a class is supplied; any
            // exception while opening it is swallowed.
            if(!userBean.isLogin&&setLoginClass()!=null) {
                openActivity(setLoginClass());
            }
        }catch (Exception e){}
        // Still returns false after opening the login screen, so callers can stop the action that
        // needed a login.
        return userBean.isLogin;
    }


    public boolean Islogin(){
        UserBean userBean = UserUtils.getUserBean(getContext());
        return userBean.isLogin;
    }


    public abstract Class setLoginClass();

    @Override
    public void OnFial() {
        // Both indicators are ended because the layout does not record whether a refresh or a
        // load-more started the request.
        if(pullToRefreshLayout!=null){
            pullToRefreshLayout.endRefresh();
            pullToRefreshLayout.endLoadMore();
        }
    }

    @Override
    public void OnSuccess(String response) {
        if(pullToRefreshLayout!=null){
            pullToRefreshLayout.endRefresh();
            pullToRefreshLayout.endLoadMore();
        }
    }
}
