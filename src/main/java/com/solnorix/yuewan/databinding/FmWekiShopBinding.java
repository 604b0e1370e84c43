/*
 * Binds the fm_weki_shop layout and wires two click handlers to an optional FmWekiShop variable
 * named fm. setFm stores fm, sets dirty bit 0x1, notifies property listeners and requests a
 * rebind. The later executeBindings pass runs when bit 0x1 or the invalidate-all bit 0x2 is set.
 * It attaches listeners that forward clicks on the map image to fm.GoAddress and clicks on the
 * button in slot 2, which has no id, to fm.Invitation. The views with ids are public fields for
 * callers to fill directly, because no binding expression here touches them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.witkeydetail.FmWekiShop;
import com.solnorix.yuewan.utils.Weki_Shop_Img;

public class FmWekiShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slots 1 and 2 are
        // found by binding tags instead, and slot 0 is the root.
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.address_layout, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.mobile, 6);
        sViewsWithIds.put(R.id.notover, 7);
    }
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final Weki_Shop_Img img;
    @NonNull
    public final ImageView map;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final LinearLayout notover;
    // variables
    @Nullable
    private FmWekiShop mFm;
    /**
     * Cached listener objects, null until the first pass with a non-null fm, then reused with
     * their target replaced on each pass.
     */
    private OnClickListenerImpl mFmGoAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFmInvitationAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmWekiShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 and 2 are the tagged map image and button, and 3 to 7 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.addressLayout = (LinearLayout) bindings[4];
        this.img = (Weki_Shop_Img) bindings[3];
        this.map = (ImageView) bindings[1];
        // Clears the marker tag on each view mapBindings found by tag, so only the root keeps a
        // binding tag after setRootTag.
        this.map.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mobile = (TextView) bindings[6];
        this.notover = (LinearLayout) bindings[7];
        setRootTag(root);
        // Starts a first pass that attaches the listeners, or clears them while fm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; setFm uses 0x1, and executeBindings reacts to
                // either one through the mask 0x3.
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
        // ClassCastException at the cast.
        if (BR.fm == variableId) {
            setFm((FmWekiShop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable FmWekiShop Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // OR keeps any pending invalidate bit; flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners registered on this binding hear about the new fm before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public FmWekiShop getFm() {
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
        View.OnClickListener fmGoAddressAndroidViewViewOnClickListener = null;
        View.OnClickListener fmInvitationAndroidViewViewOnClickListener = null;
        FmWekiShop fm = mFm;

        // After setFm alone the flags are 0x1, and 0x1 & 0x3 is 1, so the listeners are
        // recomputed; with flags of 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With fm null both locals stay null, so the views below lose their click
                // listeners.
                if (fm != null) {
                    // read fm::GoAddress
                    fmGoAddressAndroidViewViewOnClickListener = (((mFmGoAddressAndroidViewViewOnClickListener == null) ? (mFmGoAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmGoAddressAndroidViewViewOnClickListener).setValue(fm));
                    // read fm::Invitation
                    fmInvitationAndroidViewViewOnClickListener = (((mFmInvitationAndroidViewViewOnClickListener == null) ? (mFmInvitationAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFmInvitationAndroidViewViewOnClickListener).setValue(fm));
                }
        }
        // Uses the same mask as the check above, so the views are updated exactly when the
        // listeners were recomputed, including when they were set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.map.setOnClickListener(fmGoAddressAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fmInvitationAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FmWekiShop value;
        /**
         * Returning null for a null target lets the caller pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(FmWekiShop value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whatever target the last setValue stored; the binding installs this listener
            // only while that target is non-null.
            this.value.GoAddress(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FmWekiShop value;
        public OnClickListenerImpl1 setValue(FmWekiShop value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to Invitation on the stored target.
            this.value.Invitation(arg0);
        }
    }
    @NonNull
    public static FmWekiShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.<FmWekiShopBinding>inflate(inflater, R.layout.fm_weki_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmWekiShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_weki_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FmWekiShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWekiShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose marker tag is not the one for fm_weki_shop, so a binding is never
        // built over the wrong view tree.
        if (!"layout/fm_weki_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmWekiShopBinding(bindingComponent, view);
    }
}
