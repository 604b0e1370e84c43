/*
 * Shows a bottom-anchored, fade-in initialization dialog that an outside touch cannot dismiss, and
 * reports a Back press to the ProLoadingBack callback.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.applibrary.R;

/**
 * 数据初始化
 */
public class PreLoadingDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {

    private ProLoadingBack proLoadingBack;

    public void setProLoadingBack(ProLoadingBack proLoadingBack) {
        this.proLoadingBack = proLoadingBack;
    }


    public PreLoadingDialog(Activity context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = View.inflate(activity, R.layout.dialog_preloading, null);
        withEffect(Effectstype.Fadein);
        setmDuration(1);
        // With outside touches blocked, Back, handled in onKey, is the only input here that
        // reaches the callback.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        return view;
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        return null;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A repeat count of 0 skips auto-repeat events from a held key. Returning false leaves
        // Back to the dialog's default handling. Returning true consumes every other key,
        // including repeated Back events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (proLoadingBack != null) {
                proLoadingBack.ProLoadingBackLinener();
            }
            return false;
        } else {
            return true;
        }
    }

    public interface ProLoadingBack {
        public void ProLoadingBackLinener();
    }
}
