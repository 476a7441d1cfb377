/*
 * Renders one date quick-filter row: a control name, an optional timezone label, a flow list of
 * selectable relative date ranges, and either a start/end pair or a single value field. The
 * constructor binds the views and installs a QuickDateItemAdapter in the nested list. It also
 * turns taps on the start, end and single-value texts into listener callbacks that carry the row
 * position. bind picks the range codes the adapter shows by intersecting the item's configured
 * list with a set allowed for the control type. It then chooses the range or single-value layout
 * from the item's filterType.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickDateItemAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePicker2Util;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

/**
 * 时间类型的fitler
 */

public class QuickSearchDateViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvExpend;
    LinearLayout mLlRight;
    TextView mTvDateStart;
    TextView mTvDateEnd;
    NestedRecyclerView mRecyclerView;
    LinearLayout mLlDateTimeIs;
    TextView mTvDateTimeIs;
    TextView mTvSelectedContent;
    LinearLayout mLlDateTimeBetween;

    TextView mTvTimezone;

    private QuickDateItemAdapter mAdapter;
    /**
     * Fixed at construction; bind shows the timezone label only when this equals 2.
     */
    private final int mItemType;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener monFilterValuesUpdateListener;

    public QuickSearchDateViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener monFilterValuesUpdateListener, int ItemType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_date_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        // The inner list does not take part in nested scrolling, so drags over it are not
        // dispatched as nested scrolls to the outer container.
        mRecyclerView.setNestedScrollingEnabled(false);
        this.monFilterValuesUpdateListener = monFilterValuesUpdateListener;

        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
        mAdapter = new QuickDateItemAdapter(monFilterValuesUpdateListener);
        mRecyclerView.setAdapter(mAdapter);
        mItemType = ItemType;

        // getLayoutPosition() is read when the tap happens, not here, so a recycled holder reports
        // its current row. true marks the start field; false, in the next handler, marks the end
        // field.
        RxViewUtil.clicks(mTvDateStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (monFilterValuesUpdateListener != null) {
                    monFilterValuesUpdateListener.onDateStartOrEndClick(getLayoutPosition(), true);
                }
            }
        });


        RxViewUtil.clicks(mTvDateEnd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (monFilterValuesUpdateListener != null) {
                    monFilterValuesUpdateListener.onDateStartOrEndClick(getLayoutPosition(), false);
                }
            }
        });

        RxViewUtil.clicks(mTvDateTimeIs).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (monFilterValuesUpdateListener != null) {
                    monFilterValuesUpdateListener.onDateCustomValueClick(getLayoutPosition());
                }
            }
        });

    }

    public void bind(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> datalist, String timezone) {
        // Type 2 is the only case that shows the timezone text passed to bind; every other type
        // hides it with GONE.
        if (mItemType == 2) {
            mTvTimezone.setVisibility(View.VISIBLE);
            mTvTimezone.setText(timezone);
        } else {
            mTvTimezone.setVisibility(View.GONE);
        }
        mTvControlName.setText(item.mControlName);
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(datalist, item.controlId);
        // When no control matches item.controlId, the chip list is cleared.
        if (control != null) {

            // array holds the range codes from the item's advanced setting. It stays null when
            // there is no setting or when Gson throws while parsing dateRange, and null later
            // becomes an empty list.
            ArrayList<Integer> array = null;
            if (item != null && item.mAdvanceSetting != null) {
                try {
                    Gson gson = new Gson();
                    array = gson.fromJson(item.mAdvanceSetting.dateRange, new TypeToken<ArrayList<Integer>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 可选的相对日期类型
            ArrayList<Integer> dateType = new ArrayList<>();
            // For a time control, dateType stays empty, so every configured code is removed below
            // and the chip list ends up empty.
            boolean isTimeTypeControl = control.isTimeControl();
            if (!isTimeTypeControl) { //时间格式的控件不处理
                // The year-select control or dateRangeType 5 gets the smallest set; year-month or
                // type 4 gets the next; anything else gets the full set. Because year is checked
                // first, a control matching both checks gets only the four year codes.
                if (control.isDateTimeControlYearSelect() || item.dateRangeType == 5) { //选择年
                    dateType.add(15);
                    dateType.add(16);
                    dateType.add(17);
                    dateType.add(18);
                } else if (control.isDateTimeControlYearMonthSelect() || item.dateRangeType == 4) {  //选择年月
                    dateType.add(7);
                    dateType.add(8);
                    dateType.add(9);
                    dateType.add(12);
                    dateType.add(13);
                    dateType.add(14);
                    dateType.add(15);
                    dateType.add(16);
                    dateType.add(17);
                    dateType.add(18);
                } else {
                    dateType.add(1);
                    dateType.add(2);
                    dateType.add(3);
                    dateType.add(4);
                    dateType.add(5);
                    dateType.add(6);
                    dateType.add(7);
                    dateType.add(8);
                    dateType.add(9);
                    dateType.add(12);
                    dateType.add(13);
                    dateType.add(14);
                    dateType.add(15);
                    dateType.add(16);
                    dateType.add(17);
                    dateType.add(10);
                    dateType.add(11);
                    dateType.add(21);
                    dateType.add(22);
                    dateType.add(23);
                    dateType.add(31);
                    dateType.add(32);
                    dateType.add(33);
                    dateType.add(18);
                }
            }

            // Filters in place while keeping the configured order, not dateType's. For example, a
            // configured [1, 15, 99] on a year-select control leaves [15], and on a plain date
            // control leaves [1, 15].
            if (array != null) {
                // Removal goes through the iterator because removing from the list inside a
                // for-each would throw ConcurrentModificationException.
                for (Iterator<Integer> it = array.iterator(); it.hasNext(); ) {
                    Integer dateRang = it.next();
                    if (!dateType.contains(dateRang)) {
                        it.remove();
                    }
                }
            } else {
                array = new ArrayList<>();
            }
            mAdapter.setDatalist(array, getLayoutPosition(), item);
        } else {
            mAdapter.setDatalist(new ArrayList<Integer>(), getLayoutPosition(), item);
        }


        // When this matches DatePicker2Util.YMDh, the values shown below keep only their first 13
        // characters; for example, a 16-character stored value loses its last 3.
        boolean[] timeFormatter = WorkSheetControlUtils.getTimeFormatter(item, control);
        // filterType 0 or 31, or an origin fast-filter type of 31, shows the start/end pair. Only
        // filterType 31 fills it from minValue and maxValue, so filterType 0 with origin 31 shows
        // an empty range.
        if (item.filterType == 0 || item.filterType == 31 ||
                item.originFastFilterType == 31) {
            mLlDateTimeBetween.setVisibility(View.VISIBLE);
            mLlDateTimeIs.setVisibility(View.GONE);

            if (item.filterType == 31) {
                String startDate = item.minValue;
                String endDate = item.maxValue;

                // A null minValue makes length() throw; the catch absorbs it, and the untrimmed
                // value is set on the text.
                try {
                    if (timeFormatter == DatePicker2Util.YMDh) {
                        if (startDate.length() >= 13) {
                            startDate = startDate.substring(0, 13);
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    if (timeFormatter == DatePicker2Util.YMDh) {
                        if (endDate.length() >= 13) {
                            endDate = endDate.substring(0, 13);
                        }
                    }
                } catch (Exception e) {
                }
                mTvDateStart.setText(startDate);
                mTvDateEnd.setText(endDate);
            } else {
                mTvDateStart.setText("");
                mTvDateEnd.setText("");
            }
        } else if (item.filterType == 35 || item.filterType == 33
                || item.filterType == 17) {
            // filterType 35, 33 or 17 shows the single value field instead. It is filled from
            // item.value only when dateRange is 18 and cleared otherwise.
            mLlDateTimeBetween.setVisibility(View.GONE);
            mLlDateTimeIs.setVisibility(View.VISIBLE);
            if (item.dateRange == 18) {
                String date = item.value;
                try {
                    if (timeFormatter == DatePicker2Util.YMDh) {
                        if (date.length() >= 13) {
                            date = date.substring(0, 13);
                        }
                    }
                } catch (Exception e) {

                }

                mTvDateTimeIs.setText(date);
            } else {
                mTvDateTimeIs.setText("");
            }
        }
    }

}
