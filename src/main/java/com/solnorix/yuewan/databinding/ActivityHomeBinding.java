/*
 * Binds activity_home, exposing a FrameLayout with the fragment id and a HomeBarView with the
 * radio id. It also wires an ImageView in slot 1 so that a click calls HomeAct.Publish. setAct
 * stores the act, sets dirty bit 0x1 and schedules a rebind. The following executeBindings
 * attaches the reused click listener, or detaches it if the act is null. The factories build the
 * binding through DataBindingUtil or the tag-checked bind.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.utils.HomeBarView;

public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * fragment gets slot 2 and radio gets slot 3. The ImageView in slot 1 is mapped without an id
     * entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment, 2);
        sViewsWithIds.put(R.id.radio, 3);
    }

    @NonNull
    public final FrameLayout fragment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final HomeBarView radio;
    @Nullable
    private HomeAct mAct;
    /**
     * Lazily created on the first pass with a non-null act. The same object is then updated
     * through setValue on each later pass.
     */
    private OnClickListenerImpl mActPublishAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 covers the act and bit 0x2 covers invalidate all. The all-ones start keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root, the ImageView, the FrameLayout and the HomeBarView.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.fragment = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the ImageView's tag after mapping.
        this.mboundView1.setTag(null);
        this.radio = (HomeBarView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, so a pass rebinds the listener even if setAct was never
            // called.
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
            setAct((HomeAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of BR.act and requests a rebind, so a new act or null
     * reaches the ImageView's listener on the next pass.
     */
    public void setAct(@Nullable HomeAct Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public HomeAct getAct() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.home.HomeAct act = mAct;
        // Masking with 0x3 catches both bits. After construction alone the flags are 0x2, and 0x2
        // & 0x3 = 2, so the listener is still set, to null if no act is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actPublishAndroidViewViewOnClickListener = null;

            // Without an act the local stays null and the ImageView loses its click listener.
            if (act != null) {
                actPublishAndroidViewViewOnClickListener = ((mActPublishAndroidViewViewOnClickListener == null) ? (mActPublishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActPublishAndroidViewViewOnClickListener).setValue(act);
            }
            this.mboundView1.setOnClickListener(actPublishAndroidViewViewOnClickListener);
        }
    }

    /**
     * Keeps the current HomeAct and forwards clicks to its Publish method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HomeAct value;

        public OnClickListenerImpl setValue(HomeAct value) {
            this.value = value;
            // Returning null for a null act lets the caller hand the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls Publish on the act from the latest setValue, passing the clicked view.
            this.value.Publish(arg0);
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_home root tag is accepted. A mismatch or a null tag throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
