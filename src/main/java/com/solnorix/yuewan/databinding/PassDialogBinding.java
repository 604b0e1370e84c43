/*
 * Connects the pass_dialog layout, a LinearLayout with six TextViews num1 to num6 and a Keyboard
 * widget, all found by id and exposed as public fields. It declares no binding variables:
 * setVariable accepts every id without storing anything, and executeBindings only clears the
 * single dirty bit. Callers drive the views directly through the fields. The static inflate and
 * bind factories check the root's tag before calling the constructor, which maps the eight views
 * by index and marks the binding dirty.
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

import com.solnorix.yuewan.R;

public class PassDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.num1, 1);
        sViewsWithIds.put(R.id.num2, 2);
        sViewsWithIds.put(R.id.num3, 3);
        sViewsWithIds.put(R.id.num4, 4);
        sViewsWithIds.put(R.id.num5, 5);
        sViewsWithIds.put(R.id.num6, 6);
        // The keyboard takes slot 7 and the six digit views slots 1 to 6; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.KeyboardView_pay, 7);
    }
    @NonNull
    public final com.example.applibrary.widget.Keyboard KeyboardViewPay;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView num1;
    @NonNull
    public final android.widget.TextView num2;
    @NonNull
    public final android.widget.TextView num3;
    @NonNull
    public final android.widget.TextView num4;
    @NonNull
    public final android.widget.TextView num5;
    @NonNull
    public final android.widget.TextView num6;
    private long mDirtyFlags = -1L;

    public PassDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the array length, covering indices 0 to 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.KeyboardViewPay = (com.example.applibrary.widget.Keyboard) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.num1 = (android.widget.TextView) bindings[1];
        this.num2 = (android.widget.TextView) bindings[2];
        this.num3 = (android.widget.TextView) bindings[3];
        this.num4 = (android.widget.TextView) bindings[4];
        this.num5 = (android.widget.TextView) bindings[5];
        this.num6 = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, one bit is enough to mark the binding pending.
            mDirtyFlags = 1L;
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
        // Returns true for any id and value, ignoring both, so callers can't use the result to
        // tell whether a variable exists here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 in the super call), so nothing here ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only cleared, because there is nothing to write to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PassDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PassDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag on to DataBindingUtil, which inflates pass_dialog and
        // returns the binding for its root.
        return DataBindingUtil.<PassDialogBinding>inflate(inflater, R.layout.pass_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PassDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PassDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.pass_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static PassDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PassDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/pass_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PassDialogBinding(bindingComponent, view);
    }

}
