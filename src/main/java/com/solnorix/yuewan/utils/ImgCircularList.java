/*
 * Shows a row of visitor avatars using the image-list base class. setNewData copies the visitor
 * list and passes its size to the base class. setView draws each visitor's cover as a circular
 * image, and ItemClick opens that visitor's detail screen unless the visitor is the logged-in
 * user.
 */
package com.solnorix.yuewan.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.witkeydetail.VisitorListBean;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.utils.MutilImgList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示头像列表
 */
public class ImgCircularList extends MutilImgList {

    private ArrayList<VisitorListBean> data = new ArrayList<>();

    public ImgCircularList(Context context) {
        super(context);
    }

    public ImgCircularList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgCircularList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setView(ImageView imageView, int postion) {
        // Positions beyond the stored list leave the ImageView untouched.
        if (postion < data.size()) {
            ImgLoaderUtils.ShowCircleImg(imageView, getResources().getColor(R.color.apptextRed), data.get(postion).cover);
        }
    }

    @Override
    public void ItemClick(int postion) {
        // The stored user data is parsed as JSON, and its "id" is compared with the tapped
        // visitor's id. If the data is not valid JSON or has no "id", the JSONException is caught
        // and the tap does nothing.
        String userdata = UserUtils.getUserData(context);
        try {
            JSONObject jsonObject = new JSONObject(userdata);
            if (!jsonObject.getString("id").equals(data.get(postion).id)) {
                Intent intent = new Intent(context, WitkeyDetailAct.class);
                intent.putExtra("id", data.get(postion).id);
                context.startActivity(intent);
            } else {
                // The toast text means "this is yourself".
                Toast.makeText(context, "当前为自己", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The entries are copied in before the count is passed to the base class, so a setView for any
     * position below that count finds its entry. Returns this for chaining.
     */
    public ImgCircularList setNewData(List<VisitorListBean> data) {
        this.data.clear();
        this.data.addAll(data);
        super.setNewData(data.size());
        return this;
    }

}
