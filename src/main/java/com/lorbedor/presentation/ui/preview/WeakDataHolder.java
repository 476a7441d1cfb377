/*
 * Keeps objects handed from one screen to another in a single shared string-keyed map, holding
 * each value only through a SoftReference so it can be reclaimed when memory runs short. Callers
 * store under one of the key constants with saveData, read it back with getData and drop it with
 * clearKeyAndData; all of them share the one instance from getInstance.
 */
package com.lorbedor.presentation.ui.preview;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * acitivity的数据传递，value用SoftReference保存，内存不足时可被GC回收
 */

public class WeakDataHolder {
    private static WeakDataHolder instance;
    private Map<String, SoftReference<Object>> map = new HashMap<>();

    /**
     * The instance is created on the first call, and the second null check inside the lock stops
     * two racing threads from each building one.
     */
    public static WeakDataHolder getInstance() {
        if (null == instance) {
            synchronized (WeakDataHolder.class) {
                if (null == instance) {
                    instance = new WeakDataHolder();
                }
            }
        }
        return instance;
    }

    public static final String FILTER_REGEX = "FILTER_REGEX";//筛选

    public static final String ATTACHMENT_CONTROL = "attachment_control";//工作表附件控件

    public static String PRINT_QRCODE_INFO = "print_qrcode_info";//条码条码数据对象

    public static String PHOTO_WATERMARK_CONTROL = "photo_watermark_control";//支持水印设置的拍照控件

    public static String ATTACHMENT_CONTROLS = "attachment_controls";//整个工作表附件控件列表

    public static String APP_ROLE_MEMBER_LIST = "app_role_member_list";//应用角色成员列表

    public static String WrokSheetDetailInfoKey = "WrokSheetDetailInfoKey";

    public static String PiliangRowKey = "PiliangRowKey";

    public static String SunRowOrginRowControlsKey = "SunRowOrginRowControlsKey";


    public void clearKeyAndData(String key) {
        if (map.containsKey(key)) {
            map.remove(key);
        }
    }

    /**
     * Any value already stored under the key is replaced, so a key holds at most one value.
     */
    public void saveData(String key, Object data) {
        if (map.containsKey(key)) {
            map.remove(key);
        }
        map.put(key, new SoftReference<>(data));
    }

    /**
     * A key that was never saved and a value the collector has already reclaimed both come back as
     * null, so callers must handle null either way.
     */
    public Object getData(String key) {
        if (map.containsKey(key)) {
            SoftReference<Object> reference = map.get(key);
            if (null != reference) {
                return reference.get();
            } else {
                return new ArrayList<>();
            }
        }
        return null;
    }
}
