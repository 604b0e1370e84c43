/*
 * Binds the homebarlayout layout, which declares no variables. It exposes two LinearLayouts, two
 * ImageViews and two TextViews, each found by id, as public fields. No binding pass writes to any
 * view, so callers set images, text and click handling through those fields. Dirty-flag
 * bookkeeping still runs: the constructor calls invalidateAll, which sets bit 0x1 and requests a
 * rebind, and executeBindings only clears that bit.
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

import com.solnorix.yuewan.R;

public class HomebarlayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps ids to slots 1 to 6; slot 0 is the root found by its marker tag.
        sViewsWithIds.put(R.id.home_layout, 1);
        sViewsWithIds.put(R.id.homeview, 2);
        sViewsWithIds.put(R.id.hometext, 3);
        sViewsWithIds.put(R.id.my_layout, 4);
        sViewsWithIds.put(R.id.myview, 5);
        sViewsWithIds.put(R.id.my_text, 6);
    }
    // views
    @NonNull
    public final LinearLayout homeLayout;
    @NonNull
    public final TextView hometext;
    @NonNull
    public final ImageView homeview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout myLayout;
    @NonNull
    public final TextView myText;
    @NonNull
    public final ImageView myview;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomebarlayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.homeLayout = (LinearLayout) bindings[1];
        this.hometext = (TextView) bindings[3];
        this.homeview = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is cleared because it is the only view found by a tag; setRootTag then
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        this.myLayout = (LinearLayout) bindings[4];
        this.myText = (TextView) bindings[6];
        this.myview = (ImageView) bindings[5];
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit used, and it means a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, so setting any variable on this binding returns false and
        // stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken only to reset the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HomebarlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomebarlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root, attaching it only when attachToRoot is true.
        return DataBindingUtil.<HomebarlayoutBinding>inflate(inflater, R.layout.homebarlayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomebarlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomebarlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view with no parent, then validates it through bind.
        return bind(inflater.inflate(R.layout.homebarlayout, null, false), bindingComponent);
    }
    @NonNull
    public static HomebarlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomebarlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the homebarlayout marker tag on the root; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/homebarlayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomebarlayoutBinding(bindingComponent, view);
    }
}
