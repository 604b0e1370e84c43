/*
 * Wraps the inflated item_myskill layout. The constructor maps five views into fields and exposes
 * the amount view and the two action TextViews publicly. A MySkillBean given to setData or
 * setVariable sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2 instead.
 * executeBindings swaps the flags out under the lock and, when either bit is present, copies the
 * bean's classstr into the private TextView at slot 1. The inflate overloads reach the constructor
 * through bind, which first checks the root's layout tag.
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
import com.solnorix.yuewan.skilladmin.MySkillBean;

public class ItemMyskillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView change;
    @NonNull
    public final TextView delet;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private MySkillBean mData;
    /**
     * Bit value 1 means the bean was replaced and bit value 2 means everything should refresh.
     * Access is synchronized on this.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView moneny;

    static {
        sIncludes = null;
        // Only ids for slots 2 to 4 are listed. Slot 0, the LinearLayout root, and slot 1, the
        // bound TextView, are resolved by mapBindings without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moneny, 2);
        sViewsWithIds.put(R.id.delet, 3);
        sViewsWithIds.put(R.id.change, 4);
    }

    public ItemMyskillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, and invalidateAll narrows them to 2 before the first pass.
        this.mDirtyFlags = -1;
        // The array size of 5 must cover the highest slot used, which is 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.change = (TextView) bindings[4];
        this.delet = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the binding tag from the root once the root has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.moneny = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2. Because 2 & 3 is non-zero, the next pass still
            // rewrites the classstr text.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // Reports true while any bit remains, up to the point where executeBindings zeroes the
            // flags.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than data. A value of another type fails the cast with
        // ClassCastException.
        if (BR.data == variableId) {
            setData((MySkillBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable MySkillBean Data) {
        // The field is set before the flag and the rebind, so the scheduled pass sees this bean.
        // Listeners on the binding's data property are then notified.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public MySkillBean getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so nothing is
        // reported.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and the reset share one lock. A concurrent setData therefore either lands
            // in this pass's copy or leaves a new bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MySkillBean data = this.mData;
        String dataClassstr = null;
        // For example, flags of 1 give 1 & 3 = 1 and flags of 2 give 2 & 3 = 2, so both lead to
        // setText. Flags of 0 skip the write.
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                // A null bean leaves dataClassstr null, and the TextView receives null.
                dataClassstr = data.classstr;
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, dataClassstr);
            }
        }
    }

    @NonNull
    public static ItemMyskillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyskillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_myskill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyskillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyskillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent view and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_myskill, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyskillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyskillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not layout/item_myskill_0 makes this throw RuntimeException with
        // the tag found.
        if ("layout/item_myskill_0".equals(view.getTag())) {
            return new ItemMyskillBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
