/*
 * Loads a whole asset into memory and decodes it as text. It returns an empty string when reading
 * fails, so callers cannot tell a missing file from an empty one.
 */
package com.example.applibrary.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadLoctionUtils {
    /**
     * Reads a UTF-8 text file from assets; "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            // The bytes are decoded once, after every chunk is in, so a multi-byte character split
            // across a 4096-byte boundary is still decoded whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
