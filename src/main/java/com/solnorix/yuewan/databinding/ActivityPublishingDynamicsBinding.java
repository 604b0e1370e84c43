/*
 * Connects the activity_publishing_dynamics layout to a Publishing_dynamics_Fm, exposing the text
 * field, list and skill label as public fields and sending clicks on the skill label and the
 * button to that object. The static inflate and bind methods create it, and the constructor maps
 * views and then calls invalidateAll. invalidateAll and setAct set bits in mDirtyFlags and request
 * a rebind. executeBindings, run by the data binding framework, reads and clears those bits under
 * the object lock, then sets or clears both click listeners.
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
import com.solnorix.yuewan.release.Publishing_dynamics_Fm;

public class ActivityPublishingDynamicsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id. Each value is that view's slot in the
        // array mapBindings returns, above slots 0 to 2, which hold the root, skill label and
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    public final EditText content;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView skill;
    /**
     * Bit 0x1 marks a new act value and 0x2 a full rebind. Starting at -1, with all bits set,
     * makes hasPendingBindings true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private Publishing_dynamics_Fm mAct;
    private OnClickListenerImpl mActChoseSkillAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActPublishAndroidViewViewOnClickListener;

    public ActivityPublishingDynamicsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.skill = (TextView) bindings[1];
        this.skill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, drops a pending 0x1 bit; no effect is lost because
            // executeBindings tests both bits together.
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
        // Only the act variable is known here, so any other id returns false. A value of the wrong
        // type for act throws ClassCastException in the cast.
        if (BR.act == variableId) {
            setAct((Publishing_dynamics_Fm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable Publishing_dynamics_Fm Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public Publishing_dynamics_Fm getAct() {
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
            // Copying and zeroing the flags under the lock means a setAct call during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actChoseSkillAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actPublishAndroidViewViewOnClickListener = null;
        Publishing_dynamics_Fm Act = mAct;

        // For example, after construction the flags are 0x2, and 0x2 & 0x3 is 2, so listeners are
        // bound; after setAct alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null act both locals stay null, so the block below removes any listeners set
            // earlier.
            if (Act != null) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(actPublishAndroidViewViewOnClickListener);
            this.skill.setOnClickListener(actChoseSkillAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityPublishingDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload inflates through DataBindingUtil with a parent; the two-argument one below
     * inflates with no parent and then checks the root through bind.
     */
    @NonNull
    public static ActivityPublishingDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishingDynamicsBinding>inflate(inflater, R.layout.activity_publishing_dynamics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishingDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishingDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publishing_dynamics, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishingDynamicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishingDynamicsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag data binding gives this layout's root view; a view from any
        // other layout is rejected with a RuntimeException.
        if (!"layout/activity_publishing_dynamics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishingDynamicsBinding(bindingComponent, view);
    }
    /**
     * Calls ChoseSkill on the held object; setValue returns null for a null object so its result
     * can go straight into setOnClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Publishing_dynamics_Fm value;
        public OnClickListenerImpl setValue(Publishing_dynamics_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChoseSkill(arg0);
        }
    }
    /**
     * Same pattern as above, calling Publish.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private Publishing_dynamics_Fm value;
        public OnClickListenerImpl1 setValue(Publishing_dynamics_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Publish(arg0);
        }
    }
}
