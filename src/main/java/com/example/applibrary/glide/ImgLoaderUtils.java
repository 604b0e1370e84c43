/*
 * Overloads of the ImgBaseLoader helpers that take one path and no separate thumbnail path. Apart
 * from ShowImg, they use thumbnail(0.2f), so Glide first shows the same image at 20% of the target
 * size and then the full one. The base settings and the null check on the view are the same as in
 * ImgBaseLoader, and the inherited static methods stay callable through this class.
 */
package com.example.applibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.applibrary.glide.utils.BlurTransformation;
import com.example.applibrary.glide.utils.CropCircleTransformation;
import com.example.applibrary.glide.utils.GrayscaleTransformation;
import com.example.applibrary.glide.utils.MaskTransformation;

public class ImgLoaderUtils extends ImgBaseLoader {


    /**
     * 遮罩效果
     */

    public static void ShowMarkImg(ImageView img, int mark, String path) {
        if (img != null) {
            Context context = img.getContext();
            // Crop then mask, as in the base version; only the thumbnail source differs.
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new CenterCrop(context), new MaskTransformation(context, mark))
                    .thumbnail(0.2f)
                    .into(img);
        }
    }


    /**
     * 高斯模糊
     */
    public static void ShowBlurImg(ImageView img, int radius, String path) {
        if (img != null) {
            Context context = img.getContext();
            // The 0.2 thumbnail goes through the same request options, so the small preview is
            // blurred too.
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new BlurTransformation(context, radius))
                    .thumbnail(0.2f)
                    .into(img);
        }
    }

    /**
     * 灰度效果
     */
    public static void ShowGrayImg(ImageView img, String path) {

        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .thumbnail(0.2f)
                    .bitmapTransform(new GrayscaleTransformation(context))
                    .into(img);
        }
    }

    /**
     * 圆形图片
     */


    public static void ShowCircleImg(ImageView img, String path) {

        if (img != null) {
            Context context = img.getContext();
            // For a 500 by 500 view, the 0.2 thumbnail loads at about 100 by 100 before the full
            // image.
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .thumbnail(0.2f)
                    .into(img);
        }
    }

    public static void ShowCircleImg(ImageView img, int Bordercolor, String path) {
        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new CropCircleTransformation(context, Bordercolor))
                    .thumbnail(0.2f)
                    .into(img);
        }

    }

    /**
     * The order of thumbnail and bitmapTransform has no effect; both are read when into runs.
     */
    public static void ShowCircleImg(ImageView img, int Bordercolor, int WithSize, String path) {
        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .thumbnail(0.2f)
                    .bitmapTransform(new CropCircleTransformation(context, Bordercolor, WithSize))
                    .into(img);
        }

    }

    public static void ShowImg(ImageView img, String path) {
        if (img != null) {
            Context context = img.getContext();
            // Unlike the other helpers, this passes the main path to Addthumbnail, so the same
            // image is fetched a second time as the thumbnail request.
            getDrawableRequestBuilder(context, path)
                    .thumbnail(Addthumbnail(context, path))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }
    }


}
