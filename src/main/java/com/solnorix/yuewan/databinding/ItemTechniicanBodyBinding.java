/*
 * Connects the item_techniican_body layout to a TechnicianBean, showing the bean's title in a
 * TextView and exposing the layout's RecyclerView. The static inflate and bind factories check the
 * view's tag and then call the constructor. The constructor maps the views into an array by index,
 * fills the fields from it and marks every binding dirty. setData stores the bean, sets dirty bit
 * 0x1 and asks for a rebind; executeBindings later takes and clears the dirty bits under the
 * object's lock and copies the title into the text view. The bit field mDirtyFlags is the only
 * state the setter and executeBindings share.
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
import com.solnorix.yuewan.technician.TechnicianBean;

public class ItemTechniicanBodyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with this id goes into slot 2 of the array from mapBindings; slots 0 and 1 are
        // filled with the layout and text views that the constructor casts.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    private TechnicianBean mData;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemTechniicanBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the array length, one slot for each index 0 to 2 used below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the title even if setData is never
        // called; with no bean the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 means the data changed; executeBindings
            // checks both with mask 0x3, so either one makes it rewrite the title.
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
        // Only BR.data is accepted; any other id returns false and changes nothing, and a value
        // that is not a TechnicianBean throws ClassCastException on the cast.
        if (BR.data == variableId) {
            setData((TechnicianBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and leads to a null title. The bean is stored before the flag is set, so
     * the rebind it schedules reads the new value.
     */
    public void setData(@Nullable TechnicianBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public TechnicianBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (0 in the super call), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a setData call during this pass sets
            // fresh bits and schedules another pass instead of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TechnicianBean data = mData;
        java.lang.String dataTitle = null;

        if (((dirtyFlags & 0x3L) != 0)) {
                // Example: after setData(null), the flags are 0x1, so 0x1 & 0x3 is nonzero and
                // dataTitle stays null, which clears the text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
    }
    @NonNull
    public static ItemTechniicanBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTechniicanBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTechniicanBodyBinding>inflate(inflater, R.layout.item_techniican_body, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTechniicanBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTechniicanBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below still applies.
        return bind(inflater.inflate(R.layout.item_techniican_body, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTechniicanBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTechniicanBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; anything else, including a null tag, throws a
        // RuntimeException that reports the actual tag.
        if (!"layout/item_techniican_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTechniicanBodyBinding(bindingComponent, view);
    }

}
