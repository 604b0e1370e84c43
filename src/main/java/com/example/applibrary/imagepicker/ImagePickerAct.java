/*
 * Activity that shows the device's images in a grid and returns the user's choice. onCreate reads
 * MAX_NUM, sets up the grid adapter over images and requests storage permission; only the
 * permission success callback calls load(), which fills images from MediaStore. With MAX_NUM of 1
 * or less, a tap returns at once; otherwise taps tick images into chosen and the sure button
 * returns them. back() first replaces the chosen image with a cropped copy when OUTPUT_X is
 * positive, then finishes with RESULT_OK and the list in "ImageBeans".
 */
package com.example.applibrary.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.applibrary.R;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.imagepicker.data.ImageBean;
import com.example.applibrary.permission.PermissionCallback;
import com.example.applibrary.permission.PermissionSD;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's images, newest first. With MAX_NUM 1 a tap returns the image at once,
 * otherwise up to MAX_NUM are ticked and returned by "完成". With OUTPUT_X set, the image is
 * returned center-cropped to ASPECT_X:ASPECT_Y and scaled to OUTPUT_X x OUTPUT_Y.
 */
public class ImagePickerAct extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Extra keys shared with ImagePicker through package-private access.
     */
    static final String MAX_NUM = "maxNum", ASPECT_X = "aspectX", ASPECT_Y = "aspectY", OUTPUT_X = "outputX", OUTPUT_Y = "outputY";
    /**
     * Filled once by load(); the adapter reads this same list, so positions in the grid index
     * straight into it.
     */
    private final List<ImageBean> images = new ArrayList<>();
    /**
     * Keeps tap order, and this list is what the caller receives.
     */
    private final ArrayList<ImageBean> chosen = new ArrayList<>();
    /**
     * itemSize is a quarter of the screen width and is used as each cell's height.
     */
    private int maxNum, itemSize;
    private TextView sure;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_act);
        // Defaults to 1 when the extra is absent, which is the case in the crop flow.
        maxNum = getIntent().getIntExtra(MAX_NUM, 1);
        itemSize = getResources().getDisplayMetrics().widthPixels / 4;
        sure = (TextView) findViewById(R.id.imagepicker_sure);
        // The sure button only makes sense when several images can be ticked.
        sure.setVisibility(maxNum > 1 ? View.VISIBLE : View.GONE);
        sure.setOnClickListener(this);
        // The back button finishes without calling setResult, so the caller gets RESULT_CANCELED
        // and no data.
        findViewById(R.id.imagepicker_back).setOnClickListener(this);
        GridView grid = (GridView) findViewById(R.id.imagepicker_grid);
        grid.setAdapter(adapter = new ImageAdapter());
        grid.setOnItemClickListener(this);
        // load() runs only from onSucceed, so without the permission the grid stays empty.
        new PermissionSD(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                load();
            }
        });
    }

    private void load() {
        // The projection order puts DATA at column 0 and BUCKET_ID at column 1, which the
        // getString calls below rely on.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query can return null; then images stays empty, but the adapter is still notified.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(new ImageBean(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageBean bean = images.get(position);
        // In single mode, the tapped image is the result and the activity returns at once.
        if (maxNum <= 1) {
            chosen.add(bean);
            back();
            return;
        }
        // A second tap on a ticked image unticks it; once maxNum images are ticked, further new
        // taps only show a toast.
        if (chosen.contains(bean)) {
            chosen.remove(bean);
        } else if (chosen.size() < maxNum) {
            chosen.add(bean);
        } else {
            Toast.makeText(this, "最多选择" + maxNum + "张", Toast.LENGTH_SHORT).show();
        }
        // Shows progress such as "完成(2/9)" after every tap, including taps that changed nothing.
        sure.setText("完成(" + chosen.size() + "/" + maxNum + ")");
        // Redraws the grid so the tick backgrounds follow chosen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imagepicker_sure) {
            back();
        } else {
            finish();
        }
    }

    private void back() {
        // OUTPUT_X is positive only in the crop flow, where MAX_NUM defaults to 1, so chosen holds
        // exactly the tapped image.
        int outputX = getIntent().getIntExtra(OUTPUT_X, 0);
        if (outputX > 0) {
            ImageBean bean = chosen.get(0);
            // OUTPUT_Y defaults to outputX, which gives a square; the folder id is kept, and the
            // path is null if the crop failed.
            chosen.set(0, new ImageBean(crop(bean.getImagePath(), outputX, getIntent().getIntExtra(OUTPUT_Y, outputX)), bean.getFloderId()));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", chosen));
        finish();
    }

    /**
     * Writes the crop as a JPEG in the cache folder and returns its path, or null if it fails.
     */
    private String crop(String path, int outputX, int outputY) {
        // Both aspect values default to 1, giving a square crop.
        int aspectX = getIntent().getIntExtra(ASPECT_X, 1), aspectY = getIntent().getIntExtra(ASPECT_Y, 1);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            // Picks the largest whole downscale that still leaves the image at least the output
            // size in both directions, never below 1: a 4000 by 3000 image for a 500 by 500 output
            // gives min(8, 6) = 6.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / outputX, options.outHeight / outputY));
            Bitmap src = BitmapFactory.decodeFile(path, options);
            int w = src.getWidth(), h = src.getHeight();
            // Finds the largest aspectX:aspectY rectangle that fits the decoded image. A 1000 by
            // 600 image with 16:9 gives cw = min(1000, 1066) = 1000 and ch = min(600, 562) = 562;
            // with 1:1 it gives 600 by 600.
            int cw = Math.min(w, h * aspectX / aspectY), ch = Math.min(h, cw * aspectY / aspectX);
            Bitmap out = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
            // Draws the centred crop scaled into the whole output with bitmap filtering; a crop
            // aspect that differs from outputX:outputY is stretched to fit.
            new Canvas(out).drawBitmap(src, new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2),
                    new Rect(0, 0, outputX, outputY), new Paint(Paint.FILTER_BITMAP_FLAG));
            // A timestamped name in the app cache keeps each crop in its own file.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 90; the file stores no alpha.
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Grid adapter over images that draws each thumbnail and its tick state from chosen.
     */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; the list does not change after load() fills it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only newly inflated cells get their height set; recycled cells already have it.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.imagepicker_item, parent, false);
                convertView.getLayoutParams().height = itemSize;
            }
            ImageBean bean = images.get(position);
            // ImgLoaderUtils loads the image at the bean's path into the cell's ImageView.
            ImgLoaderUtils.ShowImg((ImageView) convertView.findViewById(R.id.imagepicker_img), bean.getImagePath());
            View check = convertView.findViewById(R.id.imagepicker_check);
            // The tick is shown only in multi-pick mode, and its background marks whether the
            // image is in chosen.
            check.setVisibility(maxNum > 1 ? View.VISIBLE : View.GONE);
            check.setBackgroundResource(chosen.contains(bean) ? R.drawable.round_selected : R.drawable.round_notselected);
            return convertView;
        }
    }
}
