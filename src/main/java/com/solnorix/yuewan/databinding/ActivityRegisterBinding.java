/*
 * Binds the first registration step's layout: phone, code, password and confirm-password fields
 * and a checkbox are found by id, and four tagged views forward clicks to `RegisterAct`. The
 * activity is set through `setAct` or `setVariable(BR.act, ...)`, which marks bit 0x1 and requests
 * a rebind, while `invalidateAll` marks bit 0x2. On either bit, `executeBindings` retargets four
 * lazily created cached listeners at the current activity and attaches them to the get-code text,
 * rule row, agreement text and next button. With a null activity it detaches all four.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.login.RegisterAct;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id-only views fill slots 5 to 9 after the tagged views in 0 to 4, giving the 10-slot
        // array passed to `mapBindings`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.pass, 7);
        sViewsWithIds.put(R.id.comfirm_pass, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
    }

    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText comfirmPass;
    @NonNull
    public final TextView getcode;
    @NonNull
    public final EditText pass;
    @NonNull
    public final EditText phone;
    @NonNull
    public final LinearLayout rule;
    /**
     * Bit 0x1 is `act` changed and bit 0x2 is invalidate-all; -1 sets both so the first pass binds
     * everything.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    @Nullable
    private RegisterAct mAct;
    /**
     * The four cached listeners persist across rebinds and are only retargeted at the current
     * activity, never replaced.
     */
    private OnClickListenerImpl mActGetCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActRuleAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActNextAndroidViewViewOnClickListener;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 get-code text, 2 rule row, 3 agreement text, 4 next button, 5 phone, 6
        // code, 7 password, 8 confirm password, 9 checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the views resolved through binding tags have them
        // cleared.
        this.checkbox = (CheckBox) bindings[9];
        this.code = (EditText) bindings[6];
        this.comfirmPass = (EditText) bindings[8];
        this.getcode = (TextView) bindings[1];
        this.getcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.pass = (EditText) bindings[7];
        this.phone = (EditText) bindings[5];
        this.rule = (LinearLayout) bindings[2];
        this.rule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit, which is enough to pass the 0x3 mask and rebind every
            // listener.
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
            setAct((RegisterAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable RegisterAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // OR-ing preserves a pending invalidate; for example, flags 0x2 become 0x3 and a
            // single rebind covers both bits.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding learn that `act` changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public RegisterAct getAct() {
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
            // Snapshot and reset happen together under the lock, so a bit set later is handled by
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actGetCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actRuleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 actAgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 actNextAndroidViewViewOnClickListener = null;
        RegisterAct Act = mAct;

        // Either bit in 0x3 triggers the listener refresh; with flags 0 nothing runs and the
        // current listeners stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Act != null) {
                if (mActGetCodeAndroidViewViewOnClickListener == null) {
                    mActGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // `setValue` returns the cached instance for a non-null activity, or null
                // otherwise, and the three blocks below repeat this for rule, agreement and next.
                actGetCodeAndroidViewViewOnClickListener = mActGetCodeAndroidViewViewOnClickListener.setValue(Act);
                if (mActRuleAndroidViewViewOnClickListener == null) {
                    mActRuleAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actRuleAndroidViewViewOnClickListener = mActRuleAndroidViewViewOnClickListener.setValue(Act);
                if (mActAgreementAndroidViewViewOnClickListener == null) {
                    mActAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                actAgreementAndroidViewViewOnClickListener = mActAgreementAndroidViewViewOnClickListener.setValue(Act);
                if (mActNextAndroidViewViewOnClickListener == null) {
                    mActNextAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                actNextAndroidViewViewOnClickListener = mActNextAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        // With a null activity all four locals are null here, so every click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.getcode.setOnClickListener(actGetCodeAndroidViewViewOnClickListener);
            // The agreement text and next button are held in private `mboundView` fields because
            // they are reached only through binding tags, not ids.
            this.mboundView3.setOnClickListener(actAgreementAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(actNextAndroidViewViewOnClickListener);
            this.rule.setOnClickListener(actRuleAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets `DataBindingUtil` inflate under the given parent and build this binding.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in `bind`.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, or this throws with the tag it found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /**
     * Get-code clicks go to `GetCode`; the next three classes call `Rule`, `Agreement` and `Next`
     * in the same way.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private RegisterAct value;
        public OnClickListenerImpl setValue(RegisterAct value) {
            this.value = value;
            // The null return signals to `executeBindings` that no listener should be attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.GetCode(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private RegisterAct value;
        public OnClickListenerImpl1 setValue(RegisterAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Rule(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private RegisterAct value;
        public OnClickListenerImpl2 setValue(RegisterAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Agreement(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private RegisterAct value;
        public OnClickListenerImpl3 setValue(RegisterAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Next-button clicks reach the activity stored by the most recent non-null `setValue`.
            this.value.Next(arg0);
        }
    }
}
