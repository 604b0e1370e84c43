/*
 * PopupWindow base class: the subclass supplies the content from setView() during construction,
 * and the popup scales it with AutoUtils, sizes itself to wrap that content and is focusable.
 * withEffect stores an Effectstype, and showAsDropDown(View, int, int) plays that effect's
 * animation on the content view after the popup appears.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.applibrary.utils.AutoUtils;

/**
 * PopupWindow基类：内容来自setView()，显示时播放withEffect设置的动画
 */
public abstract class BasePop extends PopupWindow {

    public Activity activity;
    private Effectstype type = null;

    public abstract View setView();

    public BasePop(Activity activity) {
        super(activity);
        this.activity = activity;
        // setView runs inside this constructor, before the subclass constructor body, so any
        // subclass fields assigned there are still at their default values.
        View view = setView();
        AutoUtils.auto(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    /*弹出动画*/
    public BasePop withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Only this overload plays the effect; showAtLocation is not overridden, so popups shown
        // that way do not animate.
        if (type != null) {
            // getAnimator builds a new BaseEffects on each call, so every show gets its own
            // AnimatorSet.
            type.getAnimator().start(getContentView());
        }
    }
}
