/*
 * Holds the views of the dialog_oneweel layout: delte, title and sure text views and one
 * WheelPicker field named ageWeel. They are found by ID and made public for callers. No variables
 * are bound, so the dirty-flag cycle only sets and clears bit 0x1, and executeBindings changes no
 * view. Static inflate and bind overloads create instances, and bind checks the root's layout tag.
 */
package com.example.applibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.applibrary.R;
import com.example.applibrary.wheelpick.WheelPicker;

public class DialogOneweelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the views found by ID in this order, and the constructor reads them
        // back by the same numbers.
        sViewsWithIds.put(R.id.delte, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sure, 3);
        sViewsWithIds.put(R.id.age_weel, 4);
    }

    @NonNull
    public final WheelPicker ageWeel;
    @NonNull
    public final TextView delte;
    @NonNull
    public final TextView sure;
    @NonNull
    public final TextView title;
    /**
     * Every bit stays set until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public DialogOneweelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in slot 0 plus four views found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ageWeel = (WheelPicker) bindings[4];
        this.delte = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's lookup tag is cleared.
        this.mboundView0.setTag(null);
        this.sure = (TextView) bindings[3];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // Queues a first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Nothing is stored for any id, and the method returns true regardless.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogOneweelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOneweelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when asked.
        return DataBindingUtil.<DialogOneweelBinding>inflate(inflater, R.layout.dialog_oneweel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOneweelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOneweelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_oneweel, null, false), bindingComponent);
    }
    @NonNull
    public static DialogOneweelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOneweelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws, and the message includes the tag found.
        if (!"layout/dialog_oneweel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOneweelBinding(bindingComponent, view);
    }
}
