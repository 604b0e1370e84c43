/*
 * Wraps the home header layout. The constructor locates the root and five views by id and exposes
 * them as fields, and the static inflate and bind methods create it either from the layout or from
 * a view already inflated from it. Nothing is bound to data, so the dirty-flag cycle touches no
 * views: invalidateAll schedules a pass, and executeBindings only clears the flag.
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

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.HomeBar;

public class ItemHomeHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 5 and the array size passed below must be 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.msg_layout, 1);
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.msg_num, 3);
        sViewsWithIds.put(R.id.find, 4);
        sViewsWithIds.put(R.id.homebar, 5);
    }
    // views
    @NonNull
    public final LinearLayout find;
    @NonNull
    public final HomeBar homebar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView msg;
    @NonNull
    public final RelativeLayout msgLayout;
    @NonNull
    public final TextView msgNum;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.find = (LinearLayout) bindings[4];
        this.homebar = (HomeBar) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found the root by this tag. Clearing it frees the plain tag, and setRootTag
        // then stores this binding under a separate key.
        this.mboundView0.setTag(null);
        this.msg = (ImageView) bindings[2];
        this.msgLayout = (RelativeLayout) bindings[1];
        this.msgNum = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this lock, the same lock that
        // executeBindings uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as handled, while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock. No view depends on them, so this only ends
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root so that the inflated view takes its layout params from it; attachToRoot
        // decides whether the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeHeadBinding>inflate(inflater, R.layout.item_home_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_home_head, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag. A view from any other layout, or a view with no tag,
        // throws here instead of failing later on a bad cast.
        if (!"layout/item_home_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeHeadBinding(bindingComponent, view);
    }
}
