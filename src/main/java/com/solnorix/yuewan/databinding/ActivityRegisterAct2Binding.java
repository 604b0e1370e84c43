/*
 * Binds the second registration step's layout to its views and wires six clickable views to
 * `RegisterAct2`: head image, sex, age, skill row, address and the submit button. The name and
 * team edit texts and a `MutilTextList` are found by id and exposed for the activity to read or
 * fill. The activity arrives through `setAct` or `setVariable(BR.act, ...)`, which sets dirty bit
 * 0x1 and schedules a rebind; `invalidateAll` sets bit 0x2. On either bit, `executeBindings`
 * lazily creates one cached listener per action, points each at the current activity and attaches
 * all six. A null activity clears all six click listeners.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.login.RegisterAct2;
import com.example.applibrary.utils.MutilTextList;

public class ActivityRegisterAct2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views looked up by id take slots 7 to 9; slots 0 to 6 are views carrying binding tags,
        // so the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.myskill, 8);
        sViewsWithIds.put(R.id.team, 9);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final TextView age;
    @NonNull
    public final LinearLayout choiseskill;
    @NonNull
    public final ImageView head;
    @NonNull
    public final MutilTextList myskill;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView sex;
    @NonNull
    public final EditText team;
    /**
     * Bit 0x1 tracks changes to `act` and bit 0x2 a full invalidate; -1 starts with all bits set
     * so the first frame binds everything.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView6;
    @Nullable
    private RegisterAct2 mAct;
    /**
     * Each of the six cached listeners is created on the first bind with a non-null activity and
     * then retargeted on later rebinds, so every view keeps the same listener object across
     * rebinds.
     */
    private OnClickListenerImpl mActChangeImgAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActChangeSexAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActChangeAgeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActChangeSkillAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActSumbitAndroidViewViewOnClickListener;

    public ActivityRegisterAct2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot layout: 0 root, 1 head, 2 sex, 3 age, 4 skill row, 5 address, 6 submit button, 7
        // name, 8 skill list, 9 team.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.age = (TextView) bindings[3];
        this.age.setTag(null);
        this.choiseskill = (LinearLayout) bindings[4];
        this.choiseskill.setTag(null);
        this.head = (ImageView) bindings[1];
        this.head.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // The three id-only views get no `setTag(null)`, because only the tagged slots 0 to 6
        // carry binding tags that need clearing.
        this.myskill = (MutilTextList) bindings[8];
        this.name = (EditText) bindings[7];
        this.sex = (TextView) bindings[2];
        this.sex.setTag(null);
        this.team = (EditText) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate bit alone, which still satisfies the 0x3 mask
            // in `executeBindings`.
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
            setAct((RegisterAct2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable RegisterAct2 Act) {
        this.mAct = Act;
        synchronized (this) {
            // OR-ing keeps any pending invalidate; flags 0 become 0x1, and 0x1 & 0x3 is nonzero,
            // so the next rebind reattaches all six listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding before the rebind is queued.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public RegisterAct2 getAct() {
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
            // Taking a snapshot and zeroing under the lock means a `setAct` that arrives after
            // this point sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actChangeImgAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actChangeSexAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 actChangeAgeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 actChangeSkillAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 actAddressAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 actSumbitAndroidViewViewOnClickListener = null;
        // Reads the field once so every listener below is bound to the same activity even if
        // `setAct` runs meanwhile.
        RegisterAct2 Act = mAct;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity all six locals stay null, and the block below detaches every
            // click listener.
            if (Act != null) {
                if (mActChangeImgAndroidViewViewOnClickListener == null) {
                    mActChangeImgAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Each `setValue` stores the activity and returns its listener, or null for a null
                // activity, so the same create-then-retarget pattern repeats for all six actions.
                actChangeImgAndroidViewViewOnClickListener = mActChangeImgAndroidViewViewOnClickListener.setValue(Act);
                if (mActChangeSexAndroidViewViewOnClickListener == null) {
                    mActChangeSexAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actChangeSexAndroidViewViewOnClickListener = mActChangeSexAndroidViewViewOnClickListener.setValue(Act);
                if (mActChangeAgeAndroidViewViewOnClickListener == null) {
                    mActChangeAgeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                actChangeAgeAndroidViewViewOnClickListener = mActChangeAgeAndroidViewViewOnClickListener.setValue(Act);
                if (mActChangeSkillAndroidViewViewOnClickListener == null) {
                    mActChangeSkillAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                actChangeSkillAndroidViewViewOnClickListener = mActChangeSkillAndroidViewViewOnClickListener.setValue(Act);
                if (mActAddressAndroidViewViewOnClickListener == null) {
                    mActAddressAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                actAddressAndroidViewViewOnClickListener = mActAddressAndroidViewViewOnClickListener.setValue(Act);
                if (mActSumbitAndroidViewViewOnClickListener == null) {
                    mActSumbitAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                actSumbitAndroidViewViewOnClickListener = mActSumbitAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        // Same mask as the computation block, so all six views always receive the listeners just
        // computed together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.address.setOnClickListener(actAddressAndroidViewViewOnClickListener);
            this.age.setOnClickListener(actChangeAgeAndroidViewViewOnClickListener);
            this.choiseskill.setOnClickListener(actChangeSkillAndroidViewViewOnClickListener);
            this.head.setOnClickListener(actChangeImgAndroidViewViewOnClickListener);
            // The submit button has no id of its own and is reached only through its binding slot
            // 6, so it is held in the private `mboundView6` field.
            this.mboundView6.setOnClickListener(actSumbitAndroidViewViewOnClickListener);
            this.sex.setOnClickListener(actChangeSexAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityRegisterAct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterAct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation under the given parent to `DataBindingUtil`, which constructs this
        // binding for the inflated root.
        return DataBindingUtil.<ActivityRegisterAct2Binding>inflate(inflater, R.layout.activity_register_act2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterAct2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterAct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so `attachToRoot` does not apply, and then passes the root
        // through the tag check in `bind`.
        return bind(inflater.inflate(R.layout.activity_register_act2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterAct2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterAct2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, so views from another layout are
        // never cast into these fields.
        if (!"layout/activity_register_act2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterAct2Binding(bindingComponent, view);
    }
    /**
     * Routes head-image clicks to `ChangeImg` on the stored activity; the five classes below
     * follow the same pattern, each calling a different activity method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private RegisterAct2 value;
        public OnClickListenerImpl setValue(RegisterAct2 value) {
            this.value = value;
            // Returning null for a null activity is what lets `executeBindings` clear the view's
            // listener instead of attaching one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChangeImg(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private RegisterAct2 value;
        public OnClickListenerImpl1 setValue(RegisterAct2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sex view clicks go to `ChangeSex`.
            this.value.ChangeSex(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private RegisterAct2 value;
        public OnClickListenerImpl2 setValue(RegisterAct2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Age view clicks go to `ChangeAge`.
            this.value.ChangeAge(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private RegisterAct2 value;
        public OnClickListenerImpl3 setValue(RegisterAct2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the skill row go to `ChangeSkill`.
            this.value.ChangeSkill(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private RegisterAct2 value;
        public OnClickListenerImpl4 setValue(RegisterAct2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Address view clicks go to `Address`.
            this.value.Address(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private RegisterAct2 value;
        public OnClickListenerImpl5 setValue(RegisterAct2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Submit button clicks go to `Sumbit`; `value` is non-null whenever this listener is
            // attached, because `setValue` returned null otherwise.
            this.value.Sumbit(arg0);
        }
    }
}
