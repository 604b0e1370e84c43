/*
 * Binds shop-item rows. Each bean is set as the layout's data variable and its price goes into the
 * money text. The first URL of its images JSON array is loaded into the thumbnail, and tapping the
 * thumbnail opens an enlarged viewer over all the URLs. The delete and change buttons report
 * through the adapter's item-click listener.
 */
package com.solnorix.yuewan.skilladmin;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imgenlarge.ImgViewEnlarge;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyShop_Adapter extends RecyclerBingAdapter<MySkillBean> {
    private Context context;

    public MyShop_Adapter(Context context) {
        super(R.layout.item_myshop);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, MySkillBean myShopBean, int postion) {
        binding.setVariable(BR.data, myShopBean);
        holder.setTextView(R.id.moneny, myShopBean.price);
        ImageView img=holder.getView(R.id.img);
        // images must be a JSON array string; if it cannot be parsed, the exception is logged and
        // the thumbnail is left as it was, but the buttons below are still wired.
        try {
            JSONArray jsonArray=new JSONArray(myShopBean.images);
            List<String> listimg=new ArrayList<>();
            for(int n=0;n<jsonArray.length();n++){
                // Only index 0 is displayed; for example, ["a","b"] shows a in the row, and the
                // viewer gets a then b.
                if (n==0){
                    ImgLoaderUtils.ShowImg(img,jsonArray.getString(n));
                }
                listimg.add(jsonArray.getString(n));
            }
            if (listimg.size()>0){
                img.setOnClickListener(new ImgClick(listimg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addItemClickListener(holder.getView(R.id.delet), myShopBean, postion);
        addItemClickListener(holder.getView(R.id.change), myShopBean, postion);
    }

    private class ImgClick implements View.OnClickListener {
        /**
         * Keeps its own copy, so later changes to the caller's list do not alter what the viewer
         * shows.
         */
        private ArrayList<String> strings=new ArrayList<>();
        public ImgClick(List<String> strings){
            this.strings.clear();
            this.strings.addAll(strings);
        }
        @Override
        public void onClick(View view) {
            ImgViewEnlarge.StartImgViewEnlarge(context,strings);
        }
    }
}
