/*
 * Binds the activity_pay_sett layout to a PaySettAct, so the changepass TextView calls
 * ChangePayPass and the second TextView calls FindPayPass. No view is looked up by id; the root
 * and both clickable views come from binding tags. setAct sets dirty bit 0x1, notifies observers
 * and requests a rebind, and invalidateAll sets 0x2. On either bit, executeBindings fills two
 * reusable listener holders with the current act and installs them, or installs null listeners
 * when act is null.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.wallet.PaySettAct;

public class ActivityPaySettBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView changepass;
    /**
     * -1 is all bits set, so the binding is pending from construction on.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private PaySettAct mAct;
    private OnClickListenerImpl mActChangePayPassAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActFindPayPassAndroidViewViewOnClickListener;

    public ActivityPaySettBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All three slots come from tags: root at 0, changepass at 1 and the FindPayPass view at
        // 2. Each view's tag is cleared once it has been read.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.changepass = (TextView) bindings[1];
        this.changepass.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.act is stored; a value of the wrong type under it throws ClassCastException, and
        // other ids return false.
        if (BR.act == variableId) {
            setAct((PaySettAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable PaySettAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // ORed so that a pending invalidate bit survives: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the act property are told before the rebind is requested.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public PaySettAct getAct() {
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
            // Reset under the lock shared with setAct and invalidateAll, so a bit set mid-pass
            // carries over to the next pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actChangePayPassAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actFindPayPassAndroidViewViewOnClickListener = null;
        // Read once into a local, so both listeners are built from the same act even if setAct
        // replaces it during this pass.
        PaySettAct Act = mAct;

        // Either the act bit or the invalidate bit triggers the work: after setAct alone the flags
        // are 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null act both locals stay null, and the views below get their listeners
            // removed.
            if (Act != null) {
                // Each holder is created on first use and kept, so later passes only point it at
                // the new act.
                if (mActChangePayPassAndroidViewViewOnClickListener == null) {
                    mActChangePayPassAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the holder itself for a non-null act and null for a null one.
                actChangePayPassAndroidViewViewOnClickListener = mActChangePayPassAndroidViewViewOnClickListener.setValue(Act);
                if (mActFindPayPassAndroidViewViewOnClickListener == null) {
                    mActFindPayPassAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actFindPayPassAndroidViewViewOnClickListener = mActFindPayPassAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        // Same mask as above; each view gets its listener, or null when act was null, which
        // replaces any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.changepass.setOnClickListener(actChangePayPassAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actFindPayPassAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityPaySettBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySettBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; the binding is built either way.
        return DataBindingUtil.<ActivityPaySettBinding>inflate(inflater, R.layout.activity_pay_sett, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaySettBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySettBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_pay_sett, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaySettBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaySettBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_pay_sett marker tag; any other tag, or null, raises a
        // RuntimeException.
        if (!"layout/activity_pay_sett_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaySettBinding(bindingComponent, view);
    }
    /**
     * Keeps the act and forwards clicks to ChangePayPass. setValue returns null for a null act, so
     * its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PaySettAct value;
        public OnClickListenerImpl setValue(PaySettAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this object only after setValue with a non-null act, so
            // value is set whenever the listener fires from there.
            this.value.ChangePayPass(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to FindPayPass on the stored act.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PaySettAct value;
        public OnClickListenerImpl1 setValue(PaySettAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.FindPayPass(arg0);
        }
    }
}
