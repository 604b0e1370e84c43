/*
 * Connects the fm_find_pass layout to a FindPayPassFm fragment, with six digit TextViews, a
 * Keyboard and a next button held as fields. The constructor collects these views from the
 * inflated tree and queues a full pass. Changes are tracked in a dirty-bit long guarded by this
 * instance's lock. setFm ORs in a bit and requests a rebind. executeBindings takes the bits,
 * clears them, and points the next button's click handler at the fragment's Next method through a
 * cached listener. The static factories inflate or bind a view, and bind checks the layout tag
 * before construction.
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
import com.solnorix.yuewan.wallet.changepaypass.FindPayPassFm;
import com.example.applibrary.widget.Keyboard;

public class FmFindPassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The six digit views fill slots 2 to 7 and the keyboard fills slot 8. Slots 0 and 1 hold
        // the root and the next button, which have no entry here because they are found by tag.
        sViewsWithIds.put(R.id.num1, 2);
        sViewsWithIds.put(R.id.num2, 3);
        sViewsWithIds.put(R.id.num3, 4);
        sViewsWithIds.put(R.id.num4, 5);
        sViewsWithIds.put(R.id.num5, 6);
        sViewsWithIds.put(R.id.num6, 7);
        sViewsWithIds.put(R.id.KeyboardView_pay, 8);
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
    public final TextView num5;
    @NonNull
    public final TextView num6;
    @NonNull
    private final Button nextButton;
    // variables
    private FindPayPassFm mFm;
    private OnClickListenerImpl mNextListener;

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full refresh. The starting value of -1L covers
     * both.
     */
    private long mDirtyFlags = -1L;

    public FmFindPassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The nine slots match the highest index used below, slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.KeyboardViewPay = (Keyboard) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[1];
        // The button's lookup tag is cleared once the view is captured in its field.
        this.nextButton.setTag(null);
        this.num1 = (TextView) bindings[2];
        this.num2 = (TextView) bindings[3];
        this.num3 = (TextView) bindings[4];
        this.num4 = (TextView) bindings[5];
        this.num5 = (TextView) bindings[6];
        this.num6 = (TextView) bindings[7];
        setRootTag(root);
        // The refresh bit is set here, so the first pass always runs the listener block and
        // installs or clears the handler.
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
            // Only fm is recognised, and other ids make this method return false. A value of the
            // wrong type throws ClassCastException.
            setFm((FindPayPassFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable FindPayPassFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // For example, flags of 0x2 become 0x3, and flags of 0 become 0x1. Both trip the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public FindPayPassFm getFm() {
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
            // Swapping the bits to zero inside the lock keeps a concurrent setFm from being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickListenerImpl fmNextAndroidViewViewOnClickListenerImpl = null;
        FindPayPassFm Fm = mFm;

        // A null fragment skips this block, so the listener variable stays null.
        if ((dirtyFlags & 0x3L) != 0 && Fm != null) {
            // reuse the cached listener, pointed at the current fragment
            fmNextAndroidViewViewOnClickListenerImpl = ((mNextListener == null) ? (mNextListener = new OnClickListenerImpl()) : mNextListener).setValue(Fm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on any dirty pass and installs null when there is no fragment, so a stale
            // handler cannot stay on the button.
            this.nextButton.setOnClickListener(fmNextAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FindPayPassFm value;
        public OnClickListenerImpl setValue(FindPayPassFm value) {
            this.value = value;
            // The listener returns itself only when it has a target, so the caller gets null for a
            // null fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each click, with the clicked View, to the fragment set in the latest
            // setValue.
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
    public static FmFindPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmFindPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which constructs this binding for
        // the layout.
        return DataBindingUtil.<FmFindPassBinding>inflate(inflater, R.layout.fm_find_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmFindPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmFindPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is created without a parent and then checked and bound by bind.
        return bind(inflater.inflate(R.layout.fm_find_pass, null, false), bindingComponent);
    }
    @NonNull
    public static FmFindPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmFindPassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, including a null tag, throws RuntimeException
        // with the tag found. Otherwise construction and the slot casts go ahead.
        if (!"layout/fm_find_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmFindPassBinding(bindingComponent, view);
    }
}
