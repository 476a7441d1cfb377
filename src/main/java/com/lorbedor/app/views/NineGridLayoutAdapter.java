package com.lorbedor.app.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the image views of a NineGridLayout.
 */
public abstract class NineGridLayoutAdapter<T> {

    protected abstract ImageView generateImageView(Context context);

    protected abstract void displayImageView(Context context, ImageView imageView, T t);
}
