/*
 * Wraps the inflated choose-pay-mode layout, exposing its two checkboxes and button as fields and
 * wiring three click targets to a ChoicePayModeAct. The constructor maps the view tree into a
 * six-slot array, then invalidateAll marks the binding dirty and requests a rebind; setAct sets
 * the act bit and requests another. executeBindings later reads and clears mDirtyFlags under the
 * object lock. When either bit is set, it installs listener objects that forward clicks to the
 * act, or clears the listeners if the act is null. The static inflate and bind methods are the
 * entry points and end in the constructor.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.wallet.ChoicePayModeAct;

public class ActivityChoicePayModeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alicheckbox, 4);
        sViewsWithIds.put(R.id.wechatcheckbox, 5);
    }

    // views
    @NonNull
    public final CheckBox alicheckbox;
    @NonNull
    public final Button login;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    public final CheckBox wechatcheckbox;
    // variables
    @Nullable
    private ChoicePayModeAct mAct;
    // listeners
    private OnClickListenerImpl mActAliPayAndroidViewViewOnClickListener;
    /**
     * These cached listeners, with the AliPay one above, are created on the first rebind that has
     * a non-null act and reused afterwards; setValue only swaps the act they forward to.
     */
    private OnClickListenerImpl1 mActWechatAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActRechargeAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChoicePayModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The casts below assume each slot holds that widget type; a different type at an index
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.alicheckbox = (CheckBox) bindings[4];
        this.login = (Button) bindings[3];
        // Only the bound views have their marker tags cleared; the two checkboxes found by id keep
        // whatever tag they have.
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.wechatcheckbox = (CheckBox) bindings[5];
        setRootTag(view);
        // Replaces the initial all-ones flag value with the 0x2 bit alone and schedules the first
        // executeBindings, which runs with no act yet and so installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending act bit, but nothing is lost:
            // executeBindings tests the 0x3 mask and 0x2 & 0x3 = 2, so everything is rebound.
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
        // Only the act variable id is accepted; any other id returns false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (BR.act == variableId) {
            setAct((ChoicePayModeAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable ChoicePayModeAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Sets bit 0x1 under the same lock executeBindings uses to snapshot and clear flags,
            // so a call that lands during a pass is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public ChoicePayModeAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was told of 0 observed fields, so every id returns false and no
        // field change requests a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.wallet.ChoicePayModeAct act = mAct;
        // Example: after setAct alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so listeners are
        // rebuilt; after invalidateAll it is 0x2, giving 2, rebuilt too. With neither bit set
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // s.act == null ? null : s.act::AliPay;
            android.view.View.OnClickListener actAliPayAndroidViewViewOnClickListener = null;
            // s.act == null ? null : s.act::Wechat;
            android.view.View.OnClickListener actWechatAndroidViewViewOnClickListener = null;
            // s.act == null ? null : s.act::Recharge;
            android.view.View.OnClickListener actRechargeAndroidViewViewOnClickListener = null;

            // With a null act all three locals stay null, so the calls below clear the views'
            // listeners and clicks do nothing.
            if (act != null) {
                actAliPayAndroidViewViewOnClickListener = ((mActAliPayAndroidViewViewOnClickListener == null) ? (mActAliPayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActAliPayAndroidViewViewOnClickListener).setValue(act);
                actWechatAndroidViewViewOnClickListener = ((mActWechatAndroidViewViewOnClickListener == null) ? (mActWechatAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActWechatAndroidViewViewOnClickListener).setValue(act);
                actRechargeAndroidViewViewOnClickListener = ((mActRechargeAndroidViewViewOnClickListener == null) ? (mActRechargeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActRechargeAndroidViewViewOnClickListener).setValue(act);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Recharge goes to the login button, AliPay to the first inner row and Wechat to
                // the second; the checkboxes get no listener here.
                this.login.setOnClickListener(actRechargeAndroidViewViewOnClickListener);
                this.mboundView1.setOnClickListener(actAliPayAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(actWechatAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChoicePayModeAct value;

        public OnClickListenerImpl setValue(ChoicePayModeAct value) {
            this.value = value;
            // Returns null for a null act, so the caller clears the view's listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.AliPay(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ChoicePayModeAct value;

        public OnClickListenerImpl1 setValue(ChoicePayModeAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Wechat(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private ChoicePayModeAct value;

        public OnClickListenerImpl2 setValue(ChoicePayModeAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Recharge(arg0);
        }
    }

    @NonNull
    public static ActivityChoicePayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoicePayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which returns a binding of this type; when
        // attachToRoot is true the view is added to root.
        return DataBindingUtil.<ActivityChoicePayModeBinding>inflate(inflater, R.layout.activity_choice_pay_mode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoicePayModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoicePayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then bind
        // checks its tag before constructing.
        return bind(inflater.inflate(R.layout.activity_choice_pay_mode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoicePayModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoicePayModeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; a view from another layout, or with its tag
        // changed or null, throws RuntimeException showing the tag found.
        if (!"layout/activity_choice_pay_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoicePayModeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
