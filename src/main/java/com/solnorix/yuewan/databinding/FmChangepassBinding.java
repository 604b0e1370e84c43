/*
 * Connects the fm_changepass layout to a PayPassFm fragment, with the root, a submit button, six
 * digit TextViews and a Keyboard held as fields. The constructor takes these views from the
 * inflated tree and marks the binding fully dirty. setFm and invalidateAll set bits in a long
 * guarded by this instance's lock and request a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, and routes the submit button's clicks to the fragment's Submit method
 * through one listener object that is reused across passes. Every inflate and bind factory ends in
 * the constructor, and bind first checks the root's layout tag.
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
import com.solnorix.yuewan.wallet.PayPassFm;
import com.example.applibrary.widget.Keyboard;

public class FmChangepassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each layout id maps to its slot in the array that mapBindings returns. Slots 0 and 1
        // hold the root and the submit button, which are found by tag rather than by id, so the id
        // views run from slot 2 to slot 8.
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
    private final Button submitButton;
    // variables
    private PayPassFm mFm;
    private OnClickListenerImpl mSubmitListener;

    /**
     * All bits start set, so the binding counts as pending until the first pass. Bit 0x1 marks a
     * new fragment and bit 0x2 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FmChangepassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots, indices 0 through 8, one per view cast below. If a slot's view
        // is not of the expected type, the cast that reads it fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.KeyboardViewPay = (Keyboard) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings found the root and the button by their tags, so those tags are cleared.
        // setRootTag then retags the root so the view can be traced back to this binding.
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.num1 = (TextView) bindings[2];
        this.num2 = (TextView) bindings[3];
        this.num3 = (TextView) bindings[4];
        this.num4 = (TextView) bindings[5];
        this.num5 = (TextView) bindings[6];
        this.num6 = (TextView) bindings[7];
        setRootTag(root);
        // The first pass therefore runs with the refresh bit set, so the button listener is set or
        // cleared even if setFm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. executeBindings tests
                // both bits with the same 0x3 mask, so the result is unchanged.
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
        // Only the fm variable is accepted, and any other id returns false. An object that is not
        // a PayPassFm throws ClassCastException in the cast.
        if (BR.fm == variableId) {
            setFm((PayPassFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable PayPassFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // Before the first pass the flags become 0x3, and after it they become 0x1. Either
            // value passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public PayPassFm getFm() {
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
            // Reading and clearing under one lock means a concurrent setFm either lands in this
            // snapshot or leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickListenerImpl fmSubmitAndroidViewViewOnClickListenerImpl = null;
        PayPassFm Fm = mFm;

        // With a null fragment the listener stays null, so the next block calls
        // setOnClickListener(null) and removes any earlier click handler.
        if ((dirtyFlags & 0x3L) != 0 && Fm != null) {
            // reuse the cached listener, pointed at the current fragment
            fmSubmitAndroidViewViewOnClickListenerImpl = ((mSubmitListener == null) ? (mSubmitListener = new OnClickListenerImpl()) : mSubmitListener).setValue(Fm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(fmSubmitAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PayPassFm value;
        public OnClickListenerImpl setValue(PayPassFm value) {
            this.value = value;
            // A null fragment returns null, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked View is passed on as Submit's argument, and the call goes to the
            // fragment stored by the latest setValue.
            this.value.Submit(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
    @NonNull
    public static FmChangepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmChangepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and an attach flag, inflation goes through DataBindingUtil, which builds
        // this binding for the layout.
        return DataBindingUtil.<FmChangepassBinding>inflate(inflater, R.layout.fm_changepass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmChangepassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmChangepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with no parent and no attachment, then hands the new root to bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.fm_changepass, null, false), bindingComponent);
    }
    @NonNull
    public static FmChangepassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmChangepassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects a root from any other layout before the constructor casts its slots. A
        // mismatch, including a null tag, throws RuntimeException with the tag that was found.
        if (!"layout/fm_changepass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmChangepassBinding(bindingComponent, view);
    }
}
