/*
 * Wraps the single placeholder view that the adapters show when their list is empty.
 */
package com.example.applibrary.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmtyHolder extends RecyclerView.ViewHolder {
    public EmtyHolder(View itemView) {
        super(itemView);
    }
}
