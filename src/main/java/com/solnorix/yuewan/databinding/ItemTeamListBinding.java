/*
 * Binds one row of the item_team_list layout: a LinearLayout root exposed as item, two data-driven
 * TextViews and a status TextView. A TeamBean passed to setData, or to setVariable with BR.data,
 * sets dirty bit 0x1, while invalidateAll sets 0x2. Either one schedules executeBindings, which
 * copies the bean's title and address into the two text views. The status view is found by id and
 * left for the caller.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.solnorix.yuewan.createteam.TeamBean;

public class ItemTeamListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only status is found by id; slots 1 and 2 come from binding tags in the layout, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.status, 3);
    }
    // views
    @NonNull
    public final LinearLayout item;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView status;
    // variables
    @Nullable
    private TeamBean mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTeamListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, title, address and status.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[0];
        // The root is also the public item field; its layout tag is cleared once bind has checked
        // it.
        this.item.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // Both data-driven text views have their binding tags cleared after mapping.
        this.mboundView2.setTag(null);
        this.status = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; bit 0x1 is set only by setData.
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
        // Only BR.data is accepted, and the value is cast to TeamBean; other ids return false.
        if (BR.data == variableId) {
            setData((TeamBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable TeamBean Data) {
        // Assigned before the dirty bit so the pending pass reads this bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the data property change to callbacks registered on this binding, then schedules
        // the rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public TeamBean getData() {
        return mData;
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
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        String dataAddress = null;
        // Read once so both text values come from the same bean even if setData runs during the
        // pass.
        TeamBean data = mData;

        // Either trigger passes the mask: 0x1 & 0x3 = 1 after setData, 0x2 & 0x3 = 2 after
        // invalidateAll, and 0x3 when both happened before the pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean both strings stay null, so both text views are given null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.address
                    dataAddress = data.address;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            // The title and address are always written together; the status view is never touched
            // here.
            TextViewBindingAdapter.setText(this.mboundView2, dataAddress);
        }
    }

    @NonNull
    public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the parent for layout params and attaches only if attachToRoot is true.
        return DataBindingUtil.<ItemTeamListBinding>inflate(inflater, R.layout.item_team_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.item_team_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTeamListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the "layout/item_team_list_0" tag throws, and the message shows the tag
        // that was found.
        if (!"layout/item_team_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamListBinding(bindingComponent, view);
    }
}
