/*
 * Holds a single static list of preview images shared across the process; saveData replaces its
 * contents and getImageCache returns that same live list object.
 */
package com.lorbedor.presentation.ui.image.cache;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class ImageDataCache {

    private static ArrayList<PreviewImage> mImageCache = new ArrayList<>();

    public static void saveData(ArrayList<PreviewImage> list) {
        mImageCache.clear();
        mImageCache.addAll(list);
    }

    public static void clear() {
        mImageCache.clear();
    }

    public static ArrayList<PreviewImage> getImageCache() {
        return mImageCache;
    }

}
