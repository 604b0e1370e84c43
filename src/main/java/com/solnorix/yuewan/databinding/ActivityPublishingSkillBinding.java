/*
 * Binds the activity_publishing__skill_ layout to a Publishing_Skill_Fm. The list, the MoneyEdt
 * amount field, four text fields and the skill label become public fields, and clicks on the skill
 * label and the button go to ChoseSkill and Publish on that object. Instances come from the static
 * inflate and bind methods, and the constructor maps the views and requests a first pass. setAct
 * stores the object and marks it dirty; executeBindings later takes the dirty bits under the lock
 * and sets or clears both listeners, so clicks reach whichever object was set last.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.release.Publishing_Skill_Fm;
import com.example.applibrary.MoneyEdt;

public class ActivityPublishingSkillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six views without binding expressions are found by id and placed in slots 3 to 8 of the
        // array from mapBindings; slots 0 to 2 are the root, skill label and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.moneny, 4);
        sViewsWithIds.put(R.id.skillexplain, 5);
        sViewsWithIds.put(R.id.experience, 6);
        sViewsWithIds.put(R.id.workexperience, 7);
        sViewsWithIds.put(R.id.haracteristic, 8);
    }

    @NonNull
    public final EditText experience;
    @NonNull
    public final EditText haracteristic;
    @NonNull
    public final MoneyEdt moneny;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView skill;
    @NonNull
    public final EditText skillexplain;
    @NonNull
    public final EditText workexperience;
    /**
     * Bit 0x1 means act changed and 0x2 means everything must be rebound; the -1 start value has
     * every bit set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private Publishing_Skill_Fm mAct;
    private OnClickListenerImpl mActChoseSkillAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActPublishAndroidViewViewOnClickListener;

    public ActivityPublishingSkillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count, one more than the highest index used, 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.experience = (EditText) bindings[6];
        this.haracteristic = (EditText) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // This slot must hold a MoneyEdt in the layout, or the cast throws ClassCastException.
        this.moneny = (MoneyEdt) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.skill = (TextView) bindings[1];
        this.skill.setTag(null);
        this.skillexplain = (EditText) bindings[5];
        this.workexperience = (EditText) bindings[7];
        // The root is tied to this binding, and invalidateAll schedules the first executeBindings,
        // which clears both listeners while act is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any id other than act returns false without touching state.
        if (BR.act == variableId) {
            setAct((Publishing_Skill_Fm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable Publishing_Skill_Fm Act) {
        // Only the flag update is locked. The field write and notifyPropertyChanged, which tells
        // observers of this binding that act changed, happen outside the lock.
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public Publishing_Skill_Fm getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change made while bindings
            // run raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actChoseSkillAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actPublishAndroidViewViewOnClickListener = null;
        Publishing_Skill_Fm Act = mAct;

        // Mask 0x3 accepts either bit: flags of 0x1 after setAct or 0x2 after invalidateAll both
        // give a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Act != null) {
                // Listener objects are created once and reused, with setValue only swapping the
                // target.
                if (mActChoseSkillAndroidViewViewOnClickListener == null) {
                    mActChoseSkillAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actChoseSkillAndroidViewViewOnClickListener = mActChoseSkillAndroidViewViewOnClickListener.setValue(Act);
                if (mActPublishAndroidViewViewOnClickListener == null) {
                    mActPublishAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actPublishAndroidViewViewOnClickListener = mActPublishAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        // Listeners are set even when null, which detaches the ones left by an earlier act.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(actPublishAndroidViewViewOnClickListener);
            this.skill.setOnClickListener(actChoseSkillAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityPublishingSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with an optional parent through DataBindingUtil. The overload taking only an
     * inflater inflates without a parent and goes through the tag check in bind.
     */
    @NonNull
    public static ActivityPublishingSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishingSkillBinding>inflate(inflater, R.layout.activity_publishing__skill_, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishingSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishingSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publishing__skill_, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishingSkillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishingSkillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's data binding tag is rejected with a RuntimeException naming
        // the tag it found.
        if (!"layout/activity_publishing__skill__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishingSkillBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to ChoseSkill; setValue returns null for a null target, so no listener gets
     * installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Publishing_Skill_Fm value;
        public OnClickListenerImpl setValue(Publishing_Skill_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseSkill(arg0);
        }
    }
    /**
     * Forwards a click to Publish, with the same null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private Publishing_Skill_Fm value;
        public OnClickListenerImpl1 setValue(Publishing_Skill_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Publish(arg0);
        }
    }
}
