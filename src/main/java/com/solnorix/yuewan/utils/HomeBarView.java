/*
 * Bottom navigation bar with two tabs, home and my, built by inflating one layout into this
 * vertical LinearLayout. A click on either tab container sets the isHome flag. setR then repaints
 * both icons and labels from that flag and reports position 0 or 1 to the registered HomeBarBack.
 * setClear greys both tabs and leaves the flag as it was.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.yuewan.R;

public class HomeBarView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private HomeBarBack listener;
    private ImageView homeimg, myimg;
    private TextView hometext, mytext;
    /**
     * Selected tab; it starts true, so the first setR in init highlights the home tab.
     */
    private boolean isHome = true;

    public HomeBarView(Context context) {
        super(context);
        init(context);
    }

    public HomeBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(HomeBarBack listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated without attaching, then added once by addView below as the only
        // child of this bar.
        View view = LayoutInflater.from(context).inflate(R.layout.homebarlayout, this, false);
        view.findViewById(R.id.home_layout).setOnClickListener(this);
        view.findViewById(R.id.my_layout).setOnClickListener(this);
        homeimg = (ImageView) view.findViewById(R.id.homeview);
        hometext = (TextView) view.findViewById(R.id.hometext);
        myimg = (ImageView) view.findViewById(R.id.myview);
        mytext = (TextView) view.findViewById(R.id.my_text);
        addView(view);
        // Runs inside the constructor, before setListener can be called, so listener is still null
        // and this first repaint sends no callback.
        setR();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home_layout) {
            isHome = true;
        } else if (view.getId() == R.id.my_layout) {
            isHome = false;
        }
        setR();
    }

    /**
     * Only the visuals change, so the next setR call restores the highlight of whichever tab was
     * last selected.
     */
    public void setClear() {
        homeimg.setImageResource(R.mipmap.ic_not_home);
        myimg.setImageResource(R.mipmap.ic_not_my);
        hometext.setTextColor(getResources().getColor(R.color.text_gray6));
        mytext.setTextColor(getResources().getColor(R.color.text_gray6));
    }

    /**
     * The callback fires on every call, not only when the selection changes: 0 after painting
     * home, 1 after painting my.
     */
    public void setR() {
        if (isHome) {
            homeimg.setImageResource(R.mipmap.ic_home);
            myimg.setImageResource(R.mipmap.ic_not_my);
            hometext.setTextColor(getResources().getColor(R.color.barbackground));
            mytext.setTextColor(getResources().getColor(R.color.text_gray6));
            isHome = true;
            if (listener != null) {
                listener.Back(0);
            }
        } else {
            homeimg.setImageResource(R.mipmap.ic_not_home);
            myimg.setImageResource(R.mipmap.ic_my);
            mytext.setTextColor(getResources().getColor(R.color.barbackground));
            hometext.setTextColor(getResources().getColor(R.color.text_gray6));
            isHome = false;
            if (listener != null) {
                listener.Back(1);
            }
        }
    }

    public interface HomeBarBack {
        void Back(int postion);
    }

}
