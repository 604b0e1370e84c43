/*
 * Binds one technician to a grid cell: loads the cover URL as a circular image using the
 * apptextRed color, exposes the bean to the layout as data, and registers the cell's layout view
 * so that taps report this bean and its position to the item click listener.
 */
package com.solnorix.yuewan.technician;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class TechnicianAdapter2 extends RecyclerBingAdapter<TechnicianBean.ChildBean> {

    private Context context;
    public TechnicianAdapter2(Context context) {
        super(R.layout.item_techniican_body2);
        this.context=context;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, TechnicianBean.ChildBean technicianBean, int postion) {
        ImageView head=holder.getView(R.id.head_img);
        ImgLoaderUtils.ShowCircleImg(head,context.getResources().getColor(R.color.apptextRed),technicianBean.cover);
        binding.setVariable(BR.data,technicianBean);
        addItemClickListener(holder.getView(R.id.layout),technicianBean,postion);
    }
}
