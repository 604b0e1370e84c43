/*
 * Wraps the inflated choise layout, exposing its pull-to-refresh container and RecyclerView as
 * public fields for the host to drive directly. The constructor maps three view slots, marks the
 * binding dirty and requests a rebind. executeBindings only clears the flags, so this class sets
 * no view state. The act variable is kept only for getAct and has no effect on the views.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.choisedetail.ChoiseAct;
import com.example.applibrary.refresh.PullToRefreshLayout;

public class ActivityChoiseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pullto, 1);
        // These views have no binding expressions, so they are found by id into slots 1 and 2;
        // slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ChoiseAct mAct;
    @NonNull
    public final PullToRefreshLayout pullto;
    @NonNull
    public final RecyclerView recyclerView;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChoiseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: root, pullto and recyclerView. A widget of another type at an index throws
        // ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullto = (PullToRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x2 bit, replacing the initial all-ones value, so hasPendingBindings
            // reports true until a pass runs.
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
        // Returns true only for the act id, false for any other. A non-null value that is not a
        // ChoiseAct fails the cast with ClassCastException.
        if (BR.act == variableId) {
            setAct((ChoiseAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable ChoiseAct Act) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads act.
        this.mAct = Act;
    }

    @Nullable
    public ChoiseAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the base constructor got 0, so every id returns false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock is the whole pass; it clears pending state so
        // hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChoiseBinding>inflate(inflater, R.layout.activity_choise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choise, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's root tag; any other tag, null included,
        // throws RuntimeException naming the tag found.
        if (!"layout/activity_choise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoiseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
