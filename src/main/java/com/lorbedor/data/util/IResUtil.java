package com.lorbedor.data.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Resource lookups for layers that hold no Context.
 */
public interface IResUtil {

    String getString(int resId) throws Resources.NotFoundException;

    String getString(int resId, Object... args) throws Resources.NotFoundException;

    String[] getStringArray(int id) throws Resources.NotFoundException;

    int[] getIntArray(int id) throws Resources.NotFoundException;

    int getColor(int id) throws Resources.NotFoundException;

    int getColor(int id, Resources.Theme theme) throws Resources.NotFoundException;

    ColorStateList getColorStateList(int id) throws Resources.NotFoundException;

    ColorStateList getColorStateList(int id, Resources.Theme theme) throws Resources.NotFoundException;

    Drawable getDrawable(int id) throws Resources.NotFoundException;

    Drawable getDrawable(int id, Resources.Theme theme) throws Resources.NotFoundException;

    Bitmap getBitmap(int id);

    float getDimension(int dimDesId) throws Resources.NotFoundException;

    int getDimensionPixelOffset(int id) throws Resources.NotFoundException;

    int getDimensionPixelSize(int dimDesId) throws Resources.NotFoundException;

    int getIdentifier(String name, String defType);

    int getIdentifier(String name, String defType, String defPackage);

    InputStream openRawResource(int resId) throws Resources.NotFoundException;
}
