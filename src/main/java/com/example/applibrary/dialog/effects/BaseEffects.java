/*
 * Base class for a view animation: the subclass adds animators to the shared AnimatorSet in
 * setupAnimation, and start() builds them for the given view, applies the duration (300 ms by
 * default) and starts the set.
 */
package com.example.applibrary.dialog.effects;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 动画效果基类
 */
public abstract class BaseEffects {

    private long mDuration = 300;
    private AnimatorSet mAnimatorSet = new AnimatorSet();

    /*在mAnimatorSet上组合动画*/
    protected abstract void setupAnimation(View view);

    public void start(View view) {
        setupAnimation(view);
        // Applied after setup so that the set's duration overrides the durations of the child
        // animators.
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }

    /**
     * Returns this for chaining; the value is used by the next start().
     */
    public BaseEffects setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }
}
