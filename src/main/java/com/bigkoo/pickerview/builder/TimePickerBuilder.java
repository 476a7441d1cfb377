package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器的参数, build 得到 {@link TimePickerView}
 */
public class TimePickerBuilder {

    public final Context context;

    public final OnTimeSelectListener timeSelectListener;

    /**
     * 依次为 年, 月, 日, 时, 分, 秒 是否显示
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    public Calendar date;

    public Calendar startDate;

    public Calendar endDate;

    public String cancelText;

    public View.OnClickListener cancelListener;

    public ViewGroup decorView;

    /**
     * 不可选的星期 (0 为星期日)
     */
    public List<Integer> weekDisableDays;

    /**
     * 分钟间隔, 0 为不限
     */
    public int timeInterval;

    /**
     * 可选的时段, 起止小时与分钟; startHour 为 -1 时不限
     */
    public int startHour = -1;
    public int startMinute;
    public int endHour;
    public int endMinute;

    public boolean showWeek;

    public String[] weekLabel;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder setWeekDisableDay(List<Integer> weekDisableDays) {
        this.weekDisableDays = weekDisableDays;
        return this;
    }

    public TimePickerBuilder setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    public TimePickerBuilder setTimePeriod(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        return this;
    }

    /**
     * 选择器显示在这个 ViewGroup 上 (默认为 Activity 的内容区)
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setShowWeek(boolean showWeek, String[] weekLabel) {
        this.showWeek = showWeek;
        this.weekLabel = weekLabel;
        return this;
    }

    /**
     * 可选范围, null 表示该端不限
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
