/*
 * Binds the activity_img_view_enlarge layout to an ImgViewEnlarge. The root and one text view are
 * found by their tags, and bannerViewPager and a RoundLinearlayout named layout are found by ID
 * and made public. setAct and invalidateAll set dirty bits and ask for a rebind. executeBindings
 * then uses up those bits under the object lock to put on a click listener that passes clicks to
 * the act's Save. Static inflate and bind overloads create instances, and bind checks the root's
 * layout tag first.
 */
package com.example.applibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.applibrary.BR;
import com.example.applibrary.R;
import com.example.applibrary.imgenlarge.ImgViewEnlarge;
import com.example.applibrary.imgenlarge.RoundLinearlayout;

public class ActivityImgViewEnlargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These IDs go to slots 2 and 3; slots 0 and 1 are the tagged root and text view.
        sViewsWithIds.put(R.id.bannerViewPager, 2);
        sViewsWithIds.put(R.id.layout, 3);
    }

    @NonNull
    public final ViewPager bannerViewPager;
    @NonNull
    public final RoundLinearlayout layout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private ImgViewEnlarge mAct;
    private OnClickListenerImplSave mActSaveListener;
    /**
     * -1 marks every bit dirty. Bit 0x1 tracks the act and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityImgViewEnlargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the two tagged views plus the two views found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bannerViewPager = (ViewPager) bindings[2];
        this.layout = (RoundLinearlayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with no act, so the text view starts with no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.act == variableId) {
            setAct((ImgViewEnlarge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable ImgViewEnlarge Act) {
        this.mAct = Act;
        synchronized (this) {
            // OR keeps an already pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public ImgViewEnlarge getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setAct running at the same time is either
        // seen now or left pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImplSave actSaveListener = null;
        ImgViewEnlarge Act = mAct;

        if ((dirtyFlags & 0x3L) != 0 && Act != null) {
            // The one Save listener is reused from pass to pass and pointed at the current act.
            actSaveListener = ((mActSaveListener == null) ? (mActSaveListener = new OnClickListenerImplSave()) : mActSaveListener).setValue(Act);
        }
        // Runs for either dirty bit; a null act leaves actSaveListener null, which removes the
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(actSaveListener);
        }
    }

    public static class OnClickListenerImplSave implements View.OnClickListener {
        private ImgViewEnlarge value;

        public OnClickListenerImplSave setValue(ImgViewEnlarge value) {
            this.value = value;
            // A null act returns null, so onClick never uses a missing act.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Save(arg0);
        }
    }

    @NonNull
    public static ActivityImgViewEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImgViewEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImgViewEnlargeBinding>inflate(inflater, R.layout.activity_img_view_enlarge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImgViewEnlargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImgViewEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_img_view_enlarge, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImgViewEnlargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImgViewEnlargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws before construction.
        if (!"layout/activity_img_view_enlarge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImgViewEnlargeBinding(bindingComponent, view);
    }
}
