/*
 * Connects the activity_look_sing_up layout to a LookSingUpAct. The static inflate and bind
 * methods build the binding from the layout's root view, and the constructor pulls the root, the
 * btn button and eight text views out of the hierarchy. Calling setAct or invalidateAll marks the
 * binding dirty and schedules a rebind. When the rebind runs, executeBindings clears the dirty
 * bits and, if the act or a full refresh is pending, gives btn a reusable listener that forwards
 * clicks to the act's LookingDetail method. The text views are exposed as public fields, and the
 * act fills them in itself.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.order.singup.LookSingUpAct;

public class ActivityLookSingUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wekiclass, 2);
        sViewsWithIds.put(R.id.sex, 3);
        sViewsWithIds.put(R.id.age, 4);
        sViewsWithIds.put(R.id.creattime, 5);
        sViewsWithIds.put(R.id.meet_time, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.des, 8);
        sViewsWithIds.put(R.id.phone, 9);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final TextView age;
    @NonNull
    public final Button btn;
    @NonNull
    public final TextView creattime;
    @NonNull
    public final TextView des;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView meetTime;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView wekiclass;
    @Nullable
    private LookSingUpAct mAct;
    private OnClickListenerImpl mActLookingDetailAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the act changed and bit 0x2 means a full refresh was requested. Starting with
     * every bit set makes the binding count as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLookSingUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The array has 10 slots, indexes 0 to 9. Each cast below must match the view type the
        // layout holds at that index, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[7];
        this.age = (TextView) bindings[4];
        this.btn = (Button) bindings[1];
        // Views found by tag have that tag cleared once they are captured, so it is not left on
        // the view.
        this.btn.setTag(null);
        this.creattime = (TextView) bindings[5];
        this.des = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meetTime = (TextView) bindings[6];
        this.phone = (TextView) bindings[9];
        this.sex = (TextView) bindings[3];
        this.wekiclass = (TextView) bindings[2];
        setRootTag(view);
        // Requests a full refresh, so the click listener is applied on the next rebind even if
        // setAct is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending act bit. The 0x3 mask in
            // executeBindings still treats 0x2 as dirty, so the listener is rebound either way.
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
        if (BR.act == variableId) {
            setAct((LookSingUpAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable LookSingUpAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Setting bit 0x1 before the rebind is requested ensures executeBindings sees the
            // change. For example, flags of 0x0 become 0x1, and 0x1 & 0x3 is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public LookSingUpAct getAct() {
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
            // Flags are copied and reset under the lock, so a setAct that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.order.singup.LookSingUpAct act = mAct;
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actLookingDetailAndroidViewViewOnClickListener = null;

            if (act != null) {
                // One listener instance is created on first use and kept for later rebinds.
                // setValue points it at the current act.
                actLookingDetailAndroidViewViewOnClickListener = ((mActLookingDetailAndroidViewViewOnClickListener == null) ? (mActLookingDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActLookingDetailAndroidViewViewOnClickListener).setValue(act);
            }
            // With a null act the listener stays null, which removes any earlier click handler
            // from btn.
            this.btn.setOnClickListener(actLookingDetailAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LookSingUpAct value;

        public OnClickListenerImpl setValue(LookSingUpAct value) {
            this.value = value;
            // Returning null for a null act lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.LookingDetail(arg0);
        }
    }

    @NonNull
    public static ActivityLookSingUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookSingUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLookSingUpBinding>inflate(inflater, R.layout.activity_look_sing_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLookSingUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookSingUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_look_sing_up, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLookSingUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookSingUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with no
        // tag, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_look_sing_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLookSingUpBinding(bindingComponent, view);
    }
}
