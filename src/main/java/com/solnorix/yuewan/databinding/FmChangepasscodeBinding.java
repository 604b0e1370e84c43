/*
 * Connects the fm_changepasscode layout to a PayCodeFm fragment, with a title, four digit
 * TextViews, a Keyboard and a next button held as fields. The constructor takes these views from
 * the inflated tree and requests an initial full pass. setFm records a change bit under this
 * instance's lock and requests a rebind. executeBindings then takes and clears the pending bits
 * and sends the next button's clicks to the fragment's Next method, or clears the handler when no
 * fragment is set. The static factories either inflate and bind, or bind an existing view after
 * checking its layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.wallet.findpaypass.PayCodeFm;
import com.example.applibrary.widget.Keyboard;

public class FmChangepasscodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title takes slot 2, the four digits take slots 3 to 6, and the keyboard takes slot
        // 7. Slots 0 and 1 are left for the root and the next button, which are located by tag.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.num1, 3);
        sViewsWithIds.put(R.id.num2, 4);
        sViewsWithIds.put(R.id.num3, 5);
        sViewsWithIds.put(R.id.num4, 6);
        sViewsWithIds.put(R.id.KeyboardView_pay, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Keyboard KeyboardViewPay;
    @NonNull
    public final TextView num1;
    @NonNull
    public final TextView num2;
    @NonNull
    public final TextView num3;
    @NonNull
    public final TextView num4;
    @NonNull
    private final Button nextButton;
    @NonNull
    public final TextView title;
    // variables
    private PayCodeFm mFm;
    private OnClickListenerImpl mNextListener;

    /**
     * -1L sets every bit, so hasPendingBindings is true even before invalidateAll narrows the
     * flags to the refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FmChangepasscodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eight slots, 0 through 7, for four digits plus the title, keyboard, button and
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.KeyboardViewPay = (Keyboard) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[1];
        // The button's lookup tag is cleared once it is stored in its field.
        this.nextButton.setTag(null);
        this.num1 = (TextView) bindings[3];
        this.num2 = (TextView) bindings[4];
        this.num3 = (TextView) bindings[5];
        this.num4 = (TextView) bindings[6];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // This queues the first executeBindings pass with bit 0x2, so the button's listener is
        // decided even without a fragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.fm == variableId) {
            // Only the fm id is handled, and any other id returns false. A value of another type
            // throws ClassCastException.
            setFm((PayCodeFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable PayCodeFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // ORing keeps a pending refresh bit: 0x2 | 0x1 gives 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public PayCodeFm getFm() {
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
            // The snapshot lets this pass work on a consistent set of bits while new changes
            // collect in a cleared field for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickListenerImpl fmNextAndroidViewViewOnClickListenerImpl = null;
        PayCodeFm Fm = mFm;

        // The 0x3 mask runs this block for either a new fragment or a full refresh. The single
        // listener object is kept in mNextListener and retargeted each time.
        if ((dirtyFlags & 0x3L) != 0 && Fm != null) {
            // reuse the cached listener, pointed at the current fragment
            fmNextAndroidViewViewOnClickListenerImpl = ((mNextListener == null) ? (mNextListener = new OnClickListenerImpl()) : mNextListener).setValue(Fm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When no fragment is set, this passes null and so removes the click handler.
            this.nextButton.setOnClickListener(fmNextAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PayCodeFm value;
        public OnClickListenerImpl setValue(PayCodeFm value) {
            this.value = value;
            // For a null fragment this returns null instead of the listener, so the listener is
            // never installed without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clicks are forwarded with the clicked View to the fragment's Next method.
            this.value.Next(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
    @NonNull
    public static FmChangepasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmChangepasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmChangepasscodeBinding>inflate(inflater, R.layout.fm_changepasscode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmChangepasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmChangepasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root has no parent, so the caller must add it to the hierarchy itself.
        return bind(inflater.inflate(R.layout.fm_changepasscode, null, false), bindingComponent);
    }
    @NonNull
    public static FmChangepasscodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmChangepasscodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, throws RuntimeException before any slot is cast.
        if (!"layout/fm_changepasscode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmChangepasscodeBinding(bindingComponent, view);
    }
}
