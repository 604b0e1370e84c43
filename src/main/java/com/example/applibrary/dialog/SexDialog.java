/*
 * Shows a bottom sheet with a radio group and cancel/confirm buttons, and reports the chosen
 * option as a code string. getView builds the views, applies the backgrounds and text colors
 * stored by setBtnBg, and starts with child 2 checked and the code set to "1". onCheckedChanged
 * turns the checked child's index into the code. Confirm passes that code to SexBack and then
 * dismisses; cancel dismisses without a callback.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.applibrary.R;

public class SexDialog extends BaseDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private TextView delView, SureView;

    private SexBack sexBack;
    /**
     * Drawable ids for the cancel and confirm buttons. Both stay 0 until setBtnBg is called, and 0
     * clears the backgrounds.
     */
    private int BgId, SureID;
    /**
     * Code reported on confirm: "3", "1" or "2" when child 0, 2 or 4 is checked.
     */
    private String str;
    private ColorStateList textcolor;

    public SexDialog(Activity context) {
        super(context);
    }

    public void setSexBack(SexBack sexBack) {
        this.sexBack = sexBack;
    }

    @Override
    public View getView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_sex, null, false);
        delView = (TextView) view.findViewById(R.id.delte);
        SureView = (TextView) view.findViewById(R.id.sure);
        radioGroup = (RadioGroup) view.findViewById(R.id.group);

        if (delView != null && SureView != null) {
            delView.setBackgroundResource(BgId);
            SureView.setBackgroundResource(SureID);
        }

        // Only RadioButton children are recolored, and only if setBtnBg supplied a color list.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View v = radioGroup.getChildAt(i);
            if (v instanceof RadioButton) {
                if (textcolor != null) {
                    ((RadioButton) v).setTextColor(textcolor);
                }
            }
        }

        delView.setOnClickListener(this);
        SureView.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
        // Keeps the code in step with the default check on child 2, so confirming without touching
        // the group reports "1".
        str = "1";
        return view;
    }

    /**
     * Shows the dialog, then makes children 0 and 1 visible. radioGroup is set only by getView, so
     * it must exist by this point or these calls throw.
     */
    public void showNo() {
        super.show();
        radioGroup.getChildAt(0).setVisibility(View.VISIBLE);
        radioGroup.getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the values; they take effect at the next getView.
     */
    public void setBtnBg(int BgId, int SureID, ColorStateList textcolor) {
        this.BgId = BgId;
        this.SureID = SureID;
        this.textcolor = textcolor;
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        // Same full-width bottom-sheet layout as the wheel dialog: 15-pixel side padding,
        // match-parent width and wrap-content height.
        getWindow().getDecorView().setPadding(15, 0, 15, 0);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return wl;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {
        int viewid = view.getId();
        if (viewid == R.id.delte) {
            dismiss();
        } else if (viewid == R.id.sure) {
            if (sexBack != null) {
                sexBack.sexBack(str);
            }
            dismiss();
        }
    }

    /**
     * Does nothing before getView has run, and null text throws. "1" checks child 2 (男), "2" checks
     * child 4 (女), and any other value changes nothing.
     */
    public void setStatus(String text) {
        if (radioGroup != null) {
            if (text.equals("1")) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(2);
                radioButton.setChecked(true);
            }
            if (text.equals("2")) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(4);
                radioButton.setChecked(true);
            }
        }
    }


    public interface SexBack {
        void sexBack(String status);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Scans the children for the first checked RadioButton instead of using the id argument;
        // for example, checking child 4 sets "2". A checked child at any index other than 0, 2 or
        // 4 leaves str unchanged.
        for (int j = 0; j < radioGroup.getChildCount(); j++) {
            View view = radioGroup.getChildAt(j);
            if (view instanceof RadioButton) {
                if (((RadioButton) view).isChecked()) {
                    if (j == 0) {
                        str = "3";
                        break;
                    } else if (j == 2) {
                        str = "1";
                        break;
                    } else if (j == 4) {
                        str = "2";
                        break;
                    }
                }
            }
        }
    }
}
