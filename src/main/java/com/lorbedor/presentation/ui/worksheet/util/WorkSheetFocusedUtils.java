/*
 * Process-wide singleton that remembers, per id, the time in milliseconds of the latest putTime
 * call.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import java.util.Date;
import java.util.HashMap;

public class WorkSheetFocusedUtils {


    private HashMap<String,Long> mLastFocusTimeMap = new HashMap<>();

    private HashMap<String,Long> mLastUnFocusTimeMap = new HashMap<>();
    private static volatile WorkSheetFocusedUtils instance;


    private WorkSheetFocusedUtils() {

    }

    /**
     * Double-checked locking on a volatile field creates the one shared instance lazily.
     */
    public static WorkSheetFocusedUtils getInstance() {
        if (instance == null) {
            synchronized (WorkSheetFocusedUtils.class) {
                if (instance == null) {
                    instance = new WorkSheetFocusedUtils();
                }
            }
        }
        return instance;
    }

    public void putTime(boolean isFocus, String id) {
        // Each call overwrites the earlier time stored for that id.
        mLastFocusTimeMap.put(id, new Date().getTime());
    }

    public long getLastFocusedTime(String id, boolean isFocus) {
        // Ids never passed to putTime give 0.
        return mLastFocusTimeMap.containsKey(id) ? mLastFocusTimeMap.get(id) : 0L;
    }
}
