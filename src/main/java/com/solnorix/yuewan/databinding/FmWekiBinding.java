/*
 * Binds the fm_weki layout, whose root is a single LinearLayout, and holds one optional FmWeKi
 * variable named fm. Every static inflate and bind method ends in the constructor, which maps the
 * root, clears its tag and schedules a first bind. setFm only stores the reference: it sets no
 * dirty bit and requests no rebind. executeBindings only clears the dirty flags, so no view is
 * ever written from fm.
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
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.order.orderdetail.FmWeKi;

public class FmWekiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private FmWeKi mFm;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmWekiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree for a single bound view; with no includes and no id map, slot
        // 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root; setRootTag then
        // attaches this binding to that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass: invalidateAll sets bit 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier pending bits are replaced by the single
                // invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value set
            // before the constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fm id is accepted; any other id returns false and changes nothing, while a
        // non-FmWeKi value for fm throws ClassCastException at the cast.
        if (BR.fm == variableId) {
            setFm((FmWeKi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable FmWeKi Fm) {
        // Stores the reference only; unlike a dirty-marking setter it triggers no new pass, and
        // getFm returns exactly what was stored here.
        this.mFm = Fm;
    }
    @Nullable
    public FmWeKi getFm() {
        return mFm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set by another thread during the pass
            // survive for the next pass; the snapshot itself is not read further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FmWekiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmWekiBinding>inflate(inflater, R.layout.fm_weki, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmWekiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag and wraps it through bind.
        return bind(inflater.inflate(R.layout.fm_weki, null, false), bindingComponent);
    }
    @NonNull
    public static FmWekiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the marker tag of the fm_weki layout; a view from another layout, or
        // one with no tag, fails with a RuntimeException that shows the tag it found.
        if (!"layout/fm_weki_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmWekiBinding(bindingComponent, view);
    }
}
