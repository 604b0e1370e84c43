/*
 * Binds the activity_publish__demand_ layout to a Publish_Demand_Fm held in act, so six TextViews
 * open pickers and a Button submits. Each click passes through a small holder class that forwards
 * it to ChoseSkill, ChoseSex, ChoseAge, ChoseMeetTime, ChoseSeeTime, ChoseAddress or Submit on the
 * current act. setAct sets dirty bit 0x1, notifies observers and requests a rebind, and
 * invalidateAll sets 0x2. On either bit, executeBindings reuses the seven holders across passes
 * and installs null listeners when act is null. The phone and des EditTexts are only exposed as
 * fields.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.release.Publish_Demand_Fm;

public class ActivityPublishDemandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // phone and des are found by id into slots 8 and 9; slots 0 to 7 come from binding tags.
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.des, 9);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final TextView age;
    @NonNull
    public final EditText des;
    @NonNull
    public final TextView meetTime;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView seeTime;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView skill;
    /**
     * -1 sets all bits, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView7;
    @Nullable
    private Publish_Demand_Fm mAct;
    /**
     * Seven holders, one per click action. Each is created on the first pass with a non-null act
     * and is then pointed at later acts instead of being reallocated.
     */
    private OnClickListenerImpl mActChoseSkillAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActChoseSexAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActChoseAgeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActChoseMeetTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActChoseSeeTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActChoseAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mActSubmitAndroidViewViewOnClickListener;

    public ActivityPublishDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9. Only the tagged views have their tags cleared below; phone and des
        // are found by id and keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slot order follows the tags rather than the field order: skill 1, sex 2, age 3, meetTime
        // 4, seeTime 5, address 6 and the Button 7.
        this.address = (TextView) bindings[6];
        this.address.setTag(null);
        this.age = (TextView) bindings[3];
        this.age.setTag(null);
        this.des = (EditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.meetTime = (TextView) bindings[4];
        this.meetTime.setTag(null);
        this.phone = (EditText) bindings[8];
        this.seeTime = (TextView) bindings[5];
        this.seeTime.setTag(null);
        this.sex = (TextView) bindings[2];
        this.sex.setTag(null);
        this.skill = (TextView) bindings[1];
        this.skill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings catches it, so
            // the first pass installs the listeners.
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
        // Only BR.act is stored; a value of another type under it throws ClassCastException, and
        // other ids return false with nothing changed.
        if (BR.act == variableId) {
            setAct((Publish_Demand_Fm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable Publish_Demand_Fm Act) {
        this.mAct = Act;
        synchronized (this) {
            // ORing keeps a pending invalidate bit, so 0x2 becomes 0x3 rather than 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the act property are told first, and the rebind request follows.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public Publish_Demand_Fm getAct() {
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
            // Swapped under the lock shared with setAct and invalidateAll, so bits set during this
            // pass remain for the next one.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actChoseSkillAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actChoseSexAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 actChoseAgeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 actChoseMeetTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 actChoseSeeTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 actChoseAddressAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 actSubmitAndroidViewViewOnClickListener = null;
        // Read once, so all seven listeners are built from the same act even if setAct runs
        // meanwhile.
        Publish_Demand_Fm Act = mAct;

        // Runs when the act bit, the invalidate bit or both are set; with flags at 0x2, 0x2 & 0x3
        // = 2, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null act leaves all seven locals null, and the block below then strips the
            // listeners from the views.
            if (Act != null) {
                if (mActChoseSkillAndroidViewViewOnClickListener == null) {
                    mActChoseSkillAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the holder itself here, because this branch only runs with a
                // non-null act.
                actChoseSkillAndroidViewViewOnClickListener = mActChoseSkillAndroidViewViewOnClickListener.setValue(Act);
                if (mActChoseSexAndroidViewViewOnClickListener == null) {
                    mActChoseSexAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actChoseSexAndroidViewViewOnClickListener = mActChoseSexAndroidViewViewOnClickListener.setValue(Act);
                if (mActChoseAgeAndroidViewViewOnClickListener == null) {
                    mActChoseAgeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                actChoseAgeAndroidViewViewOnClickListener = mActChoseAgeAndroidViewViewOnClickListener.setValue(Act);
                if (mActChoseMeetTimeAndroidViewViewOnClickListener == null) {
                    mActChoseMeetTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                actChoseMeetTimeAndroidViewViewOnClickListener = mActChoseMeetTimeAndroidViewViewOnClickListener.setValue(Act);
                if (mActChoseSeeTimeAndroidViewViewOnClickListener == null) {
                    mActChoseSeeTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                actChoseSeeTimeAndroidViewViewOnClickListener = mActChoseSeeTimeAndroidViewViewOnClickListener.setValue(Act);
                if (mActChoseAddressAndroidViewViewOnClickListener == null) {
                    mActChoseAddressAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                actChoseAddressAndroidViewViewOnClickListener = mActChoseAddressAndroidViewViewOnClickListener.setValue(Act);
                if (mActSubmitAndroidViewViewOnClickListener == null) {
                    mActSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                actSubmitAndroidViewViewOnClickListener = mActSubmitAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        // Same mask again. Each view gets its listener, or null when act was null, which replaces
        // whatever listener was set before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.address.setOnClickListener(actChoseAddressAndroidViewViewOnClickListener);
            this.age.setOnClickListener(actChoseAgeAndroidViewViewOnClickListener);
            // The Button at slot 7 is the submit control that goes to Submit on the act.
            this.mboundView7.setOnClickListener(actSubmitAndroidViewViewOnClickListener);
            this.meetTime.setOnClickListener(actChoseMeetTimeAndroidViewViewOnClickListener);
            this.seeTime.setOnClickListener(actChoseSeeTimeAndroidViewViewOnClickListener);
            this.sex.setOnClickListener(actChoseSexAndroidViewViewOnClickListener);
            this.skill.setOnClickListener(actChoseSkillAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; in both cases the binding is built for
        // the inflated layout.
        return DataBindingUtil.<ActivityPublishDemandBinding>inflate(inflater, R.layout.activity_publish__demand_, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_publish__demand_, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishDemandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not the activity_publish__demand_ marker, null included,
        // by throwing a RuntimeException that names the tag it found.
        if (!"layout/activity_publish__demand__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishDemandBinding(bindingComponent, view);
    }
    /**
     * Keeps the act and forwards clicks to ChoseSkill, passing the clicked view on.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl setValue(Publish_Demand_Fm value) {
            this.value = value;
            // Returns null for a null value, so the result can go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this holder only after a setValue call with a non-null act.
            this.value.ChoseSkill(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to ChoseSex.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl1 setValue(Publish_Demand_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseSex(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to ChoseAge.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl2 setValue(Publish_Demand_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseAge(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to ChoseMeetTime.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl3 setValue(Publish_Demand_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseMeetTime(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to ChoseSeeTime.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl4 setValue(Publish_Demand_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseSeeTime(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to ChoseAddress.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl5 setValue(Publish_Demand_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseAddress(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks from the Button to Submit.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private Publish_Demand_Fm value;
        public OnClickListenerImpl6 setValue(Publish_Demand_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Submit(arg0);
        }
    }
}
