/*
 * Wraps the inflated item_team_detail layout. The constructor maps the root and five child views
 * (headImg, nikename, type, moneny and lv), and all five children are public fields for callers to
 * fill. A WalletDtailBean can be stored and read back, but storing it neither marks the binding
 * dirty nor schedules a rebind. executeBindings does nothing beyond zeroing the flags. The static
 * inflate and bind methods produce instances, and bind rejects roots whose layout tag does not
 * match.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.wallet.detail.WalletDtailBean;

public class ItemTeamDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final TextView lv;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private WalletDtailBean mData;
    /**
     * Only the constructor and invalidateAll set bits here. executeBindings is the only place that
     * clears them.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView moneny;
    @NonNull
    public final TextView nikename;
    @NonNull
    public final TextView type;

    static {
        sIncludes = null;
        // Maps ids to slots 1 to 5 of the bindings array. Slot 0 holds the LinearLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.nikename, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.moneny, 4);
        sViewsWithIds.put(R.id.lv, 5);
    }

    public ItemTeamDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, and the invalidateAll call at the end of the constructor replaces
        // them with 2.
        this.mDirtyFlags = -1;
        // The array length of 6 covers slots 0 to 5 used by the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headImg = (ImageView) bindings[1];
        this.lv = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's binding tag now that the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.moneny = (TextView) bindings[4];
        this.nikename = (TextView) bindings[2];
        this.type = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // After this call, the flags equal 2 and a rebind is requested, so hasPendingBindings
            // is true until that pass runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            // True for any non-zero value, which in practice is 2 from invalidateAll.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A matching id stores the bean and returns true. Any other id returns false. A wrong
        // value type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((WalletDtailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable WalletDtailBean Data) {
        // Keeps the bean for getData only. No dirty bit, notification or rebind is triggered.
        this.mData = Data;
    }

    @Nullable
    public WalletDtailBean getData() {
        return this.mData;
    }

    /**
     * Zero observable fields were registered in the super constructor, so there is nothing to
     * react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, which ends the pending state without
            // touching any view.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_team_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and lets bind verify the tag.
        return bind(inflater.inflate(R.layout.item_team_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_team_detail_0 is accepted. Otherwise a RuntimeException
        // reports the tag that was found.
        if ("layout/item_team_detail_0".equals(view.getTag())) {
            return new ItemTeamDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
