/*
 * Implements IResUtil by forwarding each lookup to the held Context's Resources. getDrawable(int)
 * and getBitmap go through AppCompat so that vector resources resolve, and getBitmap rasterises
 * the drawable at its intrinsic size. The Resources object is fetched again on each call rather
 * than stored.
 */
package com.lorbedor.presentation.util.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;

import com.lorbedor.data.util.IResUtil;

import java.io.InputStream;

public class ResUtilImpl implements IResUtil {
    /**
     * Every lookup in this class goes through this context for as long as the object lives.
     */
    private final Context mContext;

    public ResUtilImpl(Context context) {
        this.mContext = context;
    }

    private Resources getResources() {
        return mContext.getResources();
    }

    @Override
    public String getString(int resId) throws Resources.NotFoundException {
        return getResources().getString(resId);
    }

    @Override
    public String getString(int id, Object... formatArgs) throws Resources.NotFoundException {
        return getResources().getString(id, formatArgs);
    }

    @Override
    public String[] getStringArray(int id) throws Resources.NotFoundException {
        return getResources().getStringArray(id);
    }

    @Override
    public int[] getIntArray(int id) throws Resources.NotFoundException {
        return getResources().getIntArray(id);
    }

    @Override
    public int getColor(int id) throws Resources.NotFoundException {
        // Without a theme argument, theme-dependent colour attributes are not resolved.
        return getResources().getColor(id);
    }

    @Override
    public int getColor(int id, Resources.Theme theme) throws Resources.NotFoundException {
        // Resources.getColor with a theme exists only from API level 23.
        return getResources().getColor(id, theme);
    }

    @Override
    public ColorStateList getColorStateList(int id) throws Resources.NotFoundException {
        return getResources().getColorStateList(id);
    }

    @Override
    public ColorStateList getColorStateList(int id, Resources.Theme theme) throws Resources.NotFoundException {
        return getResources().getColorStateList(id, theme);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable drawable = null;
        // Id 0 yields null instead of a NotFoundException; other ids are loaded through AppCompat,
        // which also handles vector drawables.
        if (id != 0) {
            drawable = AppCompatResources.getDrawable(mContext, id);
        }
        return drawable;
    }

    @Override
    public Drawable getDrawable(int id, Resources.Theme theme) throws Resources.NotFoundException {
        // Unlike the overload above, an id of 0 reaches Resources and throws NotFoundException.
        return getResources().getDrawable(id, theme);
    }

    @Override
    public Bitmap getBitmap(int resId) {
        Bitmap bitmap = null;
        if (resId != 0) {
            Drawable vectorDrawable = AppCompatDrawableManager.get().getDrawable(mContext, resId);
            // The drawable must report a positive intrinsic width and height, because createBitmap
            // rejects zero or negative sizes.
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A drawable's default bounds are empty, so without this call nothing would be drawn
            // into the bitmap.
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public float getDimension(int id) throws Resources.NotFoundException {
        return getResources().getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) throws Resources.NotFoundException {
        // Truncates to whole pixels: 10.6 px gives 10.
        return getResources().getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) throws Resources.NotFoundException {
        // Rounds instead, so 10.6 px gives 11, and any non-zero size gives at least 1 px.
        return getResources().getDimensionPixelSize(id);
    }

    @Override
    public int getIdentifier(String name, String defType) {
        // Searches this app's own package and returns 0 when no resource matches.
        return getResources().getIdentifier(name, defType, mContext.getPackageName());
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        return getResources().getIdentifier(name, defType, defPackage);
    }

    @Override
    public InputStream openRawResource(int id) throws Resources.NotFoundException {
        // The caller owns the returned stream and must close it.
        return getResources().openRawResource(id);
    }
}
