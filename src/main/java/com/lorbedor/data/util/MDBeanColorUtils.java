/*
 * Moves the alpha byte of a nine-character hex color string between its end and its start, in both
 * directions, through a singleton.
 */
package com.lorbedor.data.util;

import android.text.TextUtils;

/**
 * 单例
 */
public class MDBeanColorUtils {
    private volatile static MDBeanColorUtils instance;

    private MDBeanColorUtils() {
    }

    /**
     * Because the method itself is synchronized, every call takes the class lock, not only the
     * first one.
     */
    public synchronized static MDBeanColorUtils getInstance() {
        if (instance == null) {
            synchronized (MDBeanColorUtils.class) {
                if (instance == null) {
                    instance = new MDBeanColorUtils();
                }
            }
        }
        return instance;
    }

    public String getAlphaHexString(String color) {
        // Null or empty strings, strings without a '#', and strings not nine characters long come
        // back unchanged; the '#' may sit anywhere, since only its presence is tested. "#11223344"
        // becomes "#44112233".
        if (!TextUtils.isEmpty(color) && color.contains("#") && color.length() == 9) {
            String transparency = color.substring(7, 9);// 透明度
            String noAlphaColor = color.substring(1, 7);
            StringBuilder sb = new StringBuilder();
            sb.append("#").append(transparency).append(noAlphaColor);
            color = sb.toString();
        }
        return color;
    }

    public String revertAlphaHexString(String color) {
        if (!TextUtils.isEmpty(color) && color.contains("#") && color.length() == 9) {
            // Reverses getAlphaHexString under the same length check: "#44112233" becomes
            // "#11223344".
            String alphaColor = color.substring(1, 3);// 透明度
            String noAlphaColor = color.substring(3, 9);
            StringBuilder sb = new StringBuilder();
            sb.append("#").append(noAlphaColor).append(alphaColor);
            color = sb.toString();
        }
        return color;
    }
}
