package com.dalteza.utils;

import java.text.DecimalFormat;

/**
 * 上传下载工具类
 */
public class LoadUtil {

    /**
     * 把字节数格式化为可读大小, 例如 1536 得到 "1.5KB"
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
