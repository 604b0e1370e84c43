/*
 * Binds the fm_evaluate layout: the constructor keeps the root LinearLayout and a StarBarView, and
 * stores an Fm_Evaluate fragment on request. No view takes a value from the fragment and no
 * listener is set, so a binding pass only resets the dirty bits. setVariable accepts only the fm
 * id. The inflate and bind factories lead to the constructor after the layout tag is checked.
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
import com.solnorix.yuewan.order.orderdetail.Fm_Evaluate;
import com.example.applibrary.starbarview.StarBarView;

public class FmEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The rating bar is the only view looked up by id. It takes slot 1, and the root takes
        // slot 0.
        sViewsWithIds.put(R.id.rating_bar, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final StarBarView ratingBar;
    // variables
    private Fm_Evaluate mFm;

    /**
     * Every bit starts set, so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FmEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has two slots, 0 for the root and 1 for the rating bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (StarBarView) bindings[1];
        setRootTag(root);
        // This queues one pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fm == variableId) {
            // A non-Fm_Evaluate object here throws ClassCastException, and ids other than fm
            // return false.
            setFm((Fm_Evaluate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable Fm_Evaluate Fm) {
        // This only stores the fragment. It sets no dirty bit and requests no rebind, because
        // executeBindings reads nothing from mFm.
        this.mFm = Fm;
    }
    @Nullable
    public Fm_Evaluate getFm() {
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
            dirtyFlags = mDirtyFlags;
            // No view is updated. The pass empties the flags so that hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
    @NonNull
    public static FmEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmEvaluateBinding>inflate(inflater, R.layout.fm_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.fm_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static FmEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, throws RuntimeException before the slot
        // casts run.
        if (!"layout/fm_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmEvaluateBinding(bindingComponent, view);
    }
}
