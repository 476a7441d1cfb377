/*
 * Shows a list of time-range types for a WorkSheetReport and reports the choice back over the
 * event bus. A tap updates the report's rangeType and rangeValue. Most types then post
 * EventUpdateReportFilterType and close at once. Types 18 and 19 open
 * SelectWorkSheetReportDateRangeValueActivity and wait for its EventUpdateReportFilterTypeValue,
 * and type 20 runs two date pickers to build a start-end range. Each time the type or value
 * changes, setIdAndValue keeps the adapter in step with the report.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetReportDateRangeAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class SelectWorkSheetReportDateRangeActivity extends BaseActivityV2 {

    /**
     * Set only by ButterKnife.bind in onCreate, and dereferenced by setView.
     */
    RecyclerView mRecyclerView;

    /**
     * Package-private so the parser's into() can assign it from the launch extras. setView and
     * every handler dereference it, so the screen must be started with a report.
     */
    WorkSheetReport mWorkSheetReport;

    /**
     * Maps row position to type id. Ids 7 and 14 are not listed, so from position 7 on the id is
     * larger than the position: position 7 is id 8 and position 13 is id 15.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();

    private SelectWorkSheetReportDateRangeAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration lets onEventUpdateReportFilterTypeValue receive the value screen's reply.
        // onDestroy undoes it, so a destroyed screen gets no further events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRecyclerView is set only by this binding, so setView must not run before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.time_range_type);
        mTimeRangeIds.add(0);
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(18);
        mTimeRangeIds.add(19);
        mTimeRangeIds.add(20);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from the report's current type and value.
        mAdapter = new SelectWorkSheetReportDateRangeAdapter(mTimeRangeIds, mWorkSheetReport.rangeType, mWorkSheetReport.rangeValue);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int timeRangeId = mTimeRangeIds.get(position);
                // Type 20 is skipped here because its rangeType is written only after both dates
                // are picked in selectCustomData. Dismissing a picker therefore keeps the old
                // type.
                if (timeRangeId != 20) {
                    // Switching to a different type clears the old value, which belonged to the
                    // previous type, and the adapter is given the new pair.
                    if (mWorkSheetReport.rangeType != timeRangeId) {
                        mWorkSheetReport.rangeValue = "";
                        mAdapter.setIdAndValue(timeRangeId, mWorkSheetReport.rangeValue);
                    }
                    mWorkSheetReport.rangeType = timeRangeId;
                }
                // Types 18 and 19 need an extra value, so the screen stays open until
                // onEventUpdateReportFilterTypeValue answers. For example, from type 3, tapping
                // position 16 (id 18) clears the value, sets type 18 and opens the value screen
                // with the report.
                if (timeRangeId == 18 || timeRangeId == 19) {
                    Bundler.selectWorkSheetReportDateRangeValueActivity(mWorkSheetReport)
                            .start(SelectWorkSheetReportDateRangeActivity.this);
                } else if (timeRangeId == 20) {
                    selectCustomData();
                } else {
                    // These types carry no value, so it is emptied before the report is posted and
                    // the screen closes.
                    mWorkSheetReport.rangeValue = "";
                    submitRangeType();
                    finishView();
                }
            }
        });
    }

    /**
     * 选择自定义时间
     */
    private void selectCustomData() {
        // rangeValue is read as a start and an end in yyyy/MM/dd joined by '-'. A value with no
        // hyphen gives only the start, leaving the end date empty.
        String startStr = "";
        String endStr = "";
        if (!TextUtils.isEmpty(mWorkSheetReport.rangeValue)) {
            String[] dates = mWorkSheetReport.rangeValue.split("-");
            if (dates.length > 0) {
                startStr = dates[0];
                if (dates.length > 1) {
                    endStr = dates[1];
                }
            }
        }
        // Each picker opens on the stored date, or on today when none was stored.
        final Calendar mStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(startStr)) {
            mStartCalendar.setTime(DateUtil.getDate(startStr, "yyyy/MM/dd"));
        }
        final Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endStr)) {
            mEndCalendar.setTime(DateUtil.getDate(endStr, "yyyy/MM/dd"));
        }
        final Calendar mCurrentCalendar = Calendar.getInstance();
        // The end picker opens only from inside the start picker's callback, so start is always
        // chosen before end. onClear in either picker does nothing, leaving the report unchanged.
        DatePickerUtil.datePicker(getSupportFragmentManager(), mStartCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onClear() {
            }

            @Override
            public void onDateSet(int year, int month, int day) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, month);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                DatePickerUtil.datePicker(getSupportFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onClear() {

                    }

                    @Override
                    public void onDateSet(int year, int month, int day) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, month);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                        // The picked dates are formatted, split on '-' and parsed back into new
                        // Calendars, so start and end hold only the day read from the yyyy/MM/dd
                        // text.
                        String startStr = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String endStr = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                        String rangeValue = startStr + "-" + endStr;
                        String startStr2 = startStr;
                        String endStr2 = endStr;
                        if (!TextUtils.isEmpty(rangeValue)) {
                            String[] dates = rangeValue.split("-");
                            if (dates.length > 0) {
                                startStr2 = dates[0];
                                if (dates.length > 1) {
                                    endStr2 = dates[1];
                                }
                            }
                        }
                        Calendar start = Calendar.getInstance();
                        if (!TextUtils.isEmpty(startStr2)) {
                            start.setTime(DateUtil.getDate(startStr2, "yyyy/MM/dd"));
                        }
                        Calendar end = Calendar.getInstance();
                        if (!TextUtils.isEmpty(endStr2)) {
                            end.setTime(DateUtil.getDate(endStr2, "yyyy/MM/dd"));
                        }
                        Calendar currentCalendar = Calendar.getInstance();
                        // The current hour, minute and millisecond are copied onto both days
                        // before getChinaDateStr formats them. That call therefore sees the
                        // present time of day rather than the time left by parsing; seconds are
                        // not copied.
                        start.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY));
                        start.set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE));
                        start.set(Calendar.MILLISECOND, currentCalendar.get(Calendar.MILLISECOND));
                        end.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY));
                        end.set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE));
                        end.set(Calendar.MILLISECOND, currentCalendar.get(Calendar.MILLISECOND));
                        String utcStart = DateUtil.getChinaDateStr(start.getTime(), "yyyy/MM/dd");
                        String utcEnd = DateUtil.getChinaDateStr(end.getTime(), "yyyy/MM/dd");

                        // The stored value keeps the same start-end shape that the parsing at the
                        // top of this method reads.
                        mWorkSheetReport.rangeValue = utcStart + "-" + utcEnd;
                        // Type 20 is recorded only now, once both dates exist.
                        mWorkSheetReport.rangeType = 20;
                        mAdapter.setIdAndValue(20, mWorkSheetReport.rangeValue);
                        submitRangeType();
                        finishView();
                    }
                });
            }
        });
    }

    /**
     * Posts the whole report, with type and value together, to subscribers of filter-type updates.
     */
    public void submitRangeType() {
        MDEventBus.getBus().post(new EventUpdateReportFilterType(mWorkSheetReport));
    }

    @Subscribe
    public void onEventUpdateReportFilterTypeValue(EventUpdateReportFilterTypeValue event) {
        // Replies are matched by report id, so a reply for another report is ignored. Only
        // rangeValue is taken, because rangeType was set before the value screen opened. For
        // example, when the value screen picks 30, this copies "30", posts the report and closes.
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(mWorkSheetReport.id)) {
            mWorkSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            submitRangeType();
            finishView();
        }
    }
}
