/*
 * Shows a confirm/cancel prompt whose message is either plain text or a partly colored
 * SpannableString. Setters store the text, button labels and button backgrounds in fields, and
 * getView inflates the layout and applies them. Setters that also touch the views only do so once
 * getView has run. Tapping the right button calls the listener's RightBtn and then dismisses; the
 * left button only dismisses. The window is sized to 80% of the display width.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.applibrary.R;
import com.example.applibrary.log.LogUtils;

public class HintDilog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private TextView cancel, btn_sure;
    private String btn_surestr, cancelstr, str;
    private TextView hint_tv;
    private HintDialogListener listener;
    private int LeftBg, RightBg;
    private SpannableString spannableString;

    public void setListener(HintDialogListener listener) {
        this.listener = listener;
    }

    public HintDilog(Activity context) {
        super(context);
        activity = context;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * Stores the labels so a later getView re-applies them, and also updates the buttons at once
     * if the views already exist.
     */
    public void setBtnStr(String btn_surestr, String cancelstr) {
        this.btn_surestr = btn_surestr;
        this.cancelstr = cancelstr;
        if (btn_sure != null) {
            btn_sure.setText(btn_surestr);
        }
        if (cancel != null) {
            cancel.setText(cancelstr);
        }
    }

    @Override
    public View getView() {
        View hitdilog;
        hitdilog = View.inflate(activity, R.layout.dialog_hint, null);
        cancel = (TextView) hitdilog.findViewById(R.id.cancel);
        btn_sure = (TextView) hitdilog.findViewById(R.id.btn_sure);
        hint_tv = (TextView) hitdilog.findViewById(R.id.hint_tv);
        // A colored message set through setStr(text, color, start, end) or show(...) takes
        // precedence over the plain str.
        if (spannableString != null) {
            hint_tv.setText(spannableString);
        } else {
            if (str != null) {
                hint_tv.setText(str);
            }
        }
        // Zero means setBg was never called (or was given 0), so the library's default left and
        // right drawables are used instead.
        if (LeftBg == 0) {
            LeftBg = R.drawable.dialog_btn_left;
        }
        if (RightBg == 0) {
            RightBg = R.drawable.dialog_btn_right;
        }
        cancel.setBackgroundResource(LeftBg);
        btn_sure.setBackgroundResource(RightBg);
        btn_sure.setOnClickListener(this);
        cancel.setOnClickListener(this);

        if (btn_sure != null && btn_surestr != null) {
            btn_sure.setText(btn_surestr);
        }
        if (cancel != null && cancelstr != null) {
            cancel.setText(cancelstr);
        }
        return hitdilog;
    }

    public void setBg(int LeftBg, int RightBg) {
        this.LeftBg = LeftBg;
        this.RightBg = RightBg;
    }

    /**
     * Colors characters start through end-1; for example, text "Delete 3 items?" with start 7 and
     * end 8 colors only "3". If setSpan throws, the field already holds the uncolored text and the
     * error is silently dropped.
     */
    public void setStr(String textstr, int color, int start, int end) {
        try {
            spannableString = new SpannableString(textstr);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the same span as setStr and then shows the dialog. Any exception, such as one from a
     * span range the text cannot hold, is logged, and super.show() is then never reached.
     */
    public void show(String textstr, int color, int start, int end) {
        try {
            spannableString = new SpannableString(textstr);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (hint_tv != null) {
                hint_tv.setText(spannableString);
            }
            super.show();
        } catch (Exception e) {
            LogUtils.e("----" + e.toString());
        }
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams WindowManagerLayoutParams = getWindow().getAttributes();
        // For example, a display 1080 pixels wide gives a dialog width of 864.
        WindowManagerLayoutParams.width = (int) (display.getWidth() * 0.8);
        return WindowManagerLayoutParams;
    }

    @Override
    public int getGravity() {
        // 0 is the value of Gravity.NO_GRAVITY.
        return 0;
    }

    @Override
    public void onClick(View v) {
        int viewid = v.getId();
        if (viewid == R.id.btn_sure) {
            if (listener != null) {
                listener.RightBtn();
            }
            // The listener runs before dismiss, so the callback sees the dialog still open.
            dismiss();
        } else if (viewid == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Changes only the built view and does not store the text, so a later getView shows str or the
     * colored text again.
     */
    public void setHint_tv(String tv) {
        if (hint_tv != null) {
            hint_tv.setText(tv);
        }
    }

    public interface HintDialogListener {
        void RightBtn();
    }
}
