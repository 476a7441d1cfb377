/*
 * A list row that shows a load-more or load-earlier label for date-ordered schedules. The text is
 * either set directly or built from a date with a string resource that takes the year, month and
 * day, or only the month and day. A null date leaves the current text unchanged. The load-more and
 * load-earlier methods differ only in which pair of resources they use.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;

import java.util.Calendar;
import java.util.Date;

public class ScheduleDateListLoadMoreView extends LinearLayout {
    private TextView mTextView;

    public ScheduleDateListLoadMoreView(Context context) {
        this(context, null);
    }

    public ScheduleDateListLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_list_load_more, this, true);
        // The label is looked up after inflation, since it only exists once the layout has been
        // added to this view.
        mTextView = findViewById(R.id.tv_schedule_load_more);
    }

    public void setTextShow(String text) {
        mTextView.setText(text);
    }

    public void setDateShow(Date date, boolean showYear) {
        // A null date returns early, so the previous text stays.
        if (date == null) {
            return;
        }
        // Calendar.getInstance uses the default time zone, which decides which day is shown for
        // the given time.
        Calendar deliverDate = Calendar.getInstance();
        deliverDate.setTime(date);
        // Calendar months start at zero, so the month gets one added: a MONTH value of 2, which is
        // March, is shown as 3.
        if (showYear) {
            mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_more_with_year),
                    deliverDate.get(Calendar.YEAR),
                    deliverDate.get(Calendar.MONTH) + 1,
                    deliverDate.get(Calendar.DAY_OF_MONTH)));
        } else {
            // The no-year resource gets only the month and the day, so its placeholders must match
            // those two values.
            mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_more_no_year),
                    deliverDate.get(Calendar.MONTH) + 1,
                    deliverDate.get(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Works like setDateShow, but uses the load-earlier resources; a null date also leaves the
     * text unchanged.
     */
    public void setBeforeDateShow(Date date, boolean showYear) {
        if (date == null) {
            return;
        }
        Calendar deliverDate = Calendar.getInstance();
        deliverDate.setTime(date);
        if (showYear) {
            mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_before_with_year),
                    deliverDate.get(Calendar.YEAR),
                    deliverDate.get(Calendar.MONTH) + 1,
                    deliverDate.get(Calendar.DAY_OF_MONTH)));
        } else {
            mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_before_no_year),
                    deliverDate.get(Calendar.MONTH) + 1,
                    deliverDate.get(Calendar.DAY_OF_MONTH)));
        }
    }
}
