/*
 * Base for data-bound activities that check login and preload. onCreate styles the app bar and
 * registers a "LogingOut" consumer that closes the screen and shows a toast. CheckLogin opens the
 * subclass's login screen for a signed-out user. The HTTP callbacks stop any pull-to-refresh
 * animation registered through setPullToRefreshLayout. ShowPre turns preloading on, and only a
 * successful response ends it.
 */
package com.solnorix.yuewan.utils;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.db.user.UserBean;
import com.example.applibrary.act.BingAct;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.refresh.PullToRefreshLayout;

import io.reactivex.functions.Consumer;

/**
 * 判断是否登录了的基类
 */

public abstract class ShowBingApp<T extends ViewDataBinding> extends BingAct<T> implements HttpListener{

    /**
     * Optional; while it is null, both callbacks skip the refresh calls.
     */
    private PullToRefreshLayout pullToRefreshLayout;

    public void setPullToRefreshLayout(PullToRefreshLayout pullToRefreshLayout){
        this.pullToRefreshLayout = pullToRefreshLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Some layouts have no app bar, so styling is skipped for them.
        if(appbar != null){
            appbar.setBackgound(getResources().getColor(R.color.barbackground));
            appbar.setBack(R.mipmap.ic_back);
            appbar.setTitleColor(getResources().getColor(R.color.white));
        }
        getRxManager().add("LogingOut", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                closeActivity();
                ToastShow("您的账号在其他地方登录");
            }
        });
    }

    public boolean CheckLogin(){
        UserBean userBean = UserUtils.getUserBean(this);
        try{
            // setLoginClass is called twice. Any exception from it or from openActivity is
            // swallowed, and the stored login flag is returned.
            if(!userBean.isLogin&&setLoginClass() != null){
                openActivity(setLoginClass());
            }
        }catch (Exception e){

        }
        return userBean.isLogin;
    }

    public abstract Class setLoginClass();

    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.barbackground);
    }

    @Override
    public String setLeft_text() {
        return null;
    }

    @Override
    public boolean ShowPre() {
        return true;
    }

    /**
     * A failure ends load-more and refresh but does not call endPreLoading, unlike OnSuccess.
     */
    @Override
    public void OnFial() {
        if(pullToRefreshLayout != null){
            pullToRefreshLayout.endLoadMore();
            pullToRefreshLayout.endRefresh();
        }
    }

    @Override
    public void OnSuccess(String str) {
        if(pullToRefreshLayout != null){
            pullToRefreshLayout.endLoadMore();
            pullToRefreshLayout.endRefresh();
        }
        endPreLoading();
    }
}
