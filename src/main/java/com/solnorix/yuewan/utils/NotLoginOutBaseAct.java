/*
 * Abstract base activity for the app's screens, layered on BingAct. After the base onCreate it
 * applies the bar colour, back icon and white title to appbar when there is one. When the
 * subclass's IsGoLogin returns true, it also listens for the "LogingOut" event, which opens the
 * login screen with a notice. Subclasses choose which login screen CheckLogin opens.
 */
package com.solnorix.yuewan.utils;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.login.LoginAct;
import com.example.applibrary.act.BingAct;
import com.example.applibrary.mokhttp.HttpListener;

import io.reactivex.functions.Consumer;

/**
 * App Activity的基类
 */
public abstract class NotLoginOutBaseAct<T extends ViewDataBinding> extends BingAct<T> implements HttpListener {

    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.barbackground);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (appbar != null) {
            appbar.setBackgound(getResources().getColor(R.color.barbackground));
            appbar.setBack(R.mipmap.ic_back);
            appbar.setTitleColor(getResources().getColor(R.color.white));
        }

        if (IsGoLogin()) {
            // The consumer opens LoginAct and shows a toast saying the account was logged in
            // elsewhere.
            getRxManager().add("LogingOut", new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    openActivity(LoginAct.class);
                    ToastShow("您的账号在其他地方登录");
                }
            });
        }
    }

    public abstract boolean IsGoLogin();

    public abstract Class setLoginClass();

    /**
     * Opens the subclass's login screen only when the user is logged out and setLoginClass returns
     * non-null. Any exception from that step is swallowed, and the stored isLogin value is still
     * returned.
     */
    public boolean CheckLogin() {
        UserBean userBean = UserUtils.getUserBean(this);
        try {
            if (!userBean.isLogin && setLoginClass() != null) {
                openActivity(setLoginClass());
            }
        } catch (Exception e) {

        }
        return userBean.isLogin;
    }

    public boolean Islogin() {
        UserBean userBean = UserUtils.getUserBean(this);
        return userBean.isLogin;
    }

    @Override
    public String setLeft_text() {
        return null;
    }

    @Override
    public boolean ShowPre() {
        return false;
    }

    @Override
    public void OnFial() {

    }
}
