/*
 * Keeps a list of items behind a RecyclerView adapter and changes it through add, replace and
 * remove methods that each notify the view afterwards. Subclasses create and bind rows straight
 * from mData, and use EmtyView and ShowEmty to show one placeholder row when the list is empty.
 * Click and long-press handlers are attached to a row view with the item and position known at
 * that moment. They forward to whichever listener was set last, looked up at the time of the
 * click.
 */
package com.example.applibrary.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<V> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so subclasses can read it directly when counting, typing and binding rows.
     */
    public List<V> mData = new ArrayList<>();
    public View EmtyView;
    public boolean ShowEmty = true;//是否可以显示空图空布局

    public void setEmtyView(View emtyview) {
        EmtyView = emtyview;
    }

    public void AddList(List<V> Data) {
        // An empty list changes nothing and sends no notification; a null list throws
        // NullPointerException on size().
        if (Data.size() > 0) {
            mData.addAll(Data);
            notifyDataSetChanged();
        }
    }

    public void ItemRemoved(int postion) {
        if (postion < mData.size() && postion >= 0) {
            int size = mData.size();
            mData.remove(postion);
            // The last row gives way to the empty placeholder, which still counts as one row.
            if (mData.isEmpty() && ShowEmty)
                super.notifyItemChanged(postion);
            else
                super.notifyItemRemoved(postion);
            // Click listeners keep the position they were bound with, so rows from the removed
            // index to the new end are rebound. Removing index 2 of 5 rebinds rows 2 and 3.
            for (int n = postion; n < size - 1; n++) {
                notifyItemChanged(n);
            }
        }
    }

    public void setClearList(List<V> Data) {
        mData.clear();
        mData.addAll(Data);
        notifyDataSetChanged();
    }

    public void setRemove(int startpostion) {
        // Each removal shifts the next item down to index n, so n stays fixed until the list is
        // cut back to startpostion items. Size 5 with start 2 removes three items. A start at or
        // past the end removes nothing but still notifies.
        for (int n = startpostion; mData.size() > startpostion; ) {
            mData.remove(n);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes endpostion minus startpostion items, all taken at startpostion. On [a,b,c,d], (1,3)
     * removes b and then c, leaving [a,d]. An end past the list size throws
     * IndexOutOfBoundsException.
     */
    public void setRemove(int startpostion, int endpostion) {
        for (int n = startpostion; n < endpostion; n++) {
            // later items shift down after each removal
            mData.remove(startpostion);
        }
        notifyDataSetChanged();

    }

    public void RemoveAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    private ItemClickListener itemClickListener;
    private ItemLongpressListener itemLongpressListener;

    public interface ItemClickListener<TH> {
        void ItemClick(View v, TH bean, int postion);
    }

    public interface ItemLongpressListener<TH> {
        void ItemLongpress(View v, TH bean, int postion);
    }

    /**
     * The listener field is read only when the click happens, so a listener set after binding
     * still gets the event. The bean and post stay fixed at bind time, which is why ItemRemoved
     * rebinds the rows that shift.
     */
    public void addItemClickListener(final View v, final V bean, final int post) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.ItemClick(v, bean, post);
                }
            }
        });
    }

    public void addItemLongListener(final View v, final V bean, final int post) {
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongpressListener != null) {
                    itemLongpressListener.ItemLongpress(v, bean, post);
                }
                // The long press is left unconsumed, so the view may still treat the press as a
                // click when it is released.
                return false;
            }
        });

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongListener(ItemLongpressListener itemLongListener) {
        this.itemLongpressListener = itemLongListener;
    }

}
