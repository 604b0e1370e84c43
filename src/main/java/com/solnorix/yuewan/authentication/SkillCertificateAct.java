/*
 * Edits the user's skill-certificate images as a grid of up to nine images plus a trailing add
 * tile, then saves the list to the profile. init seeds the data list from the stored user JSON.
 * The image picker and the enlarged viewer both return through onActivityResult. There the add
 * tile is taken off, the added or deleted images are applied, and the tile is put back while there
 * is room. Submit splits entries by whether getFloderId is set: those are uploaded first through
 * UpImg, and ChangeInfo then posts all paths, with OnSuccess refreshing the user info and closing
 * the screen.
 */
package com.solnorix.yuewan.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.solnorix.yuewan.MoreImgAdapter;
import com.solnorix.yuewan.MoreImgBean;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivitySkillCertificateBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;
import com.solnorix.yuewan.utils.UpImgUtils;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.imagepicker.ImagePicker;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.imagepicker.data.ImagePickType;
import com.example.applibrary.imgenlarge.ImgViewDetails;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.GridSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:技能认证
 */

public class SkillCertificateAct extends ShowNotBingApp<ActivitySkillCertificateBinding> implements RecyclerBaseAdapter.ItemClickListener<MoreImgBean> {
    private final int MaxNum = 9;  //最大上限
    private final int Magein = 20; //要减去的边距
    private final int LineSize = 4;//一行的数目
    /**
     * Each change to data is followed by adapter.setClearList(data), so the grid shows the current
     * list.
     */
    private MoreImgAdapter adapter;
    private List<MoreImgBean> data = new ArrayList<>();
    /**
     * Request codes: DetelImg for the enlarged viewer and ChangeImg for the image picker;
     * onActivityResult tells the two results apart by them.
     */
    private final int DetelImg = 1001;
    private ImagePicker imagePicker;
    private static int ChangeImg = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        init();
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * Builds the certificate grid from the stored user data. An image tile has type Head and the
     * trailing add tile has type Foot with no imageBean. Later code relies on the add tile being
     * last.
     */
    private void init() {
        bing.recyclerView.setLayoutManager(new GridLayoutManager(this, LineSize));
        bing.recyclerView.setAdapter(adapter = new MoreImgAdapter());
        // Tile size is one LineSize-th of the full width less twice the scaled margin; e.g. with a
        // width of 1080 and a scaled margin of 20, 1080 / 4 − 40 = 230.
        adapter.setSize(AutoUtils.getWidth(this) / LineSize - AutoUtils.getWidth(this, Magein) * 2);
        // The same scaled margin is used as the grid spacing, so the tile size above leaves room
        // for it.
        bing.recyclerView.addItemDecoration(new GridSpacingItemDecoration(LineSize, AutoUtils.getWidth(this, Magein), true));
        bing.recyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(this);
        data.clear();
        try {
            JSONObject jsonObject = new JSONObject(UserUtils.getUserData(this));
            String skill_certificate = jsonObject.getString("skill_certificate");
            // When JudgeUtils.IsEmtry returns false for the stored value, only the add tile is
            // shown; otherwise the value is parsed as a JSON array of image paths.
            if(!JudgeUtils.IsEmtry(skill_certificate)) {
                MoreImgBean footBackBean = new MoreImgBean();
                footBackBean.type = MoreImgAdapter.Foot;
                data.add(footBackBean);
                adapter.setClearList(data);
            }else{
                JSONArray array = new JSONArray(skill_certificate);
                LogUtils.e(skill_certificate);
                for (int i = 0; i < array.length(); i++) {
                    MoreImgBean HeadImgBean = new MoreImgBean();
                    HeadImgBean.type = MoreImgAdapter.Head;
                    ImageBean imageBean = new ImageBean();
                    // Stored entries get only a path here; Submit uploads only entries whose
                    // getFloderId is non-null.
                    imageBean.setImagePath(array.getString(i));
                    HeadImgBean.imageBean = imageBean;
                    data.add(HeadImgBean);
                }
                // With nine stored images no add tile is appended, so the grid cannot grow past
                // MaxNum; with eight, the tile is the ninth entry.
                if (data.size() < MaxNum) {
                    MoreImgBean footBackBean = new MoreImgBean();
                    footBackBean.type = MoreImgAdapter.Foot;
                    data.add(footBackBean);
                }
                adapter.setClearList(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or unreadable list still offers the add tile.
            MoreImgBean footBackBean = new MoreImgBean();
            footBackBean.type = MoreImgAdapter.Foot;
            data.add(footBackBean);
            adapter.setClearList(data);
        }
        // The cap set here is replaced in ItemClick by the room left before each start.
        imagePicker = new ImagePicker();
        imagePicker.maxNum(MaxNum);
        imagePicker.pickType(ImagePickType.MULTI);//multi picker
    }
    /**
     * Entries with a non-null getFloderId go into datastr for upload, other images are kept by
     * path in noewdatastr, and the add tile, having no imageBean, is skipped.
     */
    public void Submit(View view){
        List<String> datastr = new ArrayList<>();
        List<String> noewdatastr = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MoreImgBean moreImgBean = data.get(i);
            if(moreImgBean.imageBean!=null&&moreImgBean.imageBean.getFloderId()!=null){
                datastr.add(moreImgBean.imageBean.getImagePath());
            }else if(moreImgBean.imageBean!=null){
                noewdatastr.add(moreImgBean.imageBean.getImagePath());
            }
        }
        // With nothing to upload, the kept paths are posted at once; e.g. two stored images and no
        // new ones give a two-element array.
        if (datastr.size()<=0){
            JSONArray array = new JSONArray();
            for (int i = 0; i < noewdatastr.size(); i++) {
                array.put(noewdatastr.get(i));
            }
            ChangeInfo(array);
        }else {
            UpImg(noewdatastr,datastr);
        }
    }
    /**
     * Uploads datastr through UpImgUtils.UpImg2. Only on code "0000" is the reply's data parsed as
     * a JSON array, the kept paths appended after it and the result saved, so uploaded entries
     * come first. Any other code or an unreadable reply saves nothing.
     */
    public void UpImg(final List<String> noewdatastr,List<String> datastr){
        UpImgUtils.UpImg2(this, datastr, new HttpCallBack() {
            @Override
            public void Success(String b) {
                super.Success(b);
                try {
                    JSONObject object = new JSONObject(b);
                    if(object.getString("code").equals("0000")){
                        JSONArray array = new JSONArray(object.getString("data"));
                        for (int i = 0; i < noewdatastr.size(); i++) {
                            array.put(noewdatastr.get(i));
                        }
                        ChangeInfo(array);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Sends the array as a JSON string in the skill_certificate field, with this activity as the
     * callback, so the reply arrives in OnSuccess.
     */
    private void ChangeInfo(JSONArray array){
        OkHttpUtils okHttpUtils = UserUtils.getChangeInfo(this);
        okHttpUtils.Params("skill_certificate",array.toString()).StartPostProgress(this,"修改技能证书信息",this);
    }
    @Override
    public int ViewCreate() {
        return R.layout.activity_skill_certificate;
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Refreshes the stored user info and closes only on code "0000"; the server's msg is
            // shown as a toast either way.
            if (jsonObject.getString("code").equals("0000")) {
                UserUtils.getUserInfo(this);
                closeActivity();
            }
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setTitle() {
        return "技能证书";
    }

    @Override
    public void ItemClick(View v, MoreImgBean data, int post) {
        // An entry with no imageBean, the add tile, opens the picker; an image opens the enlarged
        // viewer.
        if (data.imageBean == null) {
            // data.size() counts the add tile, hence the + 1; e.g. five images plus the tile give
            // 9 − 6 + 1 = 4 more picks.
            imagePicker.maxNum(MaxNum - this.data.size() + 1);
            imagePicker.start(this, ChangeImg);
        } else {
            // The viewer gets image paths only. Since the add tile is last, post is also the
            // image's index in this list.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < adapter.mData.size(); i++) {
                ImageBean imageBean = adapter.mData.get(i).imageBean;
                if (imageBean != null) {
                    list.add(imageBean.getImagePath());
                }
            }
            ImgViewDetails.StartImgViewEnlarge(this, list, post, DetelImg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the grid as it is.
        if (requestCode == ChangeImg && data != null) {
            List<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            // The add tile comes off before appending so new images land ahead of it, then returns
            // while under MaxNum; e.g. three images plus the tile, pick two: five images and the
            // tile again.
            if (this.data.size() > 0 && this.data.get(this.data.size() - 1).imageBean == null) {
                this.data.remove(this.data.size() - 1);
            }
            for (int i = 0; i < imageBeans.size(); i++) {
                MoreImgBean bean = new MoreImgBean();
                bean.type = MoreImgAdapter.Head;
                bean.imageBean = imageBeans.get(i);
                this.data.add(bean);
            }
            if (this.data.size() < MaxNum) {
                MoreImgBean bean = new MoreImgBean();
                bean.type = MoreImgAdapter.Foot;
                this.data.add(bean);
            }
            adapter.setClearList(this.data);
        }
        if (requestCode == DetelImg && data != null) {
            List<String> deletlist = data.getStringArrayListExtra("Delet");
            // The tile must go first: the loop below calls getImagePath on every entry, and the
            // tile has no imageBean.
            if (this.data.size() > 0 && this.data.get(this.data.size() - 1).imageBean == null) {
                this.data.remove(this.data.size() - 1);
            }
            // Each deleted path removes only the first entry with that path; a path not in the
            // grid removes nothing.
            for (int i = 0; i < deletlist.size(); i++) {
                for (int j = 0; j < this.data.size(); j++) {
                    ImageBean imageBean = this.data.get(j).imageBean;
                    String path = imageBean.getImagePath();
                    if (path.equals(deletlist.get(i))) {
                        this.data.remove(j);
                        break;
                    }
                }
            }
            // The tile comes back unless nine images remain.
            if (this.data.size() < MaxNum) {
                MoreImgBean bean = new MoreImgBean();
                bean.type = MoreImgAdapter.Foot;
                this.data.add(bean);
            }
            adapter.setClearList(this.data);
        }
    }
}
