/*
 * Binds the activity_img_detalis layout to an ImgViewDetails. The root, an image and a text view
 * are found by their tags, and title and bannerViewPager are found by ID and made public. setAct
 * and invalidateAll set dirty bits and ask for a rebind. executeBindings then reads and clears
 * those bits under the object lock and puts on click listeners that pass clicks to the act's Back
 * and Delte. The static inflate and bind methods create instances, and bind checks the root's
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.applibrary.BR;
import com.example.applibrary.R;
import com.example.applibrary.imgenlarge.ImgViewDetails;

public class ActivityImgDetalisBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These IDs go to slots 3 and 4 of the bindings array; slots 0 to 2 hold the tagged views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bannerViewPager, 4);
    }

    @NonNull
    public final ViewPager bannerViewPager;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ImgViewDetails mAct;
    private OnClickListenerImplBack mActBackListener;
    private OnClickListenerImplDelte mActDelteListener;
    /**
     * Starts with every bit set. Bit 0x1 means the act changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityImgDetalisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0);
        // Five slots: mapBindings fills each slot from the view's layout tag or from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bannerViewPager = (ViewPager) bindings[4];
        this.title = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the lookup tags once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues a first executeBindings; with no act set yet, it puts null click listeners on
        // both views.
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
        // Any other variable id returns false, so the caller knows the variable was not taken.
        if (BR.act == variableId) {
            setAct((ImgViewDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable ImgViewDetails Act) {
        this.mAct = Act;
        synchronized (this) {
            // OR keeps a pending full-rebind bit 0x2 from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public ImgViewDetails getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together, so a setAct that runs during this call leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImplBack actBackListener = null;
        OnClickListenerImplDelte actDelteListener = null;
        ImgViewDetails Act = mAct;

        // Mask 0x3 matches either the act bit or the full-rebind bit. Each listener object is made
        // once and reused, and setValue points it at the current act.
        if ((dirtyFlags & 0x3L) != 0 && Act != null) {
            actBackListener = ((mActBackListener == null) ? (mActBackListener = new OnClickListenerImplBack()) : mActBackListener).setValue(Act);
            actDelteListener = ((mActDelteListener == null) ? (mActDelteListener = new OnClickListenerImplDelte()) : mActDelteListener).setValue(Act);
        }
        // With a null act both listeners stay null, so the views lose any earlier click handler.
        // Example: setAct(null) sets 0x1, 0x1 & 0x3 is nonzero, and both views get null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(actBackListener);
            this.mboundView2.setOnClickListener(actDelteListener);
        }
    }

    public static class OnClickListenerImplBack implements View.OnClickListener {
        private ImgViewDetails value;

        public OnClickListenerImplBack setValue(ImgViewDetails value) {
            this.value = value;
            // A null act returns null, so no listener is put on that would call Back on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Back(arg0);
        }
    }

    public static class OnClickListenerImplDelte implements View.OnClickListener {
        private ImgViewDetails value;

        public OnClickListenerImplDelte setValue(ImgViewDetails value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Delte(arg0);
        }
    }

    @NonNull
    public static ActivityImgDetalisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImgDetalisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImgDetalisBinding>inflate(inflater, R.layout.activity_img_detalis, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImgDetalisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImgDetalisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_img_detalis, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImgDetalisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImgDetalisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from another layout before the constructor casts
        // any slot.
        if (!"layout/activity_img_detalis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImgDetalisBinding(bindingComponent, view);
    }
}
