/*
 * Enum of entrance animations for popups. Each constant carries a starting Y offset, and
 * getAnimator returns a new effect that slides the view from that offset to 0 while fading alpha
 * from 0 to 1.
 */
package com.example.applibrary.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.example.applibrary.dialog.effects.BaseEffects;

/**
 * 弹窗动画类型
 */
public enum Effectstype {
    /*淡入*/
    Fadein(0),
    /*从底部滑入*/
    SlideBottom(300),
    /*从顶部滑入*/
    Slidetop(-300);

    /**
     * Starting translationY in pixels: positive starts below the final position (SlideBottom,
     * 300), negative starts above it, and 0 gives a fade only.
     */
    private final float fromY;

    Effectstype(float fromY) {
        this.fromY = fromY;
    }

    public BaseEffects getAnimator() {
        return new BaseEffects() {
            @Override
            protected void setupAnimation(View view) {
                // Both animators run together for the BaseEffects duration, which is 300 ms unless
                // changed.
                getAnimatorSet().playTogether(
                        ObjectAnimator.ofFloat(view, "translationY", fromY, 0),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            }
        };
    }
}
