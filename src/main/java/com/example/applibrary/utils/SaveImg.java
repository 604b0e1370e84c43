/*
 * Renders an ImageView into a bitmap and writes it as a JPEG named after the current time in
 * milliseconds. It then asks the media scanner to index the file and shows a short toast. Any
 * exception is caught, printed, and answered with the failure toast, so nothing propagates to the
 * caller.
 */
package com.example.applibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class SaveImg {
    /**
     * Saves what the view shows as a JPEG in the public Pictures folder and tells the gallery.
     */
    public static void SaveImg(Activity activity, ImageView view) {
        try {
            // The bitmap takes the view's current size, so the view must already be laid out; a
            // zero width or height makes createBitmap throw, which ends in the failure toast.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // This broadcast lets gallery apps pick up the new file without waiting for a later
            // scan.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
