/*
 * Binds each PoiResultBean to an item_map row: the title, an address made by joining city, ad and
 * snippet, and a check mark shown only for the selected row.
 */
package com.solnorix.yuewan.map;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.solnorix.yuewan.R;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class PoiAdapter extends RecyclerBingAdapter<PoiResultBean> {
    public PoiAdapter() {
        super(R.layout.item_map);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, PoiResultBean poiResultBean,int postion) {
        holder.setTextView(R.id.tv_title,poiResultBean.titleName);
        holder.setTextView(R.id.tv_address,poiResultBean.cityName+poiResultBean.ad+poiResultBean.snippet);
        ImageView imageView= holder.getView(R.id.iv_checked);
        // Both branches set visibility because rows are recycled; with one branch a reused view
        // could keep a stale check mark.
        if (poiResultBean.selected){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        // Clicks on the mapitem view go to the registered ItemClickListener with this position,
        // which MapViewBaseAct uses to move the selection.
        addItemClickListener(holder.getView(R.id.mapitem),poiResultBean,postion);
        // Rows flagged loc show only their title.
        if (poiResultBean.loc){
            holder.getView(R.id.tv_address).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        }
    }
}
