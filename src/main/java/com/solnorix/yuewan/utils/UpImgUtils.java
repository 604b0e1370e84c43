/*
 * Sends local image files to the upload endpoint as one multipart POST with indexed file keys,
 * leaving the response to the caller's HttpCallBack.
 */
package com.solnorix.yuewan.utils;

import android.app.Activity;

import com.solnorix.yuewan.MoreImgBean;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import java.util.List;

public class UpImgUtils {

    /**
     * 上传图片到服务器
     * @param data
     * @param httpCallBack
     */
    public static void UpImg(Activity activity,List<MoreImgBean> data, HttpCallBack httpCallBack){
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit().InitClient()
                .setUrl("https://service.example/api//common/upload");
        // Counts only files actually attached, so keys have no gaps: of three beans where the
        // middle one has no imageBean, the other two go out as file[0] and file[1].
        int postion=0;
        for (int i=0;i<data.size();i++){
            MoreImgBean moreImgBean=data.get(i);
            if (moreImgBean.imageBean!=null&&moreImgBean.imageBean.getFloderId()!=null){
                okHttpUtils.FileParams("file["+postion+"]",moreImgBean.imageBean.getImagePath());
                postion++;
            }
        }
        // The request is started even when no file was attached.
        okHttpUtils.StartPostProgress(activity, "上传文件",httpCallBack);
    }

    /**
     * 上传图片到服务器
     * @param data
     * @param httpCallBack
     */
    public static void UpImg2(Activity activity,List<String> data, HttpCallBack httpCallBack){
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit().InitClient()
                .setUrl("https://service.example/api//common/upload");
        // Every path is attached under its own list index, with no filtering.
        for (int i=0;i<data.size();i++){
            okHttpUtils.FileParams("file["+i+"]",data.get(i));
        }
        okHttpUtils.StartPostProgress(activity, "上传文件",httpCallBack);
    }


}
