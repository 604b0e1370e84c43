/*
 * Static helpers that load an image path into an ImageView with Glide. Each method returns at once
 * for a null view, takes its context from the view, and starts from getDrawableRequestBuilder,
 * which sets error and placeholder images, full disk caching and a crossfade. A Show method then
 * adds its own transformation and a thumbnail request built by Addthumbnail from a second path.
 */
package com.example.applibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.applibrary.R;
import com.example.applibrary.glide.utils.BlurTransformation;
import com.example.applibrary.glide.utils.CropCircleTransformation;
import com.example.applibrary.glide.utils.GrayscaleTransformation;
import com.example.applibrary.glide.utils.MaskTransformation;

public abstract class ImgBaseLoader {


    /**
     * Public and not final, so assigning it changes the placeholder for every later request; ErrId
     * does the same for the error image.
     */
    public static int SeatPic = R.mipmap.seat_pic;
    public static  int ErrId = R.drawable.err_png;


    /**
     * 遮罩效果
     */

    public static void ShowMarkImg(ImageView img, int mark, String path, String Thpath) {
        if (img != null) {
            Context context = img.getContext();
            // Transformations run in the given order: the image is center-cropped first, then
            // masked with the mark resource.
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new CenterCrop(context), new MaskTransformation(context, mark))
                    .thumbnail(Addthumbnail(context, Thpath))
                    .into(img);
        }
    }


    /**
     * 高斯模糊
     */
    public static void ShowBlurImg(ImageView img, int radius, String path, String Thpath) {
        if (img != null) {
            Context context = img.getContext();
            // The blur applies to the main image; the thumbnail comes from its own request built
            // by Addthumbnail.
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new BlurTransformation(context, radius))
                    .thumbnail(Addthumbnail(context, Thpath))
                    .into(img);
        }
    }

    /**
     * 灰度效果
     */
    public static void ShowGrayImg(ImageView img, String path, String pathmin) {

        if (img != null) {
            Context context = img.getContext();
            // Calling thumbnail before bitmapTransform gives the same request, since both only set
            // options until into runs.
            getDrawableRequestBuilder(context, path)
                    .thumbnail(Addthumbnail(context, pathmin))
                    .bitmapTransform(new GrayscaleTransformation(context))
                    .into(img);
        }
    }

    /**
     * 圆形图片
     */


    public static void ShowCircleImg(ImageView img, String path, String Thpath) {

        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .thumbnail(Addthumbnail(context, Thpath))
                    .into(img);
        }
    }

    public static void ShowCircleImg(ImageView img, int Bordercolor, String path, String Thpath) {
        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .bitmapTransform(new CropCircleTransformation(context, Bordercolor))
                    .thumbnail(Addthumbnail(context, Thpath))
                    .into(img);
        }

    }

    /**
     * Border color and WithSize are passed straight to CropCircleTransformation.
     */
    public static void ShowCircleImg(ImageView img, int Bordercolor, int WithSize, String path, String Thpath) {
        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .thumbnail(Addthumbnail(context, Thpath))
                    .bitmapTransform(new CropCircleTransformation(context, Bordercolor, WithSize))
                    .into(img);
        }

    }

    /**
     * Disk caching is set again here; getDrawableRequestBuilder already uses
     * DiskCacheStrategy.ALL.
     */
    public static void ShowImg(ImageView img, String path, String Thumbnail) {
        if (img != null) {
            Context context = img.getContext();
            getDrawableRequestBuilder(context, path)
                    .thumbnail(Addthumbnail(context, Thumbnail))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }
    }


    /**
     * Separate request for the thumbnail path, with its own 0.3 thumbnail: a copy at 30% of the
     * target size shows first, then the full thumbnail, until the main image replaces both.
     */
    public static DrawableRequestBuilder<String> Addthumbnail(Context context, String Thumbnail) {
        return Glide.with(context)
                .load(Thumbnail)
                .thumbnail(0.3f);

    }

    /**
     * Shared start for every Show method: the placeholder is shown while loading and ErrId if the
     * load fails.
     */
    public static DrawableRequestBuilder getDrawableRequestBuilder(final Context context, String path) {
        return Glide.with(context)
                .load(path)
                .error(ErrId)
                .placeholder(SeatPic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade();
    }


}
