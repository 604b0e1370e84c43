/*
 * Shows a MySkillBean's title in the item_choiseskill row. setData stores the bean, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings runs its
 * update when either bit is set, copying title into the TextView at slot 1, which has no id. The
 * ImageView and the root RelativeLayout are only exposed for callers to fill in. Static inflate
 * and bind methods produce instances, and bind rejects views whose layout tag is wrong.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.login.MySkillBean;

public class ItemChoiseskillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only img is found by id, at slot 2; the root at slot 0 and the text view at slot 1 are
        // placed by mapBindings without an entry here.
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout item;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private MySkillBean mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemChoiseskillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[2];
        this.item = (RelativeLayout) bindings[0];
        // Tags on the two mapped views are cleared after mapping; for the root, this is the layout
        // tag that bind checked.
        this.item.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and bit 0x1 marks a changed data bean, so both
                // pass the 0x3 mask later.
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
        // Only BR.data is recognised, and any other id returns false. A non-null value that is not
        // a MySkillBean throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((MySkillBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MySkillBean Data) {
        // The field is written before the flag is raised, so the pass that clears the flag reads
        // this bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the data property changed, and then the rebind is
        // requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public MySkillBean getData() {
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
            mDirtyFlags = 0;
        }
        // Stays null when no bean is set, so the text view receives null instead of a stale title.
        String dataTitle = null;
        MySkillBean data = mData;

        // Worked case: after setData alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the title is
        // read. After invalidateAll, 0x2 & 0x3 = 0x2 also passes. With flags 0, nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
    }

    @NonNull
    public static ItemChoiseskillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChoiseskillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChoiseskillBinding>inflate(inflater, R.layout.item_choiseskill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChoiseskillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChoiseskillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands off to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_choiseskill, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChoiseskillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChoiseskillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_choiseskill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChoiseskillBinding(bindingComponent, view);
    }
}
