/*
 * Binds the fm_roposal layout to a ProposalFm variable by wiring one Button's click to its Submit
 * method. The constructor maps three slots and calls invalidateAll: the root, the click-bound
 * Button and the EditText found by its content id. setFm stores the variable, sets bit 0x1,
 * notifies BR.fm observers and requests a rebind. On a rebind, executeBindings takes the flags
 * and, if either bit in 0x3 is set, installs a reused Submit listener. If the variable is null, it
 * clears the Button's listener instead.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.footback.ProposalFm;

public class FmRoposalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 2 follows slot 1, which mapBindings gives to the click-bound Button, and matches
        // the EditText cast in the constructor.
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    public final EditText content;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // variables
    @Nullable
    private ProposalFm mFm;
    /**
     * Cached across rebinds; setValue replaces its target when the variable changes.
     */
    private OnClickListenerImpl mFmSubmitAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmRoposalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, Button at 1, content at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        // The Button's tag is cleared after lookup, like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the listener block on the next rebind whether or not a variable
                // was set.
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
        // Only BR.fm is accepted, and setting it goes through setFm so the dirty bit and rebind
        // follow.
        if (BR.fm == variableId) {
            setFm((ProposalFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable ProposalFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // ORs in 0x1, so a still-pending 0x2 is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.fm callbacks on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public ProposalFm getFm() {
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
            // Zeroing inside the lock means a setFm after this point leaves a bit set for the next
            // rebind.
            mDirtyFlags = 0;
        }
        View.OnClickListener fmSubmitAndroidViewViewOnClickListener = null;
        ProposalFm fm = mFm;

        // Example: with flags 0x1 after setFm, 0x1 & 0x3 = 1, so the listener is recomputed; with
        // flags 0 the Button keeps its current listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null fm leaves the local null, so the Button's click listener is removed
                // below.
                if (fm != null) {
                    // read fm::Submit
                    fmSubmitAndroidViewViewOnClickListener = (((mFmSubmitAndroidViewViewOnClickListener == null) ? (mFmSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmSubmitAndroidViewViewOnClickListener).setValue(fm));
                }
        }
        // Uses the same mask, so a listener is applied exactly when one was computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fmSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ProposalFm value;
        public OnClickListenerImpl setValue(ProposalFm value) {
            this.value = value;
            // A null value gives back null, so a listener is only installed with a target to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value cannot be null here while the listener is attached, because it was set from a
            // non-null fm.
            this.value.Submit(arg0);
        }
    }
    @NonNull
    public static FmRoposalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmRoposalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fm_roposal through DataBindingUtil, honouring root and attachToRoot.
        return DataBindingUtil.<FmRoposalBinding>inflate(inflater, R.layout.fm_roposal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmRoposalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmRoposalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fm_roposal, null, false), bindingComponent);
    }
    @NonNull
    public static FmRoposalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmRoposalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is present only on a root inflated from fm_roposal. A mismatch or null tag
        // throws the RuntimeException.
        if (!"layout/fm_roposal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmRoposalBinding(bindingComponent, view);
    }
}
