/*
 * Binds the activity_screen layout and routes clicks on its five TextViews and its Button to
 * methods of the act variable. setAct stores the act, raises dirty bit 0x1 and requests a rebind.
 * When bit 0x1 or 0x2 is set, executeBindings points each of six reusable listener objects at the
 * current act and installs them on the matching views. A listener's setValue returns null for a
 * null act, so clearing act removes all six click handlers. Every static inflate or bind path ends
 * in the constructor, which maps the views and schedules the first pass.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.screen.ScreenAct;

public class ActivityScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView age;
    @NonNull
    public final TextView calss;
    @NonNull
    public final TextView distense;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView time;
    /**
     * Bit 0x1 marks act as changed and bit 0x2 marks a full invalidation. The starting value -1
     * has both set, so bindings show as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView6;
    @Nullable
    private ScreenAct mAct;
    /**
     * These six fields are kept across passes, so each rebind reuses one listener per view and
     * only repoints it at the current act.
     */
    private OnClickListenerImpl mActClassifyAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActSexAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActAgeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActDistenseAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActFindAndroidViewViewOnClickListener;

    public ActivityScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root, 1 is calss, 2 is sex, 3 is age, 4 is time, 5 is
        // distense and 6 is the button, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[3];
        this.age.setTag(null);
        this.calss = (TextView) bindings[1];
        this.calss.setTag(null);
        this.distense = (TextView) bindings[5];
        this.distense.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.sex = (TextView) bindings[2];
        this.sex.setTag(null);
        this.time = (TextView) bindings[4];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops bit 0x1. That has no effect here, because the 0x3
            // mask in executeBindings treats either bit as a reason to rebuild every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.act == variableId) {
            setAct((ScreenAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable ScreenAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Setting bit 0x1 before requestRebind makes the next executeBindings pass reinstall
            // the listeners. notifyPropertyChanged then tells callbacks registered for BR.act
            // about the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public ScreenAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so when act is null each view below receives a null listener
        // and stops handling clicks.
        OnClickListenerImpl actClassifyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actSexAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 actAgeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 actTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 actDistenseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 actFindAndroidViewViewOnClickListener = null;
        // The field is read once, so the whole pass works on a single act even if setAct runs
        // during it.
        ScreenAct Act = mAct;

        // For example, flags are 0x1 after setAct and 0x2 after invalidateAll. Both 0x1 & 0x3 and
        // 0x2 & 0x3 are nonzero, so either path reaches the listener setup.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Act != null) {
                if (mActClassifyAndroidViewViewOnClickListener == null) {
                    mActClassifyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actClassifyAndroidViewViewOnClickListener = mActClassifyAndroidViewViewOnClickListener.setValue(Act);
                if (mActSexAndroidViewViewOnClickListener == null) {
                    mActSexAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actSexAndroidViewViewOnClickListener = mActSexAndroidViewViewOnClickListener.setValue(Act);
                if (mActAgeAndroidViewViewOnClickListener == null) {
                    mActAgeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                actAgeAndroidViewViewOnClickListener = mActAgeAndroidViewViewOnClickListener.setValue(Act);
                if (mActTimeAndroidViewViewOnClickListener == null) {
                    mActTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                actTimeAndroidViewViewOnClickListener = mActTimeAndroidViewViewOnClickListener.setValue(Act);
                if (mActDistenseAndroidViewViewOnClickListener == null) {
                    mActDistenseAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                actDistenseAndroidViewViewOnClickListener = mActDistenseAndroidViewViewOnClickListener.setValue(Act);
                if (mActFindAndroidViewViewOnClickListener == null) {
                    mActFindAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                actFindAndroidViewViewOnClickListener = mActFindAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        // Uses the same mask as the block above, so the views get the listeners just computed,
        // including the null ones for a missing act.
        if ((dirtyFlags & 0x3L) != 0) {
            this.age.setOnClickListener(actAgeAndroidViewViewOnClickListener);
            this.calss.setOnClickListener(actClassifyAndroidViewViewOnClickListener);
            this.distense.setOnClickListener(actDistenseAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(actFindAndroidViewViewOnClickListener);
            this.sex.setOnClickListener(actSexAndroidViewViewOnClickListener);
            this.time.setOnClickListener(actTimeAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding here and passes the parent and the attach choice
        // through.
        return DataBindingUtil.<ActivityScreenBinding>inflate(inflater, R.layout.activity_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then leaves it to the tag check in bind
        // to accept the view.
        return bind(inflater.inflate(R.layout.activity_screen, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout is rejected with a RuntimeException
        // that quotes the tag found.
        if (!"layout/activity_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScreenBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to Classify on the stored act. The sibling classes below follow the same
     * pattern for Sex, Age, Time, Distense and Find.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ScreenAct value;
        public OnClickListenerImpl setValue(ScreenAct value) {
            this.value = value;
            // Returning null for a null act lets executeBindings pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Classify(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ScreenAct value;
        public OnClickListenerImpl1 setValue(ScreenAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Sex(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private ScreenAct value;
        public OnClickListenerImpl2 setValue(ScreenAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Age(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private ScreenAct value;
        public OnClickListenerImpl3 setValue(ScreenAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Time(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private ScreenAct value;
        public OnClickListenerImpl4 setValue(ScreenAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Distense(arg0);
        }
    }
    /**
     * This listener serves the Button at slot 6 and forwards its clicks to Find.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private ScreenAct value;
        public OnClickListenerImpl5 setValue(ScreenAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Find(arg0);
        }
    }
}
