/*
 * Binds the activity_appointment layout, exposing sixteen id-bearing views to screen code and
 * wiring eight clickable views (four row layouts, two image views and two text views) to methods
 * on the bound AppointmentAct. setAct stores the act, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings reads and clears the bits under the lock; when bit 0x1 or the invalidate-all bit
 * 0x2 is set, it refreshes one cached listener per action and assigns it to its view. Each
 * listener forwards its click to one act method, and a null act clears every click listener on the
 * next pass.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.appointment.AppointmentAct;

public class ActivityAppointmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 25 hold views found by id; slots 0 to 9 are the root and the views found by
        // binding tag, which are kept as mboundView fields.
        sViewsWithIds.put(R.id.head, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.sex_layout, 12);
        sViewsWithIds.put(R.id.sex_img, 13);
        sViewsWithIds.put(R.id.age, 14);
        sViewsWithIds.put(R.id.moneny_time, 15);
        sViewsWithIds.put(R.id.number, 16);
        sViewsWithIds.put(R.id.maddress, 17);
        sViewsWithIds.put(R.id.skill, 18);
        sViewsWithIds.put(R.id.meet_time, 19);
        sViewsWithIds.put(R.id.see_time, 20);
        sViewsWithIds.put(R.id.time, 21);
        sViewsWithIds.put(R.id.address, 22);
        sViewsWithIds.put(R.id.phone, 23);
        sViewsWithIds.put(R.id.des, 24);
        sViewsWithIds.put(R.id.moneny, 25);
    }

    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView age;
    @NonNull
    public final EditText des;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView maddress;
    @NonNull
    public final TextView meetTime;
    @NonNull
    public final TextView moneny;
    @NonNull
    public final TextView monenyTime;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView seeTime;
    @NonNull
    public final ImageView sexImg;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final TextView skill;
    @NonNull
    public final TextView time;
    // variables
    @Nullable
    private AppointmentAct mAct;
    // listeners
    private OnClickListenerImpl mActAppointmentAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created the first time executeBindings sees a non-null
     * act, and is reused on later passes with only its target act replaced.
     */
    private OnClickListenerImpl1 mActChoseAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActChoseMeetTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActChoseTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActAddTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActChoseSkillAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mActChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mActReduceAndroidViewViewOnClickListener;

    public ActivityAppointmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 26 slots: the root, nine tagged views and sixteen id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[22];
        this.age = (TextView) bindings[14];
        this.des = (EditText) bindings[24];
        this.head = (ImageView) bindings[10];
        this.maddress = (TextView) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag on each captured tagged view is cleared once that view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.meetTime = (TextView) bindings[19];
        this.moneny = (TextView) bindings[25];
        this.monenyTime = (TextView) bindings[15];
        this.name = (TextView) bindings[11];
        this.number = (TextView) bindings[16];
        this.phone = (EditText) bindings[23];
        this.seeTime = (TextView) bindings[20];
        this.sexImg = (ImageView) bindings[13];
        this.sexLayout = (LinearLayout) bindings[12];
        this.skill = (TextView) bindings[18];
        this.time = (TextView) bindings[21];
        setRootTag(root);
        // The first executeBindings runs with bit 0x2 set, so listeners are assigned even before
        // setAct; with mAct still null, every one of them is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with only the invalidate-all bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.act is handled; any other id returns false and changes nothing. A BR.act value
        // that is not an AppointmentAct fails the cast with ClassCastException.
        if (BR.act == variableId) {
            setAct((AppointmentAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable AppointmentAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Bit 0x1 marks the act as changed; OR keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for BR.act, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public AppointmentAct getAct() {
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
            // The snapshot and reset happen together under the lock, so a setAct that arrives
            // during this pass sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actAppointmentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actChoseAddressAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actChoseMeetTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actChoseTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actAddTimeAndroidViewViewOnClickListener = null;
        // mAct is read once, so every listener in this pass targets the same act.
        com.solnorix.yuewan.appointment.AppointmentAct act = mAct;
        android.view.View.OnClickListener actChoseSkillAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actChatAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener actReduceAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the act-changed and invalidate-all bits; for example, flags 0x1
        // after setAct give 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null act the locals stay null, and the next block removes every click
            // listener.
            if (act != null) {
                // read Act::Appointment
                actAppointmentAndroidViewViewOnClickListener = (((mActAppointmentAndroidViewViewOnClickListener == null) ? (mActAppointmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActAppointmentAndroidViewViewOnClickListener).setValue(act));
                // read Act::ChoseAddress
                actChoseAddressAndroidViewViewOnClickListener = (((mActChoseAddressAndroidViewViewOnClickListener == null) ? (mActChoseAddressAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActChoseAddressAndroidViewViewOnClickListener).setValue(act));
                // read Act::ChoseMeetTime
                actChoseMeetTimeAndroidViewViewOnClickListener = (((mActChoseMeetTimeAndroidViewViewOnClickListener == null) ? (mActChoseMeetTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActChoseMeetTimeAndroidViewViewOnClickListener).setValue(act));
                // read Act::ChoseTime
                actChoseTimeAndroidViewViewOnClickListener = (((mActChoseTimeAndroidViewViewOnClickListener == null) ? (mActChoseTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActChoseTimeAndroidViewViewOnClickListener).setValue(act));
                // read Act::AddTime
                actAddTimeAndroidViewViewOnClickListener = (((mActAddTimeAndroidViewViewOnClickListener == null) ? (mActAddTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mActAddTimeAndroidViewViewOnClickListener).setValue(act));
                // read Act::ChoseSkill
                actChoseSkillAndroidViewViewOnClickListener = (((mActChoseSkillAndroidViewViewOnClickListener == null) ? (mActChoseSkillAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mActChoseSkillAndroidViewViewOnClickListener).setValue(act));
                // read Act::Chat
                actChatAndroidViewViewOnClickListener = (((mActChatAndroidViewViewOnClickListener == null) ? (mActChatAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mActChatAndroidViewViewOnClickListener).setValue(act));
                // read Act::Reduce
                actReduceAndroidViewViewOnClickListener = (((mActReduceAndroidViewViewOnClickListener == null) ? (mActReduceAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mActReduceAndroidViewViewOnClickListener).setValue(act));
            }
        }
        // Same mask as above, so views are touched only in a pass where the listeners were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // View to act method: 2 ChoseSkill, 3 ChoseMeetTime, 4 ChoseTime, 5 Reduce, 6 AddTime,
            // 7 ChoseAddress, 8 Chat, 9 Appointment.
            this.mboundView2.setOnClickListener(actChoseSkillAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(actChoseMeetTimeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(actChoseTimeAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(actReduceAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(actAddTimeAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(actChoseAddressAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(actChatAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(actAppointmentAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations


    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target act for clicks; it is replaced on each rebind instead of a new listener being
         * created.
         */
        private AppointmentAct value;

        /**
         * Returns null for a null act, so executeBindings can assign the result directly and clear
         * the view's listener; the field is still overwritten in that case.
         */
        public OnClickListenerImpl setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the act's Appointment method; mboundView9 carries this
            // listener.
            value.Appointment(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to ChoseAddress; it is set on mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl1 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.ChoseAddress(arg0);
        }
    }

    /**
     * Same pattern, forwarding to ChoseMeetTime; it is set on mboundView3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl2 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.ChoseMeetTime(arg0);
        }
    }

    /**
     * Same pattern, forwarding to ChoseTime; it is set on mboundView4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl3 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.ChoseTime(arg0);
        }
    }

    /**
     * Same pattern, forwarding to AddTime; it is set on the mboundView6 image.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl4 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.AddTime(arg0);
        }
    }

    /**
     * Same pattern, forwarding to ChoseSkill; it is set on mboundView2.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl5 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.ChoseSkill(arg0);
        }
    }

    /**
     * Same pattern, forwarding to Chat; it is set on the mboundView8 text view.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl6 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.Chat(arg0);
        }
    }

    /**
     * Same pattern, forwarding to Reduce; it is set on the mboundView5 image.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private AppointmentAct value;

        public OnClickListenerImpl7 setValue(AppointmentAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.Reduce(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mboundView0 is the root layout; executeBindings gives neither it nor mboundView1 a click
     * listener.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, optionally attaching it, and
        // returns the binding for its root.
        return DataBindingUtil.<ActivityAppointmentBinding>inflate(inflater, R.layout.activity_appointment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached and no parent layout params apply,
        // then validates and binds it.
        return bind(inflater.inflate(R.layout.activity_appointment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppointmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root binding tag throws RuntimeException, so a binding is
        // never built over the wrong hierarchy.
        if (!"layout/activity_appointment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentBinding(bindingComponent, view);
    }
}
