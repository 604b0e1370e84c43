/*
 * Wraps the inflated create-team layout, exposing its phone number, team name, address and pay
 * views as public fields and wiring two click targets to a CreateTeamAct. The constructor fills a
 * seven-slot array, then invalidateAll marks the binding dirty and schedules a rebind; setAct sets
 * the act bit and schedules another. executeBindings reads and clears the flags under the object
 * lock. When either bit is set, it installs listeners that forward clicks to the act, or clears
 * them when the act is null. The static inflate methods reach the constructor, and the bind path
 * checks the root tag first.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.createteam.CreateTeamAct;

public class ActivityCreateTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_number, 3);
        sViewsWithIds.put(R.id.team_name, 4);
        sViewsWithIds.put(R.id.address, 5);
        // Slots 3 to 6 are found by id because these views have no binding expressions; slots 0 to
        // 2 are the root, the row that takes the address click and the pay button.
        sViewsWithIds.put(R.id.pay, 6);
    }

    // views
    @NonNull
    public final TextView address;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final TextView pay;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final EditText teamName;
    // variables
    @Nullable
    private CreateTeamAct mAct;
    // listeners
    private OnClickListenerImpl mActCheseAddressAndroidViewViewOnClickListener;
    /**
     * Cached with the listener above: both are created on the first rebind with a non-null act and
     * reused, with setValue swapping the act each pass.
     */
    private OnClickListenerImpl1 mActPayAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Seven slots; each cast assumes the widget type the layout puts at that index, and a
        // mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.pay = (TextView) bindings[6];
        this.phoneNumber = (TextView) bindings[3];
        this.teamName = (EditText) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with 0x2 alone; because executeBindings tests
            // the 0x3 mask, this still forces the listeners to be rebuilt even if the act bit was
            // pending.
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
        // Only the act id is accepted; other ids return false, and a non-null value that is not a
        // CreateTeamAct fails the cast.
        if (BR.act == variableId) {
            setAct((CreateTeamAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable CreateTeamAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Marks bit 0x1 under the lock that executeBindings uses to snapshot flags, so a call
            // arriving during a pass is handled by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public CreateTeamAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the base constructor got 0 fields, so each id returns false and
        // no field change requests a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.createteam.CreateTeamAct act = mAct;
        // Worked case: setAct leaves 0x1, and 0x1 & 0x3 = 1, so listeners are rebuilt; after
        // invalidateAll the value 0x2 gives 2, rebuilt as well.
        if ((dirtyFlags & 0x3L) != 0) {
            // s.act == null ? null : s.act::CheseAddress;
            android.view.View.OnClickListener actCheseAddressAndroidViewViewOnClickListener = null;
            // s.act == null ? null : s.act::Pay;
            android.view.View.OnClickListener actPayAndroidViewViewOnClickListener = null;

            // With a null act both locals stay null and the views below lose their listeners.
            if (act != null) {
                actCheseAddressAndroidViewViewOnClickListener = ((mActCheseAddressAndroidViewViewOnClickListener == null) ? (mActCheseAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActCheseAddressAndroidViewViewOnClickListener).setValue(act);
                actPayAndroidViewViewOnClickListener = ((mActPayAndroidViewViewOnClickListener == null) ? (mActPayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActPayAndroidViewViewOnClickListener).setValue(act);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // CheseAddress goes to the LinearLayout in slot 1 and Pay to the button in slot 2;
                // the address and pay TextViews get no listener here.
                this.mboundView1.setOnClickListener(actCheseAddressAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(actPayAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CreateTeamAct value;

        public OnClickListenerImpl setValue(CreateTeamAct value) {
            this.value = value;
            // A null act yields no listener, so a view is never given one whose onClick would
            // dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.CheseAddress(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private CreateTeamAct value;

        public OnClickListenerImpl1 setValue(CreateTeamAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Pay(arg0);
        }
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCreateTeamBinding>inflate(inflater, R.layout.activity_create_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then bind checks the
        // root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_create_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; any other tag, null included, throws
        // RuntimeException naming the tag found.
        if (!"layout/activity_create_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateTeamBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
