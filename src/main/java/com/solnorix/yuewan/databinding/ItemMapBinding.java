/*
 * Holds view references for a map search result row. The constructor finds the row root and three
 * views by id, and the static inflate and bind methods create it from the item_map layout or from
 * a view already inflated from it. A PoiResultBean can be set through setDat or setVariable and
 * read back with getDat. executeBindings only clears the dirty flags and writes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.map.PoiResultBean;

public class ItemMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title, address and check icon take slots 1 to 3; slot 0 is the root, exposed as mapitem,
     * which makes the 4 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.iv_checked, 3);
    }
    // views
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final LinearLayout mapitem;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private PoiResultBean mDat;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivChecked = (ImageView) bindings[3];
        this.mapitem = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, and setRootTag stores this
        // binding under a separate key.
        this.mapitem.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding sets; executeBindings resets it to 0.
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
        // Accepts only BR.dat; other ids return false. A value that is not a PoiResultBean fails
        // the cast.
        if (BR.dat == variableId) {
            setDat((PoiResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDat(@Nullable PoiResultBean Dat) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so getDat
        // returns this value.
        this.mDat = Dat;
    }
    @Nullable
    public PoiResultBean getDat() {
        return mDat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the same lock as invalidateAll, ending the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_map into root, using root's layout params, and creates
        // this binding for it.
        return DataBindingUtil.<ItemMapBinding>inflate(inflater, R.layout.item_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_map, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the item_map root carries this tag; any other view throws here.
        if (!"layout/item_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapBinding(bindingComponent, view);
    }
}
