/*
 * Stand-in for the Luban image compressor (top.zibin.luban is not available). launch() writes, on a
 * background thread, a JPEG of the image into the target folder, decoded with the power-of-two
 * inSampleSize that brings its longer side to 1280 px or less. A file of ignoreBy KB or less, or
 * one the filter rejects, is copied there unchanged. The listener is called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private File file;
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        /**
         * Each call replaces the file, so only the last one loaded is compressed; Luban instead
         * queues every loaded file and compresses each in turn.
         */
        public Builder load(File file) {
            this.file = file;
            return this;
        }

        /* size in KB at or below which the file is not compressed */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            // The listener is called without a null check, so launch() without setCompressListener
            // throws here, whereas Luban skips callbacks when no listener is set.
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress() throws IOException {
            String path = file.getPath();
            if (file.length() <= ignoreBy * 1024L || (filter != null && !filter.apply(path))) {
                // A null targetDir puts the output in the working directory, where Luban falls
                // back to its own cache folder.
                File out = new File(targetDir, System.nanoTime() + "_" + file.getName());
                InputStream in = new FileInputStream(file);
                OutputStream os = new FileOutputStream(out);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
                in.close();
                os.close();
                return out;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            File out = new File(targetDir, System.nanoTime() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            os.close();
            bitmap.recycle();
            return out;
        }
    }
}
