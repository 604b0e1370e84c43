/*
 * Binds the audit-error fragment layout, a root LinearLayout and one Button, and routes the
 * button's click to the fm variable's RSumbit method. setFm stores the fragment, sets dirty bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings reads and clears both
 * bits under the lock and, when either was set, installs or clears the button's listener. A single
 * OnClickListenerImpl is kept across passes and re-pointed at the current fm, so repeated rebinds
 * reuse one listener object.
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

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.createteam.AuditErrorFm;

public class FmAuditerrorBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds= null;
    @Nullable
    private AuditErrorFm mFm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    /**
     * Created on the first pass that sees a non-null fm and reused afterwards; it stays cached
     * even when a later pass removes the button's listener.
     */
    private OnClickListenerImpl mFmRSumbitAndroidViewViewOnClickListener;
    private long mDirtyFlags;

    /**
     * Adapts View.OnClickListener to the fragment: it holds one fragment and forwards each click,
     * with the clicked view, to that fragment's RSumbit.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AuditErrorFm value;

        /**
         * Returning null for a null fragment lets the caller hand the result straight to
         * setOnClickListener, which then removes any listener instead of installing one with no
         * target.
         */
        public OnClickListenerImpl setValue(AuditErrorFm value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.RSumbit(arg0);
        }
    }

    public FmAuditerrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: index 0 is the root and index 1 the button; with no id table here,
        // mapBindings fills the button's slot itself, and its tag is cleared once captured.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full refresh; it is separate from bit 1 set by setFm, and
                // executeBindings tests both at once through the mask 3.
                this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only BR.fm is accepted; any other id returns false and changes nothing, and a value of
     * another type for BR.fm fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fm == variableId) {
            setFm((AuditErrorFm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Uses OR so a pending bit 2 from invalidateAll survives; notifyPropertyChanged tells
     * observers of this binding that fm changed, and requestRebind schedules executeBindings.
     */
    public void setFm(@Nullable AuditErrorFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }

    @Nullable
    public AuditErrorFm getFm() {
        return this.mFm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        View.OnClickListener fmRSumbitAndroidViewViewOnClickListener = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final AuditErrorFm fm = this.mFm;
        // Worked case: right after construction the flags are 2, and 2 & 3 is non-zero, but fm is
        // null, so the listener stays null. After setFm(f) the flags become 1 and f is non-null,
        // so the cached listener is pointed at f.
        if (!((dirtyFlags & 3) == 0 || fm == null)) {
            if (this.mFmRSumbitAndroidViewViewOnClickListener == null) {
                // The first non-null fm creates and caches the listener; later passes only call
                // setValue on the cached one.
                OnClickListenerImpl onClickListenerImpl = new OnClickListenerImpl();
                this.mFmRSumbitAndroidViewViewOnClickListener = onClickListenerImpl;
                fmRSumbitAndroidViewViewOnClickListener = onClickListenerImpl.setValue(fm);
            } else {
                fmRSumbitAndroidViewViewOnClickListener = this.mFmRSumbitAndroidViewViewOnClickListener.setValue(fm);
            }
        }
        // Runs even when fm is null, so replacing fm with null detaches the click handler from the
        // button.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setOnClickListener(fmRSumbitAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FmAuditerrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditerrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fm_auditerror, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAuditerrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditerrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_auditerror, null, false), bindingComponent);
    }

    @NonNull
    public static FmAuditerrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditerrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fm_auditerror_0".equals(view.getTag())) {
            return new FmAuditerrorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
