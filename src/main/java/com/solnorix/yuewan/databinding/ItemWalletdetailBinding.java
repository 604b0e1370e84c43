/*
 * Connects the item_walletdetail layout, a LinearLayout holding four TextViews found by id, and
 * exposes those four views as public fields. It also holds a WalletDtailBean, but setData only
 * stores it: it sets no dirty bit and requests no rebind. executeBindings only clears the flags
 * and writes nothing, so callers fill the text views through the public fields. The static
 * factories check the view tag before calling the constructor, which maps the views by index and
 * marks all bindings dirty.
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

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.wallet.detail.WalletDtailBean;

public class ItemWalletdetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The four ids take slots 1 to 4 of the mapped array, and slot 0 is the root LinearLayout
        // cast in the constructor.
        sViewsWithIds.put(R.id.ordernumber, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.moneny, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView moneny;
    @NonNull
    public final android.widget.TextView ordernumber;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView type;
    @Nullable
    private WalletDtailBean mData;
    /**
     * All bits are set at first, so hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemWalletdetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array length: the root plus the four id views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneny = (android.widget.TextView) bindings[4];
        this.ordernumber = (android.widget.TextView) bindings[1];
        this.time = (android.widget.TextView) bindings[2];
        this.type = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the flags to 2 and schedules a pass; that pass only clears them, because no view is
        // bound to the bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.data returns false; a value of the wrong type throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((WalletDtailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable WalletDtailBean Data) {
        // Only the field changes. Because no flag is set and no rebind is requested, a later
        // executeBindings still leaves the text views as they were.
        this.mData = Data;
    }
    @Nullable
    public WalletDtailBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 in the super call), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock like the other bindings, but it is
            // never read, so this pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemWalletdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWalletdetailBinding>inflate(inflater, R.layout.item_walletdetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWalletdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_walletdetail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWalletdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, reporting the tag it found.
        if (!"layout/item_walletdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletdetailBinding(bindingComponent, view);
    }

}
