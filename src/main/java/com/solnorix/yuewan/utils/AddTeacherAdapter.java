/*
 * Adapter for the skill list in AddTeacherDialog: each row binds a SKillBean to the layout as data
 * and registers the view with id item, so a tap reports that skill and its position to the item
 * click listener.
 */
package com.solnorix.yuewan.utils;

import android.databinding.ViewDataBinding;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.appointment.SKillBean;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class AddTeacherAdapter extends RecyclerBingAdapter<SKillBean> {
    public AddTeacherAdapter() {
        super(R.layout.item_add_teacher);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, SKillBean sKillBean, int postion) {
        binding.setVariable(BR.data,sKillBean);
        addItemClickListener(holder.getView(R.id.item),sKillBean,postion);
    }
}
