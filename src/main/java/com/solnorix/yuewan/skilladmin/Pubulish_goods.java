/*
 * Screen for creating or editing a shop item with a name, a price and a picture list. When started
 * with a MySkillBean under Pubulish_goods_r, it fills the form from that bean and stores its id,
 * so Publish later calls renew instead of create. Sumbit validates the form and splits the
 * pictures into ones still to upload and ones already held as paths. It uploads the first group if
 * there is any, then sends the combined JSON array of paths. A "0000" reply posts MyShopStr on the
 * RxManager and closes the screen.
 */
package com.solnorix.yuewan.skilladmin;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.MoreAct;
import com.solnorix.yuewan.MoreImgAdapter;
import com.solnorix.yuewan.MoreImgBean;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityPubulishGoodsBinding;
import com.solnorix.yuewan.utils.UpImgUtils;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pubulish_goods extends MoreAct<ActivityPubulishGoodsBinding> {

    public static final String Pubulish_goods_r="Pubulish_goods_r";
    /**
     * Null for a new item; set only from the incoming bean, and it chooses between create and
     * renew.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        // The base-class init(bing.recyclerView) runs before init(), which then uses data, adapter
        // and MaxNum.
        init(bing.recyclerView);
        init();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private void init(){
        MySkillBean mySkillBean=(MySkillBean)getIntent().getSerializableExtra(Pubulish_goods_r);
        if(mySkillBean!=null){
            id=mySkillBean.id;
            bing.name.setText(mySkillBean.title);
            bing.moneny.setText(mySkillBean.price);
            try {
                // images is parsed as a JSON array; invalid JSON logs the exception and leaves the
                // picture list unchanged.
                JSONArray array=new JSONArray(mySkillBean.images);
                data.clear();
                if(data.size()>0) {
                    data.remove(data.size() - 1);
                }
                for(int n=0;n<array.length();n++){
                    MoreImgBean moreImgBean=new MoreImgBean();
                    ImageBean imageBean=new ImageBean();
                    // Each existing picture is rebuilt as a Head entry whose ImageBean carries
                    // only a path.
                    moreImgBean.type=MoreImgAdapter.Head;
                    imageBean.setImagePath(array.getString(n));
                    moreImgBean.imageBean=imageBean;
                    data.add(moreImgBean);
                }
                // The Foot entry is appended only while there is room; for example, with MaxNum 9
                // and 9 pictures, no Foot is added.
                if(data.size()<MaxNum){
                    MoreImgBean footBackBean=new MoreImgBean();
                    footBackBean.type=MoreImgAdapter.Foot;
                    data.add(footBackBean);
                }
                adapter.setClearList(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_pubulish_goods;
    }

    @Override
    public void OnSuccess(String response) {
        try {
            JSONObject object=new JSONObject(response);
            // The toast shows msg for any parsed reply; only "0000" notifies other screens and
            // closes this one.
            if(object.getString("code").equals("0000")){
                getRxManager().post("MyShopStr");
                closeActivity();
            }
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "发布商品";
    }

    public void Sumbit(View view){
        String name=bing.name.getText().toString();
        String moneny=bing.moneny.getText().toString();
        // One entry or fewer counts as no picture, since a lone entry is the Foot slot when no
        // picture has been added.
        if(data.size()<=1){
            ToastShow("请选择商品图片");
            JudgeUtils.shakeAnimation(bing.recyclerView,3);
        }else if(!JudgeUtils.IsEmtry(name)){
            ToastShow("请输入商品名");
            JudgeUtils.shakeAnimation(bing.name,3);
        }else if(!JudgeUtils.IsEmtry(moneny)){
            ToastShow("请输入有效商品价格");
            JudgeUtils.shakeAnimation(bing.moneny,3);
        }else{
            List<String> datastr=new ArrayList<>();
            List<String> noewdatastr=new ArrayList<>();
            for(int n=0;n<data.size();n++){
                MoreImgBean moreImgBean=data.get(n);
                // A non-null folder id marks a picture that must be uploaded. Pictures without
                // one, such as those rebuilt in init, are sent by their stored path. Entries with
                // no ImageBean, like the Foot slot, are skipped.
                if(moreImgBean.imageBean!=null&&moreImgBean.imageBean.getFloderId()!=null){
                    datastr.add(moreImgBean.imageBean.getImagePath());
                }else if (moreImgBean.imageBean!=null){
                    noewdatastr.add(moreImgBean.imageBean.getImagePath());
                }
            }
            // With nothing new to upload, the request goes out at once with the kept paths.
            if(datastr.size()<=0){
                JSONArray array=new JSONArray();
                for(int n=0;n<noewdatastr.size();n++){
                    array.put(noewdatastr.get(n));
                }
                Publish(array.toString(),name,"" + moneny);
            }else{
                UpImg(noewdatastr,datastr, name, "" + moneny);
            }
        }
    }

    //上传图片
    public void UpImg(final List<String> noewdatastr, List<String> datastr,final String title, final String price) {
        UpImgUtils.UpImg2(this,datastr, new HttpCallBack() {
            @Override
            public void Success(String result) {
                super.Success(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if(object.getString("code").equals("0000")){
                        // The reply's data is itself a JSON array of uploaded URLs, and kept paths
                        // are appended after them; for example, new [x,y] plus kept [a] gives
                        // [x',y',a].
                        String urls=object.getString("data");
                        JSONArray array=new JSONArray(urls);
                        for(int n=0;n<noewdatastr.size();n++){
                            array.put(noewdatastr.get(n));
                        }
                        Publish(array.toString(), title, price);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void Publish(String img,String title,String price){
        OkHttpUtils okHttpUtils=OkHttpUtils.getInit().InitClient();
        // Renew also sends id; both variants carry the same image, title and price fields, and the
        // reply comes back to OnSuccess.
        if(id==null) {
            okHttpUtils.setUrl("https://api.example/api/commodity/create");
        }else{
            okHttpUtils.setUrl("https://api.example/api/commodity/renew");
            okHttpUtils.Params("id",id);
        }
         okHttpUtils.AddHead("Authorization", UserUtils.getBase64(this))
                .Params("image", img)
                .Params("title", title)
                .Params("price", price).StartPostProgress(this, "发布商品", this);
    }

}
