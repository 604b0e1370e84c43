/*
 * Binds the item_appbascis layout to an optional AppBeanBasics variable named data. setData stores
 * the bean, sets dirty bit 0x1 and schedules a rebind. executeBindings then copies nickname, age,
 * view and thumbs into four text views found by binding tag, writing null to each when data is
 * null. The other eleven views are public fields found by id, among them the images, distance,
 * time, the ImgSquareList and the Mutil_Automatic_Next_List. Callers fill them, because no
 * expression here reads them.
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

import com.example.applibrary.utils.Mutil_Automatic_Next_List;
import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.ImgSquareList;

public class ItemAppbascisBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps ids to slots 5 to 15; slots 1 to 4 are the four text views found by tag, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.head_img, 5);
        sViewsWithIds.put(R.id.sex_layout, 6);
        sViewsWithIds.put(R.id.sex, 7);
        sViewsWithIds.put(R.id.distence, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.call_people, 10);
        sViewsWithIds.put(R.id.imglist, 11);
        sViewsWithIds.put(R.id.textlist, 12);
        sViewsWithIds.put(R.id.seep_img, 13);
        sViewsWithIds.put(R.id.thumbs_layout, 14);
        sViewsWithIds.put(R.id.thumbs_img, 15);
    }
    // views
    @NonNull
    public final TextView callPeople;
    @NonNull
    public final TextView distence;
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final ImgSquareList imglist;
    @NonNull
    public final LinearLayout item;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ImageView seepImg;
    @NonNull
    public final ImageView sex;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final Mutil_Automatic_Next_List textlist;
    @NonNull
    public final ImageView thumbsImg;
    @NonNull
    public final LinearLayout thumbsLayout;
    @NonNull
    public final TextView time;
    // variables
    @Nullable
    private AppBeanBasics mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAppbascisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root, four tagged text views and eleven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.callPeople = (TextView) bindings[10];
        this.distence = (TextView) bindings[8];
        this.headImg = (ImageView) bindings[5];
        this.imglist = (ImgSquareList) bindings[11];
        this.item = (LinearLayout) bindings[0];
        // Clears the marker tags on the five views found by tag; setRootTag then puts this binding
        // on the root.
        this.item.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.seepImg = (ImageView) bindings[13];
        this.sex = (ImageView) bindings[7];
        this.sexLayout = (LinearLayout) bindings[6];
        this.textlist = (Mutil_Automatic_Next_List) bindings[12];
        this.thumbsImg = (ImageView) bindings[15];
        this.thumbsLayout = (LinearLayout) bindings[14];
        this.time = (TextView) bindings[9];
        setRootTag(root);
        // A first pass runs even before data is set and writes null into all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single full-refresh bit 0x2.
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
        // Only the data id is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.data == variableId) {
            setData((AppBeanBasics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable AppBeanBasics Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending refresh; flags of 0x2 become 0x3, and either bit passes the 0x3
            // check in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that data changed before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public AppBeanBasics getData() {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData call during the pass sets 0x1 again and
            // queues another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String dataNickname = null;
        String dataAge = null;
        String dataView = null;
        String dataThumbs = null;
        AppBeanBasics data = mData;

        // After setData the flags are 0x1, and 0x1 & 0x3 is 1, so all four fields are read; flags
        // of 0 leave every view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // All four fields are read together, and only when the bean is non-null; otherwise
                // all four stay null.
                if (data != null) {
                    // read data.nickname
                    dataNickname = data.nickname;
                    // read data.age
                    dataAge = data.age;
                    // read data.view
                    dataView = data.view;
                    // read data.thumbs
                    dataThumbs = data.thumbs;
                }
        }
        // The same mask as above, so the text views are written exactly when the values were
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot order fixes the mapping: slot 1 shows nickname, slot 2 age, slot 3 view and
            // slot 4 thumbs.
            TextViewBindingAdapter.setText(this.mboundView1, dataNickname);
            TextViewBindingAdapter.setText(this.mboundView2, dataAge);
            TextViewBindingAdapter.setText(this.mboundView3, dataView);
            TextViewBindingAdapter.setText(this.mboundView4, dataThumbs);
        }
    }

    @NonNull
    public static ItemAppbascisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppbascisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAppbascisBinding>inflate(inflater, R.layout.item_appbascis, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAppbascisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppbascisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the result through bind.
        return bind(inflater.inflate(R.layout.item_appbascis, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAppbascisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppbascisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without the item_appbascis marker tag throws a RuntimeException instead of
        // binding the wrong slots.
        if (!"layout/item_appbascis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAppbascisBinding(bindingComponent, view);
    }
}
