/*
 * Binds the witkey detail layout to a WitkeyDetailAct through the Android data binding library,
 * exposing the views held in 29 binding slots and routing clicks on five of them to methods of the
 * act. The static inflate and bind methods build the binding; the constructor casts each slot into
 * a field and schedules a full rebind. setAct or setVariable record a changed act as a dirty bit,
 * guarded by the binding's own lock. executeBindings consumes those bits, re-points five cached
 * listener objects at the current act and attaches them, so none of the five views responds to
 * clicks until an act has been set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.ImgCircularList;
import com.solnorix.yuewan.utils.ImgSquareList;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.starbarview.StarBarView;

public class ActivityWitkeyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives view ids their slots 7 through 28; slots 0 through 6 are the root, an inner layout
        // and the five click targets, all of which are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.nikename, 9);
        sViewsWithIds.put(R.id.sex_layout, 10);
        sViewsWithIds.put(R.id.sex, 11);
        sViewsWithIds.put(R.id.age, 12);
        sViewsWithIds.put(R.id.autograph, 13);
        sViewsWithIds.put(R.id.city, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.rating_bar, 16);
        sViewsWithIds.put(R.id.star, 17);
        sViewsWithIds.put(R.id.time, 18);
        sViewsWithIds.put(R.id.imglist, 19);
        sViewsWithIds.put(R.id.imglistmore, 20);
        sViewsWithIds.put(R.id.visitor, 21);
        sViewsWithIds.put(R.id.visitorlist, 22);
        sViewsWithIds.put(R.id.evaluatecontenttitle, 23);
        sViewsWithIds.put(R.id.evaluatecontent, 24);
        sViewsWithIds.put(R.id.evaluatecontentmore, 25);
        sViewsWithIds.put(R.id.radio, 26);
        sViewsWithIds.put(R.id.fragment, 27);
        sViewsWithIds.put(R.id.clicklayout, 28);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final TextView age;
    @NonNull
    public final TextView appointment;
    @NonNull
    public final TextView autograph;
    @NonNull
    public final TextView city;
    @NonNull
    public final LinearLayout clicklayout;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView evaluatecontent;
    @NonNull
    public final LinearLayout evaluatecontentlayout;
    @NonNull
    public final TextView evaluatecontentmore;
    @NonNull
    public final TextView evaluatecontenttitle;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final ImageView head;
    @NonNull
    public final ImgSquareList imglist;
    @NonNull
    public final TextView imglistmore;
    /**
     * Bit 0x1 marks a new act and bit 0x2 a full invalidation; the initial -1 has every bit set,
     * so work is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private WitkeyDetailAct mAct;
    /**
     * One cached listener per click target; each is created lazily on the first bind with a
     * non-null act and reused afterwards, only its act being swapped.
     */
    private OnClickListenerImpl mActAppointmentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActEveluateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActThumbsAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActDynamicDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActChatAndroidViewViewOnClickListener;
    @NonNull
    public final TextView nikename;
    @NonNull
    public final RadioGroup radio;
    @NonNull
    public final StarBarView ratingBar;
    @NonNull
    public final ImageView sex;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final TextView star;
    @NonNull
    public final TextView thumbs;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView visitor;
    @NonNull
    public final ImgCircularList visitorlist;
    @NonNull
    public final LinearLayout wekidynamic;

    public ActivityWitkeyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 29 is one past the highest slot, 28 for clicklayout; each cast below assumes the layout
        // puts a view of that type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[15];
        this.age = (TextView) bindings[12];
        this.appointment = (TextView) bindings[6];
        // Tagged views have their binding marker cleared once located; id-mapped views such as
        // address never had one.
        this.appointment.setTag(null);
        this.autograph = (TextView) bindings[13];
        this.city = (TextView) bindings[14];
        this.clicklayout = (LinearLayout) bindings[28];
        this.cover = (ImageView) bindings[7];
        this.evaluatecontent = (TextView) bindings[24];
        this.evaluatecontentlayout = (LinearLayout) bindings[3];
        this.evaluatecontentlayout.setTag(null);
        this.evaluatecontentmore = (TextView) bindings[25];
        this.evaluatecontenttitle = (TextView) bindings[23];
        this.fragment = (FrameLayout) bindings[27];
        this.head = (ImageView) bindings[8];
        this.imglist = (ImgSquareList) bindings[19];
        this.imglistmore = (TextView) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nikename = (TextView) bindings[9];
        this.radio = (RadioGroup) bindings[26];
        this.ratingBar = (StarBarView) bindings[16];
        this.sex = (ImageView) bindings[11];
        this.sexLayout = (LinearLayout) bindings[10];
        this.star = (TextView) bindings[17];
        this.thumbs = (TextView) bindings[5];
        this.thumbs.setTag(null);
        this.time = (TextView) bindings[18];
        this.visitor = (TextView) bindings[21];
        this.visitorlist = (ImgCircularList) bindings[22];
        this.wekidynamic = (LinearLayout) bindings[2];
        this.wekidynamic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, dropping any pending 0x1 bit, since a full invalidation
            // already rebinds everything the act bit would.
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
        // Only the act variable is recognised; any other id leaves the binding untouched and
        // returns false so the caller knows it was not applied.
        if (BR.act == variableId) {
            setAct((WitkeyDetailAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable WitkeyDetailAct Act) {
        this.mAct = Act;
        synchronized (this) {
            // Example: flags are 0x2 after the constructor; this OR makes them 0x3, and the next
            // executeBindings masks 0x3 with 0x3 and rebinds all five listeners.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the binding that the act changed, and
        // requestRebind schedules executeBindings to apply it.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public WitkeyDetailAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (the superclass was given a count of 0), there is
        // nothing to react to, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock makes the pass act on a snapshot; a setAct
            // arriving mid-pass sets new bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actAppointmentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actEveluateAndroidViewViewOnClickListener = null;
        // The act is read once into a local so all five listeners bind to the same instance even
        // if setAct runs concurrently.
        WitkeyDetailAct Act = mAct;
        OnClickListenerImpl2 actThumbsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 actDynamicDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 actChatAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null act every local listener stays null, so the setOnClickListener calls
            // below strip all five views of their handlers.
            if (Act != null) {
                if (mActAppointmentAndroidViewViewOnClickListener == null) {
                    mActAppointmentAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Example: first bind with act A creates the listener and points it at A; a later
                // setAct(B) reuses the same object, now pointing at B.
                actAppointmentAndroidViewViewOnClickListener = mActAppointmentAndroidViewViewOnClickListener.setValue(Act);

                if (mActEveluateAndroidViewViewOnClickListener == null) {
                    mActEveluateAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                actEveluateAndroidViewViewOnClickListener = mActEveluateAndroidViewViewOnClickListener.setValue(Act);

                if (mActThumbsAndroidViewViewOnClickListener == null) {
                    mActThumbsAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                actThumbsAndroidViewViewOnClickListener = mActThumbsAndroidViewViewOnClickListener.setValue(Act);

                if (mActDynamicDetailAndroidViewViewOnClickListener == null) {
                    mActDynamicDetailAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                actDynamicDetailAndroidViewViewOnClickListener = mActDynamicDetailAndroidViewViewOnClickListener.setValue(Act);

                if (mActChatAndroidViewViewOnClickListener == null) {
                    mActChatAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                actChatAndroidViewViewOnClickListener = mActChatAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairs views with act methods: appointment calls Appointment, the evaluation layout
            // calls Eveluate, the slot-4 text calls Chat, thumbs calls Thumbs and wekidynamic
            // calls DynamicDetail.
            this.appointment.setOnClickListener(actAppointmentAndroidViewViewOnClickListener);
            this.evaluatecontentlayout.setOnClickListener(actEveluateAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(actChatAndroidViewViewOnClickListener);
            this.thumbs.setOnClickListener(actThumbsAndroidViewViewOnClickListener);
            this.wekidynamic.setOnClickListener(actDynamicDetailAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityWitkeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWitkeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil, which attaches the view
        // if asked and returns the binding for this layout.
        return DataBindingUtil.<ActivityWitkeyDetailBinding>inflate(inflater, R.layout.activity_witkey_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWitkeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWitkeyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and handed to bind, which checks its
        // tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_witkey_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWitkeyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWitkeyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or with no
        // tag at all, makes this throw.
        if (!"layout/activity_witkey_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWitkeyDetailBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private WitkeyDetailAct value;
        public OnClickListenerImpl setValue(WitkeyDetailAct value) {
            this.value = value;
            // A null act yields a null listener, so passing the result to setOnClickListener
            // clears the handler instead of installing one that would call into nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the act's Appointment method.
            this.value.Appointment(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private WitkeyDetailAct value;
        public OnClickListenerImpl1 setValue(WitkeyDetailAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the act's Eveluate method, the handler for the evaluation layout.
            this.value.Eveluate(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private WitkeyDetailAct value;
        public OnClickListenerImpl2 setValue(WitkeyDetailAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the act's Thumbs method, the handler for the thumbs view.
            this.value.Thumbs(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private WitkeyDetailAct value;
        public OnClickListenerImpl3 setValue(WitkeyDetailAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the act's DynamicDetail method, the handler for the wekidynamic layout.
            this.value.DynamicDetail(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private WitkeyDetailAct value;
        public OnClickListenerImpl4 setValue(WitkeyDetailAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the act's Chat method, the handler for the text view in slot 4.
            this.value.Chat(arg0);
        }
    }
}
