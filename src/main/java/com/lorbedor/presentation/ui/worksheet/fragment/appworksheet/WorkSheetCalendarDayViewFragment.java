package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarViewView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Day page of a worksheet calendar view: lists the records that cover one day, today at first.
 * The container moves it to another day (moveToSelectCalendar) or back to today (moveCurrentDay);
 * each move loads that day's records and reports the day to the container.
 */
@RequireBundler
public class WorkSheetCalendarDayViewFragment extends LazyBaseNoShdowFragment implements IWorkSheetCalendarViewView {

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

    RecyclerView mRecyclerView;

    private WorkSheetCalendarViewContainerFragment mContainerView;

    private WorksheetTemplateEntity mTemplateEntity;

    private final ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    private final ArrayList<WorksheetRecordListEntity> mRecordList = new ArrayList<>();

    private WorkSheetCalendarBottomRowAdapter mAdapter;

    private Calendar mSelectCalendar = today();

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
        return R.layout.fragment_worksheet_calendar_day_view;
    }

    public void setContainerView(WorkSheetCalendarViewContainerFragment containerView) {
        mContainerView = containerView;
    }

    @Override
    protected void setView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mTemplateEntity = WorkSheetCalendarMonthViewFragment.readTemplate(mAppId, mAppWorkSheet, mAllControls);
        mAdapter = new WorkSheetCalendarBottomRowAdapter(mWorkSheetView,
                WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.getCalendarConfigFirstStartControlId()));
        mAdapter.setIsMonthView(false);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                WorksheetRecordListEntity entity = mAdapter.getDataList().get(position);
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mAppWorkSheet.workSheetId)
                        .mClass(WorkSheetCalendarDayViewFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        refreshDayList();
    }

    @Override
    protected void initLazyData() {
        refreshData();
    }

    public Calendar getSelectCalendar() {
        return mSelectCalendar;
    }

    @Override
    public void moveCurrentDay() {
        moveToSelectCalendar(today());
    }

    public void moveToSelectCalendar(Calendar calendar) {
        if (calendar == null) return;
        mSelectCalendar = calendar;
        refreshDayList();
        refreshData();
        if (mContainerView != null) {
            mContainerView.onCalendarSelect(mSelectCalendar, false);
        }
    }

    @Override
    public void refreshData() {
        String day = WorkSheetCalendarMonthViewFragment.format(WorkSheetCalendarMonthViewFragment.toJavaCalendar(mSelectCalendar));
        WorkSheetCalendarMonthViewFragment.requestRecords(mPresenter, mContainerView, mAppWorkSheet, mWorkSheetView, mTemplateEntity,
                mGetType, day, day, getUrlParams());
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
        refreshDayList();
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordList) {
        if (recordList != null) {
            mRecordList.addAll(recordList);
        }
        refreshDayList();
    }

    private void refreshDayList() {
        if (mAdapter == null) return;
        mAdapter.setDataList(WorkSheetCalendarMonthViewFragment.getRecordsOfDay(mRecordList, mSelectCalendar),
                WorkSheetCalendarMonthViewFragment.format(WorkSheetCalendarMonthViewFragment.toJavaCalendar(mSelectCalendar)),
                mSelectCalendar.getLunar(), mSelectCalendar);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
