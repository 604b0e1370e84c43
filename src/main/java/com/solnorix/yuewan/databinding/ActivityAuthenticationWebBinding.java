/*
 * Binds the authentication web page layout to an AuthenticationWebAct. It finds five views once
 * and routes clicks on the rule row to the act's Rule method and clicks on the button to its Next
 * method. The checkbox and web view are only exposed as fields; nothing here reads or sets them.
 * Changes are tracked in mDirtyFlags under the object lock, with 0x1 for a new act and 0x2 for a
 * full refresh. executeBindings consumes the bits and installs the listeners, and the static
 * inflate and bind methods create instances after checking the root's layout tag.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.authentication.AuthenticationWebAct;

public class ActivityAuthenticationWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The web view and checkbox are located by id into slots 3 and 4. Slots 0 to 2 hold the
        // tagged root, rule row and button.
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
    }

    @NonNull
    public final CheckBox checkbox;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final LinearLayout rule;
    @NonNull
    public final WebView webview;
    @Nullable
    private AuthenticationWebAct mAct;
    private OnClickListenerImpl mActRuleAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActNextAndroidViewViewOnClickListener;
    /**
     * Starts as all ones, but invalidateAll in the constructor immediately replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthenticationWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills five slots; each cast below must agree with the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.rule = (LinearLayout) bindings[1];
        // The rule row is both bound and public, so its binding tag is cleared like the root's and
        // the button's.
        this.rule.setTag(null);
        this.webview = (WebView) bindings[3];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(view);
        // Requests the first pass, which installs no listeners until an act has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, because a full refresh supersedes any pending act change.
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
        // Any variable id other than act is ignored and reported as false.
        if (BR.act == variableId) {
            setAct((AuthenticationWebAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable AuthenticationWebAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Only the act bit is set, under the same lock that executeBindings uses to take the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the act change before the rebind is scheduled.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public AuthenticationWebAct getAct() {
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
        com.solnorix.yuewan.authentication.AuthenticationWebAct act = mAct;
        // Runs when either the act changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actRuleAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actNextAndroidViewViewOnClickListener = null;

            // Without an act both listeners stay null, which clears any listeners set by an
            // earlier pass.
            if (act != null) {
                // Each cached listener is created on first use and then only has its act replaced,
                // so the views keep the same listener objects.
                actRuleAndroidViewViewOnClickListener = ((mActRuleAndroidViewViewOnClickListener == null) ? (mActRuleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActRuleAndroidViewViewOnClickListener).setValue(act);
                actNextAndroidViewViewOnClickListener = ((mActNextAndroidViewViewOnClickListener == null) ? (mActNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActNextAndroidViewViewOnClickListener).setValue(act);
            }
            this.mboundView2.setOnClickListener(actNextAndroidViewViewOnClickListener);
            this.rule.setOnClickListener(actRuleAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AuthenticationWebAct value;

        public OnClickListenerImpl setValue(AuthenticationWebAct value) {
            this.value = value;
            // Returns null instead of itself for a null act, so the view is left without a
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click and the clicked view on to the act's Rule method.
            this.value.Rule(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AuthenticationWebAct value;

        public OnClickListenerImpl1 setValue(AuthenticationWebAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click and the clicked view on to the act's Next method.
            this.value.Next(arg0);
        }
    }

    @NonNull
    public static ActivityAuthenticationWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and produces this binding.
        return DataBindingUtil.<ActivityAuthenticationWebBinding>inflate(inflater, R.layout.activity_authentication_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticationWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then bound through the tag check.
        return bind(inflater.inflate(R.layout.activity_authentication_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticationWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticationWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException naming the tag it
        // found.
        if (!"layout/activity_authentication_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationWebBinding(bindingComponent, view);
    }
}
