/*
 * Base fragment that builds its view through a fixed sequence in onCreateView: subclass inflation,
 * app bar setup, status bar color, then the subclass's CreateView(Bundle) hook. It owns an
 * RxManager that is replaced on each view build and cleared on destroy, and a Toast created once
 * per view. A Handler delays ending a host activity's preloading dialog, and helpers open or
 * finish activities or stop the process.
 */
package com.example.applibrary.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.applibrary.act.BaseAct;
import com.example.applibrary.dialog.PreLoadingDialog;
import com.example.applibrary.rx.RxManager;
import com.example.applibrary.statusbar.StatusBarCompat;
import com.example.applibrary.utils.AutoUtils;

public abstract class BaseFm extends Fragment implements PreLoadingDialog.ProLoadingBack {
    public Activity activity;
    protected View view;
    private RxManager rxManager;
    private Toast toast;
    /**
     * Created with the constructing thread's looper; the host activity must be a BaseAct, since
     * the message handler casts it to one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the call when the fragment is detached or its activity is closing, so a late
            // message does nothing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                BaseAct act = (BaseAct) getActivity();
                act.endPreLoading();
            }
        }
    };


    //跟据需要进行重写
    public abstract int ViewCreate();

    /**
     * Created lazily here, but onCreateView clears it and replaces it with a new instance each time
     * the view is built.
     */
    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Sets a thread policy that detects all violations and logs them, despite the method's
        // name.
        closeStrictMode();
        activity = getActivity();
        // Clears subscriptions from any earlier view before replacing the manager, since a
        // fragment's view can be rebuilt.
        if (rxManager != null)
            rxManager.clear();
        rxManager = new RxManager();
        view = CreateView(inflater, container, savedInstanceState);
        // Runs on the inflated view before setappbar, which needs that view to find the bar.
        AutoUtils.auto(view);
        setappbar();
        // A color of 0 skips the status bar; an alpha of 0 uses the overload without alpha.
        if (StatusColor() != 0) {
            if (StatusAlpha() != 0) {
                StatusBarCompat.setStatusBarColor(activity, StatusColor(), StatusAlpha());
            } else {
                StatusBarCompat.setStatusBarColor(activity, StatusColor());
            }
        }
        // ToastShow reuses this one Toast, so it must not be called before onCreateView.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
        // Called last so subclasses see the view, app bar, RxManager and toast already set up.
        CreateView(savedInstanceState);
        return view;
    }

    public abstract View CreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);

    public abstract void CreateView(Bundle savedInstanceState);

    public abstract void setappbar();

    /**
     * 状态栏
     */

    public abstract int StatusColor();

    public abstract int StatusAlpha();

    /**
     * 延时一秒后结束加载框
     */

    public void endPreLoading() {
        // Removing pending messages first means repeated calls restart the one-second delay; after
        // onDestroy the handler is null and this does nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }


    @Override
    public void ProLoadingBackLinener() {
        // Finishes the host activity when the preloading dialog reports its callback.
        closeActivity();
    }


    /**
     * 土丝
     */
    public void ToastShow(String str) {
        toast.setText(str);
        toast.show();
    }


    /**
     * 关闭虚拟机的验证
     */
    public static void closeStrictMode() {

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }


    public void openActivity(Class cls) {
        startActivity(new Intent(activity, cls));
    }
    public void openActivity(Intent in) {
        startActivity(in);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(new Intent(activity, cls), requestCode);
    }

    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void closeActivity() {
        activity.finish();
    }

    /**
     * 关闭整个应用
     */
    public void CloseApp() {
        // Ends this app's process; System.exit follows as a second way to stop.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 释放订阅和Handler
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxManager != null)
            rxManager.clear();
        // Dropping messages and nulling the handler stops a delayed endPreLoading from reaching
        // the activity after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
