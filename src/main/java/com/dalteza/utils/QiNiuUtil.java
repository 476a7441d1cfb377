package com.dalteza.utils;

import android.text.TextUtils;

/**
 * 七牛图片处理地址工具类
 */
public class QiNiuUtil {

    private static final String THUMB_PARAMS = "imageView2/1/w/200/h/200";

    private static final String MIDDLE_PARAMS = "imageView2/2/w/800";

    /**
     * 缩略图: 裁剪为 200x200
     */
    public static String getThumbUrl(String url) {
        return appendParams(url, THUMB_PARAMS);
    }

    /**
     * 中图: 宽度缩至 800
     */
    public static String getMiddleUrl(String url) {
        return appendParams(url, MIDDLE_PARAMS);
    }

    private static String appendParams(String url, String params) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("imageView2")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + params;
    }
}
