package com.dalteza.assist;

import android.util.Log;

/**
 * 日志工具类: 开发环境下输出 debug/info 日志, 错误与警告总是输出
 */
public class L {

    private static final String DEFAULT_TAG = "Lorbedor";

    private static boolean sIsDev = true;

    public static void setIsDev(boolean isDev) {
        sIsDev = isDev;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sIsDev) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sIsDev) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        Log.e(DEFAULT_TAG, String.valueOf(tr == null ? null : tr.getMessage()), tr);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(DEFAULT_TAG, String.valueOf(msg), tr);
    }
}
