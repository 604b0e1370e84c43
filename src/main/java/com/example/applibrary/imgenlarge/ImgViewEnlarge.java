/*
 * Read-only full-screen pager for image strings, with a row of indicator dots and a Save action
 * for the visible image. Each string becomes one ImgEnlargeFm, and bing.layout gets one dot per
 * image. onPageSelected records postion and moves the highlighted dot. Save takes the fragment at
 * postion, asks for storage permission through PermissionSD, and on success saves that fragment's
 * photoview through SaveImg while a LoadingDialog is shown. It is started with startActivity, so
 * it returns no result.
 */
package com.example.applibrary.imgenlarge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.applibrary.R;
import com.example.applibrary.act.BingAct;
import com.example.applibrary.databinding.ActivityImgViewEnlargeBinding;
import com.example.applibrary.dialog.LoadingDialog;
import com.example.applibrary.permission.PermissionCallback;
import com.example.applibrary.permission.PermissionSD;
import com.example.applibrary.utils.SaveImg;
import com.example.applibrary.utils.Viewpager_Adapter;

import java.util.ArrayList;
import java.util.List;

public class ImgViewEnlarge extends BingAct<ActivityImgViewEnlargeBinding> implements ViewPager.OnPageChangeListener {
    private List<Fragment> fragmentList = new ArrayList<>();//创建fragment数据;
    private static final String DATA = "DATA";
    private static final String ImgViewEnlargePostion = "ImgViewEnlargePostion";
    private Viewpager_Adapter viewpager_adapter;
    /**
     * Index of the visible page, set only by onPageSelected. Save uses it to pick the fragment
     * whose image is saved.
     */
    private int postion;
    /**
     * Created on the first successful save and reused for later saves.
     */
    private LoadingDialog dialog;
    public static void StartImgViewEnlarge(Context context, ArrayList<String> dataitem) {
        Intent intent = new Intent(context, ImgViewEnlarge.class);
        intent.putStringArrayListExtra(DATA, dataitem);
        context.startActivity(intent);
    }

    public static void StartImgViewEnlarge(Context context, ArrayList<String> dataitem, int postion) {
        Intent intent = new Intent(context, ImgViewEnlarge.class);
        intent.putStringArrayListExtra(DATA, dataitem);
        intent.putExtra(ImgViewEnlargePostion, postion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        ArrayList<String> dataitem = getIntent().getStringArrayListExtra(DATA);
        if (dataitem != null && dataitem.size() > 0) {
            viewpager_adapter = new Viewpager_Adapter(getSupportFragmentManager());
            bing.bannerViewPager.setCurrentItem(dataitem.size());
            bing.bannerViewPager.setAdapter(viewpager_adapter);
            bing.bannerViewPager.addOnPageChangeListener(this);
            for (int n = 0; n < dataitem.size(); n++) {
                setFm(dataitem.get(n));
            }
            // Builds one unselected dot per image. The dot for the current page is highlighted
            // only when onPageSelected fires.
            bing.layout.setLinear(dataitem.size());
            viewpager_adapter.setNewList(fragmentList);
            // A missing extra defaults to 0, which is the case for the two-argument
            // StartImgViewEnlarge overload.
            int Postion =  getIntent().getIntExtra(ImgViewEnlargePostion, 0);
            bing.bannerViewPager.setCurrentItem(Postion);
        }
    }

    public void Save(View view){
        // The cast holds because setFm is the only method that fills fragmentList, and it adds
        // only ImgEnlargeFm. The fragment is taken now, so the callback saves this page even if
        // paging happens before permission is granted.
        ImgEnlargeFm imgEnlargeFm = (ImgEnlargeFm) fragmentList.get(postion);
        new PermissionSD(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // The dialog is built lazily inside the grant callback, so a denied permission
                // never creates it.
                if (dialog == null){
                    dialog = new LoadingDialog(ImgViewEnlarge.this);
                }
                dialog.show();
                SaveImg.SaveImg(ImgViewEnlarge.this, imgEnlargeFm.bing.photoview);
                dialog.dismiss();
            }
        });

    }

    private void setFm(String str) {
        ImgEnlargeFm imgEnlargeFm = new ImgEnlargeFm();
        Bundle bundle = new Bundle();
        bundle.putString(ImgEnlargeFm.IMGSTR,str);
        imgEnlargeFm.setArguments(bundle);
        fragmentList.add(imgEnlargeFm);
    }

    @Override
    public boolean ShowPre() {
        return false;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_img_view_enlarge;
    }

    @Override
    public String setLeft_text() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        postion = position;
        bing.layout.setPostionSelected(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
