/*
 * Binds the activity_my_wallet layout to a MyWalletAct held in act, so that six tagged views
 * become click targets. They call Regitser, WithDrawl, BalanceDetailed, WikeDetailed, TeamDetailed
 * and PaySetting on that object. setAct stores the value, sets dirty bit 0x1, notifies observers
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings runs its listener work
 * when either bit is set: it reuses one holder per action and points it at the current act, or
 * clears all six listeners when act is null. The three amount TextViews are exposed as public
 * fields and are not written by this class.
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
import com.solnorix.yuewan.wallet.MyWalletAct;

public class ActivityMyWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // moneny, wekimoneny and teammoneny are found by id into slots 7, 8 and 9; slots 0 to 6
        // hold views that carry binding tags.
        sViewsWithIds.put(R.id.moneny, 7);
        sViewsWithIds.put(R.id.wekimoneny, 8);
        sViewsWithIds.put(R.id.teammoneny, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    public final TextView moneny;
    @NonNull
    public final TextView teammoneny;
    @NonNull
    public final TextView wekimoneny;
    @Nullable
    private MyWalletAct mAct;
    /**
     * Each holder is created on the first pass with a non-null act and then reused, so a later act
     * points the same object elsewhere instead of allocating a new one.
     */
    private OnClickListenerImpl mActRegitserAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActWithDrawlAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActBalanceDetailedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActWikeDetailedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActTeamDetailedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mActPaySettingAndroidViewViewOnClickListener;
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Ten slots: 0 to 6 come from binding tags and get their tags cleared below, while 7 to 9
        // are id-mapped and keep their own tags.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.moneny = (TextView) bindings[7];
        // teammoneny comes from slot 9 and wekimoneny from slot 8, matching the ids registered in
        // sViewsWithIds rather than the field order.
        this.teammoneny = (TextView) bindings[9];
        this.wekimoneny = (TextView) bindings[8];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit that executeBindings' 0x3 mask picks up, so the
            // first pass after construction installs the listeners.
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
        // Only the act id is stored; a value of another type under that id fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.act == variableId) {
            setAct((MyWalletAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable MyWalletAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Bit 0x1 marks act as changed. ORing keeps a pending invalidate bit: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's act property hear of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public MyWalletAct getAct() {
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
            // The flags are swapped out under the lock shared with invalidateAll and setAct, so a
            // bit set during this pass stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.wallet.MyWalletAct act = mAct;
        // The 0x3 mask covers both the act bit and the invalidate bit. After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are reset; with flags at 0 the views
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actRegitserAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actWithDrawlAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actBalanceDetailedAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actWikeDetailedAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actTeamDetailedAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actPaySettingAndroidViewViewOnClickListener = null;

            // When act is null the six locals stay null, and the calls below install null
            // listeners, which removes listeners left from an earlier act.
            if (act != null) {
                // Lazily creates the holder, then setValue(act) points it at act and returns it;
                // setValue returns null only for a null act, which this branch rules out.
                actRegitserAndroidViewViewOnClickListener = ((mActRegitserAndroidViewViewOnClickListener == null) ? (mActRegitserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActRegitserAndroidViewViewOnClickListener).setValue(act);
                actWithDrawlAndroidViewViewOnClickListener = ((mActWithDrawlAndroidViewViewOnClickListener == null) ? (mActWithDrawlAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActWithDrawlAndroidViewViewOnClickListener).setValue(act);
                actBalanceDetailedAndroidViewViewOnClickListener = ((mActBalanceDetailedAndroidViewViewOnClickListener == null) ? (mActBalanceDetailedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActBalanceDetailedAndroidViewViewOnClickListener).setValue(act);
                actWikeDetailedAndroidViewViewOnClickListener = ((mActWikeDetailedAndroidViewViewOnClickListener == null) ? (mActWikeDetailedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActWikeDetailedAndroidViewViewOnClickListener).setValue(act);
                actTeamDetailedAndroidViewViewOnClickListener = ((mActTeamDetailedAndroidViewViewOnClickListener == null) ? (mActTeamDetailedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mActTeamDetailedAndroidViewViewOnClickListener).setValue(act);
                actPaySettingAndroidViewViewOnClickListener = ((mActPaySettingAndroidViewViewOnClickListener == null) ? (mActPaySettingAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mActPaySettingAndroidViewViewOnClickListener).setValue(act);
            }
            // The tagged views map in order: slot 1 to Regitser, 2 to WithDrawl, 3 to
            // BalanceDetailed, 4 to WikeDetailed, 5 to TeamDetailed and 6 to PaySetting.
            this.mboundView1.setOnClickListener(actRegitserAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actWithDrawlAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(actBalanceDetailedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(actWikeDetailedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(actTeamDetailedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(actPaySettingAndroidViewViewOnClickListener);
        }
    }

    /**
     * Keeps the current act and forwards each click to its Regitser method, passing the clicked
     * view on.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MyWalletAct value;

        public OnClickListenerImpl setValue(MyWalletAct value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener, so a null act clears the listener instead of installing one that
            // has no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this object only after setValue has been called with a
            // non-null act.
            this.value.Regitser(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but a click goes to WithDrawl on the stored act.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private MyWalletAct value;

        public OnClickListenerImpl1 setValue(MyWalletAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.WithDrawl(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to BalanceDetailed.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private MyWalletAct value;

        public OnClickListenerImpl2 setValue(MyWalletAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.BalanceDetailed(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to WikeDetailed.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private MyWalletAct value;

        public OnClickListenerImpl3 setValue(MyWalletAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.WikeDetailed(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to TeamDetailed.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private MyWalletAct value;

        public OnClickListenerImpl4 setValue(MyWalletAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.TeamDetailed(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to PaySetting.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private MyWalletAct value;

        public OnClickListenerImpl5 setValue(MyWalletAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.PaySetting(arg0);
        }
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated layout to root only when attachToRoot is true, then returns the
        // binding for it.
        return DataBindingUtil.<ActivityMyWalletBinding>inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_my_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_my_wallet marker tag; anything else, including a null
        // tag, raises a RuntimeException that names the tag it found.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWalletBinding(bindingComponent, view);
    }
}
