/*
 * Binds the ID-authentication layout to an IDAuthenticationAct. It finds the layout's views once
 * and exposes the ones the screen reads or edits as fields, then routes clicks on four views to
 * four methods of the bound act. setAct stores the act, marks bit 0x1 dirty and schedules a
 * rebind. executeBindings later takes and clears the dirty bits, and if bit 0x1 or 0x2 was set it
 * attaches click listeners built from the current act. The static inflate and bind methods are the
 * entry points, and bind rejects a root view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.authentication.IDAuthenticationAct;

public class ActivityIdauthenticationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices for views found by id rather than by binding tag: slots 5 to 7
     * follow the tagged slots 0 to 4 in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.rule_name, 6);
        sViewsWithIds.put(R.id.id_num, 7);
    }

    @NonNull
    public final ImageView head;
    @NonNull
    public final EditText idNum;
    @NonNull
    public final ImageView idback;
    @NonNull
    public final ImageView idpositive;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView4;
    @NonNull
    public final EditText ruleName;
    /**
     * The only bound variable. While it is null, every pass of executeBindings removes the click
     * listeners from the four clickable views.
     */
    @Nullable
    private IDAuthenticationAct mAct;
    /**
     * One listener per act method. Each is created on the first bind that has a non-null act and
     * is reused after that; a rebind only swaps the act held inside it.
     */
    private OnClickListenerImpl mActChangeRuleHeadAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActIDPositiveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActIDBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActSubmitAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the act changed and bit 0x2 means a full invalidation. The field starts with
     * every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIdauthenticationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Walks the view tree into 8 slots. Indices 0 to 4 come from the layout's binding tags and
        // indices 5 to 7 from the ids in sViewsWithIds, so each cast below depends on that slot
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[5];
        this.idNum = (EditText) bindings[7];
        this.idback = (ImageView) bindings[3];
        // A view found by its binding tag has that tag cleared once it is stored. Views found by
        // id (head, idNum, ruleName) are left as they are.
        this.idback.setTag(null);
        this.idpositive = (ImageView) bindings[2];
        this.idpositive.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.ruleName = (EditText) bindings[6];
        // invalidateAll queues the first bind, so listeners are applied even before any act is
        // set; they stay null until one is.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 instead of OR-ing it in, which drops a pending 0x1. That loses
            // nothing, because executeBindings tests both bits with one 0x3 mask and reads mAct
            // afresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or setAct until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the act variable is accepted, and any other id returns false. A value of the wrong
        // type for this id fails at the cast with ClassCastException.
        if (BR.act == variableId) {
            setAct((IDAuthenticationAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable IDAuthenticationAct Act) {
        // The act is stored before the dirty bit is set and before the rebind is requested, so the
        // pass that follows already sees the new act.
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public IDAuthenticationAct getAct() {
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
            // The flags are copied and cleared under the lock. A setAct that arrives while the
            // views are being updated then sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.authentication.IDAuthenticationAct act = mAct;
        // Example: the constructor leaves 0x2 and setAct adds 0x1, giving 0x3; 0x3 & 0x3 is
        // non-zero, so the listeners are rebuilt. With flags at 0 the whole block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actChangeRuleHeadAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actIDPositiveAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actIDBackAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actSubmitAndroidViewViewOnClickListener = null;

            if (act != null) {
                actChangeRuleHeadAndroidViewViewOnClickListener = ((mActChangeRuleHeadAndroidViewViewOnClickListener == null) ? (mActChangeRuleHeadAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActChangeRuleHeadAndroidViewViewOnClickListener).setValue(act);
                actIDPositiveAndroidViewViewOnClickListener = ((mActIDPositiveAndroidViewViewOnClickListener == null) ? (mActIDPositiveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActIDPositiveAndroidViewViewOnClickListener).setValue(act);
                actIDBackAndroidViewViewOnClickListener = ((mActIDBackAndroidViewViewOnClickListener == null) ? (mActIDBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActIDBackAndroidViewViewOnClickListener).setValue(act);
                actSubmitAndroidViewViewOnClickListener = ((mActSubmitAndroidViewViewOnClickListener == null) ? (mActSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActSubmitAndroidViewViewOnClickListener).setValue(act);
            }
            // When act is null all four locals stay null, so these calls clear any listeners left
            // from an earlier act.
            this.idback.setOnClickListener(actIDBackAndroidViewViewOnClickListener);
            this.idpositive.setOnClickListener(actIDPositiveAndroidViewViewOnClickListener);
            // The LinearLayout in slot 1 gets the ChangeRuleHead handler, and the Button in slot 4
            // gets Submit.
            this.mboundView1.setOnClickListener(actChangeRuleHeadAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(actSubmitAndroidViewViewOnClickListener);
        }
    }

    /**
     * Each listener class holds one act and forwards onClick, with the clicked view, to a single
     * act method. setValue returns the listener itself, or null for a null act, so the caller can
     * hand the result straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private IDAuthenticationAct value;

        public OnClickListenerImpl setValue(IDAuthenticationAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only installs this listener after
            // calling setValue with a non-null act.
            this.value.ChangeRuleHead(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private IDAuthenticationAct value;

        public OnClickListenerImpl1 setValue(IDAuthenticationAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.IDPositive(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private IDAuthenticationAct value;

        public OnClickListenerImpl2 setValue(IDAuthenticationAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.IDBack(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private IDAuthenticationAct value;

        public OnClickListenerImpl3 setValue(IDAuthenticationAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Submit(arg0);
        }
    }

    @NonNull
    public static ActivityIdauthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdauthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIdauthenticationBinding>inflate(inflater, R.layout.activity_idauthentication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdauthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdauthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the returned root directly.
        return bind(inflater.inflate(R.layout.activity_idauthentication, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdauthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdauthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. Any other tag, including null, raises a
        // RuntimeException that reports the tag found.
        if (!"layout/activity_idauthentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdauthenticationBinding(bindingComponent, view);
    }
}
