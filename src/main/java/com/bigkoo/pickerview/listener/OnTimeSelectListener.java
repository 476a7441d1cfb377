package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器确认回调
 */
public interface OnTimeSelectListener {

    /**
     * @param date 选中的时间
     * @param v    点击的确认按钮
     */
    void onTimeSelect(Date date, View v);
}
