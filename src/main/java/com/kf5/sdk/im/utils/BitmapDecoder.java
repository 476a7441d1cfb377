/*
 * Reads an image's pixel width and height without decoding its pixels, and returns them as a
 * two-element array {width, height}. The File overload opens the stream, passes it to the
 * InputStream overload, and closes it afterwards; when the file cannot be opened it returns {0, 0}
 * instead.
 */
package com.kf5.sdk.im.utils;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {

    public static int[] decodeBound(File file) {
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            return decodeBound(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when opening the file fails, because a successful open returns from inside
        // the try.
        return new int[]{0, 0};
    }

    /**
     * The stream is neither closed nor reset here, so the caller keeps ownership of it.
     */
    public static int[] decodeBound(InputStream is) {

        int[] size = new int[2];

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // In bounds-only mode, decodeStream fills outWidth and outHeight but allocates no bitmap,
        // so its return value is ignored.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opts);

        size[0] = opts.outWidth;
        size[1] = opts.outHeight;

        return size;
    }

}
