/*
 * Binds activity_find_map, exposing an EditText, a pull-to-refresh container and a RecyclerView.
 * It also wires an ImageView in slot 1 so that a click calls FindMapAct.Back. setAct stores the
 * act, sets dirty bit 0x1 and schedules a rebind. executeBindings then installs the click
 * listener, or removes it when the act is null. The factories reach the constructor either through
 * DataBindingUtil or through the tag-checked bind method.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.map.FindMapAct;
import com.example.applibrary.refresh.PullToRefreshLayout;

public class ActivityFindMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for the id-tagged views are edt at 2, pullto at 3 and recyclerView at 4. Slot 1, the
     * ImageView, has no entry here but is still filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edt, 2);
        sViewsWithIds.put(R.id.pullto, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    public final EditText edt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final PullToRefreshLayout pullto;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private FindMapAct mAct;
    /**
     * Cached listener, created on the first binding pass that has a non-null act and reused by
     * every later pass.
     */
    private OnClickListenerImpl mActBackAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the act changed and bit 0x2 means invalidate all. All ones at start marks work
     * as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFindMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Five slots: the root, the ImageView and the three id-tagged views.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.edt = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // The ImageView's tag is cleared as well as the root's once mapping is done.
        this.mboundView1.setTag(null);
        this.pullto = (PullToRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which executeBindings' 0x3 mask still catches.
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
            setAct((FindMapAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, tells observers that BR.act changed, then schedules executeBindings so the
     * listener follows the new act, null included.
     */
    public void setAct(@Nullable FindMapAct Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public FindMapAct getAct() {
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
        com.solnorix.yuewan.map.FindMapAct act = mAct;
        // Either bit triggers the work. After construction the flags are 0x2, and 0x2 & 0x3 = 2;
        // after setAct they include 0x1. So the listener is refreshed in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actBackAndroidViewViewOnClickListener = null;

            // With a null act the local stays null, and the ImageView ends up with no click
            // listener.
            if (act != null) {
                actBackAndroidViewViewOnClickListener = ((mActBackAndroidViewViewOnClickListener == null) ? (mActBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActBackAndroidViewViewOnClickListener).setValue(act);
            }
            this.mboundView1.setOnClickListener(actBackAndroidViewViewOnClickListener);
        }
    }

    /**
     * Holds the current act and forwards clicks to it. One instance serves the binding for its
     * whole life.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FindMapAct value;

        public OnClickListenerImpl setValue(FindMapAct value) {
            this.value = value;
            // Returns null for a null act, so the caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls Back on whichever act the latest setValue stored, passing the clicked view.
            this.value.Back(arg0);
        }
    }

    @NonNull
    public static ActivityFindMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFindMapBinding>inflate(inflater, R.layout.activity_find_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFindMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_find_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFindMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_find_map is accepted. Anything else, including no tag,
        // throws.
        if (!"layout/activity_find_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindMapBinding(bindingComponent, view);
    }
}
