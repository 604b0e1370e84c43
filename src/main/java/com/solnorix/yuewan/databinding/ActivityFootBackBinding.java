/*
 * Binds activity_foot_back, exposing a RadioGroup and a ViewPager to the activity. It also wires
 * an ImageView in slot 1 so that a click calls FootBackAct.BackAct. setAct records the act, flags
 * bit 0x1 and schedules a rebind. executeBindings then installs a listener when there is an act,
 * or clears the listener when there is none. Every factory reaches the constructor through
 * DataBindingUtil or the tag-checked bind method.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.footback.FootBackAct;

public class ActivityFootBackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * radio is given slot 2 and viewpager slot 3. Slot 1, the ImageView, has no id entry yet is
     * still mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radio, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final RadioGroup radio;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    private FootBackAct mAct;
    /**
     * Listener created lazily on the first pass with an act, then reused so rebinding does not
     * allocate a new one.
     */
    private OnClickListenerImpl mActBackActAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 tracks changes to the act and bit 0x2 means invalidate all. It starts with all bits
     * set so work shows as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFootBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root, the ImageView, the RadioGroup and the ViewPager.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the ImageView's tag once mapping has read it.
        this.mboundView1.setTag(null);
        this.radio = (RadioGroup) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, which the 0x3 mask in executeBindings still matches.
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
            setAct((FootBackAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The dirty bit and requestRebind make the ImageView's listener follow the new act.
     * notifyPropertyChanged informs any observer of BR.act.
     */
    public void setAct(@Nullable FootBackAct Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public FootBackAct getAct() {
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
        com.solnorix.yuewan.footback.FootBackAct act = mAct;
        // Runs whenever bit 0x1 or 0x2 is set. For example, flags of 0x3 after a setAct that
        // followed invalidateAll give 0x3 & 0x3 = 3, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actBackActAndroidViewViewOnClickListener = null;

            // A null act leaves the local null, so the ImageView's click listener is removed.
            if (act != null) {
                actBackActAndroidViewViewOnClickListener = ((mActBackActAndroidViewViewOnClickListener == null) ? (mActBackActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActBackActAndroidViewViewOnClickListener).setValue(act);
            }
            this.mboundView1.setOnClickListener(actBackActAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards each click to the stored act. One instance per binding is reused across passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FootBackAct value;

        public OnClickListenerImpl setValue(FootBackAct value) {
            this.value = value;
            // A null act yields a null listener instead of one that would call BackAct on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to BackAct on the act from the latest setValue.
            this.value.BackAct(arg0);
        }
    }

    @NonNull
    public static ActivityFootBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFootBackBinding>inflate(inflater, R.layout.activity_foot_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFootBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then wraps the view through the checked bind path.
        return bind(inflater.inflate(R.layout.activity_foot_back, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFootBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged for activity_foot_back. Any other tag, or none, throws.
        if (!"layout/activity_foot_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFootBackBinding(bindingComponent, view);
    }
}
