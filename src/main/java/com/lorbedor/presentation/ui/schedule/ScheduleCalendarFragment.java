/*
 * Shows a month calendar with dots on days that have schedules, and below it a list of the
 * selected day's schedules. On the first load and on each month change, updateData asks the
 * presenter for the shown month. showSchedules accepts only results for the month still on screen:
 * it caches them in allData, replaces the per-day map, redraws the dots and refreshes the list.
 * Selecting a day stores calSelected and refills the list from that map. Tapping an item opens a
 * task or schedule detail or, when listType is 2, posts the chosen schedule on the event bus and
 * closes the host activity.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.decorators.CurrentMonthDayDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.LunarTextDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.MDEventDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.ReminderDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.TodayDecorator;
import com.lorbedor.presentation.ui.schedule.widget.decorators.WeekendsTextDecorator;
import com.lorbedor.presentation.ui.schedule.widget.formatter.ColorWeekDayFormatter;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ScheduleCalendarFragment extends BaseFragmentV2 implements IScheduleCalendarView,
                                            OnDateSelectedListener, OnMonthChangedListener {
    public static final String TAG = "ScheduleCalendarFragment";

    @Inject
    IScheduleCalendarPresenter mPresenter;

    @BindView(R.id.rv_frag_schedule_calendar)
    RecyclerView rvSchedule;

    @BindView(R.id.rl_frag_calendar_container)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.mcv)
    MaterialCalendarView mMcv;

    /**
     * contactList, clazz and id go to the presenter in bindPresenter; clazz and id also go into
     * the ScheduleSelectEvent posted in selection mode.
     */
    ArrayList<Contact> contactList;
    Class clazz;
    String id;
    private int curYear;
    /**
     * Null until setSelected first runs; updateScheduleList dereferences it, so the list must not
     * be refreshed before a day has been selected.
     */
    private Calendar calSelected;
    /**
     * One decorator instance is reused across loads, so updateCalendar clears and refills its
     * dates instead of adding new decorators.
     */
    private final MDEventDecorator mEventDecorator = new MDEventDecorator();

    int mType=0;
    /**
     * 2选择日程
     */
    int listType =0;
    private ScheduleListAdapter scheduleListAdapter;
    private ArrayList<ScheduleDetailVM> scheduleCurrentList = new ArrayList<>();

    /**
     * data maps a yyyy-MM-dd day key to that day's schedules for the month on screen; allData
     * keeps each loaded month's map under a yyyy-MM key and is emptied only by updateData(true).
     */
    private HashMap<String,List<ScheduleDetailVM>> data=new HashMap<>();
    private HashMap<String, Map<String,List<ScheduleDetailVM>>> allData=new HashMap<>();

    @Override
    protected void setView() {
    }

    public void setSelected(CalendarDay selected){
        // calSelected must be set before updateScheduleList reads it.
        calSelected=selected.getCalendar();
        updateScheduleList();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run before setListener, which attaches the click listener to the
        // adapter created there.
        initCalendarView();
        initRecyclerView();
        setListener();
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // mType, contactList, clazz and id are passed as they stand when this is called, so they
        // must already hold their values by then.
        mPresenter.init(mType, contactList, clazz, id);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_calendar_new;
    }

    @Override
    public void initData() {
        // Loads the month currently shown, then moves the calendar to today and selects it, which
        // fills the list from whatever data holds at that moment.
        updateData(false);
        jumpToToday();
    }


    public void updateData(boolean reload){
        // A reload drops every cached month; a non-reload keeps the cache.
        if(reload){
            allData.clear();
        }
        curMonth=mMcv.getCurrentDate().getMonth();
        curYear=mMcv.getCurrentDate().getYear();
        updateTitle(curMonth,curYear);
        // The year and month sent here come back in showSchedules, where they are used to discard
        // results for a month no longer shown.
        mPresenter.loadMonthSchedules(mMcv.getCurrentDate().getCalendar(),reload,curYear,curMonth);
    }

    public void setListener() {
        mMcv.setOnDateChangedListener(this);
        mMcv.setOnMonthChangedListener(this);
        scheduleListAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current list, such as a tap reported after the
                // list was refilled with fewer items.
                if(position<0||position>=scheduleCurrentList.size())return;
                // Items that came from a task open the task checklist screen and skip the privacy
                // and selection handling below.
                if(scheduleCurrentList.get(position).getData().isFromTask){
                    Bundler.newTaskDetailCheckListActivity(scheduleCurrentList.get(position).getData().id)
                            .start(getActivity());
                    return;
                }
                ScheduleDetail detail=scheduleCurrentList.get(position).getData();
                // A private entry whose name equals the busy string only gets a toast; it opens no
                // detail and cannot be picked.
                if(getString(R.string.busy).equals(detail.name)&&detail.isPrivate){
                    Toastor.showSingletonToast(getActivity(),
                        getString(R.string.schedule_not_visible_when_private));
                }else if(listType==2){
                    ScheduleSelectEvent event = new ScheduleSelectEvent();
                    event.mScheduleDetailVM= VMUtil.toVM(detail,ScheduleDetailVM.class);
                    event.mClass=clazz;
                    event.mId=id;
                    MDEventBus.getBus().post(event);
                    getActivity().finish();
                }else {
                    Bundler.scheduleDetailActivity()
                            .recurTime(scheduleCurrentList.get(position).getData().recurringTime)
                            .scheduleDetailVM(VMUtil.toVM(detail, ScheduleDetailVM.class))
                            .start(getActivity());
                }
            }
        });
    }


    private void initCalendarView() {
        // Posted to the handler, so this setup runs after onViewCreated returns instead of inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mMcv.setShowOtherDates(7);
                mMcv.setSelectedDate(Calendar.getInstance().getTime());
                mMcv.setTopbarVisible(false);
                mMcv.setSelectionColor(res().getColor(R.color.calendar_day_select_bg));
                mMcv.setDateTextAppearance(R.style.DateTextAppearance);
                mMcv.setWeekDayTextAppearance(R.style.WeekHeaderTextAppearance);
                mMcv.setWeekDayFormatter(new ColorWeekDayFormatter(
                        getResources().getStringArray(R.array.week_day),
                        res().getColor(R.color.calendar_header_normal_text),
                        res().getColor(R.color.calendar_header_holiday_text)));
                mMcv.setWeekDayHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));

                final int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                mMcv.setCalendarPadding(horizontalPadding, horizontalPadding);
                // tile height follows the shorter screen side
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Seven tiles per row, so each tile is one seventh of that side; for example
                    // 1080 px wide gives 1080 / 7 = 154 px after integer division.
                    mMcv.setTileHeight(getResources().getDisplayMetrics().widthPixels / 7);
                } else {
                    mMcv.setTileHeight(getResources().getDisplayMetrics().heightPixels / 7);
                }

                mMcv.setWeekDayBottomLineColor(res().getColor(R.color.calendar_weekday_line));
                // Decorators are added once here; mEventDecorator is the shared instance that
                // updateCalendar later refills.
                mMcv.addDecorators(
                        new LunarTextDecorator(
                                res().getColor(R.color.calendar_day_normal_month_bottom_text),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics())),
                        new ReminderDecorator(
                                res().getColor(R.color.calendar_reminder),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())),
                        new CurrentMonthDayDecorator(
                                res().getColor(R.color.calendar_day_current_month_text),
                                res().getColor(R.color.calendar_day_current_month_bottom_text)),

                        new WeekendsTextDecorator(
                                res().getColor(R.color.calendar_day_holiday_text), 0),

                        mEventDecorator,
                        new TodayDecorator(
                                res().getColor(R.color.calendar_day_today_bg),
                                res().getColor(R.color.calendar_day_today_text),
                                res().getColor(R.color.calendar_day_today_bottom_text)));
            }
        });
    }

    public void jumpToToday() {
        // Returns quietly when the calendar view is not bound, as after the view binder's unbind
        // nulls it.
        if (mMcv == null) return;
        CalendarDay today = CalendarDay.today();
        mMcv.setCurrentDate(today);
        mMcv.setSelectedDate(today);
        setSelected(today);
    }


    private void initRecyclerView() {
        rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSchedule.setItemAnimator(new DefaultItemAnimator());
        scheduleListAdapter = new ScheduleListAdapter(getActivity(), scheduleCurrentList, false);
        rvSchedule.setAdapter(scheduleListAdapter);
        rvSchedule.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(rvSchedule, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });
    }

    private void addScheduleList(String key,Map<String,List<ScheduleDetailVM>> data){
        allData.put(key,data);
    }

    private void updateScheduleList() {
        if (scheduleListAdapter == null) return;
        // The list handed to the adapter is cleared and refilled in place rather than replaced,
        // then the adapter is told to redraw.
        scheduleCurrentList.clear();
        // A day with no entry under its yyyy-MM-dd key shows an empty list.
        List<ScheduleDetailVM> list= data.get(DateUtil.getStr(calSelected.getTime(), "yyyy-MM-dd"));
        scheduleCurrentList
                .addAll(list == null ? new ArrayList<ScheduleDetailVM>() : list);
        scheduleListAdapter.notifyDataSetChanged();
    }

    /**
     * Stays -1 until updateData first reads the calendar's month; getCurMonth returns -1 before
     * then.
     */
    private int curMonth=-1;
    private void updateCalendar(){
        // Old dates are cleared first, so days from a previously shown month lose their dots; each
        // day key in data gives one dot.
        mEventDecorator.clearAll();
        for (String time : data.keySet()) {
            CalendarDay day = CalendarDay.from(DateUtil.getDate(time,"yyyy-MM-dd"));
            mEventDecorator.addDate(day);
        }
        // New dots appear only after the decorators are invalidated.
        mMcv.invalidateDecorators();
        updateScheduleList();
    }

    @Override
    public void showSchedules(Map<String, List<ScheduleDetailVM>> schedules , int year, int month) {
        // Drops a response for any other month, such as a load for the previous month that
        // finishes after the user has swiped forward.
        if(year != mMcv.getCurrentDate().getYear()||month!=mMcv.getCurrentDate().getMonth()){
             return;
        }
        // The shown month is cached under its yyyy-MM key; data is then replaced wholesale, so it
        // only ever holds one month.
        addScheduleList(DateUtil.getStr(mMcv.getCurrentDate().getCalendar().getTime(),"yyyy-MM"),schedules);
        data.clear();
        data.putAll(schedules);
        updateCalendar();
    }

    @Override
    public void showLoadingFail(final boolean isClearData) {
        // Any exception from building or showing the snackbar is printed and swallowed; retry
        // repeats the load with the same reload flag.
        try {
            Snackbar.make(mRelativeLayout, getString(R.string.schedule_data_loaded_failed_retry), Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateData(isClearData);
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class getHostClass() {
        return getActivity().getClass();
    }

    @Override
    public void updateTitle(int month, int year) {
        // The title goes to the host activity only when it implements IScheduleTitleView.
        if (getActivity() instanceof IScheduleTitleView){
            ((IScheduleTitleView) getActivity()).updateTitle(month,year);
        }

    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Decorators are refreshed on every change, but only a selection, not a deselection,
        // updates calSelected and the list.
        widget.invalidateDecorators();
        if(selected){
            setSelected(date);
        }

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Loads the new month while keeping the cache.
        updateData(false);
    }


    public Calendar getCalSelected() {
        return calSelected;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurYear() {
        return curYear;
    }
}
