/*
 * Binds the login layout to a LoginAct: the phone and pass fields and the login button are exposed
 * for the screen to read. Clicks on the button and on two text views are routed to the act's
 * Login, Register and ForgetPass methods. setAct records the act, flags bit 0x1 and requests a
 * rebind. executeBindings then takes the flags and, when bit 0x1 or 0x2 is set, attaches listeners
 * carrying the current act, or removes them when there is none. Creation goes through the static
 * inflate and bind methods, which check the root tag.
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
import com.solnorix.yuewan.login.LoginAct;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 hold phone and pass, which are found by id. Slots 0 to 3 are found through
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.pass, 5);
    }

    @NonNull
    public final Button login;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final EditText pass;
    @NonNull
    public final EditText phone;
    /**
     * The act the click listeners forward to. It is null until setAct is called, and while null no
     * view has a click listener.
     */
    @Nullable
    private LoginAct mAct;
    /**
     * These listeners are created lazily on the first bind with an act and kept for reuse, so
     * later rebinds only replace the act they hold.
     */
    private OnClickListenerImpl mActLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActForgetPassAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks an act change and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Six slots: 0 is the root LinearLayout, 1 the login Button, 2 and 3 TextViews, 4 phone
        // and 5 pass, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.login = (Button) bindings[1];
        // Tagged views have their binding tag cleared once stored. phone and pass are found by id,
        // so they are not touched.
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pass = (EditText) bindings[5];
        this.phone = (EditText) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 can overwrite a pending 0x1, which is harmless because executeBindings
            // checks both bits together.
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
            // Only the act variable id is handled. Other ids return false, and a value of the
            // wrong type throws at the cast.
            setAct((LoginAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable LoginAct Act) {
        // The field is set before the flag and the rebind request, so the scheduled pass picks up
        // this act.
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public LoginAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (zero was passed to the super constructor), so this
        // is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset in one locked step, so a change made during the pass
            // leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.login.LoginAct act = mAct;
        // Example: the constructor leaves 0x2 and setAct adds 0x1, giving 0x3. Masked with 0x3
        // that is non-zero, so the listeners are reapplied. At 0 the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actLoginAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actRegisterAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actForgetPassAndroidViewViewOnClickListener = null;

            if (act != null) {
                actLoginAndroidViewViewOnClickListener = ((mActLoginAndroidViewViewOnClickListener == null) ? (mActLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActLoginAndroidViewViewOnClickListener).setValue(act);
                actRegisterAndroidViewViewOnClickListener = ((mActRegisterAndroidViewViewOnClickListener == null) ? (mActRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActRegisterAndroidViewViewOnClickListener).setValue(act);
                actForgetPassAndroidViewViewOnClickListener = ((mActForgetPassAndroidViewViewOnClickListener == null) ? (mActForgetPassAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActForgetPassAndroidViewViewOnClickListener).setValue(act);
            }
            // If act was null these locals are all null, which clears the listeners set by an
            // earlier act.
            this.login.setOnClickListener(actLoginAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actRegisterAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(actForgetPassAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to act.Login. setValue returns this listener, or null when given a null
     * act, so its result can go straight into setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginAct value;

        public OnClickListenerImpl setValue(LoginAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference only because executeBindings installs the listener after a
            // non-null setValue.
            this.value.Login(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but forwards to Register; it is attached to the
     * TextView in slot 2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private LoginAct value;

        public OnClickListenerImpl1 setValue(LoginAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Register(arg0);
        }
    }

    /**
     * Forwards to ForgetPass; it is attached to the TextView in slot 3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private LoginAct value;

        public OnClickListenerImpl2 setValue(LoginAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.ForgetPass(arg0);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag and builds the binding in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, raises a RuntimeException that
        // names the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
