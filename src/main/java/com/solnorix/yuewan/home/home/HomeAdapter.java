/*
 * Adapter for the home list that adds three header layouts to the base adapter's item rows and
 * binds each row by view type. The header row wires its bar, click targets and unread badge. The
 * MySelf row is bound as a body item, and the sort row gets the listener given to setRadio. A
 * MSGNUMSTR event stores the count in the static Msgnum and updates the badge bound last.
 */
package com.solnorix.yuewan.home.home;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.AppBeseAdapter;
import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.utils.HomeBar;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.rx.RxManager;

import io.reactivex.functions.Consumer;

public class HomeAdapter extends AppBeseAdapter<MuiltBean>{
    public static int Head = 1;
    //我的自己
    public static int MySelf = 2;
    //正文开头筛选
    public static int BodyHead = 3;
    private RadioGroup.OnCheckedChangeListener radio;
    public final static String MSGNUMSTR = "MSGNUMSTR";
    private HomeBar.HomeBarClickBackListener homeBarClickBackListener;
    public void setHomeBarClickBackListener(HomeBar.HomeBarClickBackListener homeBarClickBackListener){
        this.homeBarClickBackListener = homeBarClickBackListener;
    }


    /**
     * Static, so the last count outlives an adapter instance and is shown when a new header row
     * binds.
     */
    public static int Msgnum = 0;
    public HomeAdapter(Activity activity, RxManager rxManager) {
        super(activity);
        addLayout(Head, R.layout.item_home_head);
        addLayout(MySelf,R.layout.item_home_myself);
        addLayout(BodyHead,R.layout.item_home_body_head);
        // Each adapter instance adds its own MSGNUMSTR subscription to the given manager, which its
        // owner clears.
        rxManager.add(MSGNUMSTR, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Msgnum = integer;
                setNum();
            }
        });
    }

    /**
     * Badge view from the header row bound last; it is null until a header row binds, so counts
     * that arrive earlier are only kept in Msgnum.
     */
    private TextView textView;

    /**
     * Writes the count and hides the badge for 0 or less, e.g. 3 shows "3" while 0 hides it.
     */
    private void setNum(){
        if(textView!=null){
            if(textView!=null)
                textView.setText(""+Msgnum);
            if(Msgnum>0){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置筛选数据
     * **/
    public void setRadio(RadioGroup.OnCheckedChangeListener radio){
        this.radio = radio;
    }


    @Override
    public void convert(MyViewHolder holder, ViewDataBinding bing, MuiltBean bean,  int Post) {
        super.convert(holder, bing, bean, Post);
        if(bean.ViewType()==Head){
            setHead(holder,(Group) bean);
            addItemClickListener(holder.getView(R.id.find),bean,Post);
            addItemClickListener(holder.getView(R.id.msg_layout),bean,Post);
            textView = holder.getView(R.id.msg_num);
            setNum();
        }else if(bean.ViewType()==MySelf){
            setBody(holder,(AppBeanBasics) bean,true);
            bing.setVariable(BR.data,bean);
        }else if(bean.ViewType()==BodyHead){
            // The listener is attached only if setRadio ran before this row bound.
            if(radio!=null){
                RadioGroup radioGroup = holder.getView(R.id.radio);
                radioGroup.setOnCheckedChangeListener(radio);
            }
        }
    }

    /**
     * Gives the bar fixed sizes, with 4 passed to setSize, then hands it the group list; the click
     * listener is attached only when one was set.
     */
    private void setHead(final MyViewHolder holder, Group bean){
        HomeBar homeBar = holder.getView(R.id.homebar);
        if(homeBarClickBackListener!=null){
            homeBar.setOnHomeBarClickBackListener(homeBarClickBackListener);
        }
        homeBar.setTextMarginBottom(20);
        homeBar.setImgSize(120);
        homeBar.setTextSize(40);
        homeBar.setSize(4);
        homeBar.setItemPaddingBottom(20);
        homeBar.setItemPaddingTop(20);
        homeBar.setTextMarginTop(30);
        homeBar.setNewData(bean.children);
    }

}
