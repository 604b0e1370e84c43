/*
 * Builder that launches ImagePickerAct for a result. maxNum and pickType decide how many images
 * the activity lets the user tick, while the six-argument start sends crop settings instead and
 * relies on the activity's default of one image.
 */
package com.example.applibrary.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.applibrary.imagepicker.data.ImagePickType;

/**
 * Opens ImagePickerAct; the chosen images come back in onActivityResult as the
 * ArrayList&lt;ImageBean&gt; extra "ImageBeans".
 */
public class ImagePicker {
    /**
     * Used only with MULTI; SINGLE always sends 1.
     */
    private int maxNum = 1;
    private ImagePickType pickType = ImagePickType.SINGLE;

    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public ImagePicker pickType(ImagePickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    /**
     * The fragment's host activity serves as the intent's context, while the result goes to the
     * fragment's onActivityResult.
     */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity()), requestCode);
    }

    /**
     * Picks one image and returns it cropped to aspectX:aspectY and scaled to outputX x outputY.
     */
    public void start(Activity activity, int requestCode, int aspectX, int aspectY, int outputX, int outputY) {
        // MAX_NUM is not sent, so the activity defaults to 1 and a single tap returns the cropped
        // image.
        Intent intent = new Intent(activity, ImagePickerAct.class)
                .putExtra(ImagePickerAct.ASPECT_X, aspectX)
                .putExtra(ImagePickerAct.ASPECT_Y, aspectY)
                .putExtra(ImagePickerAct.OUTPUT_X, outputX)
                .putExtra(ImagePickerAct.OUTPUT_Y, outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, ImagePickerAct.class)
                .putExtra(ImagePickerAct.MAX_NUM, pickType == ImagePickType.MULTI ? maxNum : 1);
    }
}
