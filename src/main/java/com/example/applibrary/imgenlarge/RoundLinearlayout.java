/*
 * Horizontal, centered row of round indicator images used as page dots. setLinear rebuilds the row
 * with one unselected dot per page, and setPostionSelected highlights one index. Dot size and side
 * margins start at 15 and 7 and pass through AutoUtils.getWidth. All dots share a single
 * LayoutParams object, so setParams changes only dots created by a later setLinear call.
 */
package com.example.applibrary.imgenlarge;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.applibrary.R;
import com.example.applibrary.utils.AutoUtils;

public class RoundLinearlayout extends LinearLayout {
    private LinearLayout.LayoutParams params;
    /**
     * Drawable resource for the highlighted dot. Not_Selected below is used for every other dot.
     */
    private int Selected = R.drawable.round_selected;
    private int Not_Selected = R.drawable.round_notselected;
    /**
     * Raw size and margin values before AutoUtils.getWidth conversion. The same width is used for
     * both dot width and height.
     */
    private int width = 15;
    private int margins = 7;
    private Context context;

    public RoundLinearlayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RoundLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RoundLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        params = new LayoutParams(AutoUtils.getWidth(context, width), AutoUtils.getWidth(context, width));
        params.setMargins(AutoUtils.getWidth(context, margins), 0, AutoUtils.getWidth(context, margins), 0);

    }


    /**
     * Replaces the shared params with a new object. Dots already added keep the old one, so call
     * setLinear afterwards to resize them.
     */
    public void setParams(int paramsWh, int params_Margins) {
        this.width = paramsWh;
        this.margins = params_Margins;
        params = new LayoutParams(AutoUtils.getWidth(context, width), AutoUtils.getWidth(context, width));
        params.setMargins(AutoUtils.getWidth(context, margins), 0, AutoUtils.getWidth(context, margins), 0);

    }

    //设置布局
    public void setLinear(int size) {
        // Removing existing children first makes repeated calls replace the row rather than append
        // to it.
        removeAllViews();
        for (int n = 0; n < size; n++) {
            addView(addView());
        }
    }

    //添加 其它布局均为不选中图标
    private View addView() {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setImageResource(Not_Selected);
        return imageView;
    }

    /**
     * 选择哪个
     */
    public void setPostionSelected(int postion) {
        // An index outside 0 to childCount-1 leaves every dot unselected. The ImageView cast
        // relies on children coming from setLinear.
        for (int n = 0; n < getChildCount(); n++) {
            ImageView imageView = (ImageView) getChildAt(n);
            if (n == postion) {
                imageView.setImageResource(Selected);
            } else {
                imageView.setImageResource(Not_Selected);
            }

        }
    }

}
