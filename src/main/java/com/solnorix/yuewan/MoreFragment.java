/*
 * Fragment form of the nine-image grid: data keeps the picked images, followed by an add-cell
 * while the list is below MaxNum, and MoreImgAdapter shows them in four square columns. The picker
 * and the enlarged viewer are both started with request code 1. onActivityResult therefore tells
 * them apart by the extra the Intent carries: an "ImageBeans" list is merged in as new images, and
 * otherwise a "Delet" list of paths removes matching images. Results are ignored until init has
 * set up the adapter.
 */
package com.solnorix.yuewan;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnorix.yuewan.home.home.FmBaseHome;
import com.example.applibrary.imagepicker.ImagePicker;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.imagepicker.data.ImagePickType;
import com.example.applibrary.imgenlarge.ImgViewDetails;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.GridSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MoreFragment<T extends ViewDataBinding> extends FmBaseHome<T> implements RecyclerBaseAdapter.ItemClickListener<MoreImgBean> {
    public MoreImgAdapter adapter;
    public List<MoreImgBean> data = new ArrayList<>();

    /**
     * Cap on grid entries; the add-cell is re-added only while the list is below it.
     */
    public final int MaxNum=9;
    private final int Magein=20;
    private final int LineSize =4;

    private RecyclerView recyclerView;
    private ImagePicker imagePicker;
    /**
     * A null view skips setup; adapter stays null, and onActivityResult then returns at once.
     */
    public void init(RecyclerView recyclerView){
        this.recyclerView=recyclerView;
        if (recyclerView!=null){
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), LineSize));
            this.recyclerView.setAdapter(adapter = new MoreImgAdapter());
            // Cell side is a quarter of the screen width minus twice the scaled margin; the
            // adapter applies it to both width and height.
            adapter.setSize(AutoUtils.getWidth(getContext()) / LineSize-AutoUtils.getWidth(getActivity(),Magein)*2);
            this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(LineSize,
                   AutoUtils.getWidth(getActivity(),Magein), true));
            this.recyclerView.setNestedScrollingEnabled(false);
            adapter.setItemClickListener(this);
            // Starts over with only the add-cell, dropping earlier picks.
            data.clear();

            MoreImgBean footBackBean=new MoreImgBean();
            footBackBean.type=MoreImgAdapter.Foot;
            data.add(footBackBean);
            adapter.setClearList(data);
            imagePicker=new ImagePicker();
            imagePicker.maxNum(MaxNum);
            imagePicker.pickType(ImagePickType.MULTI);
        }
    }
    @Override
    public void ItemClick(View view, MoreImgBean v, int post) {
        if (v.imageBean==null) {
            // Free slots are MaxNum minus the entry count, plus one for the add-cell; e.g. five
            // images plus the add-cell leave 9 - 6 + 1 = 4.
            imagePicker.maxNum(MaxNum-data.size()+1);
            imagePicker.start(this,1);
        }else{
            ArrayList<String>list=new ArrayList<>();
            // Builds the path list from image cells only, so post indexes the same image while the
            // add-cell sits last.
            for (int n=0;n<adapter.mData.size();n++){
                ImageBean imageBean=adapter.mData.get(n).imageBean;
                if (imageBean!=null) {
                    list.add(imageBean.getImagePath());
                }
            }
            ImgViewDetails.StartImgViewEnlarge(this,list,post, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter==null||recyclerView==null){
            return;
        }
        // A result without an Intent changes nothing, and resultCode is not consulted.
        if (data!=null) {
            List<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            List<String> deletlist = data.getStringArrayListExtra("Delet");
            if (imageBeans != null) {
                // Drops the trailing add-cell before appending; e.g. [add] plus two picks becomes
                // two images followed by a new add-cell.
                this.data.remove(this.data.size() - 1);
                for (int n = 0; n < imageBeans.size(); n++) {
                    MoreImgBean footBackBean = new MoreImgBean();
                    footBackBean.type = MoreImgAdapter.Head;
                    footBackBean.imageBean = imageBeans.get(n);
                    this.data.add(footBackBean);
                }
                if (this.data.size() < MaxNum) {
                    MoreImgBean footBackBean = new MoreImgBean();
                    footBackBean.type = MoreImgAdapter.Foot;
                    this.data.add(footBackBean);
                }
                adapter.setClearList(this.data);
                // Because this returns, a deletion list in the same Intent is not processed.
                return;
            }
            if (deletlist != null) {
                if (this.data.size() > 0) {
                    // Removing the add-cell first keeps the path scan below on image cells.
                    if (this.data.get(this.data.size() - 1).imageBean == null) {
                        this.data.remove(this.data.size() - 1);
                    }
                }
                // Each deleted path removes only the first image with that path.
                for (int n = 0; n < deletlist.size(); n++) {
                    for (int i = 0; i < this.data.size(); i++) {
                        ImageBean imageBean = this.data.get(i).imageBean;
                        String path = imageBean.getImagePath();
                        if (path.equals(deletlist.get(n))) {
                            this.data.remove(i);
                            break;
                        }
                    }
                }
                if (this.data.size() < MaxNum) {
                    MoreImgBean footBackBean = new MoreImgBean();
                    footBackBean.type = MoreImgAdapter.Foot;
                    this.data.add(footBackBean);
                }
                adapter.setClearList(this.data);
            }
        }
    }
}
