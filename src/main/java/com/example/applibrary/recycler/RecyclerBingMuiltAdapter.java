/*
 * The multi-type version of the binding adapter. Each item's ViewType() gives its view type, and
 * the layout registered for that type with addLayout is inflated through data binding. As in the
 * single-layout adapter, an empty mData gives one placeholder row with view type 0 when ShowEmty
 * is set. Only data holders reach the four-argument convert, and the three-argument convert from
 * the base is left empty.
 */
package com.example.applibrary.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.applibrary.R;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.utils.AutoUtils;

public abstract class RecyclerBingMuiltAdapter<V extends MuiltBean> extends RecyclerBaseMuiltAdapter<V> {


    public abstract void convert(MyViewHolder holder, ViewDataBinding dataBinding, V bean, int postion);

    @Override
    public void convert(MyViewHolder holder, V bean, int postion) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (mData.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // For a type with no registered layout, get returns null and unboxing it throws
            // NullPointerException, so every ViewType() value needs an addLayout call before rows
            // are created.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewmap.get(viewType), parent, false);
            holder = new MyViewHolder(binding, binding.getRoot());
        } else {
            if (EmtyView == null) {
                EmtyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emtyview, null);
            }
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            EmtyView.setLayoutParams(lp);
            AutoUtils.auto(EmtyView);
            holder = new EmtyHolder(EmtyView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ViewDataBinding binding = ((MyViewHolder) holder).getBinding();
            convert((MyViewHolder) holder, binding, mData.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, and 0 is used for the placeholder.
        return mData.size() > 0 ? mData.get(position).ViewType() : 0;
    }

    @Override
    public int getItemCount() {
        // Three items give 3. An empty list gives 1 when ShowEmty is set and 0 when it is not.
        return mData.size() > 0 ? mData.size() : ShowEmty ? 1 : 0;
    }
}
