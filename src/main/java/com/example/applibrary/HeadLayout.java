/*
 * Compound title bar view. Each constructor inflates the same bar layout into itself and looks up
 * the child views, and public setters and getters then work on those children. Each text or image
 * setter shows its child when given a value and hides it (GONE) when given null text or resource
 * id 0. It returns the child so callers can adjust it further. The colour setters touch only the
 * bar background or the three text views.
 */
package com.example.applibrary;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 说明：headlayout
 */
public class HeadLayout extends LinearLayout {
    /*返回键 右键*/
    private ImageView back,right_img;
    /*标题  右键文字*/
    private TextView title, right_text;
    private TextView left_text;
    private LinearLayout back_layout;
    /*最底部总布局*/
    private RelativeLayout barLayout;

    /**
     * All three constructors end in init, so the bar content exists whether the view is built from
     * code or from XML.
     */
    public HeadLayout(Context context) {
        super(context);
        init(context);
    }

    public HeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /*
    * 初始化
    * */
    private void init(Context context) {
        /*转换成布局文件*/
        View view = LayoutInflater.from(context).inflate(R.layout.head_layout, this, false);
        /*获得填充空间*/
        title= (TextView) view.findViewById(R.id.title);
        back_layout=(LinearLayout)view.findViewById(R.id.back_layout);
        right_text=(TextView)view.findViewById(R.id.right_text);
        back=(ImageView)view.findViewById(R.id.back);
        right_img=(ImageView)view.findViewById(R.id.right_img);
        left_text=(TextView)view.findViewById(R.id.left_text);
        barLayout=(RelativeLayout) view.findViewById(R.id.bar_layout);
        // The back arrow gets a default drawable here; setBack can replace or hide it.
        back.setImageResource(R.drawable.black);
        // inflate was called with attachToRoot false, so the bar only becomes part of this view
        // through this addView call.
        addView(view);
    }

    /*设置标题的内容 与是否显示*/
    public View setTitle(String titlestr) {
        // Example: setTitle("Home") shows the text, and setTitle(null) hides the title but keeps
        // its old text.
        if(title!=null&&titlestr!=null){
            title.setText(titlestr);
            title.setVisibility(View.VISIBLE);
        }else if(title!=null){
            title.setVisibility(GONE);
        }
        return title;
    }
    /**
     * One colour is applied to the title, left and right text together; any view not found in the
     * layout is skipped.
     */
    public View setTitleColor(int color){
        if(title!=null){
            title.setTextColor(color);
        }
        if(left_text!=null){
            left_text.setTextColor(color);
        }
        if(right_text!=null){
            right_text.setTextColor(color);
        }

        return title;
    }
    /*设置右边按钮的内容和显示否*/
    public View setRight_text(String right_str) {
        if(right_text!=null&&right_str!=null){
            right_text.setText(right_str);
            right_text.setVisibility(VISIBLE);
        }else if(right_text!=null){
            right_text.setVisibility(GONE);
        }
        return right_text;
    }
    /*设置右边按钮的图片*/
    public View setRight_Image(int rightsrouse) {
        // Resource id 0 means no image: setRight_Image(0) makes the right icon GONE.
        if(right_img!=null&&rightsrouse!=0){
            right_img.setImageResource(rightsrouse);
            right_img.setVisibility(VISIBLE);
        }else if(right_img!=null){
            right_img.setVisibility(GONE);
        }
        return right_img;
    }
    /*设置返回键的图片*/
    public View setBack(int backsrouse) {
        if(back!=null&&backsrouse!=0){
            back.setImageResource(backsrouse);
            back.setVisibility(VISIBLE);
        }else if(back!=null){
            back.setVisibility(GONE);
        }
        return back;
    }
    /**
     * The getters return the raw child views, which are null if the inflated layout lacks the
     * matching id.
     */
    public TextView getTitle() {
        return title;
    }
    public TextView getLeft_text(){return left_text;}
    public TextView setLeft_text(String left_str){
        if(left_text!=null&&left_str!=null){
            left_text.setText(left_str);
            left_text.setVisibility(VISIBLE);
        }else if(left_text!=null){
            left_text.setVisibility(GONE);
        }
        return left_text;
    }

    public TextView getRight_text() {
        return right_text;
    }

    public ImageView getRight_img() {
        return right_img;
    }

    public ImageView getBack() {
        return back;
    }

    public LinearLayout getBackLayout() {
        return back_layout;
    }

    /**
     * Only the outer bar layout gets the colour; child backgrounds are left as they are.
     */
    public void setBackgound(int color) {
        if(barLayout!=null){
            barLayout.setBackgroundColor(color);
        }
    }
}
