/*
 * Event that a listener matches by class and id; it is not parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * 取消从已存的行中选择列表一行数据
 */
public class EventCancelCreateExitSelectRow {

    public Class mClass;
    public String id;

    public EventCancelCreateExitSelectRow(String id, Class clz) {
        this.id = id;
        this.mClass = clz;
    }


    /**
     * Matches only when both the class and the id are equal. TextUtils.equals counts two null ids
     * as equal.
     */
    public boolean check(String id, Class clz) {
        return mClass.equals(clz) && TextUtils.equals(id, this.id);
    }
}
