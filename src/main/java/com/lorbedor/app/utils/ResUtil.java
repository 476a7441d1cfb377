/*
 * Static shortcuts to the application's Resources, taken from the LorbedorApp context so callers
 * need no Context of their own. The Resources object is fetched on first use and cached in a
 * static field, so every getter shares one instance. The first call therefore needs LorbedorApp's
 * context to be available. Drawable lookups without a theme go through AppCompatResources with the
 * same app context rather than the cached Resources.
 */
package com.lorbedor.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;

import com.lorbedor.app.common.LorbedorApp;

import java.io.InputStream;

/**
 * Description 获取资源辅助类
 *
 */
@Deprecated
public class ResUtil {
    /**
     * Filled on the first getResources call and never reset.
     */
    private static Resources resources;

    @Deprecated
    private ResUtil() {
    }

    /**
     * Fills the cache lazily without synchronization, so concurrent first calls may each fetch and
     * assign an instance from the same application context.
     */
    @Deprecated
    public static Resources getResources() {
        if (null == resources) {
            resources = LorbedorApp.getContext().getResources();
        }
        return resources;
    }

    private static Context getContext() {
        return LorbedorApp.getContext();
    }

    @Deprecated
    public static String getStringRes(int res) {
        return getResources().getString(res);
    }

    @Deprecated
    public static String getStringRes(int res, Object... formatArgs) {
        return getResources().getString(res, formatArgs);
    }

    @Deprecated
    public static String[] getStringArrayRes(int res) {
        return getResources().getStringArray(res);
    }

    @Deprecated
    public static int[] getIntArray(int id) {
        return getResources().getIntArray(id);
    }

    @Deprecated
    public static TypedArray obtainTypedArray(int id) {
        return getResources().obtainTypedArray(id);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static int getColorRes(int res) {
        // API 23+ uses the theme-aware overload with a null theme; older versions use the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(res, null);
        }
        return getResources().getColor(res);
    }

    @Deprecated
    public static int getColorRes(int res, Resources.Theme theme) {
        return getResources().getColor(res, theme);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    public static Drawable getDrawableRes(int res) {
        // Id 0 is never a valid resource, so it returns null instead of throwing.
        // AppCompatResources also resolves vector drawables on older versions.
        if (res == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(getContext(), res);
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable getDrawableRes(int res, Resources.Theme theme) {
        return getResources().getDrawable(res, theme);
    }

    @Deprecated
    public static float getDimension(int res) {
        return getResources().getDimension(res);
    }

    @Deprecated
    public static int getDimensionPixelOffset(int res) {
        return getResources().getDimensionPixelOffset(res);
    }

    @Deprecated
    public static int getDimensionPixelSize(int res) {
        return getResources().getDimensionPixelSize(res);
    }

    /**
     * 通过名称，获取资源id
     *
     * @param name 获取R文件夹下面的资源名
     * @param res 资源类型
     */
    @Deprecated
    public static int getIdentifier(String name, String res) {
        // Looks up the name in the app's own package and returns 0 when no resource of that name
        // and type exists; for example getIdentifier("app_name", "string") returns the id of the
        // string resource app_name.
        return getResources().getIdentifier(name, res, LorbedorApp.getContext().getPackageName());
    }

    @Deprecated
    public static int getIdentifier(String name, String res, String packageName) {
        return getResources().getIdentifier(name, res, packageName);
    }

    @Deprecated
    public static InputStream openRawResource(int id) {
        // The caller owns the returned stream and must close it.
        return getResources().openRawResource(id);
    }
}
