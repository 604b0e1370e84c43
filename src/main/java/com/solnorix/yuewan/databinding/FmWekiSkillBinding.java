/*
 * Binds the fm_weki_skill layout to an optional FmWekiSkill variable named fm. The one binding
 * expression attaches a click listener on the button in slot 1, which has no id, and forwards
 * clicks to fm.Invitation. setFm stores fm, sets dirty bit 0x1, notifies property listeners and
 * requests a rebind, and executeBindings applies the listener when bit 0x1 or 0x2 is set. The
 * eight views with ids, among them the TextChoseView and the ImgSquareList, are public fields that
 * callers fill themselves.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.witkeydetail.FmWekiSkill;
import com.solnorix.yuewan.utils.ImgSquareList;
import com.solnorix.yuewan.utils.TextChoseView;

public class FmWekiSkillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-to-slot map for slots 2 to 9; slot 1 is the button found by its binding tag, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.textchose, 2);
        sViewsWithIds.put(R.id.over, 3);
        sViewsWithIds.put(R.id.education, 4);
        sViewsWithIds.put(R.id.work, 5);
        sViewsWithIds.put(R.id.character, 6);
        sViewsWithIds.put(R.id.des, 7);
        sViewsWithIds.put(R.id.notover, 8);
        sViewsWithIds.put(R.id.imglist, 9);
    }
    // views
    @NonNull
    public final TextView character;
    @NonNull
    public final TextView des;
    @NonNull
    public final TextView education;
    @NonNull
    public final ImgSquareList imglist;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    public final LinearLayout notover;
    @NonNull
    public final LinearLayout over;
    @NonNull
    public final TextChoseView textchose;
    @NonNull
    public final TextView work;
    // variables
    @Nullable
    private FmWekiSkill mFm;
    /**
     * Created on the first pass with a non-null fm and reused afterwards; only its target changes.
     */
    private OnClickListenerImpl mFmInvitationAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmWekiSkillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots in all, one for each view the constructor assigns below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.character = (TextView) bindings[6];
        this.des = (TextView) bindings[7];
        this.education = (TextView) bindings[4];
        this.imglist = (ImgSquareList) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags on the root and the button; setRootTag then re-tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.notover = (LinearLayout) bindings[8];
        this.over = (LinearLayout) bindings[3];
        this.textchose = (TextChoseView) bindings[2];
        this.work = (TextView) bindings[5];
        setRootTag(root);
        // Runs a first pass so the button gets its listener, or none while fm is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is cleared by the next executeBindings.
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
        // Only the fm id is handled; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (BR.fm == variableId) {
            setFm((FmWekiSkill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable FmWekiSkill Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // OR adds bit 0x1 to what is pending; flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the pass that rewires the button.
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public FmWekiSkill getFm() {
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
            mDirtyFlags = 0;
        }
        View.OnClickListener fmInvitationAndroidViewViewOnClickListener = null;
        FmWekiSkill fm = mFm;

        // Flags of 0x1 or 0x2 each give a nonzero result against 0x3, so either a new fm or a full
        // refresh rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // If fm is null the local stays null and the button's listener is removed below.
                if (fm != null) {
                    // read fm::Invitation
                    fmInvitationAndroidViewViewOnClickListener = (((mFmInvitationAndroidViewViewOnClickListener == null) ? (mFmInvitationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmInvitationAndroidViewViewOnClickListener).setValue(fm));
                }
        }
        // Applies exactly what was computed above, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fmInvitationAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FmWekiSkill value;
        /**
         * Returns null for a null target so the caller can clear the button's listener directly.
         */
        public OnClickListenerImpl setValue(FmWekiSkill value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to Invitation on the target stored by the last setValue.
            this.value.Invitation(arg0);
        }
    }
    @NonNull
    public static FmWekiSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmWekiSkillBinding>inflate(inflater, R.layout.fm_weki_skill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmWekiSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fm_weki_skill, null, false), bindingComponent);
    }
    @NonNull
    public static FmWekiSkillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiSkillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the fm_weki_skill marker tag fails with a RuntimeException that shows the
        // tag it found.
        if (!"layout/fm_weki_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmWekiSkillBinding(bindingComponent, view);
    }
}
