package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.CalendarViewObjExtras;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview.FullMonthView;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Month page of a worksheet calendar view: the records of the shown month are drawn as schemes on
 * the month grid (FullMonthView), and the records of the selected day are listed below it. The
 * selected day is reported to the container, and a record opens the record detail screen.
 * The day page extends this one and shares its arguments, record list and loading.
 */
@RequireBundler
public class WorkSheetCalendarMonthViewFragment extends LazyBaseNoShdowFragment implements IWorkSheetCalendarViewView {

    static final String DATE_FORMAT = "yyyy-MM-dd";

    @Inject
    IWorkSheetCalendarViewPresenter mPresenter;

    @Arg
    String mAppId;

    @Arg
    AppWorkSheet mAppWorkSheet;

    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    int mGetType = 1;

    CalendarView mCalendarView;

    RecyclerView mRecyclerView;

    WorkSheetCalendarViewContainerFragment mContainerView;

    private WorksheetTemplateEntity mTemplateEntity;

    private final ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    private final ArrayList<WorksheetRecordListEntity> mRecordList = new ArrayList<>();

    private WorkSheetCalendarBottomRowAdapter mAdapter;

    private final Gson mGson = new Gson();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_month_view;
    }

    public void setContainerView(WorkSheetCalendarViewContainerFragment containerView) {
        mContainerView = containerView;
    }

    @Override
    protected void setView() {
        mCalendarView = (CalendarView) mView.findViewById(R.id.calendar_view);
        // Month cells are drawn by FullMonthView: a bar per multi-day record, a dot per single day.
        mCalendarView.setMonthView(FullMonthView.class);
        initRecordList(true);
        // The arrow in the day header opens the selected day in the day view.
        mAdapter.setOnExpandClickListener(new WorkSheetCalendarBottomRowAdapter.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                if (mContainerView != null && getSelectCalendar() != null) {
                    mContainerView.smoothToDayCalendarView(getSelectCalendar());
                }
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                refreshDayList(calendar);
                if (mContainerView != null) {
                    mContainerView.onCalendarSelect(calendar, isClick);
                }
            }
        });
        // A new month asks for that month's records.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                refreshData();
            }
        });
    }

    /**
     * The record list under the calendar (month grid or day): template and controls, the adapter
     * in month or day mode, and a click on a record that opens it.
     */
    void initRecordList(boolean isMonthView) {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mTemplateEntity = readTemplate();
        mAdapter = new WorkSheetCalendarBottomRowAdapter(mWorkSheetView,
                WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.getCalendarConfigFirstStartControlId()));
        mAdapter.setIsMonthView(isMonthView);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openRecord(mAdapter.getDataList().get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initLazyData() {
        refreshData();
    }

    public Calendar getSelectCalendar() {
        return mCalendarView != null ? mCalendarView.getSelectedCalendar() : null;
    }

    @Override
    public void moveCurrentDay() {
        if (mCalendarView != null) {
            mCalendarView.scrollToCurrent();
        }
    }

    /**
     * Requests every scheduled record from the first to the last day of the selected month.
     */
    @Override
    public void refreshData() {
        Calendar selected = getSelectCalendar();
        java.util.Calendar start = java.util.Calendar.getInstance();
        if (selected != null) {
            start.set(selected.getYear(), selected.getMonth() - 1, 1);
        } else {
            start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        java.util.Calendar end = (java.util.Calendar) start.clone();
        end.set(java.util.Calendar.DAY_OF_MONTH, end.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        requestRecords(format(start), format(end));
    }

    @Override
    public String getUrlParams() {
        return mContainerView != null ? mContainerView.getUrlParams() : null;
    }

    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> recordList) {
        mRecordList.clear();
        if (recordList != null) {
            mRecordList.addAll(recordList);
        }
        showRecords();
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordList) {
        if (recordList != null) {
            mRecordList.addAll(recordList);
        }
        showRecords();
    }

    /**
     * Shows mRecordList as schemes on the month grid and as the list of the selected day.
     */
    void showRecords() {
        mCalendarView.setSchemeDate(buildSchemes(mRecordList));
        refreshDayList(getSelectCalendar());
    }

    void refreshDayList(Calendar calendar) {
        if (calendar == null || mAdapter == null) return;
        mAdapter.setDataList(getRecordsOfDay(mRecordList, calendar), format(toJavaCalendar(calendar)), calendar.getLunar(), calendar);
    }

    private void openRecord(WorksheetRecordListEntity entity) {
        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2)
                .mRowId(entity.mRowId)
                .mSourceId(mAppWorkSheet.workSheetId)
                .mClass(getClass())
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .start(getActivity());
    }

    /**
     * One scheme per record and day it covers; the extras tell FullMonthView whether the record
     * spans several days and which of them is drawn.
     */
    private Map<String, Calendar> buildSchemes(ArrayList<WorksheetRecordListEntity> records) {
        Map<String, Calendar> map = new HashMap<>();
        String colorId = mWorkSheetView.mWorkSheetViewAdvanceSetting != null ? mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid : null;
        for (WorksheetRecordListEntity entity : records) {
            java.util.Calendar[] range = getRecordRange(entity);
            if (range == null) continue;
            long allDays = (range[1].getTimeInMillis() - range[0].getTimeInMillis()) / (24L * 3600 * 1000) + 1;
            java.util.Calendar day = (java.util.Calendar) range[0].clone();
            int index = 1;
            while (!day.after(range[1])) {
                Calendar calendar = new Calendar();
                calendar.setYear(day.get(java.util.Calendar.YEAR));
                calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
                Calendar mapped = map.get(calendar.toString());
                if (mapped == null) {
                    mapped = calendar;
                    map.put(calendar.toString(), calendar);
                }
                String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), getActivity());
                if (TextUtils.isEmpty(title)) {
                    title = ResUtil.getStringRes(R.string.unnamed);
                }
                int color = getRecordColor(entity, colorId);
                Calendar.Scheme scheme = new Calendar.Scheme(color, title);
                scheme.mRowId = entity.mRowId;
                scheme.mRowName = title;
                scheme.mIsColorLight = isColorLight(color);
                scheme.setObj(mGson.toJson(new CalendarViewObjExtras(allDays > 1, index == allDays, allDays, index, entity.calendarTimeConfig)));
                mapped.addScheme(scheme);
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
                index++;
            }
        }
        return map;
    }

    private static int getRecordColor(WorksheetRecordListEntity entity, String colorId) {
        WorksheetTemplateControl colorControl = TextUtils.isEmpty(colorId) ? null : WorkSheetControlUtils.getControlById(entity.mAllControls, colorId);
        if (colorControl != null) {
            ArrayList<SelectOptionValue> selectedValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(colorControl.mOptions, colorControl);
            Collections.sort(selectedValues);
            if (!selectedValues.isEmpty() && !TextUtils.isEmpty(selectedValues.get(0).mColor)) {
                try {
                    return Color.parseColor(selectedValues.get(0).mColor);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return ResUtil.getColorRes(R.color.blue_lorbedor);
    }

    private static boolean isColorLight(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186;
    }

    /**
     * Template and controls come from the shared holder where the container saved them, with the
     * system controls appended; a missing template leaves the list empty.
     */
    private WorksheetTemplateEntity readTemplate() {
        WorksheetTemplateEntity templateEntity = null;
        mAllControls.clear();
        try {
            templateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
            mAllControls.addAll((Collection<? extends WorksheetTemplateControl>) templateEntity.mControls.clone());
            WorkSheetControlUtils.addSystemControls(mAllControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateEntity;
    }

    /**
     * The filters and the "own" search type are the container's, so both pages show the same
     * records as the rest of the calendar view; begin and end are yyyy-MM-dd days.
     */
    void requestRecords(String begin, String end) {
        if (mPresenter == null || mContainerView == null) return;
        // getFastFilterJson creates the container's Gson, which getAllScheduledFilterJson expects.
        String fastFilters = mContainerView.getFastFilterJson();
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mWorkSheetView.viewId, mContainerView.getIsMySearchType(), 1,
                false, mGetType, mContainerView.getAllScheduledFilterJson(), fastFilters,
                mWorkSheetView, mTemplateEntity, "", begin, end, getUrlParams());
    }

    /**
     * The records whose begin..end days include the given day, in list order.
     */
    private static ArrayList<WorksheetRecordListEntity> getRecordsOfDay(ArrayList<WorksheetRecordListEntity> records, Calendar calendar) {
        ArrayList<WorksheetRecordListEntity> result = new ArrayList<>();
        java.util.Calendar day = toJavaCalendar(calendar);
        for (WorksheetRecordListEntity entity : records) {
            java.util.Calendar[] range = getRecordRange(entity);
            if (range != null && !day.before(range[0]) && !day.after(range[1])) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * Begin and end day of a record from its calendar time config; without an end value the record
     * lasts its begin day, and an end before the begin is treated the same way.
     */
    private static java.util.Calendar[] getRecordRange(WorksheetRecordListEntity entity) {
        if (entity.calendarTimeConfig == null) return null;
        WorksheetTemplateControl begin = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
        java.util.Calendar start = parseDay(begin != null ? begin.value : null);
        if (start == null) return null;
        java.util.Calendar end = null;
        if (!TextUtils.isEmpty(entity.calendarTimeConfig.end)) {
            WorksheetTemplateControl endControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.end);
            end = parseDay(endControl != null ? endControl.value : null);
        }
        if (end == null || end.before(start)) {
            end = (java.util.Calendar) start.clone();
        }
        return new java.util.Calendar[]{start, end};
    }

    private static java.util.Calendar parseDay(String value) {
        if (TextUtils.isEmpty(value) || value.length() < DATE_FORMAT.length()) return null;
        try {
            String[] parts = value.substring(0, DATE_FORMAT.length()).split("-");
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.clear();
            day.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            return day;
        } catch (Exception e) {
            return null;
        }
    }

    static java.util.Calendar toJavaCalendar(Calendar calendar) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return day;
    }

    static String format(java.util.Calendar day) {
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(java.util.Calendar.YEAR),
                day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
