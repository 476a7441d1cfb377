package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 数字类型的适配器
 */
public class NumericDayWheelAdapter implements WheelAdapter {
    // 最小值
    private int minValue;
    // 最大值
    private int maxValue;

    /**
     * Only filled when some weekdays are disabled; holds the selectable day numbers in ascending
     * order.
     */
    private List<Integer> data = new ArrayList<>();

    private boolean mType = false;// 代表有不可选中星期的类型

    /**
     * Weekday (0 = Sunday) of each listed day, parallel to the visible items; used as an index
     * into mWeekLabel.
     */
    private List<Integer> week = new ArrayList<>();
    private boolean mIsShowWeek;
    private String[] mWeekLabel;
    private String mDayLabel;

    // 构造方法
    public NumericDayWheelAdapter(int minValue, int maxValue, int year, int month, boolean isShowWeek, List<Integer> disableDays,
                                  String[] weekLabel, String dayLabel) {
        this.mIsShowWeek = isShowWeek;
        this.mWeekLabel = weekLabel;
        this.mDayLabel = dayLabel;
        // With nothing disabled, every day from minValue to maxValue is shown and weekdays still
        // line up with item index.
        if (disableDays == null || disableDays.size() == 0) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            for (int i = minValue; i <= maxValue; i++) {
                String day = year + "-" + month + "-" + i;
                week.add(getWeek(day));
            }
        } else {
            mType = true;
            for (int i = minValue; i <= maxValue; i++) {
                String day = year + "-" + month + "-" + i;
                int dayOfWeek = getWeek(day);
                // Days whose weekday is in disableDays are dropped from both lists, so item index
                // no longer equals day minus minValue.
                if (!disableDays.contains(dayOfWeek)) {
                    data.add(i);
                    week.add(dayOfWeek);
                }
            }
        }
    }

    @Override
    public int getItemsCount() {
        return mType ? data.size() : maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (mType) {
            // No bounds check here; an index outside data throws instead of returning 0.
            return mIsShowWeek ? (data.get(index) + mDayLabel + " " + mWeekLabel[week.get(index)]) : data.get(index);
        } else {
            if (index >= 0 && index < getItemsCount()) {
                int value = minValue + index;
                return mIsShowWeek ? (value + mDayLabel + " " + mWeekLabel[week.get(index)]) : value;
            }
            return 0;
        }
    }

    @Override
    public int indexOf(Object o) {
        if (mType) {
            return data.indexOf((Integer) o);
        } else {
            try {
                // A non-Integer argument fails the cast and gives -1; out-of-range integers are
                // returned unchanged.
                return (Integer) o - minValue;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 返回日期（如 1970-1-1）是星期几，0 表示星期日
     */
    public static int getWeek(String pTime) {
        int week = 0;
        // Single-digit months and days such as 2024-3-5 still parse, because SimpleDateFormat is
        // lenient about field width.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs 1 (Sunday) to 7; subtracting 1 gives 0 to 6.
        week = c.get(Calendar.DAY_OF_WEEK) - 1;
        return week;
    }
}
