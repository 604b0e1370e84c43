/*
 * Binds the fmimgenlarge layout, exposing its PhotoView and keeping the slot 0 LinearLayout, and
 * holds one optional variable of type ImgEnlargeFm. setVariable routes the fm id to setFm and
 * refuses other ids. With no binding expressions, a rebind only clears the dirty flags, and the fm
 * value is stored and returned but never pushed into a view. Instances come from the inflate and
 * bind factories, and bind only accepts a view tagged with this layout's marker.
 */
package com.example.applibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.applibrary.BR;
import com.example.applibrary.R;
import com.example.applibrary.imgenlarge.ImgEnlargeFm;
import com.example.applibrary.imgenlarge.PhotoView;

public class FmimgenlargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photoview, 1);
    }

    @NonNull
    public final PhotoView photoview;
    @Nullable
    private ImgEnlargeFm mFm;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public FmimgenlargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoview = (PhotoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any single non-zero bit is enough to make hasPendingBindings true before the rebind
            // is requested.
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
        // Only the fm id is handled; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.fm == variableId) {
            setFm((ImgEnlargeFm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFm(@Nullable ImgEnlargeFm Fm) {
        // Stores the reference only: no dirty bit is set, no rebind is requested, and null is
        // accepted.
        this.mFm = Fm;
    }

    @Nullable
    public ImgEnlargeFm getFm() {
        return mFm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is all a rebind does here, so afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FmimgenlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmimgenlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmimgenlargeBinding>inflate(inflater, R.layout.fmimgenlarge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmimgenlargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmimgenlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fmimgenlarge, null, false), bindingComponent);
    }
    @NonNull
    public static FmimgenlargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmimgenlargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag differs from this layout's marker, including a null tag.
        if (!"layout/fmimgenlarge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmimgenlargeBinding(bindingComponent, view);
    }
}
