/*
 * Binds the fm_skill layout to a Fm_MySkill variable, so a Button click calls its Publish method.
 * The constructor maps three slots and then invalidates: the root, the click-bound Button and the
 * recyclerView found by id. setFm records the variable, ORs in dirty bit 0x1, notifies BR.fm
 * observers and requests a rebind, while invalidateAll sets bit 0x2. executeBindings consumes the
 * bits and, for either one, points the Button at a cached listener bound to the current variable.
 * When the variable is null, it clears the Button's listener.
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
import com.solnorix.yuewan.skilladmin.Fm_MySkill;

public class FmSkillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 2 sits after slot 1, which holds the Button found for its click binding, and must
        // match the RecyclerView cast.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private Fm_MySkill mFm;
    /**
     * Reused on every rebind; only its target changes through setValue.
     */
    private OnClickListenerImpl mFmPublishAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmSkillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 Button, 2 recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        // The Button's lookup tag is cleared once it is held in mboundView1.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Leaves bit 0x2 pending, so the first rebind clears or sets the Button's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the bit that makes the 0x3 test pass without a
                // variable change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.fm, after setFm has run; any other id returns false untouched.
        if (BR.fm == variableId) {
            setFm((Fm_MySkill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable Fm_MySkill Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // OR with 0x1 marks the variable changed while keeping a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks observing this binding's BR.fm, then asks for the rebind that applies
        // the listener.
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public Fm_MySkill getFm() {
        return mFm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock keeps a concurrent setFm from being
            // lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener fmPublishAndroidViewViewOnClickListener = null;
        Fm_MySkill fm = mFm;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the listener is recomputed even
        // if fm is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fm the local stays null and the Button loses its click listener.
                if (fm != null) {
                    // read fm::Publish
                    fmPublishAndroidViewViewOnClickListener = (((mFmPublishAndroidViewViewOnClickListener == null) ? (mFmPublishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmPublishAndroidViewViewOnClickListener).setValue(fm));
                }
        }
        // Matches the mask above, so the listener is applied whenever it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fmPublishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Fm_MySkill value;
        public OnClickListenerImpl setValue(Fm_MySkill value) {
            this.value = value;
            // Null in, null out, so executeBindings never installs a listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to Publish; value is non-null while this listener is
            // attached.
            this.value.Publish(arg0);
        }
    }
    @NonNull
    public static FmSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_skill with the given parent and attach flag, then creates
        // the binding.
        return DataBindingUtil.<FmSkillBinding>inflate(inflater, R.layout.fm_skill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent, so no layout params come from a container, then checks the tag in
        // bind.
        return bind(inflater.inflate(R.layout.fm_skill, null, false), bindingComponent);
    }
    @NonNull
    public static FmSkillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmSkillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from fm_skill's root, or with a null tag, fail with this
        // RuntimeException.
        if (!"layout/fm_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmSkillBinding(bindingComponent, view);
    }
}
