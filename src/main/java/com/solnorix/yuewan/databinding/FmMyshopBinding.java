/*
 * Binds the fm_myshop layout to an Fm_MyShop variable by wiring click listeners on two of its
 * views. The constructor maps six slots and then invalidates: the root, two views located for
 * their click bindings (a LinearLayout and a Button), and the id-mapped name, address and
 * recyclerView. setFm stores the variable, sets dirty bit 0x1, notifies BR.fm observers and
 * requests a rebind, while invalidateAll sets bit 0x2. On a rebind, executeBindings reacts to
 * either bit. It routes clicks on mboundView1 to ChoseAddress and on mboundView2 to Publish
 * through reusable listener objects, or it clears both listeners when the variable is null.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.skilladmin.Fm_MyShop;

public class FmMyshopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 3 to 5 come after slots 1 and 2, which mapBindings fills with the two views
        // carrying click bindings; each index must match a cast in the constructor.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final TextView address;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    public final EditText name;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private Fm_MyShop mFm;
    /**
     * The listener objects are cached across rebinds, so a new variable is swapped in through
     * setValue instead of allocating new listeners each time.
     */
    private OnClickListenerImpl mFmChoseAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFmPublishAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmMyshopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 and 2 are the click-bound views, and 3 to 5 are the views
        // mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The bound views lose their lookup tags once held in fields, as the root does above.
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.name = (EditText) bindings[3];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        // Sets bit 0x2, so the first rebind runs the listener block even though no variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; it falls inside the 0x3 mask tested in
                // executeBindings.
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
        // Accepts only BR.fm and routes it through setFm, so the dirty bit and rebind request
        // happen there too.
        if (BR.fm == variableId) {
            setFm((Fm_MyShop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable Fm_MyShop Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // Uses OR so a pending 0x2 from invalidateAll is kept alongside the variable bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding about BR.fm first, then schedules the rebind
        // that applies the new listeners.
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public Fm_MyShop getFm() {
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
            // The bits are taken and zeroed together under the lock, so a setFm arriving after
            // this point triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener fmChoseAddressAndroidViewViewOnClickListener = null;
        View.OnClickListener fmPublishAndroidViewViewOnClickListener = null;
        Fm_MyShop fm = mFm;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs;
        // after setFm alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fm both locals stay null, and the block below then removes click
                // handling from both views.
                if (fm != null) {
                    // read fm::ChoseAddress
                    fmChoseAddressAndroidViewViewOnClickListener = (((mFmChoseAddressAndroidViewViewOnClickListener == null) ? (mFmChoseAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmChoseAddressAndroidViewViewOnClickListener).setValue(fm));
                    // read fm::Publish
                    fmPublishAndroidViewViewOnClickListener = (((mFmPublishAndroidViewViewOnClickListener == null) ? (mFmPublishAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFmPublishAndroidViewViewOnClickListener).setValue(fm));
                }
        }
        // Same mask as the computing block, so the listeners are applied in exactly the rebinds
        // that computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1, the LinearLayout, drives ChoseAddress; mboundView2, the Button, drives
            // Publish.
            this.mboundView1.setOnClickListener(fmChoseAddressAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fmPublishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Fm_MyShop value;
        public OnClickListenerImpl setValue(Fm_MyShop value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null fm.
            this.value.ChoseAddress(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private Fm_MyShop value;
        public OnClickListenerImpl1 setValue(Fm_MyShop value) {
            this.value = value;
            // Same null handling as OnClickListenerImpl: a null value yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to Publish on the Fm_MyShop last passed to setValue.
            this.value.Publish(arg0);
        }
    }
    @NonNull
    public static FmMyshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMyshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmMyshopBinding>inflate(inflater, R.layout.fm_myshop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmMyshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMyshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the same tag check as a direct bind call.
        return bind(inflater.inflate(R.layout.fm_myshop, null, false), bindingComponent);
    }
    @NonNull
    public static FmMyshopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMyshopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fm_myshop carries this tag. Any other view, or a null tag,
        // throws the RuntimeException.
        if (!"layout/fm_myshop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmMyshopBinding(bindingComponent, view);
    }
}
