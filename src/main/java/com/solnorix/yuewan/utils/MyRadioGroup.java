/*
 * Builds a RadioGroup of equal-width, text-only radio buttons from a list of strings. The setters
 * only store padding, margin, background colour, text size, colours and data. Nothing changes on
 * screen until Start, which removes the old buttons, computes the button width and adds one button
 * per string. Call the setters before Start, and call Start again after any later change.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRadioGroup extends RadioGroup {

    /**
     * bgr is passed to setBackgroundColor, so it holds a colour int; left at 0, the buttons get a
     * transparent background.
     */
    private int paddingleft, paddingright, paddingtop, paddingbootom, bgr, TextSize, magingleft;
    private List<String> data = new ArrayList<>();
    private Context context;
    private RadioGroup.LayoutParams Leftradioparams, radioparams;
    private ColorStateList colorStateList;

    public MyRadioGroup(Context context) {
        super(context);
        this.context=context;
    }


    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public void setPaddingleft(int left) {
        this.paddingleft = left;
    }

    public void setPaddingright(int right) {
        this.paddingright = right;
    }

    public void setPaddingtop(int top) {
        this.paddingtop = top;
    }

    public void setPaddingbootom(int bottom) {
        this.paddingbootom = bottom;
    }


    public void setBgr(int bgr) {
        this.bgr = bgr;
    }


    public void setTextSize(int TextSize) {
        // The size is converted through AutoUtils once, when it is stored. RadioButton.setTextSize
        // later reads the result as sp.
        this.TextSize = AutoUtils.getWidth(context,TextSize);
    }

    public void setMagingleft(int left) {
        this.magingleft = left;
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    private void init() {
        int size = data.size();
        // Before the first layout pass the measured width is 0, so the width from
        // AutoUtils.getWidth(context) is used instead.
        int withsize = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (withsize <= 0) {
            withsize = AutoUtils.getWidth(context) - getPaddingRight() - getPaddingLeft();
        }
        // The total gap width is subtracted and the rest is split evenly. For example, 1000 px, a
        // 20 px gap and 4 items give (1000-60)/4 = 235, and 4*235+3*20 = 1000. The integer
        // division drops any remainder. With an empty list, Math.max avoids dividing by zero, and
        // no button is added.
        int ItemSize = (withsize - magingleft * (size - 1)) / Math.max(size, 1);
        Leftradioparams = new LayoutParams(ItemSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioparams = new LayoutParams(ItemSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only buttons after the first get the left gap, so the first sits flush with the group's
        // left padding. Every such button shares this one LayoutParams object.
        radioparams.setMargins(magingleft, 0, 0, 0);
    }

    public void Start() {
        removeAllViews();
        init();
        for (int n = 0; n < data.size(); n++) {
            if (n == 0) {
                AddButton(data.get(n),true);
            } else {
                AddButton(data.get(n),false);
            }
        }
    }


    private void AddButton(String data, boolean IsStart) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setGravity(Gravity.CENTER);
        if (IsStart) {
            radioButton.setLayoutParams(Leftradioparams);
        } else {
            radioButton.setLayoutParams(radioparams);
        }
        radioButton.setPadding(paddingleft, paddingtop, paddingright, paddingbootom);
        radioButton.setBackgroundColor(bgr);
        // A BitmapDrawable with no bitmap has nothing to draw, so no radio indicator appears and
        // only the text and background show.
        radioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
        radioButton.setTextSize(TextSize);
        if (colorStateList != null) {
            radioButton.setTextColor(colorStateList);
        }
        radioButton.setText(data);
        addView(radioButton);
    }


}
