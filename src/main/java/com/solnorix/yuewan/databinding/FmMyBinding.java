/*
 * Binds the fm_my layout to an FmMy host. It finds the layout's views once, keeps them in fields,
 * and sends clicks on fifteen of them to matching FmMy methods. A caller gets an instance from
 * inflate or bind, then passes the host to setFm, or to setVariable with BR.fm. That sets a dirty
 * bit and requests a rebind. Later, executeBindings reads and clears the bits, wraps the host in
 * reusable listener objects and attaches them. mDirtyFlags is the state shared between the setters
 * and executeBindings, and each method that touches it does so under the instance lock.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.home.FmMy;

/**
 * Public fields give callers direct access to views by id. Private mContainer fields hold the
 * tagged views that only this class wires up.
 */
public class FmMyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so mapBindings has nothing nested to
        // descend into.
        sIncludes = null;
        // These eleven views have an id but no binding expression, so they take slots 17 to 27 in
        // the bindings array. The tagged views with expressions use slots 0 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.msg, 17);
        sViewsWithIds.put(R.id.msg_num, 18);
        sViewsWithIds.put(R.id.cover, 19);
        sViewsWithIds.put(R.id.head, 20);
        sViewsWithIds.put(R.id.nikename, 21);
        sViewsWithIds.put(R.id.authentication, 22);
        sViewsWithIds.put(R.id.canmoneny, 23);
        sViewsWithIds.put(R.id.neednum, 24);
        sViewsWithIds.put(R.id.overnum, 25);
        sViewsWithIds.put(R.id.status, 26);
        sViewsWithIds.put(R.id.service_phone, 27);
    }
    // views
    @NonNull
    public final TextView authentication;
    @NonNull
    public final TextView canmoneny;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView loginout;
    /**
     * Each private container is named by its slot in the bindings array. For example, mContainer10
     * is slot 10, which executeBindings wires to SkillAdmin.
     */
    @NonNull
    private final LinearLayout mContainer0;
    @NonNull
    private final LinearLayout mContainer10;
    @NonNull
    private final LinearLayout mContainer11;
    @NonNull
    private final LinearLayout mContainer12;
    @NonNull
    private final LinearLayout mContainer13;
    @NonNull
    private final LinearLayout mContainer14;
    @NonNull
    private final LinearLayout mContainer15;
    @NonNull
    private final LinearLayout mContainer2;
    @NonNull
    private final RelativeLayout mContainer3;
    @NonNull
    private final LinearLayout mContainer4;
    @NonNull
    private final LinearLayout mContainer5;
    @NonNull
    private final LinearLayout mContainer6;
    @NonNull
    private final LinearLayout mContainer7;
    @NonNull
    private final LinearLayout mContainer8;
    @NonNull
    private final LinearLayout mContainer9;
    @NonNull
    public final ImageView msg;
    @NonNull
    public final RelativeLayout msgLayout;
    @NonNull
    public final TextView msgNum;
    @NonNull
    public final TextView neednum;
    @NonNull
    public final TextView nikename;
    @NonNull
    public final TextView overnum;
    @NonNull
    public final TextView servicePhone;
    @NonNull
    public final TextView status;
    // variables
    @Nullable
    private FmMy mFm;
    /**
     * Each listener is created the first time a non-null host is bound and is kept afterwards.
     * Later rebinds only swap the host it points at instead of allocating a new object.
     */
    private OnClickListenerImpl10 mSkillAdminClickListener;
    private OnClickListenerImpl11 mMyAttentionClickListener;
    private OnClickListenerImpl6 mTecherAttentionClickListener;
    private OnClickListenerImpl5 mHelpClickListener;
    private OnClickListenerImpl3 mFootBackClickListener;
    private OnClickListenerImpl12 mCallServicePhoneClickListener;
    private OnClickListenerImpl4 mMyInfoClickListener;
    private OnClickListenerImpl mMyWalletClickListener;
    private OnClickListenerImpl7 mDemandClickListener;
    private OnClickListenerImpl13 mSheetClickListener;
    private OnClickListenerImpl1 mPersonalClickListener;
    private OnClickListenerImpl2 mAunthenticationClickListener;
    private OnClickListenerImpl8 mCreateTeamClickListener;
    private OnClickListenerImpl9 mLoginOutClickListener;
    private OnClickListenerImpl14 mToMsgClickListener;

    /**
     * The 0 passed to super is the count of observable local fields. This binding tracks none,
     * which is why onFieldChange has nothing to handle.
     */
    public FmMyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the slot count: 17 tagged views plus 11 id-only views. mapBindings walks the tree
        // from root and places each view in its numbered slot, so the casts below must match the
        // layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.authentication = (TextView) bindings[22];
        this.canmoneny = (TextView) bindings[23];
        this.cover = (ImageView) bindings[19];
        this.head = (ImageView) bindings[20];
        this.loginout = (TextView) bindings[16];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free again.
        this.loginout.setTag(null);
        this.mContainer0 = (LinearLayout) bindings[0];
        this.mContainer0.setTag(null);
        this.mContainer10 = (LinearLayout) bindings[10];
        this.mContainer10.setTag(null);
        this.mContainer11 = (LinearLayout) bindings[11];
        this.mContainer11.setTag(null);
        this.mContainer12 = (LinearLayout) bindings[12];
        this.mContainer12.setTag(null);
        this.mContainer13 = (LinearLayout) bindings[13];
        this.mContainer13.setTag(null);
        this.mContainer14 = (LinearLayout) bindings[14];
        this.mContainer14.setTag(null);
        this.mContainer15 = (LinearLayout) bindings[15];
        this.mContainer15.setTag(null);
        this.mContainer2 = (LinearLayout) bindings[2];
        this.mContainer2.setTag(null);
        this.mContainer3 = (RelativeLayout) bindings[3];
        this.mContainer3.setTag(null);
        this.mContainer4 = (LinearLayout) bindings[4];
        this.mContainer4.setTag(null);
        this.mContainer5 = (LinearLayout) bindings[5];
        this.mContainer5.setTag(null);
        this.mContainer6 = (LinearLayout) bindings[6];
        this.mContainer6.setTag(null);
        this.mContainer7 = (LinearLayout) bindings[7];
        this.mContainer7.setTag(null);
        this.mContainer8 = (LinearLayout) bindings[8];
        this.mContainer8.setTag(null);
        this.mContainer9 = (LinearLayout) bindings[9];
        this.mContainer9.setTag(null);
        this.msg = (ImageView) bindings[17];
        // msgLayout is public but tagged, so it sits in slot 1 rather than among the id-only
        // slots.
        this.msgLayout = (RelativeLayout) bindings[1];
        this.msgLayout.setTag(null);
        this.msgNum = (TextView) bindings[18];
        this.neednum = (TextView) bindings[24];
        this.nikename = (TextView) bindings[21];
        this.overnum = (TextView) bindings[25];
        this.servicePhone = (TextView) bindings[27];
        this.status = (TextView) bindings[26];
        // Stores this binding on the root view, so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs even if setFm is never
        // called. In that case it attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Assigning it instead of OR-ing can drop 0x1, but
                // executeBindings tests both bits through the same 0x3 mask, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fm is the only variable this layout declares. Any other id returns false, so the
        // caller knows the value was not taken.
        if (BR.fm == variableId) {
            setFm((FmMy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable FmMy Fm) {
        // The host is stored before the lock is taken; only the flag update is synchronized.
        // executeBindings reads mFm after taking its own snapshot of the flags.
        this.mFm = Fm;
        synchronized(this) {
            // Bit 0x1 means the host changed. It is OR-ed in so that a pending full invalidate
            // (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's fm property. requestRebind then schedules
        // executeBindings instead of running it inline, so several setFm calls in a row lead to
        // one pass.
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public FmMy getFm() {
        return mFm;
    }

    /**
     * Always false, because no observable field was registered and there is never a change that
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A setFm that arrives while this pass runs
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fmSkillAdminAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmMyAttentionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmTecherAttentionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmHelpAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmFootBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmCallServicePhoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmMyInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmMyWalletAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmDemandAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmSheetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmPersonalAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmAunthenticationAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmCreateTeamAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmLoginOutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fmToMsgAndroidViewViewOnClickListener = null;
        // Reads the host once into a local, so every listener in this pass wraps the same object.
        com.solnorix.yuewan.home.FmMy fm = mFm;

        // 0x3 covers both a host change (0x1) and a full invalidate (0x2). Either one means all
        // fifteen listeners must be rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null host, no setValue call happens and every local listener stays null.
                // The block below then sets null on all fifteen views, which removes any click
                // handler from an earlier host. Example: setFm(host) followed by setFm(null)
                // leaves every row without a listener.
                if (fm != null) {
                    // read fm::SkillAdmin
                    fmSkillAdminAndroidViewViewOnClickListener = (((mSkillAdminClickListener == null) ? (mSkillAdminClickListener = new OnClickListenerImpl10()) : mSkillAdminClickListener).setValue(fm));
                    // read fm::MyAttention
                    fmMyAttentionAndroidViewViewOnClickListener = (((mMyAttentionClickListener == null) ? (mMyAttentionClickListener = new OnClickListenerImpl11()) : mMyAttentionClickListener).setValue(fm));
                    // read fm::TecherAttention
                    fmTecherAttentionAndroidViewViewOnClickListener = (((mTecherAttentionClickListener == null) ? (mTecherAttentionClickListener = new OnClickListenerImpl6()) : mTecherAttentionClickListener).setValue(fm));
                    // read fm::Help
                    fmHelpAndroidViewViewOnClickListener = (((mHelpClickListener == null) ? (mHelpClickListener = new OnClickListenerImpl5()) : mHelpClickListener).setValue(fm));
                    // read fm::FootBack
                    fmFootBackAndroidViewViewOnClickListener = (((mFootBackClickListener == null) ? (mFootBackClickListener = new OnClickListenerImpl3()) : mFootBackClickListener).setValue(fm));
                    // read fm::CallServicePhone
                    fmCallServicePhoneAndroidViewViewOnClickListener = (((mCallServicePhoneClickListener == null) ? (mCallServicePhoneClickListener = new OnClickListenerImpl12()) : mCallServicePhoneClickListener).setValue(fm));
                    // read fm::MyInfo
                    fmMyInfoAndroidViewViewOnClickListener = (((mMyInfoClickListener == null) ? (mMyInfoClickListener = new OnClickListenerImpl4()) : mMyInfoClickListener).setValue(fm));
                    // read fm::MyWallet
                    fmMyWalletAndroidViewViewOnClickListener = (((mMyWalletClickListener == null) ? (mMyWalletClickListener = new OnClickListenerImpl()) : mMyWalletClickListener).setValue(fm));
                    // read fm::Demand
                    fmDemandAndroidViewViewOnClickListener = (((mDemandClickListener == null) ? (mDemandClickListener = new OnClickListenerImpl7()) : mDemandClickListener).setValue(fm));
                    // read fm::Sheet
                    fmSheetAndroidViewViewOnClickListener = (((mSheetClickListener == null) ? (mSheetClickListener = new OnClickListenerImpl13()) : mSheetClickListener).setValue(fm));
                    // read fm::Personal
                    fmPersonalAndroidViewViewOnClickListener = (((mPersonalClickListener == null) ? (mPersonalClickListener = new OnClickListenerImpl1()) : mPersonalClickListener).setValue(fm));
                    // read fm::Aunthentication
                    fmAunthenticationAndroidViewViewOnClickListener = (((mAunthenticationClickListener == null) ? (mAunthenticationClickListener = new OnClickListenerImpl2()) : mAunthenticationClickListener).setValue(fm));
                    // read fm::CreateTeam
                    fmCreateTeamAndroidViewViewOnClickListener = (((mCreateTeamClickListener == null) ? (mCreateTeamClickListener = new OnClickListenerImpl8()) : mCreateTeamClickListener).setValue(fm));
                    // read fm::LoginOut
                    fmLoginOutAndroidViewViewOnClickListener = (((mLoginOutClickListener == null) ? (mLoginOutClickListener = new OnClickListenerImpl9()) : mLoginOutClickListener).setValue(fm));
                    // read fm::ToMsg
                    fmToMsgAndroidViewViewOnClickListener = (((mToMsgClickListener == null) ? (mToMsgClickListener = new OnClickListenerImpl14()) : mToMsgClickListener).setValue(fm));
                }
        }
        // Listeners are attached only after all of them have been built from the same host
        // snapshot. The mapping is: slots 3–15 go to MyInfo through CallServicePhone, slot 16
        // (loginout) goes to LoginOut, and msgLayout goes to ToMsg.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginout.setOnClickListener(fmLoginOutAndroidViewViewOnClickListener);
            this.mContainer10.setOnClickListener(fmSkillAdminAndroidViewViewOnClickListener);
            this.mContainer11.setOnClickListener(fmMyAttentionAndroidViewViewOnClickListener);
            this.mContainer12.setOnClickListener(fmTecherAttentionAndroidViewViewOnClickListener);
            this.mContainer13.setOnClickListener(fmHelpAndroidViewViewOnClickListener);
            this.mContainer14.setOnClickListener(fmFootBackAndroidViewViewOnClickListener);
            this.mContainer15.setOnClickListener(fmCallServicePhoneAndroidViewViewOnClickListener);
            this.mContainer3.setOnClickListener(fmMyInfoAndroidViewViewOnClickListener);
            this.mContainer4.setOnClickListener(fmMyWalletAndroidViewViewOnClickListener);
            this.mContainer5.setOnClickListener(fmDemandAndroidViewViewOnClickListener);
            this.mContainer6.setOnClickListener(fmSheetAndroidViewViewOnClickListener);
            this.mContainer7.setOnClickListener(fmPersonalAndroidViewViewOnClickListener);
            this.mContainer8.setOnClickListener(fmAunthenticationAndroidViewViewOnClickListener);
            this.mContainer9.setOnClickListener(fmCreateTeamAndroidViewViewOnClickListener);
            this.msgLayout.setOnClickListener(fmToMsgAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_my under the given parent and returns the binding it creates
        // for the root view. With attachToRoot false, the parent only supplies layout parameters.
        return DataBindingUtil.<FmMyBinding>inflate(inflater, R.layout.fm_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, but with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so layout_ attributes on the root are not
        // resolved against a parent. The result is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fm_my, null, false), bindingComponent);
    }
    @NonNull
    public static FmMyBinding bind(@NonNull View view) {
        // For views already inflated from fm_my, for example by a fragment's own inflate call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the fm_my layout tag. A view from another layout, or one whose
        // tag was cleared because a binding already exists for it, throws with its tag in the
        // message.
        if (!"layout/fm_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmMyBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Stores the host and returns itself for chaining. A null host returns null, so the caller
         * attaches no listener at all.
         */
        public OnClickListenerImpl10 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is attached, because setValue only hands out
            // this instance for a non-null host. It is wired to mContainer10.
            this.value.SkillAdmin(arg0);
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Same contract: null host gives a null listener, otherwise this instance.
         */
        public OnClickListenerImpl11 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer11.
            this.value.MyAttention(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host so mContainer12 ends up with no listener.
         */
        public OnClickListenerImpl6 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer12.
            this.value.TecherAttention(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host, otherwise this instance holding the new host.
         */
        public OnClickListenerImpl5 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer13.
            this.value.Help(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Null host yields null, so mContainer14 loses its handler.
         */
        public OnClickListenerImpl3 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer14.
            this.value.FootBack(arg0);
        }
    }
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host, otherwise this instance.
         */
        public OnClickListenerImpl12 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer15.
            this.value.CallServicePhone(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Null host yields null, which clears the handler on mContainer3.
         */
        public OnClickListenerImpl4 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer3, the RelativeLayout in slot 3.
            this.value.MyInfo(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host, otherwise this instance.
         */
        public OnClickListenerImpl setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer4.
            this.value.MyWallet(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Null host yields null, clearing mContainer5's handler.
         */
        public OnClickListenerImpl7 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer5.
            this.value.Demand(arg0);
        }
    }
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host, otherwise this instance.
         */
        public OnClickListenerImpl13 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer6.
            this.value.Sheet(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Null host yields null, clearing mContainer7's handler.
         */
        public OnClickListenerImpl1 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer7.
            this.value.Personal(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host, otherwise this instance.
         */
        public OnClickListenerImpl2 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer8.
            this.value.Aunthentication(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Null host yields null, clearing mContainer9's handler.
         */
        public OnClickListenerImpl8 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to mContainer9.
            this.value.CreateTeam(arg0);
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private FmMy value;
        /**
         * Returns null for a null host, otherwise this instance.
         */
        public OnClickListenerImpl9 setValue(FmMy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to the loginout text view in slot 16.
            this.value.LoginOut(arg0);
        }
    }
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private FmMy value;
        public OnClickListenerImpl14 setValue(FmMy value) {
            // Null host yields null, so msgLayout loses its handler.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to msgLayout, the RelativeLayout in slot 1.
            this.value.ToMsg(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
