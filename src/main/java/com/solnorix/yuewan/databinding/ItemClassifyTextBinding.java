/*
 * Binds a Group's title to the title TextView of item_classify_text and exposes the root
 * LinearLayout as item. No view is looked up by id, and mapBindings fills a two-slot array with
 * both views. setData stores the Group and raises bit 0x1, and invalidateAll raises 0x2. Either
 * one leads to executeBindings, which takes and clears the flags under the lock and copies title
 * when the 0x3 mask matches. bind checks the root's layout tag before the constructor runs.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.home.home.Group;

public class ItemClassifyTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because neither view needs an id lookup; both slots are filled without id entries.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout item;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Group mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemClassifyTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[0];
        // Both mapped views have their tags cleared here; for the root, that tag was the layout
        // tag bind verified.
        this.item.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor lands here too, turning the initial -1 flags into the single
                // refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a data change or a refresh has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((Group) variable);
        }
        else {
            // Returning false lets the caller see that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Group Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn of the BR.data change here, and then requestRebind
        // schedules the view update.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public Group getData() {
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
        // A null Group leaves dataTitle null, and that null is what reaches setText.
        String dataTitle = null;
        Group data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }
        // The mask is checked again so the write happens only on a dirty pass; with flags 0, the
        // title view keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    @NonNull
    public static ItemClassifyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemClassifyTextBinding>inflate(inflater, R.layout.item_classify_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassifyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind so its layout tag is verified.
        return bind(inflater.inflate(R.layout.item_classify_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClassifyTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_classify_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassifyTextBinding(bindingComponent, view);
    }
}
