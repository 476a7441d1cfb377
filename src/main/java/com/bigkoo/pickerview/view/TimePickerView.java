package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericDayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericMinuteWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.lorbedor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器: 年, 月, 日, 时, 分, 秒 各一列 (按 type 显示), 限制在可选范围, 可选时段, 分钟间隔与
 * 可选星期内. 显示在 decorView (默认为 Activity 的内容区) 的底部
 */
public class TimePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final TimePickerBuilder mBuilder;

    private final Calendar mStart;

    private final Calendar mEnd;

    /**
     * 当前选中的 年, 月(1-12), 日, 时, 分, 秒
     */
    private final int[] mSelected = new int[6];

    /**
     * 每列可选的值
     */
    @SuppressWarnings("unchecked")
    private final List<Integer>[] mValues = new List[6];

    private final NumberPicker[] mPickers = new NumberPicker[6];

    private ViewGroup mDecorView;

    private View mRootView;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mStart = Calendar.getInstance();
        if (builder.startDate != null) {
            mStart.setTimeInMillis(builder.startDate.getTimeInMillis());
        } else {
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        mEnd = Calendar.getInstance();
        if (builder.endDate != null) {
            mEnd.setTimeInMillis(builder.endDate.getTimeInMillis());
        } else {
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = Calendar.getInstance();
        if (builder.date != null) {
            date.setTimeInMillis(builder.date.getTimeInMillis());
        }
        if (date.before(mStart)) {
            date.setTimeInMillis(mStart.getTimeInMillis());
        } else if (date.after(mEnd)) {
            date.setTimeInMillis(mEnd.getTimeInMillis());
        }
        mSelected[YEAR] = date.get(Calendar.YEAR);
        mSelected[MONTH] = date.get(Calendar.MONTH) + 1;
        mSelected[DAY] = date.get(Calendar.DAY_OF_MONTH);
        mSelected[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        mSelected[MINUTE] = date.get(Calendar.MINUTE);
        mSelected[SECOND] = date.get(Calendar.SECOND);
        for (int i = 0; i < 6; i++) {
            mValues[i] = new ArrayList<>();
        }
        refreshFrom(YEAR);
    }

    // ---------------------------------------------------------------- 取值范围

    private boolean isStartUpTo(int column) {
        if (mSelected[YEAR] != mStart.get(Calendar.YEAR)) return false;
        if (column > MONTH && mSelected[MONTH] != mStart.get(Calendar.MONTH) + 1) return false;
        if (column > DAY && mSelected[DAY] != mStart.get(Calendar.DAY_OF_MONTH)) return false;
        if (column > HOUR && mSelected[HOUR] != mStart.get(Calendar.HOUR_OF_DAY)) return false;
        return !(column > MINUTE && mSelected[MINUTE] != mStart.get(Calendar.MINUTE));
    }

    private boolean isEndUpTo(int column) {
        if (mSelected[YEAR] != mEnd.get(Calendar.YEAR)) return false;
        if (column > MONTH && mSelected[MONTH] != mEnd.get(Calendar.MONTH) + 1) return false;
        if (column > DAY && mSelected[DAY] != mEnd.get(Calendar.DAY_OF_MONTH)) return false;
        if (column > HOUR && mSelected[HOUR] != mEnd.get(Calendar.HOUR_OF_DAY)) return false;
        return !(column > MINUTE && mSelected[MINUTE] != mEnd.get(Calendar.MINUTE));
    }

    private static int calendarField(int column) {
        switch (column) {
            case YEAR:
                return Calendar.YEAR;
            case MONTH:
                return Calendar.MONTH;
            case DAY:
                return Calendar.DAY_OF_MONTH;
            case HOUR:
                return Calendar.HOUR_OF_DAY;
            case MINUTE:
                return Calendar.MINUTE;
            default:
                return Calendar.SECOND;
        }
    }

    private List<Integer> buildValues(int column) {
        int min;
        int max;
        switch (column) {
            case YEAR:
                min = mStart.get(Calendar.YEAR);
                max = mEnd.get(Calendar.YEAR);
                break;
            case MONTH:
                min = 1;
                max = 12;
                break;
            case DAY:
                min = 1;
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mSelected[YEAR], mSelected[MONTH] - 1, 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case HOUR:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
                break;
        }
        if (column > YEAR) {
            int offset = column == MONTH ? 1 : 0;
            if (isStartUpTo(column)) {
                min = Math.max(min, mStart.get(calendarField(column)) + offset);
            }
            if (isEndUpTo(column)) {
                max = Math.min(max, mEnd.get(calendarField(column)) + offset);
            }
        }
        if (mBuilder.startHour >= 0) {
            if (column == HOUR) {
                min = Math.max(min, mBuilder.startHour);
                max = Math.min(max, mBuilder.endHour);
            } else if (column == MINUTE) {
                if (mSelected[HOUR] == mBuilder.startHour) {
                    min = Math.max(min, mBuilder.startMinute);
                }
                if (mSelected[HOUR] == mBuilder.endHour) {
                    max = Math.min(max, mBuilder.endMinute);
                }
            }
        }
        List<Integer> values = new ArrayList<>();
        if (min > max) {
            return values;
        }
        WheelAdapter adapter = null;
        if (column == DAY && mBuilder.weekDisableDays != null && !mBuilder.weekDisableDays.isEmpty()) {
            adapter = new NumericDayWheelAdapter(min, max, mSelected[YEAR], mSelected[MONTH], false,
                    mBuilder.weekDisableDays, mBuilder.weekLabel, "");
        } else if (column == MINUTE && mBuilder.timeInterval > 0) {
            adapter = new NumericMinuteWheelAdapter(min, max, mBuilder.timeInterval);
        }
        if (adapter == null) {
            for (int i = min; i <= max; i++) {
                values.add(i);
            }
        } else {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                values.add(Integer.valueOf(String.valueOf(adapter.getItem(i))));
            }
        }
        return values;
    }

    /**
     * 重新计算 column 及其后各列的可选值, 选中值不再可选时取最近的可选值
     */
    private void refreshFrom(int column) {
        for (int i = column; i < 6; i++) {
            List<Integer> values = buildValues(i);
            mValues[i] = values;
            if (!values.isEmpty() && !values.contains(mSelected[i])) {
                int nearest = values.get(0);
                for (Integer value : values) {
                    if (Math.abs(value - mSelected[i]) < Math.abs(nearest - mSelected[i])) {
                        nearest = value;
                    }
                }
                mSelected[i] = nearest;
            }
            updatePicker(i);
        }
    }

    private String getLabel(int column, int value) {
        if (column == DAY && mBuilder.showWeek && mBuilder.weekLabel != null) {
            String day = mSelected[YEAR] + "-" + mSelected[MONTH] + "-" + value;
            return value + " " + mBuilder.weekLabel[NumericDayWheelAdapter.getWeek(day)];
        }
        return column == YEAR ? String.valueOf(value) : String.format("%02d", value);
    }

    private void updatePicker(int column) {
        NumberPicker picker = mPickers[column];
        if (picker == null) {
            return;
        }
        List<Integer> values = mValues[column];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.size() - 1, 0));
        if (!values.isEmpty()) {
            String[] labels = new String[values.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = getLabel(column, values.get(i));
            }
            picker.setDisplayedValues(labels);
            picker.setValue(Math.max(values.indexOf(mSelected[column]), 0));
        }
    }

    // ---------------------------------------------------------------- 显示

    private View createView(final Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(mBuilder.cancelText != null ? mBuilder.cancelText : context.getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.cancelListener != null) {
                    mBuilder.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText(R.string.confirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.timeSelectListener != null) {
                    mBuilder.timeSelectListener.onTimeSelect(getTime().getTime(), v);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        int[] labels = {R.string.pickerview_year, R.string.pickerview_month, R.string.pickerview_day,
                R.string.pickerview_hours, R.string.pickerview_minutes, R.string.pickerview_seconds};
        for (int i = 0; i < 6; i++) {
            if (mBuilder.type == null || mBuilder.type.length <= i || !mBuilder.type[i]) {
                continue;
            }
            final int column = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    List<Integer> values = mValues[column];
                    if (newVal >= 0 && newVal < values.size()) {
                        mSelected[column] = values.get(newVal);
                        refreshFrom(column + 1);
                    }
                }
            });
            mPickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            wheels.addView(label);
            updatePicker(i);
        }
        content.addView(wheels);

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(content, contentParams);
        return root;
    }

    /**
     * 当前选中的时间
     */
    public Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mSelected[YEAR], mSelected[MONTH] - 1, mSelected[DAY], mSelected[HOUR],
                mSelected[MINUTE], mSelected[SECOND]);
        return calendar;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        mDecorView = mBuilder.decorView;
        if (mDecorView == null && mBuilder.context instanceof Activity) {
            mDecorView = ((Activity) mBuilder.context).findViewById(android.R.id.content);
        }
        if (mDecorView == null) {
            return;
        }
        mRootView = createView(mBuilder.context);
        mDecorView.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mRootView != null && mRootView.getParent() != null;
    }

    public void dismiss() {
        if (mDecorView != null && mRootView != null) {
            mDecorView.removeView(mRootView);
        }
        mRootView = null;
    }
}
