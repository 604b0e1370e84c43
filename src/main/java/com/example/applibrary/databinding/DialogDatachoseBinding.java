/*
 * Binds the dialog_datachose layout to typed fields: the constructor pulls the slot 0
 * LinearLayout, three TextViews and five WheelPicker views out of the inflated hierarchy by slot,
 * and the static inflate and bind factories are the ways to get an instance. The class holds no
 * binding expressions or variables, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings clears that state without touching any view. bind refuses a view
 * whose tag is not this layout's marker.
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

import com.solnorix.yuewan.R;
import com.example.applibrary.wheelpick.WheelPicker;

public class DialogDatachoseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delte, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sure, 3);
        sViewsWithIds.put(R.id.year, 4);
        sViewsWithIds.put(R.id.moth, 5);
        sViewsWithIds.put(R.id.day, 6);
        sViewsWithIds.put(R.id.hour, 7);
        sViewsWithIds.put(R.id.minute, 8);
    }

    @NonNull
    public final WheelPicker day;
    @NonNull
    public final TextView delte;
    @NonNull
    public final WheelPicker hour;
    @NonNull
    public final WheelPicker minute;
    @NonNull
    public final WheelPicker moth;
    @NonNull
    public final TextView sure;
    @NonNull
    public final TextView title;
    @NonNull
    public final WheelPicker year;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public DialogDatachoseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.day = (WheelPicker) bindings[6];
        this.delte = (TextView) bindings[1];
        this.hour = (WheelPicker) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the slot 0 view, which carried the layout marker that bind checks;
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.minute = (WheelPicker) bindings[8];
        this.moth = (WheelPicker) bindings[5];
        this.sure = (TextView) bindings[3];
        this.title = (TextView) bindings[2];
        this.year = (WheelPicker) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read and written under this lock, as in hasPendingBindings and
        // executeBindings, so a reader never sees a partly written long.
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
        // Reports every variable id as accepted without storing anything; the class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and resetting the flags in one locked step is the whole rebind for this layout,
        // after which hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogDatachoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDatachoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds the
        // binding for it.
        return DataBindingUtil.<DialogDatachoseBinding>inflate(inflater, R.layout.dialog_datachose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDatachoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDatachoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the result through
        // bind.
        return bind(inflater.inflate(R.layout.dialog_datachose, null, false), bindingComponent);
    }
    @NonNull
    public static DialogDatachoseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogDatachoseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string exactly; a view from another layout, or
        // an untagged one, throws here instead of failing on the casts in the constructor.
        if (!"layout/dialog_datachose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDatachoseBinding(bindingComponent, view);
    }
}
