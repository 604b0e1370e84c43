/*
 * Draws the image grid: Head cells load their bean's image path, Foot cells use the add-cell
 * layout, and every cell is made square at Size and wired to the item click listener with its bean
 * and position.
 */
package com.solnorix.yuewan;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingMuiltAdapter;

public class MoreImgAdapter extends RecyclerBingMuiltAdapter<MoreImgBean> {
    public static final int Head=1;
    public static final int Foot=2;
    public MoreImgAdapter(){
        super();
        addLayout(Head, R.layout.item_footbacbody);
        addLayout(Foot,R.layout.item_footbacfoot);
    }
    /**
     * Cell side in pixels, set by the owning screen's init; it is 0 until setSize is called.
     */
    private int Size;
    public void setSize(int Size){
        this.Size=Size;
    }
    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, MoreImgBean footBackBean, int postion) {
        int type=footBackBean.ViewType();
        if (type==Head){
            ImageBean imageBean=footBackBean.imageBean;
            ImageView imageView=holder.getView(R.id.img);
            ImgLoaderUtils.ShowImg(imageView,imageBean.getImagePath());
        }
        View view=holder.getConcertView();
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.height=params.width=Size;
        view.setLayoutParams(params);
        addItemClickListener(view,footBackBean,postion);
    }
}
