/*
 * Builds a grid of icon-and-label radio items from a list of MyRadioBean. setData copies the list,
 * the setters store AutoUtils-scaled sizes, and Start rebuilds the views, wrapping items into
 * horizontal rows of size items inside this vertical layout. Each non-null bean's item is recorded
 * in hashMapHashMap under its item number, in an inner map holding that one item layout and its
 * bean. A tap runs Click, which calls ClearStaus to reset the other items, then setBarSatus to
 * mark the tapped one, then the Listener. Beans with IsAnmation rotate the icon instead of
 * swapping drawables, and IsStart tracks whether the icon is at rest.
 */
package com.example.applibrary.utils.myradio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyRadioGroup extends LinearLayout {
    /**
     * Items per row; init divides the content width by it, so it must be above zero when Start
     * runs.
     */
    private int size = 3;//排占数量
    private Context context;
    private List<MyRadioBean> data = new ArrayList<>();

    /**
     * Content width that init splits into equal item widths; recomputed on each init.
     */
    private int with;//控件宽度
    private LinearLayout.LayoutParams Fatherparams,ItemParams;

    private LinearLayout.LayoutParams TextParams;
    private LinearLayout.LayoutParams ImgParams;
    private int LinearLeftOrRightPadding = 0, LinearUpOrDownPadding = 0;//设置左右边距，上下边距
    private int TextMarginLeftOrRight = 0, TextMarginUpOrDown = 0;//文字边距基本上，
    private int TextSize = 0;//字体大小
    private int ImgSize = 0;//图片大小


    /**
     * Like the other size setters, this value is only read when items are built, so it must be set
     * before Start to have any effect.
     */
    public void setTextMarginLeftOrRight(int textMarginLeftOrRight) {
        TextMarginLeftOrRight = AutoUtils.getWidth(context, textMarginLeftOrRight);
    }

    public void setTextMarginUpOrDown(int textMarginUpOrDown) {
        TextMarginUpOrDown = AutoUtils.getWidth(context, textMarginUpOrDown);
    }

    //数据存储
    private HashMap<Integer, HashMap<LinearLayout, MyRadioBean>> hashMapHashMap = new HashMap<>();

    public MyRadioGroup(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only at the next Start, which reruns init to rebuild ItemParams from the new
     * count.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setLinearLeftOrRightPadding(int linearLeftOrRightPadding) {
        LinearLeftOrRightPadding = AutoUtils.getWidth(context, linearLeftOrRightPadding);
    }

    public void setLinearUpOrDownPadding(int linearUpOrDownPadding) {
        LinearUpOrDownPadding = AutoUtils.getHeight(context, linearUpOrDownPadding);
    }

    public void setTextSize(int size) {
        TextSize = AutoUtils.getWidth(context, size);
    }
    public void setImgSize(int size) {
        ImgSize = AutoUtils.getWidth(context, size);
    }
    /**
     * Runs first from the constructor, when the view is usually not yet measured, so a zero width
     * falls back to the single-argument AutoUtils.getWidth minus padding. Example: a width of 1080
     * with no padding and size 3 gives each item a width of 360. ImgParams is sized from ImgSize,
     * which setImgSize can only change after construction; this is why Start calls init again.
     */
    private void init() {
        with = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (with == 0) {
            with = AutoUtils.getWidth(context) - getPaddingLeft() - getPaddingRight();
        }
        Fatherparams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        ItemParams=new LinearLayout.LayoutParams(with / size, LayoutParams.MATCH_PARENT);
        TextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImgParams = new LinearLayout.LayoutParams(ImgSize, ImgSize);
        setOrientation(VERTICAL);
    }

    /**
     * A null list keeps the current items; otherwise the entries are copied, so later changes to
     * the caller's list don't show until setData is called again.
     */
    public MyRadioGroup setData(List<MyRadioBean> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
        return this;
    }

    /**
     * Rebuilds everything from data; existing views and the item map are cleared first so that
     * repeated calls don't stack rows or keep stale entries.
     */
    public void Start() {
        this.removeAllViews();
        hashMapHashMap.clear();
        setGravity(Gravity.CENTER);
        init();
        // i counts null beans seen so far. addItem gets n-i before i is bumped, so the numbers of
        // non-null beans stay consecutive. Example: data [A, null, B] gives A the number 0, the
        // null bean 1 (not stored), and B 2-1 = 1.
        int i=0;
        for (int n = 0; n < data.size(); n++) {
            MyRadioBean myRadioBean = data.get(n);
            View view=addItem(myRadioBean, n-i);
            if (myRadioBean == null){
                i+=1;
            }
            // Every item, including the empty one built for a null bean, takes a slot. A new row
            // starts when there is no row yet or the last row already holds size items; with size
            // 3, the fourth item opens the second row.
            if (this.getChildCount() <= 0) {
                AddFatherView(view);
            } else {
                View FatherView = this.getChildAt(this.getChildCount() - 1);
                if (FatherView instanceof LinearLayout) {
                    if (FatherView instanceof LinearLayout) {
                        if (((LinearLayout) FatherView).getChildCount() < size) {
                            ((LinearLayout) FatherView).addView(view);
                        } else {
                            AddFatherView(view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows match the parent width and wrap their height; the items inside use ItemParams, whose
     * width is fixed at with/size.
     */
    private void AddFatherView(View view) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(Fatherparams);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.addView(view);
        this.addView(linearLayout);
    }

    /**
     * num is the key used by both Click and the map, so it is what setBarSatus and the Listener
     * receive. A null bean yields an empty, clickable layout with no click handler and no map
     * entry.
     */
    private View addItem(MyRadioBean horizontalBean, int num) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(LinearLeftOrRightPadding, LinearUpOrDownPadding, LinearLeftOrRightPadding, LinearUpOrDownPadding);
        linearLayout.setClickable(true);
        linearLayout.setLayoutParams(ItemParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(VERTICAL);
        if (horizontalBean != null) {
            // The new icon starts unrotated, so the bean's rotation state starts at rest with it.
            horizontalBean.IsStart = true;
            linearLayout.setOnClickListener(new Click(num));
            linearLayout.addView(AddImg(horizontalBean.NoSelectedDrawable,horizontalBean.IcSize));
            if (horizontalBean.Textstr != null)
                linearLayout.addView(AddText(horizontalBean.Textstr, horizontalBean.NotSelectedTextColor));
            HashMap<LinearLayout, MyRadioBean> radioBeanHashMap = new HashMap<>();
            radioBeanHashMap.put(linearLayout, horizontalBean);
            hashMapHashMap.put(num, radioBeanHashMap);
        }
        return linearLayout;
    }


    /**
     * An IcSize of zero or less falls back to the shared ImgParams from setImgSize. A positive
     * IcSize is scaled per item with AutoUtils.getWidth for both sides, which keeps the icon
     * square.
     */
    private View AddImg(int ImageResource,int InSie) {
        ImageView imageView = new ImageView(context);
        if (InSie<=0){
            imageView.setLayoutParams(ImgParams);
        }else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(AutoUtils.getWidth(context,InSie), AutoUtils.getWidth(context,InSie)));
        }
        imageView.setImageResource(ImageResource);
        return imageView;
    }


    /**
     * Text size is applied in raw pixels because TextSize already holds the AutoUtils-scaled
     * value; the text margins are applied as padding.
     */
    private View AddText(String str, int color) {
        TextView textView = new TextView(context);
        textView.setPadding(TextMarginLeftOrRight, TextMarginUpOrDown, TextMarginLeftOrRight, TextMarginUpOrDown);
        textView.setLayoutParams(TextParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize);
        textView.setTextColor(color);
        textView.setText(str);
        return textView;
    }

    /**
     * postion is the item about to be selected. Non-animated items all get their unselected
     * drawable, including postion, which setBarSatus then overwrites. Text colors are reset on
     * every stored item.
     */
    public void ClearStaus(int postion) {
        Set<Map.Entry<Integer, HashMap<LinearLayout, MyRadioBean>>> entry_s = hashMapHashMap.entrySet();

        for (Map.Entry<Integer, HashMap<LinearLayout, MyRadioBean>> entry : entry_s) {
            HashMap<LinearLayout, MyRadioBean> item = entry.getValue();
            int key=entry.getKey();
            Set<Map.Entry<LinearLayout, MyRadioBean>> entry_item = item.entrySet();
            for (Map.Entry<LinearLayout, MyRadioBean> itementry : entry_item) {
                LinearLayout linearLayout = itementry.getKey();
                MyRadioBean myRadioBean = itementry.getValue();
                if (linearLayout == null||myRadioBean==null)
                    continue;
                for (int n = 0; n < linearLayout.getChildCount(); n++) {
                    View itemview = linearLayout.getChildAt(n);
                    if (itemview instanceof ImageView) {
                        if (myRadioBean.IsAnmation) {
                            // An animated icon rotates back from 135 to 0 degrees only if it is
                            // currently turned and is not the tapped item, so tapping the
                            // already-selected item leaves it turned.
                            if (!myRadioBean.IsStart&&key!=postion){
                                ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(itemview,"rotation",135,0);
                                objectAnimator.setDuration(200);
                                objectAnimator.start();
                                myRadioBean.IsStart=true;
                                item.put(linearLayout,myRadioBean);
                                hashMapHashMap.put(key,item);
                            }
                        } else {
                            ((ImageView) itemview).setImageResource(myRadioBean.NoSelectedDrawable);
                        }
                    } else if (itemview instanceof TextView) {
                        ((TextView) itemview).setTextColor(myRadioBean.NotSelectedTextColor);
                    }
                }
            }
        }
    }

    /**
     * postion must be a number that Start stored, since the lookup result is used without a null
     * check. The icon turns from 0 to 135 degrees only when IsStart says it is at rest; IsStart
     * then goes false, so a second tap does not turn it again.
     */
    public void setBarSatus(int postion) {
        HashMap<LinearLayout, MyRadioBean> item = hashMapHashMap.get(postion);
        Set<Map.Entry<LinearLayout, MyRadioBean>> entry_item = item.entrySet();
        for (Map.Entry<LinearLayout, MyRadioBean> itementry : entry_item) {
            LinearLayout linearLayout = itementry.getKey();
            MyRadioBean myRadioBean = itementry.getValue();
            for (int n = 0; n < linearLayout.getChildCount(); n++) {
                View itemview = linearLayout.getChildAt(n);
                if (itemview instanceof ImageView) {
                    if (myRadioBean.IsAnmation) {
                        if (myRadioBean.IsStart) {
                            ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(itemview,"rotation",0,135);
                            objectAnimator.setDuration(200);
                            objectAnimator.start();
                            myRadioBean.IsStart=false;
                            item.put(linearLayout,myRadioBean);
                            hashMapHashMap.put(postion,item);
                        }
                    } else {
                        ((ImageView) itemview).setImageResource(myRadioBean.SelectedDrawable);
                    }
                } else if (itemview instanceof TextView) {
                    ((TextView) itemview).setTextColor(myRadioBean.SelectedTextColor);
                }
            }
        }
    }

    private Listener listener;

    /**
     * Clearing runs before selecting so that ClearStaus's unselected drawable and colors don't
     * overwrite the new selection, and the listener is called after the final state is set.
     */
    public class Click implements View.OnClickListener {
        private int postion;

        public Click(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {
            ClearStaus(postion);
            setBarSatus(postion);
            if (listener != null) {
                listener.HomeBtnClickBack(postion);
            }
        }
    }

    public interface Listener {
        public void HomeBtnClickBack(int postion);
    }
}
