/*
 * Binds the audit-image fragment layout, which holds only a root LinearLayout, and carries an fm
 * variable that no view reads. setFm and setVariable just store the fragment. Only construction
 * and invalidateAll make the flags non-zero, and executeBindings merely clears them. Every static
 * inflate and bind overload ends in the constructor, which maps the single root view and schedules
 * the first pass.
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

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.createteam.AuditImgFm;

public class FmAuditimgBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds= null;
    @Nullable
    private AuditImgFm mFm;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to -1 in the constructor, then to 2 by invalidateAll; only executeBindings brings it
     * back to 0.
     */
    private long mDirtyFlags;

    public FmAuditimgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One slot, holding the root; there is no id table because no child view is exposed as a
        // field.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the scheduled pass runs.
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
     * BR.fm is the only accepted id; others return false, and a value of another type for BR.fm
     * fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fm == variableId) {
            setFm((AuditImgFm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit and requests no rebind, so
     * hasPendingBindings is unaffected by this call.
     */
    public void setFm(@Nullable AuditImgFm Fm) {
        this.mFm = Fm;
    }

    @Nullable
    public AuditImgFm getFm() {
        return this.mFm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; the read value goes unused because no view
     * depends on fm.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmAuditimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fm_auditimg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAuditimgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.fm_auditimg, null, false), bindingComponent);
    }

    @NonNull
    public static FmAuditimgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditimgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout carries a different tag and is rejected with a
        // RuntimeException naming that tag.
        if ("layout/fm_auditimg_0".equals(view.getTag())) {
            return new FmAuditimgBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
