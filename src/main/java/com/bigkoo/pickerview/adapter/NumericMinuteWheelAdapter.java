package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * 数字类型的适配器
 */
public class NumericMinuteWheelAdapter implements WheelAdapter {
    // 最小值
    private int minValue;
    // 最大值
    private int maxValue;

    private boolean hasInterval = false; // 是否有间隔时间

    private ArrayList<Integer> mDatas = new ArrayList<>();

    // 构造方法
    public NumericMinuteWheelAdapter(int minValue, int maxValue, int minuteInterval) {
        // A non-zero interval keeps only values divisible by it, e.g. 0..59 with interval 15 gives
        // 0, 15, 30, 45.
        if (minuteInterval != 0) {
            this.hasInterval = true;
            for (int i = minValue; i <= maxValue; i++) {
                // Values are kept when divisible by the interval, not when counted from minValue;
                // with minValue 5 and interval 10 the list starts at 10.
                if (i % minuteInterval == 0) {
                    mDatas.add(i);
                }
            }
        } else {
            this.hasInterval = false;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            if (hasInterval) {
                return mDatas.get(index);
            } else {
                return minValue + index;
            }
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return hasInterval ? mDatas.size() : maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Without an interval the result is the offset from minValue; a non-Integer argument
            // gives -1.
            return hasInterval ? mDatas.indexOf(o) : (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
