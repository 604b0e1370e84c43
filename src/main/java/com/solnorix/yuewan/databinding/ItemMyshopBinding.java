/*
 * Wraps the inflated item_myshop layout. The constructor takes six views from the view tree and
 * keeps them in fields: the image, the amount view and the two action TextViews are public, while
 * the root and one TextView stay private. Passing a MySkillBean to setData or setVariable raises a
 * dirty bit and asks for a rebind. executeBindings later reads the bits, clears them under the
 * lock and writes the bean's title into the private TextView. The static inflate and bind methods
 * create instances, and both paths check the root's layout tag before construction.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.skilladmin.MySkillBean;

public class ItemMyshopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView change;
    @NonNull
    public final TextView delet;
    @NonNull
    public final ImageView img;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView moneny;
    @Nullable
    private MySkillBean mData;
    /**
     * Bit value 1 means the bean changed and bit value 2 means a full refresh. executeBindings
     * acts when either bit is set (mask 3). Every read and write happens while synchronized on
     * this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here, so the
        // root and the private title view are filled by mapBindings without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.moneny, 3);
        sViewsWithIds.put(R.id.delet, 4);
        sViewsWithIds.put(R.id.change, 5);
    }

    public ItemMyshopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set. invalidateAll below narrows the flags to the full-refresh bit
        // 2.
        this.mDirtyFlags = -1;
        // Returns a six-slot array indexed as in sViewsWithIds. The casts below depend on the
        // layout placing the same view types in those slots.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.change = (TextView) bindings[5];
        this.delet = (TextView) bindings[4];
        this.img = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag that marked this view for binding now that the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.moneny = (TextView) bindings[3];
        // Attaches this binding to the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still passes the
            // mask 3 test, so the title is rewritten anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // Any set bit counts as pending, for example 1 after setData or 2 after invalidateAll,
            // until executeBindings resets the flags to 0.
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
        // Only the data variable is recognised. Any other id returns false and leaves the bean
        // unchanged. A non-null value that is not a MySkillBean makes the cast throw
        // ClassCastException.
        if (BR.data == variableId) {
            setData((MySkillBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable MySkillBean Data) {
        // The bean is stored before bit 1 is raised, so the rebind it requests reads the new
        // value. A null bean is stored too, and executeBindings then passes a null title.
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
        // The super constructor was given zero observable fields, so no field change is ever
        // tracked here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setData call that arrives during a
            // pass raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataTitle = null;
        MySkillBean data = this.mData;
        // With flags 1 after setData, 1 & 3 = 1; with flags 2 after invalidateAll, 2 & 3 = 2.
        // Either value leads to the title being written. The inner check uses the same mask.
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                dataTitle = data.title;
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            }
        }
    }

    @NonNull
    public static ItemMyshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_myshop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is left unattached, then validates it through bind.
        return bind(inflater.inflate(R.layout.item_myshop, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyshopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyshopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must read layout/item_myshop_0. A view from another layout, or one
        // without that tag, causes a RuntimeException that names the tag found.
        if ("layout/item_myshop_0".equals(view.getTag())) {
            return new ItemMyshopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
