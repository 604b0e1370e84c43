/*
 * Binds one order-list row to a MyOrderBean. setData stores the order, sets bit 0x1 and schedules
 * a rebind, and executeBindings then writes the order's nickname and age into two text views.
 * invalidateAll sets bit 0x2, which passes the same 0x3 mask and forces that rewrite without new
 * data. The seventeen views found by id, from the state label to the star rating bar and buttons,
 * are only exposed as fields, and nothing here writes to them. The setter and the binding pass
 * share mDirtyFlags under this object's lock.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.solnorix.yuewan.order.MyOrderBean;
import com.example.applibrary.starbarview.StarBarView;

public class ItemMyorderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.evalue, 4);
        sViewsWithIds.put(R.id.reward, 5);
        sViewsWithIds.put(R.id.call_phone, 6);
        sViewsWithIds.put(R.id.cover, 7);
        sViewsWithIds.put(R.id.skill, 8);
        sViewsWithIds.put(R.id.sex_layout, 9);
        sViewsWithIds.put(R.id.sex, 10);
        sViewsWithIds.put(R.id.moneny, 11);
        sViewsWithIds.put(R.id.rating_bar, 12);
        sViewsWithIds.put(R.id.fractions, 13);
        sViewsWithIds.put(R.id.appointment_sum, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.time, 16);
        sViewsWithIds.put(R.id.chat, 17);
        sViewsWithIds.put(R.id.backmoneny, 18);
        sViewsWithIds.put(R.id.rightbottom_btn, 19);
    }
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView appointmentSum;
    @NonNull
    public final TextView backmoneny;
    @NonNull
    public final TextView callPhone;
    @NonNull
    public final TextView chat;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView evalue;
    @NonNull
    public final TextView fractions;
    @NonNull
    public final LinearLayout item;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView moneny;
    @NonNull
    public final StarBarView ratingBar;
    @NonNull
    public final TextView reward;
    @NonNull
    public final TextView rightbottomBtn;
    @NonNull
    public final ImageView sex;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final TextView skill;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView time;
    // variables
    @Nullable
    private MyOrderBean mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMyorderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[15];
        this.appointmentSum = (TextView) bindings[14];
        this.backmoneny = (TextView) bindings[18];
        this.callPhone = (TextView) bindings[6];
        this.chat = (TextView) bindings[17];
        this.cover = (ImageView) bindings[7];
        this.evalue = (TextView) bindings[4];
        this.fractions = (TextView) bindings[13];
        this.item = (LinearLayout) bindings[0];
        // Tags on the root and the two bound text views are cleared once mapBindings has located
        // them.
        this.item.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.moneny = (TextView) bindings[11];
        this.ratingBar = (StarBarView) bindings[12];
        this.reward = (TextView) bindings[5];
        this.rightbottomBtn = (TextView) bindings[19];
        this.sex = (ImageView) bindings[10];
        this.sexLayout = (LinearLayout) bindings[9];
        this.skill = (TextView) bindings[8];
        this.state = (TextView) bindings[3];
        this.time = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this forces both text views to be rewritten on
                // the next pass.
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
        // Only BR.data is handled; other ids return false, and a value that is not a MyOrderBean
        // throws on the cast.
        if (BR.data == variableId) {
            setData((MyOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MyOrderBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing preserves a pending 0x2; for example, 0x2 | 0x1 gives 0x3, and one pass
            // clears both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public MyOrderBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setData arriving after this
            // point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataAge = null;
        // mData is read once into a local, so nickname and age come from the same order.
        MyOrderBean data = mData;
        String dataNickname = null;

        // Either bit triggers the reads. With null data, both strings stay null and both text
        // views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read Data.age
                    dataAge = data.age;
                    // read Data.nickname
                    dataNickname = data.nickname;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Nickname goes to slot 1 and age to slot 2; swapping these calls would swap what the
            // row shows.
            TextViewBindingAdapter.setText(this.mboundView1, dataNickname);
            TextViewBindingAdapter.setText(this.mboundView2, dataAge);
        }
    }

    @NonNull
    public static ItemMyorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMyorderBinding>inflate(inflater, R.layout.item_myorder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before the binding is built.
        return bind(inflater.inflate(R.layout.item_myorder, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyorderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyorderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the item_myorder root carries this tag; any other view throws here instead of
        // failing on a later cast.
        if (!"layout/item_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyorderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
