/*
 * Binds the audit-success fragment layout, a single root LinearLayout, and holds an fm variable
 * that no view uses. The constructor maps the root, tags it with this binding and schedules a
 * first pass through invalidateAll. setFm only stores the fragment, so a pending pass comes only
 * from construction or a later invalidateAll. executeBindings clears the flags without touching
 * any view, and each static factory funnels into the tag-checked bind method or DataBindingUtil.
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
import com.solnorix.yuewan.createteam.AuditSuccessFm;

public class FmAuditsuccessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds= null;
    @Nullable
    private AuditSuccessFm mFm;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to -1 by the constructor and to 2 by invalidateAll; executeBindings is the only place
     * that resets it to 0.
     */
    private long mDirtyFlags;

    public FmAuditsuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A single slot for the root, since the layout exposes no child views and so needs no id
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapped; it served only the check in bind().
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Non-zero until the next pass, so hasPendingBindings reports true right after
                // construction.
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
     * Returns true only for BR.fm; any other id leaves state alone and returns false, and a
     * mistyped value for BR.fm fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fm == variableId) {
            setFm((AuditSuccessFm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assignment only: no flag is set and no rebind is requested, so a change of fm schedules
     * nothing.
     */
    public void setFm(@Nullable AuditSuccessFm Fm) {
        this.mFm = Fm;
    }

    @Nullable
    public AuditSuccessFm getFm() {
        return this.mFm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock; the saved value is not read afterwards because nothing
     * is bound.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmAuditsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fm_auditsuccess, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAuditsuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind keeps the tag check on this path too.
        return bind(inflater.inflate(R.layout.fm_auditsuccess, null, false), bindingComponent);
    }

    @NonNull
    public static FmAuditsuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAuditsuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from fm_auditsuccess fails this equality and raises a
        // RuntimeException showing its actual tag.
        if ("layout/fm_auditsuccess_0".equals(view.getTag())) {
            return new FmAuditsuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
