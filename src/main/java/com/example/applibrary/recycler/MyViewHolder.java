/*
 * RecyclerView holder for one row, keeping the row's data binding next to its root view and
 * offering typed lookup of child views by id.
 */
package com.example.applibrary.recycler;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of one bound row.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public MyViewHolder(ViewDataBinding binding, View itemView) {
        super(itemView);
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public View getConcertView() {
        return itemView;
    }

    /**
     * The cast is unchecked: a mismatch only fails where the result is used as the wrong type.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }

    public void setTextView(int id, String text) {
        // id must name a TextView inside this row; otherwise setText fails.
        TextView textView = getView(id);
        textView.setText(text);
    }
}
