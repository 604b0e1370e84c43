/*
 * Builds a fade-in, centered waiting dialog with an optional message line that starts hidden.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.applibrary.R;
import com.example.applibrary.utils.AutoUtils;

/**
 * 等待框提示
 */
public class LoadingDialog extends BaseDialog {


    private Activity activity;

    private TextView tvMsg;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * Needs getView to have run first, since tvMsg is null before then. Null or empty text hides
     * the line rather than leaving a blank row.
     */
    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(message);
        }
    }

    @Override
    public View getView() {
        View view = View.inflate(activity, R.layout.loading_dialog, null);
        tvMsg = (TextView) view.findViewById(R.id.id_tv_loadingmsg);
        // Hidden by default, so a dialog without setMessage shows no empty text row, and every
        // rebuild resets it.
        tvMsg.setVisibility(View.GONE);
        AutoUtils.auto(view);
        withEffect(Effectstype.Fadein);
        return view;
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        // Returns null instead of custom window attributes.
        return null;
    }

    @Override
    public int getGravity() {

        return Gravity.CENTER;
    }
}
