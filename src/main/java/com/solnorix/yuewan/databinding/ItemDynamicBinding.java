/*
 * Shows a DynamicBean's description in the item_dynamic layout and exposes the time view, the
 * ImgSquareList and the Mutil_Automatic_Next_List for callers to fill in. The constructor maps
 * five slots, three of them by id, and triggers a first rebind. setData stores the bean under
 * dirty bit 0x1 and invalidateAll uses 0x2. executeBindings swaps the flags to zero under the lock
 * and, when either bit was set, writes description to the TextView at slot 1. Instances are built
 * by the static inflate and bind methods, and bind refuses a root whose layout tag does not match.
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

import com.example.applibrary.utils.Mutil_Automatic_Next_List;
import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.dynamic.DynamicBean;
import com.solnorix.yuewan.utils.ImgSquareList;

public class ItemDynamicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fix slots 2 to 4 for time, imglist and textlist; slot 0 is the root and slot 1 the
        // description view.
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.imglist, 3);
        sViewsWithIds.put(R.id.textlist, 4);
    }
    // views
    @NonNull
    public final ImgSquareList imglist;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final Mutil_Automatic_Next_List textlist;
    @NonNull
    public final TextView time;
    // variables
    @Nullable
    private DynamicBean mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4, match the casts below. A view of another type at one of
        // these slots would fail with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imglist = (ImgSquareList) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textlist = (Mutil_Automatic_Next_List) bindings[4];
        // Views found by id keep their tags; only the root and the slot-1 text view had theirs
        // cleared above.
        this.time = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 set at construction with just the refresh bit, so
                // hasPendingBindings stays true until the first pass.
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
        if (BR.data == variableId) {
            // Values that are not a DynamicBean throw at this cast; ids other than BR.data are
            // reported as not set.
            setData((DynamicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable DynamicBean Data) {
        // Replacing the bean does not touch the views directly; the rebind requested below picks
        // up the new description.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public DynamicBean getData() {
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
            // Because the flags are copied to a local and zeroed, flags raised during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        // Null unless a bean is present, so clearing the bean also clears the shown description.
        String dataDescription = null;
        DynamicBean data = mData;

        // Example: the constructor leaves flags 0x2, and 0x2 & 0x3 = 0x2, so even before setData
        // the view is written, with null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.description
                    dataDescription = data.description;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataDescription);
        }
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDynamicBinding>inflate(inflater, R.layout.item_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not the item_dynamic one causes a RuntimeException that quotes the
        // tag it found.
        if (!"layout/item_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicBinding(bindingComponent, view);
    }
}
