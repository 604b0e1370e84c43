/*
 * Binds the activity_my_info layout to a MyInfoAct. It exposes the head image, name and autograph
 * edit fields, and sex and age text views for the act to read and fill. Three views reached by tag
 * are wired to the act: the LinearLayout at slot 1 calls ChangeHead, the LinearLayout at slot 2
 * calls ChangeAge, and the Button at slot 3 calls Save. Calling setAct or invalidateAll sets a
 * dirty bit and requests a rebind, and executeBindings then attaches or clears all three listeners
 * together. The static inflate and bind methods create the binding after checking the root view's
 * tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.info.MyInfoAct;

public class ActivityMyInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.sex, 6);
        sViewsWithIds.put(R.id.age, 7);
        sViewsWithIds.put(R.id.autograph, 8);
    }

    @NonNull
    public final TextView age;
    @NonNull
    public final EditText autograph;
    @NonNull
    public final ImageView headImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView sex;
    @Nullable
    private MyInfoAct mAct;
    /**
     * Each listener is cached per click target. It is created on the first rebind that has a
     * non-null act and retargeted on later rebinds.
     */
    private OnClickListenerImpl mActChangeHeadAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActChangeAgeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActSaveAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new act and bit 0x2 a full refresh. All bits start set, so the binding
     * counts as dirty before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The 9-slot array holds the root at 0, the ChangeHead and ChangeAge rows at 1 and 2, the
        // Save button at 3, and the id-mapped views at 4 to 8. Each cast depends on the layout
        // keeping those types at those indexes.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[7];
        this.autograph = (EditText) bindings[8];
        this.headImg = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views found by tag have the tag cleared once captured, so it is not left on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.name = (EditText) bindings[5];
        this.sex = (TextView) bindings[6];
        setRootTag(view);
        // Requesting a full refresh means the listeners are assigned on the first rebind even if
        // setAct is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. This is harmless, because the 0x3 mask in
            // executeBindings treats 0x2 alone as dirty (0x2 & 0x3 = 0x2).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings resets the flags.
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
            setAct((MyInfoAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable MyInfoAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Setting bit 0x1 before the rebind request ensures the next executeBindings reassigns
            // all three listeners. For example, flags of 0x0 become 0x1, which passes the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public MyInfoAct getAct() {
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
            // The flags are copied and zeroed under the lock, so a setAct that arrives mid-pass
            // sets a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.info.MyInfoAct act = mAct;
        // Rebinding runs when either bit is set. Otherwise the current listeners stay on the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actChangeHeadAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actChangeAgeAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actSaveAndroidViewViewOnClickListener = null;

            if (act != null) {
                // The three cached listeners all point at the same act. setValue updates each one
                // in place rather than creating a new instance.
                actChangeHeadAndroidViewViewOnClickListener = ((mActChangeHeadAndroidViewViewOnClickListener == null) ? (mActChangeHeadAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActChangeHeadAndroidViewViewOnClickListener).setValue(act);
                actChangeAgeAndroidViewViewOnClickListener = ((mActChangeAgeAndroidViewViewOnClickListener == null) ? (mActChangeAgeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActChangeAgeAndroidViewViewOnClickListener).setValue(act);
                actSaveAndroidViewViewOnClickListener = ((mActSaveAndroidViewViewOnClickListener == null) ? (mActSaveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActSaveAndroidViewViewOnClickListener).setValue(act);
            }
            // When act is null all three values stay null, so these calls remove any earlier
            // handlers and taps do nothing.
            this.mboundView1.setOnClickListener(actChangeHeadAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actChangeAgeAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(actSaveAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MyInfoAct value;

        public OnClickListenerImpl setValue(MyInfoAct value) {
            this.value = value;
            // A null act yields a null listener, which lets setOnClickListener clear the handler.
            // The same pattern is used by the other two listener classes.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after setValue has stored a non-null act, because the binding attaches
            // this listener only in that case.
            this.value.ChangeHead(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private MyInfoAct value;

        public OnClickListenerImpl1 setValue(MyInfoAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.ChangeAge(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private MyInfoAct value;

        public OnClickListenerImpl2 setValue(MyInfoAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped Save button to the act, which performs the save itself.
            this.value.Save(arg0);
        }
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyInfoBinding>inflate(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_my_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag is not this layout's tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInfoBinding(bindingComponent, view);
    }
}
