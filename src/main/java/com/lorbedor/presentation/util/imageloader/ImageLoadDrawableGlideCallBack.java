/*
 * Callbacks for a Glide load: one hands over the loaded Drawable, the other reports failure.
 */
package com.lorbedor.presentation.util.imageloader;

import android.graphics.drawable.Drawable;

public interface ImageLoadDrawableGlideCallBack {
    void onSuccess(Drawable drawable);
    void onFailed();
}
