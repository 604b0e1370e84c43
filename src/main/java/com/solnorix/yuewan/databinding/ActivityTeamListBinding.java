/*
 * Binds the activity_team__list layout and sends taps on its button to the Team_ListAct held as
 * the act variable. setAct stores the object, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes both bits under the lock. When either bit is
 * set, it wraps the current act in one reused OnClickListenerImpl and installs that on the button,
 * or clears the listener when the act is null. The RecyclerView is only looked up and exposed; no
 * data is bound to it.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.createteam.Team_ListAct;

public class ActivityTeamListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 receives the list. Slots 0 and 1 are the root and the button, which have no id
        // here and are found by their layout tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private Team_ListAct mAct;
    /**
     * Kept across rebinds, so changing the act only swaps the target inside the same listener
     * object.
     */
    private OnClickListenerImpl mActCreateTeamAndroidViewViewOnClickListener;

    public ActivityTeamListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 holds the root LinearLayout, 1 the Button and 2 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything stale. executeBindings tests the mask 0x3, so this bit
            // alone is enough to reinstall the click listener.
            mDirtyFlags = 0x2L;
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
        // Only the act id is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (BR.act == variableId) {
            setAct((Team_ListAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable Team_ListAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Bit 0x1 records that the act changed, and the OR keeps any pending 0x2 set by
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the act id before the rebind is requested.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public Team_ListAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actCreateTeamAndroidViewViewOnClickListener = null;
        Team_ListAct Act = mAct;

        // After the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so this branch runs
        // on the first rebind even if setAct was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null act the local stays null, and the block below then removes whatever
            // listener the button had.
            if (Act != null) {
                if (mActCreateTeamAndroidViewViewOnClickListener == null) {
                    mActCreateTeamAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null act, setValue returns the listener itself, so the cached instance
                // is the one installed.
                actCreateTeamAndroidViewViewOnClickListener = mActCreateTeamAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same mask as above and installs even a null local, so the button stops
            // calling an act that has been replaced.
            this.mboundView1.setOnClickListener(actCreateTeamAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTeamListBinding>inflate(inflater, R.layout.activity_team__list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_team__list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTeamListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_team__list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamListBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Team_ListAct value;
        public OnClickListenerImpl setValue(Team_ListAct value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to CreateTeam on whichever act was stored at the last rebind.
            this.value.CreateTeam(arg0);
        }
    }
}
