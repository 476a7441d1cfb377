/*
 * Wraps InputMethodManager to show or hide the soft keyboard for a view. It also keeps a default
 * keyboard height, cached in a static field and persisted through SPUtil, so a measured height
 * outlives the process. The class also detects a navigation bar by comparing real and usable
 * display sizes.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding.internal.Preconditions;
import com.dalteza.utils.DisplayUtil;

/**
 * 软键盘工具类
 */
public class KeyBoardUtils {
    private static final String EXTRA_DEF_KEYBOARDHEIGHT = "DEF_KEYBOARDHEIGHT";
    /**
     * 0 means not yet computed. Once set, the value mirrors what is stored under
     * EXTRA_DEF_KEYBOARDHEIGHT.
     */
    private static int sDefKeyboardHeight;

    /**
     * 显示软键盘
     */
    public static void showKeyboard(final View view) {
        Preconditions.checkNotNull(view, "view == null");

        // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT marks the
        // request as not explicitly made by the user.
        if (view.requestFocus()) {
            getIMMService(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(final View view) {
        Preconditions.checkNotNull(view, "view == null");

        // Nothing is hidden when the input method manager reports no active view.
        if (!isActive(view)) return;

        getIMMService(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isActive(final View view) {
        Preconditions.checkNotNull(view, "view == null");
        return getIMMService(view).isActive();
    }

    public static InputMethodManager getIMMService(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static int getDefKeyboardHeight(final Context context) {
        // The first estimate is three sevenths of the screen height, using integer division. For
        // example, 2400 px gives 7200 / 7 = 1028.
        if (sDefKeyboardHeight == 0)
            sDefKeyboardHeight = DisplayUtil.getScreenHeightPixel(context) * 3 / 7;

        int preKeyboardHeight = SPUtil.getInt(EXTRA_DEF_KEYBOARDHEIGHT, 0);

        // A positive stored height always wins over the estimate, and it is copied into the cache.
        if (preKeyboardHeight > 0 && sDefKeyboardHeight != preKeyboardHeight)
            setDefKeyboardHeight(preKeyboardHeight);

        return sDefKeyboardHeight;
    }

    public static void setDefKeyboardHeight(final int defKeyboardHeight) {
        // Preferences are written only when the value changes. The cache is updated either way.
        if (sDefKeyboardHeight != defKeyboardHeight) {
            SPUtil.put(EXTRA_DEF_KEYBOARDHEIGHT, defKeyboardHeight);
        }
        sDefKeyboardHeight = defKeyboardHeight;
    }

    /**
     * 检查设备是否存在虚拟按键栏
     *
     * @return true 存在
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        try {
            // Contexts that are not an Activity always yield false.
            if (activity != null && activity instanceof Activity) {
                Activity acty = (Activity) activity;
                Display defaultDisplay = acty.getWindowManager().getDefaultDisplay();
                DisplayMetrics realDisplayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(realDisplayMetrics);
                int realHeight = realDisplayMetrics.heightPixels;
                int realWidth = realDisplayMetrics.widthPixels;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                int displayHeight = displayMetrics.heightPixels;
                int displayWidth = displayMetrics.widthPixels;
                // Any gap between real and usable size counts as a bar. For example, a real height
                // of 2400 against a usable height of 2280 gives true. Any exception also leaves
                // false.
                hasNavigationBar = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
                return hasNavigationBar;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }
}
