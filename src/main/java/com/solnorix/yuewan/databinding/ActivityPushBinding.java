/*
 * Binds the push screen's layout to its views: the root linear layout, a back image, a radio group
 * and a frame layout. An instance is built through the static `inflate`/`bind` factories, which
 * check the root view's layout tag before calling the constructor. The constructor resolves the
 * views and then calls `invalidateAll`, which marks the binding dirty and schedules
 * `executeBindings`. An `act` variable of type `PushAct` can be stored and read back through
 * `setVariable`/`setAct`/`getAct`, but `executeBindings` only clears the dirty flags and writes
 * nothing to the views.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.release.PushAct;

public class ActivityPushBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array that `mapBindings` fills, so back lands in
        // slot 1, radio in 2 and fragment in 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.radio, 2);
        sViewsWithIds.put(R.id.fragment, 3);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final RadioGroup radio;
    /**
     * Dirty bits; -1 sets every bit so a fresh binding counts as pending until the first
     * `executeBindings` clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private PushAct mAct;

    public ActivityPushBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots, matching the highest index 3 in `sViewsWithIds` plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.fragment = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root so it is not left holding layout metadata after
        // lookup.
        this.mboundView0.setTag(null);
        this.radio = (RadioGroup) bindings[2];
        setRootTag(root);
        // Runs last so every view field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with just bit 0x2, the full-invalidate bit, rather than OR-ing
            // it in.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only `BR.act` is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.act == variableId) {
            setAct((PushAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value; unlike the other bindings' setters it sets no dirty bit and does not
     * notify or request a rebind.
     */
    public void setAct(@Nullable PushAct Act) {
        this.mAct = Act;
    }

    @Nullable
    public PushAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock so a concurrent `invalidateAll` is not lost
        // between the read and the reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets `DataBindingUtil` inflate the layout under the given parent, honouring
        // `attachToRoot`, and construct the binding.
        return DataBindingUtil.<ActivityPushBinding>inflate(inflater, R.layout.activity_push, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through `bind`, so the tag check below also
        // applies to this path.
        return bind(inflater.inflate(R.layout.activity_push, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPushBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view, or a view with no
        // tag, makes this throw instead of casting the wrong views.
        if (!"layout/activity_push_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPushBinding(bindingComponent, view);
    }
}
