/*
 * Horizontal scrolling strip of selectable text cells, one per SKillBean, each showing its class
 * text and an hourly price. setdata rebuilds the inner LinearLayout from the list, marks cell 0 as
 * chosen and reports it to the listener. Tapping a cell resets every cell to the unchosen style,
 * gives the tapped cell the chosen style and reports its bean. Padding, text size and item spacing
 * are read only when cells are built, so set them before setdata; colors are read again on every
 * click.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.appointment.SKillBean;
import com.example.applibrary.utils.AutoUtils;
import com.example.applibrary.utils.StrUtils2;

import java.util.List;

/**
 * 分类控件
 */
public class TextChoseView  extends HorizontalScrollView{

	/**
	 * Created on the first setdata and then reused; it is the scroll view's only added child and
	 * holds the cells in order.
	 */
	private LinearLayout linearLayout;
	private int PaddingLeftRight = 0; //控件的左右边距
	private int PaddingTopBottom = 0; //控件的上下边距
	private int NotChosedTextColor = 0; //文本未选中的颜色
	private int NotChosedBg = 0; //文本未选中的背景颜色
	private int ChosedBg = 0; //文本选中背景颜色
	private int ChosedTextColor = 0; //文本选中颜色
	private int TextSize = 0;//内置文字的大小
	private int ItemPadding = 0;//子项之间的间距
	private TextItemClick onTextItemClick;
	/**
	 * Public but reassigned on every setdata, so changes made to it from outside do not persist.
	 */
	public FrameLayout.LayoutParams params;
	private FrameLayout.LayoutParams TextParam;
	private LinearLayout.LayoutParams MarginTextParam;
	private Context context;

	public TextChoseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TextChoseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public TextChoseView(Context context) {
		super(context);
		this.context = context;
	}


	/**
	 * The raw value goes through AutoUtils.getWidth before storing, as do text size and both
	 * paddings.
	 */
	public void setItemPadding(int itemPadding) {
		ItemPadding = AutoUtils.getWidth(context, itemPadding);
	}

	public void setTextSize(int textSize) {
		TextSize = AutoUtils.getWidth(context, textSize);
	}

	/**
	 * Backgrounds are drawable resource ids, since cells apply them with setBackgroundResource.
	 */
	public void setNotChosedBg(int NotChosedBg) {
		this.NotChosedBg = NotChosedBg;
	}

	public void setChosedBg(int ChosedBg) {
		this.ChosedBg = ChosedBg;
	}

	/**
	 * Text colors are color values rather than resource ids, because they go to setTextColor.
	 */
	public void setNotChosedTextColor(int NotChoseTextColor) {
		this.NotChosedTextColor = NotChoseTextColor;
	}

	public void setChosedTextColor(int ChosedTextColor) {
		this.ChosedTextColor = ChosedTextColor;
	}

	public void setPaddingLeftRight(int size) {
		this.PaddingLeftRight = AutoUtils.getWidth(context, size);
	}

	public void setPaddingTopBottom(int size) {
		this.PaddingTopBottom = AutoUtils.getWidth(context, size);
	}

	/**
	 * Layout params are rebuilt on each call, so a changed ItemPadding applies on the next
	 * setdata.
	 */
	private void init(Context context) {
		this.context = context;
		if (linearLayout == null) {
			linearLayout = new LinearLayout(context);
			addView(linearLayout);
		}
		params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		MarginTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only a left margin is set, so spacing falls between cells and not before the first one.
		MarginTextParam.setMargins(ItemPadding, 0, 0, 0);
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * The listener fires for item 0 on every rebuild, so register it before setdata to get the
	 * initial selection. An empty list leaves the strip empty and reports nothing.
	 */
	public void setdata(List<SKillBean> data) {
		init(context);
		linearLayout.removeAllViews();
		for (int n = 0; n < data.size(); n++) {
			AddText(data.get(n), n);
		}
		if(data.size()>0){
			setChosePostion(0);
			if(onTextItemClick!=null)
				onTextItemClick.onTextItemClik(data.get(0));
		}
	}

	private void AddText(SKillBean mySkillBean,int postion) {
		TextView textView = new TextView(context);
		// Cell 0 uses the margin-free params; all later cells share the single MarginTextParam
		// instance.
		if (postion==0) {
			textView.setLayoutParams(TextParam);
		}else {
			textView.setLayoutParams(MarginTextParam);
		}
		textView.setPadding(PaddingLeftRight, PaddingTopBottom, PaddingLeftRight, PaddingTopBottom);
		// If the price conversion throws, the cell shows 0.0 in place of the converted price.
		try {
			textView.setText(mySkillBean.classstr+"\n"+StrUtils2.setMoneyFromFen(mySkillBean.price)+"/小时");
		} catch (Exception e) {
			textView.setText(mySkillBean.classstr+"\n"+0.0+"/小时");
		}
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize);
		textView.setTextColor(NotChosedTextColor);
		textView.setBackgroundResource(NotChosedBg);
		textView.setOnClickListener(new ItemClick(mySkillBean,postion));
		textView.setGravity(Gravity.CENTER);
		linearLayout.addView(textView);
	}
	/**
	 * Holds the bean and index given at creation, so a click reports the data the cell was built
	 * with.
	 */
	private class ItemClick implements OnClickListener{
		private SKillBean sKillBean;
		private int postion;
		public ItemClick(SKillBean sKillBean,int postion) {
			this.sKillBean = sKillBean;
			this.postion = postion;
		}
		@Override
		public void onClick(View v) {
			// Resetting every cell first keeps at most one cell in the chosen style.
			Retrun();
			setChosePostion(postion);
			if(onTextItemClick!=null)
				onTextItemClick.onTextItemClik(sKillBean);
		}
	}
	/**
	 * 设置选中的下标改变背景
	 * @param postion
	 */
	private void setChosePostion(int postion) {
		// Styles the cell at postion inside each LinearLayout child; an index past the end changes
		// nothing.
		for (int n = 0;n < getChildCount();n++) {
			View view = getChildAt(n);
			if (view instanceof LinearLayout) {
				if (postion < ((LinearLayout)view).getChildCount()) {
					View textview = ((LinearLayout)view).getChildAt(postion);
					if(textview instanceof TextView){
						((TextView)textview).setTextColor(ChosedTextColor);
						((TextView)textview).setBackgroundResource(ChosedBg);
					}
				}
			}

		}
	}
	/**
	 * 重置所有背景
	 */
	private void Retrun() {
		// Uses the current color fields, so color setters called after setdata take effect here on
		// the next click.
		for (int n = 0;n < getChildCount();n++) {
			View view = getChildAt(n);
			if (view instanceof LinearLayout) {
				for (int i = 0; i < ((LinearLayout)view).getChildCount();i++) {
					View itemview = ((LinearLayout)view).getChildAt(i);
					if(itemview instanceof TextView){
						((TextView)itemview).setTextColor(NotChosedTextColor);
						((TextView)itemview).setBackgroundResource(NotChosedBg);
					}
				}

			}
		}
	}
	
	public interface TextItemClick{
		void onTextItemClik(SKillBean mySkillBean);
	}
	public void setOnTextItemClick(TextItemClick onTextItemClick){
		this.onTextItemClick=onTextItemClick;
	}
}
