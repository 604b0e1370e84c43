/*
 * Binds the authentication layout to an AuthenticationAct. It finds six views once and wires two
 * clickable rows to the act's IDAuthentication and SkillCertificate methods. Pending work is kept
 * in mDirtyFlags, where bit 0x1 means the act changed and bit 0x2 means redo everything. setAct
 * and invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the object lock and installs the listeners. Instances come from the static inflate and
 * bind methods, which check the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.authentication.AuthenticationAct;

public class ActivityAuthenticationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views are located by id rather than by binding tag, each stored in a fixed slot of
        // the bindings array. Slots 0 to 2 hold the tagged root and the two clickable rows.
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.id_status, 4);
        sViewsWithIds.put(R.id.skill_status, 5);
    }

    @NonNull
    public final TextView idStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView skillStatus;
    @Nullable
    private AuthenticationAct mAct;
    private OnClickListenerImpl mActIDAuthenticationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActSkillCertificateAndroidViewViewOnClickListener;
    /**
     * Starts as all ones, but the constructor's call to invalidateAll immediately replaces it with
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthenticationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Collects six views into an array indexed by the slots above; each cast below must match
        // that view's type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.idStatus = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag has served its purpose once the view is mapped, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.phone = (TextView) bindings[3];
        this.skillStatus = (TextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(view);
        // Schedules a first pass even if setAct is never called; that pass leaves both rows
        // without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit, because 0x2 already covers every binding.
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
        // Only the act variable is known here; any other id is ignored and returns false.
        if (BR.act == variableId) {
            setAct((AuthenticationAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable AuthenticationAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Sets only the act bit; the listeners are rebuilt on the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public AuthenticationAct getAct() {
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
        com.solnorix.yuewan.authentication.AuthenticationAct act = mAct;
        // Either bit triggers this pass, since 0x3 is both bits together.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actIDAuthenticationAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actSkillCertificateAndroidViewViewOnClickListener = null;

            // A null act leaves both listeners null, which removes any earlier click handling from
            // the rows.
            if (act != null) {
                // Each listener object is created once and afterwards only pointed at the current
                // act.
                actIDAuthenticationAndroidViewViewOnClickListener = ((mActIDAuthenticationAndroidViewViewOnClickListener == null) ? (mActIDAuthenticationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActIDAuthenticationAndroidViewViewOnClickListener).setValue(act);
                actSkillCertificateAndroidViewViewOnClickListener = ((mActSkillCertificateAndroidViewViewOnClickListener == null) ? (mActSkillCertificateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActSkillCertificateAndroidViewViewOnClickListener).setValue(act);
            }
            this.mboundView1.setOnClickListener(actIDAuthenticationAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actSkillCertificateAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AuthenticationAct value;

        public OnClickListenerImpl setValue(AuthenticationAct value) {
            this.value = value;
            // A null act yields null, so the view gets no listener instead of one holding nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the act.
            this.value.IDAuthentication(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AuthenticationAct value;

        public OnClickListenerImpl1 setValue(AuthenticationAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as the other listener, for the second row.
            this.value.SkillCertificate(arg0);
        }
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which creates the binding for the
        // inflated layout.
        return DataBindingUtil.<ActivityAuthenticationBinding>inflate(inflater, R.layout.activity_authentication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then bound, which goes through the
        // tag check below.
        return bind(inflater.inflate(R.layout.activity_authentication, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout makes this throw a
        // RuntimeException.
        if (!"layout/activity_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationBinding(bindingComponent, view);
    }
}
