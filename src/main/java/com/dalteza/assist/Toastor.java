package com.dalteza.assist;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class Toastor {

    private static Toast sSingletonToast;

    /**
     * 显示时间较短的Toast
     */
    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 重复调用只有最后一次调用生效
     */
    public static void showSingletonToast(Context context, int resId) {
        showSingletonToast(context, context.getString(resId));
    }

    public static void showSingletonToast(Context context, String text) {
        if (sSingletonToast == null) {
            sSingletonToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            sSingletonToast.setText(text);
            sSingletonToast.setDuration(Toast.LENGTH_SHORT);
        }
        sSingletonToast.show();
    }

    /**
     * 显示时间较长的Toast
     */
    public static void showLongToast(Context context, int resId) {
        showLongToast(context, context.getString(resId));
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
