package com.lorbedor.presentation.util.imageloader;

import android.graphics.Bitmap;

/**
 * Callback for loads that deliver a Bitmap; a failed load calls onFailed, which does nothing
 * unless overridden.
 */
public interface ImageLoadGlideCallBack {
    void onSuccess(Bitmap bitmap);

    default void onFailed() {
    }
}
