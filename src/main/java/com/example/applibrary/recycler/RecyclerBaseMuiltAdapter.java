/*
 * Adds a map from view type to layout resource, so each item type can get its own layout.
 */
package com.example.applibrary.recycler;

import com.example.applibrary.bean.MuiltBean;

import java.util.HashMap;

public abstract class RecyclerBaseMuiltAdapter<V extends MuiltBean> extends RecyclerBaseAdapter<V> {
    public HashMap<Integer, Integer> viewmap = new HashMap<>();


    public void addLayout(int ViewStype, int layout) {
        // Registering a type again replaces its layout.
        viewmap.put(ViewStype, layout);
    }

    public abstract void convert(MyViewHolder holder, V bean, int postion);

}
