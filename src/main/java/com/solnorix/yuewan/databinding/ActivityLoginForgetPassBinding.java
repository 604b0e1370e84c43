/*
 * Binds the forgotten-password layout to a LoginForgetPassAct. It exposes the four input fields
 * (phone, code, pass and confirmation) and routes clicks on the getcode text and the button in
 * slot 2 to the act's GetCode and Submit methods. setAct stores the act, flags bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags and, if bit 0x1 or 0x2 was
 * set, installs listeners for the current act or clears them when it is null. The static inflate
 * and bind methods create instances after checking the root view's tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.login.LoginForgetPassAct;

public class ActivityLoginForgetPassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four inputs are found by id into slots 3 to 6. The root, getcode and the button occupy
     * tagged slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.pass, 5);
        sViewsWithIds.put(R.id.comfirm_pass, 6);
    }

    @NonNull
    public final EditText code;
    @NonNull
    public final EditText comfirmPass;
    @NonNull
    public final TextView getcode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final EditText pass;
    @NonNull
    public final EditText phone;
    /**
     * The act that clicks are forwarded to. It stays null until setAct, and while null neither
     * clickable view keeps a listener.
     */
    @Nullable
    private LoginForgetPassAct mAct;
    /**
     * Created on the first bind with a non-null act and reused afterward, so each rebind only
     * changes the act they carry.
     */
    private OnClickListenerImpl mActGetCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActSubmitAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks an act change and 0x2 a full invalidation; the initial all-ones value is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginForgetPassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Seven slots, whose order must match the casts: 0 root, 1 getcode, 2 the Button, then
        // phone, code, pass and comfirmPass in slots 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.code = (EditText) bindings[4];
        this.comfirmPass = (EditText) bindings[6];
        this.getcode = (TextView) bindings[1];
        // Only tag-located views get their tag cleared. The id-located inputs are left as they
        // are.
        this.getcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.pass = (EditText) bindings[5];
        this.phone = (EditText) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment that may drop a pending 0x1, which is covered because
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
        // Only the act id is handled. Other ids return false, and a value of another type fails at
        // the cast.
        if (BR.act == variableId) {
            setAct((LoginForgetPassAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable LoginForgetPassAct Act) {
        // The act is stored before flagging and requesting the rebind, so the queued pass sees it.
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public LoginForgetPassAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed inside the lock, so a setAct arriving during the pass
            // sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.login.LoginForgetPassAct act = mAct;
        // Example: after the constructor the flags are 0x2, and setAct makes them 0x3. Since 0x3 &
        // 0x3 is non-zero, the listeners are reattached. With 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actGetCodeAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actSubmitAndroidViewViewOnClickListener = null;

            if (act != null) {
                actGetCodeAndroidViewViewOnClickListener = ((mActGetCodeAndroidViewViewOnClickListener == null) ? (mActGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActGetCodeAndroidViewViewOnClickListener).setValue(act);
                actSubmitAndroidViewViewOnClickListener = ((mActSubmitAndroidViewViewOnClickListener == null) ? (mActSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActSubmitAndroidViewViewOnClickListener).setValue(act);
            }
            // With a null act both locals are null, so these calls detach the previous listeners.
            this.getcode.setOnClickListener(actGetCodeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actSubmitAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to GetCode. setValue hands back this listener for a non-null act and null
     * otherwise, ready for setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginForgetPassAct value;

        public OnClickListenerImpl setValue(LoginForgetPassAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since the listener is only attached after setValue received
            // an act.
            this.value.GetCode(arg0);
        }
    }

    /**
     * Forwards a click to Submit; it is attached to the Button in slot 2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private LoginForgetPassAct value;

        public OnClickListenerImpl1 setValue(LoginForgetPassAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Submit(arg0);
        }
    }

    @NonNull
    public static ActivityLoginForgetPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginForgetPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginForgetPassBinding>inflate(inflater, R.layout.activity_login_forget_pass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginForgetPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_login_forget_pass, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginForgetPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginForgetPassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag string is accepted; anything else, including null, throws a
        // RuntimeException that reports the tag found.
        if (!"layout/activity_login_forget_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginForgetPassBinding(bindingComponent, view);
    }
}
