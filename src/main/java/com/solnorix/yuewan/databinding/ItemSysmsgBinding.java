/*
 * Wraps the inflated item_sysmsg layout. The constructor maps six views, the root item, head
 * image, title row, title, time and content, into public fields so callers can set them directly.
 * A SysTemMsgBean can be stored through setData or setVariable and read back with getData. Storing
 * it raises no dirty bit and requests no rebind, and executeBindings only resets the flags, so
 * this class writes no view from the bean. inflate and bind create instances after checking the
 * root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.rong.list.SysTemMsgBean;

public class ItemSysmsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView head;
    @NonNull
    public final RelativeLayout item;
    @Nullable
    private SysTemMsgBean mData;
    /**
     * The bits are set only by the constructor and invalidateAll. No bean change ever sets them
     * here.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleLayout;

    static {
        sIncludes = null;
        // Slots 1 to 5 are found by view id. Slot 0 is the root, held as the item field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.content, 5);
    }

    public ItemSysmsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set. invalidateAll then leaves only bit 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[5];
        this.head = (ImageView) bindings[1];
        this.item = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root after it has been captured.
        this.item.setTag(null);
        this.time = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        this.titleLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2 so hasPendingBindings reports true until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // The result is true only between invalidateAll and the following executeBindings.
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
        // Only the data id is accepted. It stores the bean through setData and returns true. Other
        // ids return false.
        if (BR.data == variableId) {
            setData((SysTemMsgBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SysTemMsgBean Data) {
        // Only stores the reference. No flag, notification or rebind follows, so getData returns
        // exactly what was last passed here, including null.
        this.mData = Data;
    }

    @Nullable
    public SysTemMsgBean getData() {
        return this.mData;
    }

    /**
     * No observable fields are registered with the base class, so no change is ever handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Resets the flags to 0 under the lock so that pending work reads as done. No view is
        // updated in this step.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_sysmsg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSysmsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then validates the root's tag in bind.
        return bind(inflater.inflate(R.layout.item_sysmsg, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSysmsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSysmsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_sysmsg_0. Any other tag, or null, ends in a
        // RuntimeException that shows the value found.
        if ("layout/item_sysmsg_0".equals(view.getTag())) {
            return new ItemSysmsgBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
