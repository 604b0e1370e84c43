/*
 * Binds the activity_looking_detail layout and exposes its pull-to-refresh container and the
 * RecyclerView inside it as public fields for a LookingDetailAct to drive. The act variable is
 * only stored: setAct neither marks the binding dirty nor schedules a rebind, and executeBindings
 * only clears the dirty flags. No view in this layout takes a value or a listener from the act.
 * The static inflate and bind methods create the binding from the layout's root view after
 * checking its tag.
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
import com.solnorix.yuewan.order.singup.LookingDetailAct;
import com.example.applibrary.refresh.PullToRefreshLayout;

public class ActivityLookingDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pullto, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshLayout pullto;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private LookingDetailAct mAct;
    /**
     * All bits are set at first, so the binding counts as dirty. invalidateAll then sets it to
     * 0x2, and executeBindings clears it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLookingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The 3-slot array holds the root at 0, pullto at 1 and recyclerView at 2. A layout
        // holding other view types at those slots fails the casts below.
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
            mDirtyFlags = 0x2L;
        }
        // The scheduled rebind only resets the dirty flags, because executeBindings binds nothing
        // in this layout.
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
            setAct((LookingDetailAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable LookingDetailAct Act) {
        // No dirty bit or rebind follows. getAct returns whatever was stored last, which is null
        // before the first call.
        this.mAct = Act;
    }

    @Nullable
    public LookingDetailAct getAct() {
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
            // Resetting under the lock makes hasPendingBindings return false once this pass has
            // run. The copied value is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLookingDetailBinding>inflate(inflater, R.layout.activity_looking_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_looking_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLookingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag differs from this layout's tag, throwing a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_looking_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLookingDetailBinding(bindingComponent, view);
    }
}
