/*
 * A data-binding adapter that inflates one layout for every item and shows a single placeholder
 * row when the list is empty. getItemCount and getItemViewType both check whether mData is empty.
 * Data rows take the layout id as their view type and the placeholder takes 0, so RecyclerView
 * keeps the two kinds of holder apart. onCreateViewHolder makes the same check, and
 * onBindViewHolder passes only data holders to the subclass's convert.
 */
package com.example.applibrary.recycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.applibrary.R;
import com.example.applibrary.utils.AutoUtils;

public abstract class RecyclerBingAdapter<V> extends RecyclerBaseAdapter<V> {


    /**
     * Also serves as the view type of every data row.
     */
    private int layoutId;

    public RecyclerBingAdapter(int layout) {
        layoutId = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The check uses the list, not viewType, so it agrees with getItemViewType only while the
        // list has not changed between typing and creation.
        if (mData.size() > 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
            holder = new MyViewHolder(binding, binding.getRoot());
        } else {
            if (EmtyView == null) {
                // Inflated once and then reused for later placeholder holders. There is no parent
                // at inflation, which is why match-parent layout params are set on it explicitly
                // below.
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
    public int getItemViewType(int position) {
        int ViewType = 0;
        if (mData.size() > 0) {
            ViewType = layoutId;
        }
        return ViewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A placeholder holder gets no binding call.
        if (holder instanceof MyViewHolder) {
            ViewDataBinding binding = ((MyViewHolder) holder).getBinding();
            convert((MyViewHolder) holder, binding, mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        int size;
        // When ShowEmty is set, an empty list still reports one row, which is the placeholder.
        if (mData.size() <= 0) {
            if (ShowEmty) {
                size = 1;
            } else {
                size = 0;
            }
        } else {
            size = mData.size();
        }
        return size;
    }

    public abstract void convert(MyViewHolder viewHolder, ViewDataBinding dataBinding, V bean, int position);

}
