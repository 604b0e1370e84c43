/*
 * Binds the withdrawal layout to a WithDrawlAct through the Android data binding library. The
 * static inflate and bind methods build the binding, and the constructor takes the root layout, a
 * button and five id-addressed views out of the inflated tree. setAct or setVariable store the
 * act, set a dirty bit and ask for a rebind. executeBindings later reads and clears those bits
 * under the binding's lock and attaches a listener that forwards button clicks to the act's Submit
 * method; the act is the only variable, and no observable fields are tracked.
 */
package com.solnorix.yuewan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.wallet.WithDrawlAct;
import com.example.applibrary.MoneyEdt;

public class ActivityWithDrawlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2 through 6 of the bindings array; slots 0 and 1 hold the root
        // layout and the button, which are located by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canmoneny, 2);
        sViewsWithIds.put(R.id.withdrawlmoneny, 3);
        sViewsWithIds.put(R.id.rule_name, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.alipayedt, 6);
    }

    @NonNull
    public final EditText alipayedt;
    @NonNull
    public final TextView canmoneny;
    @NonNull
    public final EditText card;
    /**
     * Bit 0x1 records a new act and bit 0x2 a full invalidation; starting at -1 sets every bit, so
     * hasPendingBindings reports work even before invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private WithDrawlAct mAct;
    /**
     * Created once, on the first bind that sees a non-null act, and then re-pointed at whichever
     * act is current, so later rebinds allocate nothing.
     */
    private OnClickListenerImpl mActSubmitAndroidViewViewOnClickListener;
    @NonNull
    public final EditText ruleName;
    @NonNull
    public final MoneyEdt withdrawlmoneny;

    public ActivityWithDrawlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the two tagged views plus the five id-mapped ones; the casts below
        // rely on these slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.alipayedt = (EditText) bindings[6];
        this.canmoneny = (TextView) bindings[2];
        this.card = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.ruleName = (EditText) bindings[4];
        this.withdrawlmoneny = (MoneyEdt) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-invalidation bit
            // before scheduling the rebind.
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
            setAct((WithDrawlAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable WithDrawlAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Example: after construction the flags are 0x2; setAct makes them 0x3, and the next
            // executeBindings masks 0x3 with 0x3, gets a non-zero result and rebinds the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public WithDrawlAct getAct() {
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
            // Copying and zeroing under the lock means a setAct that lands while bindings are
            // being applied sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actSubmitAndroidViewViewOnClickListener = null;
        WithDrawlAct Act = mAct;

        // Either bit triggers this; with a null act the local listener stays null, so the
        // setOnClickListener call below removes any earlier handler from the button.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Act != null) {
                if (mActSubmitAndroidViewViewOnClickListener == null) {
                    mActSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                actSubmitAndroidViewViewOnClickListener = mActSubmitAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(actSubmitAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityWithDrawlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithDrawlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithDrawlBinding>inflate(inflater, R.layout.activity_with_drawl, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithDrawlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithDrawlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_with_drawl, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithDrawlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithDrawlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view, including
        // one with no tag, makes this throw.
        if (!"layout/activity_with_drawl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithDrawlBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private WithDrawlAct value;
        public OnClickListenerImpl setValue(WithDrawlAct value) {
            this.value = value;
            // Returning null for a null act lets the caller pass the result straight to
            // setOnClickListener and thereby clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the act's Submit method.
            this.value.Submit(arg0);
        }
    }
}
