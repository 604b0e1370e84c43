/*
 * Binds each technician group to a row and fills that row's inner RecyclerView with the group's
 * children, laid out as a grid.
 */
package com.solnorix.yuewan.technician;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class TechnicianAdapter extends RecyclerBingAdapter<TechnicianBean> {

    /**
     * Number of columns in each inner grid: with 5 columns, a group of 12 children fills 3 rows.
     */
    private int number=5;
    private Context context;
    /**
     * Handed to an inner adapter only when that adapter is created, so set it before rows bind; an
     * inner adapter that already exists keeps the listener it was given.
     */
    private RecyclerBaseAdapter.ItemClickListener<TechnicianBean.ChildBean> listener;
    public TechnicianAdapter(Context context) {
        super(R.layout.item_techniican_body);
        this.context=context;
    }

    public void setListener(RecyclerBaseAdapter.ItemClickListener<TechnicianBean.ChildBean> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, TechnicianBean technicianBean, int postion) {
        binding.setVariable(BR.data,technicianBean);
        RecyclerView recyclerView=holder.getView(R.id.recyclerView);
        TechnicianAdapter2 adapter= (TechnicianAdapter2) recyclerView.getAdapter();
        // the nested adapter is created once per recycled view and reused afterwards
        if(adapter==null){
            // Nested scrolling is switched off so the inner grid does not scroll on its own inside
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context,number));
            adapter=new TechnicianAdapter2(context);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(listener);
        }
        // Replaces the inner list with this group's children, so a reused row shows the current
        // group and not the one it was last bound to.
        adapter.setClearList(technicianBean.child);
    }
}
