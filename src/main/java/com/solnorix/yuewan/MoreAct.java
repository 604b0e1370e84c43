/*
 * Base activity for screens that collect up to nine images in a four-column grid. data holds the
 * picked images, followed by one add-cell (type Foot, no imageBean) while the list is below
 * MaxNum, and is pushed to MoreImgAdapter after every change. Tapping the add-cell opens the
 * multi-image picker for the free slots, and tapping an image opens the enlarged viewer, which can
 * report deletions. onActivityResult uses the request code to merge picker results or removals
 * into data. Until init has created the adapter, results are ignored.
 */
package com.solnorix.yuewan;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.example.applibrary.imagepicker.ImagePicker;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.imagepicker.data.ImagePickType;
import com.example.applibrary.imgenlarge.ImgViewDetails;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.GridSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MoreAct<T extends ViewDataBinding> extends ShowNotBingApp<T> implements RecyclerBaseAdapter.ItemClickListener<MoreImgBean> {
    public MoreImgAdapter adapter;
    public List<MoreImgBean> data = new ArrayList<>();
    /**
     * Request codes: ChangeImg marks picker results, and DetelImg marks the viewer's deletion
     * results.
     */
    private final int ChangeImg=1000;
    private final int DetelImg = 1001;

    /**
     * Upper bound on grid entries; the add-cell is appended only while the list is below it.
     */
    public final int MaxNum=9;
    private final int Magein=20;
    private final int LineSize =4;

    private RecyclerView recyclerView;
    private ImagePicker imagePicker;
    /**
     * A null view skips all setup and leaves adapter null, so onActivityResult returns early.
     */
    public void init(RecyclerView recyclerView){
        this.recyclerView=recyclerView;
        if (recyclerView!=null){
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, LineSize));
            this.recyclerView.setAdapter(adapter = new MoreImgAdapter());
            // Each square cell's side is a quarter of the screen width minus twice the scaled
            // margin; e.g. if the width is 1080 and the scaled margin 20, 270 - 40 = 230.
            adapter.setSize(AutoUtils.getWidth(this) / LineSize-AutoUtils.getWidth(this,Magein)*2);
            this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(LineSize,
                    AutoUtils.getWidth(this,Magein), true));
            this.recyclerView.setNestedScrollingEnabled(false);
            adapter.setItemClickListener(this);
            // The list restarts as just the add-cell, so calling init again discards earlier
            // picks.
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
            // Limits the pick to free slots; data.size() counts the add-cell, hence the +1. With
            // three images plus the add-cell, 9 - 4 + 1 = 6.
            imagePicker.maxNum(MaxNum-data.size()+1);
            imagePicker.start(this,ChangeImg);
        }else{
            ArrayList<String> list=new ArrayList<>();
            // Collects paths in grid order and skips the add-cell, so post points at the same
            // image in the viewer while the add-cell is last.
            for (int n=0;n<adapter.mData.size();n++){
                ImageBean imageBean=adapter.mData.get(n).imageBean;
                if (imageBean!=null) {
                    list.add(imageBean.getImagePath());
                }
            }
            // Deletions come back under DetelImg as a "Delet" string list.
            ImgViewDetails.StartImgViewEnlarge(this,list,post, DetelImg);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter==null||recyclerView==null){
            return;
        }
        // Picker result: the trailing add-cell is dropped and the new images appended, then the
        // add-cell is restored if below MaxNum; e.g. [add] plus three picks gives three images and
        // an add-cell, four entries.
        if (requestCode==ChangeImg&&data!=null){
            List<ImageBean>imageBeans=data.getParcelableArrayListExtra("ImageBeans");
            if (imageBeans==null){
                return;
            }
            this.data.remove(this.data.size()-1);
            for (int n=0;n<imageBeans.size();n++){
                MoreImgBean footBackBean=new MoreImgBean();
                footBackBean.type=MoreImgAdapter.Head;
                footBackBean.imageBean=imageBeans.get(n);
                this.data.add(footBackBean);
            }
            if (this.data.size()<MaxNum){
                MoreImgBean footBackBean=new MoreImgBean();
                footBackBean.type=MoreImgAdapter.Foot;
                this.data.add(footBackBean);
            }
            adapter.setClearList(this.data);

        }
        if (requestCode==DetelImg&&data!=null){
            List<String> deletlist = data.getStringArrayListExtra("Delet");
            if (this.data.size()>0) {
                // The add-cell is removed first, so the path scan below meets only image cells.
                if (this.data.get(this.data.size() - 1).imageBean == null) {
                    this.data.remove(this.data.size() - 1);
                }
            }
            // Each returned path removes only its first matching image, so duplicates need one
            // entry each.
            for (int n=0;n<deletlist.size();n++){
                for (int i=0;i<this.data.size();i++){
                    ImageBean imageBean=this.data.get(i).imageBean;
                    String path= imageBean.getImagePath();
                    if (path.equals(deletlist.get(n))){
                        this.data.remove(i);
                        break;
                    }
                }
            }
            // Restores the add-cell whenever deletions bring the list below MaxNum.
            if (this.data.size()<MaxNum){
                MoreImgBean footBackBean=new MoreImgBean();
                footBackBean.type=MoreImgAdapter.Foot;
                this.data.add(footBackBean);
            }
            adapter.setClearList(this.data);
        }
    }
}
