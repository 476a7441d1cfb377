/*
 * Reads the display cutout of a window on API 28 and above and passes it to a callback. The lookup
 * is posted to the decor view, so it runs later on the UI thread rather than inside the caller. It
 * logs the safe-area insets and each cutout rectangle, all in pixels, before calling back. Below
 * API 28, or when the window reports no cutout, the callback is never invoked.
 */
package com.lorbedor.presentation.util.system;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;

import com.dalteza.assist.L;

import java.util.List;

public class NotchScreenUtil {

    public static void getNotchParams(Window window, DisplayCutoutCallBack callBack){
        //Android 9.0 API获取是否是刘海屏，安全区域的距离值，刘海数量，刘海的区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = window.getDecorView();
            // Posting defers the read until the decor view has run through its queue, by which
            // point root window insets are normally available.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                        // Returning here means callers get no callback at all, never a null
                        // cutout.
                        if (displayCutout == null) {
                            return;
                        }
                        //【注意】以下的所有都是px
                        L.e("安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                        L.e("安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                        L.e("安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                        L.e("安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());

                        //【注意】把可能有多个刘海的数据放进集合List<Rect>，其中的 Rect 就是刘海的区域
                        List<Rect> rects = displayCutout.getBoundingRects();
                        // An empty or null rectangle list is only logged as "not a notch screen".
                        // The callback below still fires with the cutout.
                        if (rects == null || rects.size() == 0) {
                            L.e("不是刘海屏");
                        } else {
                            L.e("刘海屏数量:" + rects.size());
                            for (Rect rect : rects) {
                                L.e("刘海屏区域：" + rect);
                            }
                        }
                        if(callBack != null){
                            callBack.setDisplayCutout(displayCutout);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the cutout on the UI thread, because it is called from the Runnable posted to the
     * decor view.
     */
    public interface DisplayCutoutCallBack {
        void setDisplayCutout(DisplayCutout cutout);
    }
}
