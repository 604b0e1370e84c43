/*
 * Binds one home-list entry to an AppBeanBasics record. setData stores the record, sets dirty bit
 * 0x1 and requests a rebind; executeBindings then copies nickname, age, view and thumbs into four
 * text views. invalidateAll sets bit 0x2, which forces the same pass without new data. Both
 * writers and the binding pass share mDirtyFlags under this object's lock, so a bit set while a
 * pass runs survives for the next pass. The other views are only exposed as fields, and nothing
 * here writes to them.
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

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.ImgSquareList;
import com.example.applibrary.utils.Mutil_Automatic_Next_List;

public class ItemHomeMyselfBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_img, 5);
        sViewsWithIds.put(R.id.sex_layout, 6);
        sViewsWithIds.put(R.id.sex, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.imglist, 9);
        sViewsWithIds.put(R.id.textlist, 10);
    }
    // views
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final ImgSquareList imglist;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ImageView sex;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final Mutil_Automatic_Next_List textlist;
    @NonNull
    public final TextView time;
    // variables
    @Nullable
    private AppBeanBasics mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeMyselfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headImg = (ImageView) bindings[5];
        this.imglist = (ImgSquareList) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.sex = (ImageView) bindings[7];
        this.sexLayout = (LinearLayout) bindings[6];
        this.textlist = (Mutil_Automatic_Next_List) bindings[10];
        this.time = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask in executeBindings. A full invalidate
                // therefore rewrites all four texts even if setData was never called, in which
                // case they receive null.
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
        // Only BR.data is accepted; any other id returns false, telling the caller it was not
        // handled. A value of another type throws ClassCastException on the cast.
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
        // OR-ing keeps a pending 0x2 from invalidateAll. For example, flags of 0x2 after
        // construction become 0x3 here, and one pass clears both.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the data property changed, before the
        // rebind is scheduled.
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
            // Copying and clearing happen together under the lock. A setData arriving after this
            // point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataAge = null;
        String dataThumbs = null;
        String dataView = null;
        // mData is read once into a local, so the whole pass uses one record even if setData runs
        // meanwhile.
        AppBeanBasics data = mData;
        String dataNickname = null;

        // Either bit (new data or a full invalidate) triggers the reads. With null data all four
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read Data.age
                    dataAge = data.age;
                    // read Data.thumbs
                    dataThumbs = data.thumbs;
                    // read Data.view
                    dataView = data.view;
                    // read Data.nickname
                    dataNickname = data.nickname;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The order of the setText calls pairs slots 1 to 4 with nickname, age, view and
            // thumbs.
            TextViewBindingAdapter.setText(this.mboundView1, dataNickname);
            TextViewBindingAdapter.setText(this.mboundView2, dataAge);
            TextViewBindingAdapter.setText(this.mboundView3, dataView);
            TextViewBindingAdapter.setText(this.mboundView4, dataThumbs);
        }
    }

    @NonNull
    public static ItemHomeMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeMyselfBinding>inflate(inflater, R.layout.item_home_myself, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and runs bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_home_myself, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeMyselfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeMyselfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_home_myself, since only that layout's root
        // carries this tag.
        if (!"layout/item_home_myself_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeMyselfBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
