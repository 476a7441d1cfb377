package com.dalteza.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtil {

    private static final String SEPARATOR = ",";

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * null 视为 0 个元素
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> ArrayList<T> singleItemArrayList(T item) {
        ArrayList<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /**
     * 把 count 个相同的 item 加到 list 末尾
     */
    public static <T> void addSameItems(List<T> list, T item, int count) {
        for (int i = 0; i < count; i++) {
            list.add(item);
        }
    }

    /**
     * 用逗号连接各元素, 例如 [a, b] 得到 "a,b"; 空集合得到 ""
     */
    public static String toString(Collection<?> collection) {
        if (isEmpty(collection)) {
            return "";
        }
        return TextUtils.join(SEPARATOR, collection);
    }

    /**
     * {@link #toString(Collection)} 的逆操作: 按逗号拆分, 空字符串得到空列表
     */
    public static List<String> getListFromString(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String item : str.split(SEPARATOR)) {
            list.add(item);
        }
        return list;
    }
}
