/*
 * Right-hand list where each row is a HomeBar filled with one group's children, laid out with
 * fixed size values set here. Child taps go straight from the HomeBar to the listener given
 * through setHomeBarClickBackListener.
 */
package com.solnorix.yuewan.classification;

import android.databinding.ViewDataBinding;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.home.home.Group;
import com.solnorix.yuewan.utils.HomeBar;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class ClassRightAdapter extends RecyclerBingAdapter<Group> {
    private HomeBar.HomeBarClickBackListener homeBarClickBackListener;
    public void setHomeBarClickBackListener(HomeBar.HomeBarClickBackListener homeBarClickBackListener) {
        this.homeBarClickBackListener = homeBarClickBackListener;
    }

    public ClassRightAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, Group groupBean, int postion) {
        binding.setVariable(BR.data,groupBean);
        HomeBar homebar=holder.getView(R.id.homebar);
        // Sizes are reapplied on every bind because rows are recycled between groups.
        homebar.setTextMarginBottom(20);
        homebar.setImgSize(140);
        homebar.setTextSize(40);
        homebar.setSize(3);
        homebar.setItemPaddingBottom(20);
        homebar.setItemPaddingTop(20);
        homebar.setTextMarginTop(30);
        homebar.setNewData(groupBean.children);
        // When no listener has been set, none is passed to the HomeBar.
        if(homeBarClickBackListener!=null){
            homebar.setOnHomeBarClickBackListener(homeBarClickBackListener);
        }
    }
}
