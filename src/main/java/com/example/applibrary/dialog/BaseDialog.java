/*
 * Base for dialogs whose subclasses supply the content view, window layout and gravity; onCreate
 * applies them, and a show listener registered in the constructor animates the content view each
 * time the dialog appears. The animation comes from the chosen Effectstype, falling back to
 * SlideBottom, with a duration that defaults to 300 and can be changed by chainable setters before
 * show.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.example.applibrary.dialog.effects.BaseEffects;
import com.example.applibrary.utils.AutoUtils;

public abstract class BaseDialog extends Dialog implements DialogInterface {

    /**
     * Called from onCreate; the returned view becomes the content and is the view the show
     * listener animates.
     */
    public abstract View getView();

    /**
     * Returning null makes onCreate fall back to full width and height with 15 pixels of padding
     * on every side.
     */
    public abstract WindowManager.LayoutParams getWindowManager();

    /**
     * Returning zero leaves the window's gravity unchanged.
     */
    public abstract int getGravity();

    public Activity activity;
    public BaseDialog(Activity context) {
        super(context);
        this.activity = context;
        init();
    }

    public View view;
    private Effectstype type = null;
    private int mDuration = 300;//默认300
    public BaseDialog setmDuration(int duration) {
        mDuration = duration;
        return this;
    }

    /**
     * 对话框动画的效果
     *
     * @param type 效果的类型
     * @return
     */
    public BaseDialog withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams windowManager = getWindowManager();
        if (windowManager == null) {
            getWindow().getDecorView().setPadding(15, 15, 15, 15);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        } else {
            getWindow().setAttributes(windowManager);
        }
        // 设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (getGravity() != 0)
            getWindow().setGravity(getGravity());
        /******************自适应 ******************************/
        view = getView();
        setContentView(view);

        if (view != null) {
            AutoUtils.auto(view);
        }
    }


    /**
     * 设置监听事件
     */
    private void init() {
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Uses the view set in onCreate, which runs before the dialog first appears.
                view.setVisibility(View.VISIBLE);
                // A missing effect is replaced once and kept, so later shows reuse SlideBottom.
                if (type == null) {
                    type = Effectstype.SlideBottom;
                }

                start(type);
            }
        });
    }



    @Override
    public void show() {
        super.show();
    }

    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();

        // -1 keeps the animator's own duration; any other value is applied as its absolute value,
        // so -200 gives 200.
        if (mDuration != -1) {
            animator.setDuration(Math.abs(mDuration));
        }

        animator.start(view);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


}
