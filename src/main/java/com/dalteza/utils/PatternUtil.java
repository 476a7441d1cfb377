package com.dalteza.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则匹配工具类
 */
public class PatternUtil {

    /**
     * 返回 src 中第 index 次 (从 1 开始) 匹配 regex 的文本, 取前 count 次匹配连在一起;
     * 没有匹配时返回 ""
     */
    public static String getPatternStr(String src, String regex, int index, int count) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        Matcher matcher = Pattern.compile(regex).matcher(src);
        StringBuilder builder = new StringBuilder();
        int found = 0;
        int taken = 0;
        while (matcher.find() && taken < count) {
            found++;
            if (found >= index) {
                builder.append(matcher.group());
                taken++;
            }
        }
        return builder.toString();
    }
}
