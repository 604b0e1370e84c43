/*
 * Full-screen pager for a list of image strings that lets the user delete images and reports the
 * deletions back to the screen that launched it. Each string becomes one ImgEnlargeFm in a
 * ViewPager, and the title shows "current/total". onPageSelected keeps postion on the visible
 * page, and Delte removes that entry from both startitem and fragmentList at the same index. On
 * Back, the hardware back key, or deletion of the last image, any deleted strings are returned
 * under the Delet key with result code 1. Callers start it through either StartImgViewEnlarge
 * overload and read the result in onActivityResult.
 */
package com.example.applibrary.imgenlarge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.example.applibrary.R;
import com.example.applibrary.act.BingAct;
import com.example.applibrary.databinding.ActivityImgDetalisBinding;
import com.example.applibrary.utils.Viewpager_Adapter;

import java.util.ArrayList;
import java.util.List;

public class ImgViewDetails extends BingAct<ActivityImgDetalisBinding> implements ViewPager.OnPageChangeListener{
    private List<Fragment> fragmentList = new ArrayList<>();//创建fragment数据;
    private static final String DATA = "DATA";
    /**
     * Public so callers can read the ArrayList of deleted strings from the result intent.
     */
    public static final String Delet = "Delet";
    private static final String DownPostion = "DownPostion";
    private Viewpager_Adapter viewpager_adapter;
    /**
     * Index of the visible page. It starts at 0, onPageSelected updates it, and Delte both reads
     * and adjusts it.
     */
    private int postion;
    /**
     * Strings removed by Delte, in deletion order. They are returned only when this list is
     * non-empty.
     */
    private ArrayList<String> detletstr = new ArrayList<>();
    /**
     * Strings still shown. Index n here always pairs with index n in fragmentList, because both
     * lists are filled in the same loop and trimmed at the same index.
     */
    private List<String>  startitem = new ArrayList<>();
    //第一种启动方式 带下标
    public static void StartImgViewEnlarge(Fragment context, ArrayList<String> dataitem, int postion,int RequestionCode) {
        Intent intent = new Intent(context.getContext(), ImgViewDetails.class);
        intent.putStringArrayListExtra(DATA, dataitem);
        intent.putExtra(DownPostion, postion);
        // The result goes back to this fragment's onActivityResult with the given request code.
        // The position extra selects the first page shown.
        context.startActivityForResult(intent,RequestionCode);
    }
    public static void StartImgViewEnlarge(Activity context, ArrayList<String> dataitem, int postion,int RequestionCode) {
        Intent intent = new Intent(context, ImgViewDetails.class);
        intent.putStringArrayListExtra(DATA, dataitem);
        intent.putExtra(DownPostion, postion);
        context.startActivityForResult(intent,RequestionCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        startitem.addAll(getIntent().getStringArrayListExtra(DATA));
        if (startitem != null && startitem.size()>0) {
            viewpager_adapter = new Viewpager_Adapter(getSupportFragmentManager());
            bing.bannerViewPager.setAdapter(viewpager_adapter);
            // The listener is registered before setCurrentItem runs, so a jump to a non-zero start
            // page can reach onPageSelected and update postion.
            bing.bannerViewPager.addOnPageChangeListener(this);
            for (int n = 0; n < startitem.size(); n++) {
                setFm(startitem.get(n));
            }
            viewpager_adapter.setNewList(fragmentList);
            // Setting the limit to the page count keeps every image fragment alive while paging.
            bing.bannerViewPager.setOffscreenPageLimit(fragmentList.size());
        }
        // For example, a start position of 2 with five images puts the pager on the third page and
        // titles it "3/5".
        int Postion =  getIntent().getIntExtra(DownPostion, 0);
        bing.title.setText((Postion + 1) + "/" + fragmentList.size());
        bing.bannerViewPager.setCurrentItem(Postion);

    }


    /**
     * Appends one ImgEnlargeFm carrying the string as its argument, so fragment order follows
     * startitem order.
     */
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
        return R.layout.activity_img_detalis;
    }

    @Override
    public String setLeft_text() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void Back(View view) {
        // Result code 1 with the deleted strings is set only when something was deleted. Otherwise
        // the activity closes without setResult and the caller gets the default result.
        if (detletstr != null && detletstr.size() > 0) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(Delet,detletstr);
            setResult(1,intent);
            closeActivity();
        }else {
            closeActivity();
        }
    }

    //删除了
    public void Delte(View view) {
        // The range check limits deletion to a valid index of the current list.
        if (postion >= 0 && postion <=(startitem.size()-1)){

            detletstr.add(startitem.get(postion));
            startitem.remove(postion);
            fragmentList.remove(postion);
            // When the last page is removed, the index steps back one. For example, with 3 images
            // on index 2, the entry is removed, postion becomes 1 and the title reads "2/2". With
            // one image on index 0, postion becomes -1 and the title reads "0/0" before the close
            // branch below runs.
            if (postion > fragmentList.size() - 1) {
                postion--;
            }
            viewpager_adapter.setNewList(fragmentList);
            bing.bannerViewPager.setCurrentItem(postion);
            bing.title.setText((postion + 1) + "/" + fragmentList.size());
            // An empty pager closes the screen. Because this branch follows a deletion, detletstr
            // is non-empty here and the result is set.
            if (fragmentList.size() <= 0) {
                if (detletstr != null && detletstr.size() > 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(Delet,detletstr);
                    setResult(1,intent);
                    closeActivity();
                }else {
                    closeActivity();
                }

            }
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base class's default handling does not run
        // after closeActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detletstr != null && detletstr.size() > 0) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra(Delet,detletstr);
                setResult(1,intent);
                closeActivity();
            }else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageSelected(int position) {
        // This is the only place postion follows user paging, and Delte depends on it being
        // current.
        postion = position;
        bing.title.setText((position + 1) + "/" + fragmentList.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
