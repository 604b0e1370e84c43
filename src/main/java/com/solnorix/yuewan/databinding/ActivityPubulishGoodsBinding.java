/*
 * Binds the activity_pubulish_goods layout to a Pubulish_goods object. The name and moneny text
 * fields and the list are public fields, and the layout's one button sends clicks to Sumbit on
 * that object. The static inflate and bind methods build the binding, and the constructor maps
 * views and then calls invalidateAll. setAct and invalidateAll set dirty bits and request a
 * rebind; executeBindings consumes the bits under the lock and attaches or removes the button's
 * listener.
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

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.skilladmin.Pubulish_goods;

public class ActivityPubulishGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are the id-only views; slots 0 and 1 hold the root and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.moneny, 4);
    }

    @NonNull
    public final EditText moneny;
    @NonNull
    public final EditText name;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * 0x1 marks a new act and 0x2 a full rebind; -1 keeps hasPendingBindings true until the first
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private Pubulish_goods mAct;
    private OnClickListenerImpl mActSumbitAndroidViewViewOnClickListener;

    public ActivityPubulishGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots, indices 0 to 4, match the highest index put in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        // Tags are cleared on bound views after mapping, and setRootTag below then ties the root
        // to this binding.
        this.mboundView1.setTag(null);
        this.moneny = (EditText) bindings[4];
        this.name = (EditText) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 drops a pending 0x1 bit, which is harmless because
            // executeBindings tests both with one mask.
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
        // Ids other than act return false; a non-Pubulish_goods value for act throws
        // ClassCastException.
        if (BR.act == variableId) {
            setAct((Pubulish_goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable Pubulish_goods Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public Pubulish_goods getAct() {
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
            // Reading and zeroing under the lock lets a setAct during this pass raise a new bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actSumbitAndroidViewViewOnClickListener = null;
        Pubulish_goods Act = mAct;

        // Example: setAct(null) leaves the flags at 0x1, so the mask passes; Act is null, so the
        // local stays null and the button loses its listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Act != null) {
                // One listener object is kept and retargeted on each pass.
                if (mActSumbitAndroidViewViewOnClickListener == null) {
                    mActSumbitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actSumbitAndroidViewViewOnClickListener = mActSumbitAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(actSumbitAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityPubulishGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPubulishGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPubulishGoodsBinding>inflate(inflater, R.layout.activity_pubulish_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPubulishGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPubulishGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the view must pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_pubulish_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPubulishGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPubulishGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout by data binding is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/activity_pubulish_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPubulishGoodsBinding(bindingComponent, view);
    }
    /**
     * Routes a click to Sumbit; setValue returns null for a null target, so no listener is set.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private Pubulish_goods value;
        public OnClickListenerImpl setValue(Pubulish_goods value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Sumbit(arg0);
        }
    }
}
