/*
 * Binds the activity_map_view layout to a MapViewAct. It exposes the map, the pull-to-refresh
 * container and its RecyclerView as public fields, and it routes taps on two views reached by
 * their tags to the act. Calling setAct or invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings then attaches one reusable listener that calls Find to the LinearLayout
 * at slot 1, and another that calls RuntrunMyLoction to the ImageView at slot 2. A null act
 * detaches both listeners. The static inflate and bind methods build the binding after checking
 * the root view's tag.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.map.MapViewAct;
import com.amap.api.maps2d.MapView;
import com.example.applibrary.refresh.PullToRefreshLayout;

public class ActivityMapViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mapview, 3);
        sViewsWithIds.put(R.id.pullto, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    public final MapView mapview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final PullToRefreshLayout pullto;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private MapViewAct mAct;
    /**
     * Each click target has its own cached listener. It is created on the first rebind with a
     * non-null act and reused after that.
     */
    private OnClickListenerImpl mActFindAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActRuntrunMyLoctionAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed act and bit 0x2 a full refresh. All bits start set, so the first
     * pass treats everything as dirty.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMapViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The 6-slot array holds the root at 0, the Find target at 1, the RuntrunMyLoction image
        // at 2, the map at 3, pullto at 4 and recyclerView at 5.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.mapview = (MapView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags on views found by tag are cleared once those views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.pullto = (PullToRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Requesting a full refresh with 0x2 still passes the 0x3 mask in executeBindings (0x2
            // & 0x3 = 0x2), so both listeners are set again.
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
            setAct((MapViewAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable MapViewAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Bit 0x1 is set before the rebind is requested, so executeBindings reassigns both
            // listeners to the new act.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public MapViewAct getAct() {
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
            // Copying and clearing under the lock means that a change made during this pass sets a
            // fresh bit for the next rebind.
            mDirtyFlags = 0;
        }
        com.solnorix.yuewan.map.MapViewAct act = mAct;
        // Either the act bit or the refresh bit triggers rebinding. With neither bit set, the
        // listeners already on the views stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener actFindAndroidViewViewOnClickListener = null;
            android.view.View.OnClickListener actRuntrunMyLoctionAndroidViewViewOnClickListener = null;

            if (act != null) {
                // Both listeners point at the same act. Each is created once and then retargeted
                // through setValue.
                actFindAndroidViewViewOnClickListener = ((mActFindAndroidViewViewOnClickListener == null) ? (mActFindAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActFindAndroidViewViewOnClickListener).setValue(act);
                actRuntrunMyLoctionAndroidViewViewOnClickListener = ((mActRuntrunMyLoctionAndroidViewViewOnClickListener == null) ? (mActRuntrunMyLoctionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActRuntrunMyLoctionAndroidViewViewOnClickListener).setValue(act);
            }
            // When act is null both values stay null, which removes earlier click handlers from
            // both views.
            this.mboundView1.setOnClickListener(actFindAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actRuntrunMyLoctionAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MapViewAct value;

        public OnClickListenerImpl setValue(MapViewAct value) {
            this.value = value;
            // Returns null for a null act, so the caller can hand the result to setOnClickListener
            // to detach the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.Find(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private MapViewAct value;

        public OnClickListenerImpl1 setValue(MapViewAct value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the act. This listener is only attached after setValue has
            // given it a non-null act.
            this.value.RuntrunMyLoction(arg0);
        }
    }

    @NonNull
    public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMapViewBinding>inflate(inflater, R.layout.activity_map_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_map_view, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMapViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag makes bind throw a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_map_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapViewBinding(bindingComponent, view);
    }
}
