/*
 * Base FragmentActivity that gives every screen shared helpers: an RxManager, a Gson that skips
 * final, transient and static fields, one reusable toast, a loading dialog and status bar
 * colouring. onCreate plays the enter animation, relaxes StrictMode, builds the dialog, calls init
 * and then setappbar. init asks the subclass for its view, so subclass abstract methods run during
 * super.onCreate. Dismissing the dialog goes through the handler, which delays it and merges
 * repeated requests. onDestroy clears Rx work, pending messages and the dialog.
 */
package com.example.applibrary.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.example.applibrary.R;
import com.example.applibrary.db.LanguageBean;
import com.example.applibrary.db.LanguageDao;
import com.example.applibrary.dialog.PreLoadingDialog;
import com.example.applibrary.rx.RxManager;
import com.example.applibrary.statusbar.StatusBarCompat;
import com.example.applibrary.utils.AutoUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * 说明：核心Activtiy
 */

public abstract class BaseAct extends FragmentActivity implements PreLoadingDialog.ProLoadingBack {
    /*R.layout或获得fragment内容*/
    public View view;
    /*RxJava管理器*/
    private RxManager rxManager;
    /*延迟结束等待*/
    Handler handler = new Handler() {
        // Any message dismisses the loading dialog unless the activity is already finishing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (preLoadingDialog != null && !isFinishing()) {
                /*结束等待*/
                preLoadingDialog.dismiss();
            }
        }
    };
    /*进度条*/
    private PreLoadingDialog preLoadingDialog;
    public Gson gson;
    /*安卓吐司*/
    private Toast toast;
    /*数据库*/
    public LanguageDao languageDao;
    public LanguageBean languageBean;

    /*获得rxManager*/
    public RxManager getRxManager() {
        // init already creates the manager; this only creates one again if it is missing.
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    /**
     * When the loading dialog reports back through this callback, the whole activity is closed.
     */
    @Override
    public void ProLoadingBackLinener() {
        closeActivity();
    }

    /*吐司*/
    public void ToastShow(String str) {
        // Reuses the single toast made in init, so a new message replaces the text of one still on
        // screen; null strings are ignored.
        if (str != null) {
            toast.setText(str);
            toast.show();
        }
    }

    /*开始等待*/
    public void StartPerLoading() {
        if (preLoadingDialog != null && !isFinishing()) {
            preLoadingDialog.show();
        }
    }

    /*结束等待*/
    public void endPreLoading() {
        // Pending dismiss messages are dropped first, so repeated calls leave a single dismiss 300
        // ms after the last call. After onDestroy the handler is null and this does nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }

    /*跳转activity*/
    public void openActivity(Class classes) {
        startActivity(new Intent(this, classes));
    }

    /*跳转activity*/
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /*跳转activity 带返回*/
    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(new Intent(this, cls), requestCode);
    }

    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /*关闭activity*/
    public void closeActivity() {
        finish();
    }

    /*防止NetwoerkOnMainThreadException*/
    public static void closeStrictMode() {
        // Replaces the thread policy with one that detects everything but only logs. Violations
        // such as network access on the main thread are then logged instead of throwing.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }


    /*获得view*/
    public abstract View CreateView();

    public abstract int ViewCreate();

    /*当前activity是否显示等待*/
    public abstract boolean ShowPre();

    /*设置appbar*/
    public abstract void setappbar();

    /*状态颜色*/
    public abstract int StatusColor();

    /*状态栏透明度*/
    public abstract int StatusAlpha();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /*进场动画*/
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        /*防止NetwoerkOnMainThreadException*/
        closeStrictMode();
        super.onCreate(savedInstanceState);
        // The dialog must exist before init runs, because init may show it through
        // StartPerLoading.
        preLoadingDialog = new PreLoadingDialog(this);
        preLoadingDialog.setProLoadingBack(this);
        /*view创建*/
        init();
        /*appbar*/
        setappbar();
        /*设置状态栏颜色*/
        if (StatusColor() != 0) {
            // A status colour of 0 skips colouring entirely; a non-zero alpha picks the overload
            // that also takes alpha.
            if (StatusAlpha() != 0)
                StatusBarCompat.setStatusBarColor(this, StatusColor(), StatusAlpha());
            else
                StatusBarCompat.setStatusBarColor(this, StatusColor());
        }
    }

    /*国际化更新*/
    public void Language() {
        if (languageDao == null)
            languageDao = new LanguageDao(this);
        // Only the first stored row is read; if there is none, a new default bean is used.
        languageBean = languageDao.queryForFirst();
        if (languageBean == null)
            languageBean = new LanguageBean();
        Configuration config = getResources().getConfiguration();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A true Language flag selects English and false selects Simplified Chinese, applied to
        // this activity's Resources.
        if (languageBean.Language) {
            config.locale = Locale.ENGLISH;
        } else {
            config.locale = Locale.SIMPLIFIED_CHINESE;
        }
        getResources().updateConfiguration(config, dm);
    }

    /*初始化*/
    public void AllInit() {
        // Unlike init, this sets the new view as the content and reruns setappbar, so the bar is
        // looked up in the freshly created view.
        view = CreateView();
        if (view != null) {
            setContentView(view);
            AutoUtils.auto(view);
            setappbar();
        }
    }

    /*初始化*/
    private void init() {
        /*RxJava*/
        rxManager = new RxManager();
        /*布局自适应*/
        AutoUtils.setSize(this, false, 1080, 1920);
        GsonBuilder builder = new GsonBuilder();
        //排除final、transient、static修饰的属性
        builder.excludeFieldsWithModifiers(
                Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC
        );
        gson = builder.create();
        // Here the view is only scaled, not set as content; BingAct's CreateView sets the content
        // itself.
        view = CreateView();
        if (view != null)
            /*适配布局*/
            AutoUtils.auto(view);
        // An empty long toast is created once here and reused by every ToastShow call.
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);

        // If the subclass returns true from ShowPre, the loading dialog shows at once and stays
        // until endPreLoading dismisses it.
        if (ShowPre() && !isFinishing())
            StartPerLoading();
    }

    /*关闭程序*/
    public void CloseApp() {
        /*结束程序*/
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy. The handler is set to null so that later
        // endPreLoading calls do nothing.
        if (rxManager != null)
            rxManager.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // A dialog still showing is dismissed so its window is not left on a destroyed activity.
        if (preLoadingDialog != null && preLoadingDialog.isShowing())
            preLoadingDialog.dismiss();
        preLoadingDialog = null;
    }
}
