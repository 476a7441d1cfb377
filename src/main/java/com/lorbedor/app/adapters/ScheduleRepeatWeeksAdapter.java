package com.lorbedor.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.text.DateFormatSymbols;

/**
 * The seven weekdays, Monday first, of a weekly repeat; a selected day is shown selected. The
 * caller toggles the days in the shared array and refreshes the grid.
 */
public class ScheduleRepeatWeeksAdapter extends BaseAdapter {

    private final Context mContext;
    private final SparseBooleanArray mWeeksSelect;
    private final String[] mWeekNames = new String[7];
    private boolean mEnable = true;

    public ScheduleRepeatWeeksAdapter(Context context, SparseBooleanArray weeksSelect) {
        mContext = context;
        mWeeksSelect = weeksSelect;
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // Calendar.MONDAY is 2 and Calendar.SUNDAY is 1, so Monday to Sunday are 2..7, 1.
            mWeekNames[i] = shortWeekdays[(i + 1) % 7 + 1];
        }
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return mEnable;
    }

    @Override
    public int getCount() {
        return mWeekNames.length;
    }

    @Override
    public Object getItem(int position) {
        return mWeekNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(mWeekNames[position]);
        textView.setEnabled(mEnable);
        textView.setSelected(mWeeksSelect.get(position));
        textView.setTextColor(mWeeksSelect.get(position) ? Color.BLUE : Color.DKGRAY);
        return textView;
    }
}
