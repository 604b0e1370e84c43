/*
 * Binds the report dialog layout to typed fields: four option rows, each a LinearLayout paired
 * with a CheckBox, plus a confirm Button. The layout exposes no bindable variables. A static
 * id-to-slot table tells mapBindings where each view goes in the array that the constructor reads.
 * Every static inflate and bind factory ends in that constructor, either directly or through
 * DataBindingUtil. Because nothing is bound, the dirty flag only records that a pass is pending,
 * and executeBindings just clears it.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.solnorix.yuewan.R;

public class DialogReportBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout bet;
    @NonNull
    public final CheckBox betimg;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final LinearLayout other;
    @NonNull
    public final CheckBox otherimg;
    @NonNull
    public final LinearLayout poison;
    @NonNull
    public final CheckBox poisonimg;
    @NonNull
    public final LinearLayout yellow;
    @NonNull
    public final CheckBox yellowimg;
    /**
     * Starts at -1 so every bit reads as dirty before the first pass; the constructor's
     * invalidateAll call then narrows it to bit 1, the only bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each view id maps to its slot in the bindings array; slot 0 is left for the root, which
        // is why mapBindings is asked for 10 slots although the table has nine entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yellow, 1);
        sViewsWithIds.put(R.id.yellowimg, 2);
        sViewsWithIds.put(R.id.bet, 3);
        sViewsWithIds.put(R.id.betimg, 4);
        sViewsWithIds.put(R.id.poison, 5);
        sViewsWithIds.put(R.id.poisonimg, 6);
        sViewsWithIds.put(R.id.other, 7);
        sViewsWithIds.put(R.id.otherimg, 8);
        sViewsWithIds.put(R.id.btn_sure, 9);
    }

    public DialogReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indices follow sViewsWithIds: for example, bindings[3] is the view with id R.id.bet,
        // because the table puts that id at 3; a mismatch between table and casts would throw
        // ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bet = (LinearLayout) bindings[3];
        this.betimg = (CheckBox) bindings[4];
        this.btnSure = (Button) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; bind() only needs it to recognise the layout
        // before construction.
        this.mboundView0.setTag(null);
        this.other = (LinearLayout) bindings[7];
        this.otherimg = (CheckBox) bindings[8];
        this.poison = (LinearLayout) bindings[5];
        this.poisonimg = (CheckBox) bindings[6];
        this.yellow = (LinearLayout) bindings[1];
        this.yellowimg = (CheckBox) bindings[2];
        // Stores this binding on the root so it can be looked up from the view later;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because only executeBindings resets the
     * flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts every variable id and ignores the value, since the layout declares none; callers get
     * true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock so a concurrent invalidateAll is not lost; no view
     * is updated because nothing is bound.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the same tag check applies as for an
        // existing view.
        return bind(inflater.inflate(R.layout.dialog_report, null, false), bindingComponent);
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, e.g. one tagged layout/fm_auditerror_0, fails this check
        // and raises a RuntimeException that names the tag found.
        if ("layout/dialog_report_0".equals(view.getTag())) {
            return new DialogReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
