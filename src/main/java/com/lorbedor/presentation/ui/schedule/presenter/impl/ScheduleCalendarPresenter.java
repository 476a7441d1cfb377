/*
 * Loads one month of schedules for the calendar screen and keeps it current. loadMonthSchedules
 * remembers the calendar, year and month it was given, then queries the first through last day of
 * that month using the base presenter's contact and category helpers. It groups the result by date
 * string and hands it to the view. init registers the presenter on the event bus and destroy
 * unregisters it. In between, each schedule, task or category event that passes its checks reloads
 * the remembered month, but only once a first loadMonthSchedules call has set mCalendar.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectColleagueEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCalendarView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;

public class ScheduleCalendarPresenter extends BaseSchedulePresenter<IScheduleCalendarView> implements IScheduleCalendarPresenter {
    private ScheduleSelectColleagueEvent mScheduleSelectColleagueEvent;
    private ScheduleListViewData mScheduleViewData;
    /**
     * Set only by updateScheduleCategories, and passed to the base presenter's query helpers.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;
    /**
     * Last calendar passed to loadMonthSchedules. It stays null until then, and the event handlers
     * use that to skip reloading.
     */
    private Calendar mCalendar;
    private int mYear;
    private int mMonth;

    int mType;
    private List<Contact> mContactList;
    private Class mClass;
    private String mId;

    public ScheduleCalendarPresenter(ScheduleListViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    /**
     * Stores the caller's arguments and registers on the bus. Each init must be matched by
     * destroy, which unregisters, so that events stop reaching this presenter.
     */
    @Override
    public void init(int type, List<Contact> list, Class clazz, String id) {
        mType = type;
        mContactList = list;
        mClass = clazz;
        mId = id;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadMonthSchedules(Calendar calendar, final boolean isClearData, final int year, final int month) {
        // The request is remembered before the user check, so later events can reload this month
        // even if this call returns early.
        mCalendar = calendar;
        mYear = year;
        mMonth = month;
        if (getCurUser().isNull()) {
            return;
        }
        // Works on a clone, so moving to the first of the month leaves the caller's calendar
        // unchanged.
        Calendar curCalendar = (Calendar) calendar.clone();
        curCalendar.set(Calendar.DAY_OF_MONTH, 1);
        String curDate = DateUtil.getStr(curCalendar.getTime(), "yyyy-MM-dd");
        // With curDate on the first, lastDate is the month's final day, so the request spans the
        // whole month with both ends as yyyy-MM-dd strings.
        Date date = DateUtil.getLastDayOfThisMonth(curCalendar.getTime());
        String lastDate = DateUtil.getStr(date, "yyyy-MM-dd");

        // The chain maps the response into view models, ties the subscription to the destroy
        // event, runs it asynchronously and drives the view's loading indicator.
        mScheduleViewData.getScheduleDateList(getContactIds(mContactList), getScheduleCategoryType(mContactList, mCategoryVMs), getCustomCategoryIds(mCategoryVMs), curDate, lastDate)
        .map(new Func1<List<ScheduleDateList>, Map<String, List<ScheduleDetailVM>>>() {
            @Override
            public Map<String, List<ScheduleDetailVM>> call(List<ScheduleDateList> scheduleDateLists) {
                // Keys are the API date reformatted as yyyy-MM-dd. If two entries share a date,
                // the later one replaces the earlier. A null or empty response gives an empty map
                // rather than an error.
                Map<String, List<ScheduleDetailVM>> schedulesMap = new HashMap<>();
                if (scheduleDateLists != null && scheduleDateLists.size() > 0) {
                    for (ScheduleDateList list : scheduleDateLists) {
                        schedulesMap.put(DateUtil.getDateStrFromAPI(list.date, "yyyy-MM-dd"), VMUtil.toVMList(list.schedules, ScheduleDetailVM.class));
                    }
                }
                return schedulesMap;
            }
        })
        .compose(this.<Map<String, List<ScheduleDetailVM>>>bindToDestroyEvent())
        .compose(RxUtil.<Map<String, List<ScheduleDetailVM>>>applyAsySchedulers())
        .compose(RxUtil.<Map<String, List<ScheduleDetailVM>>>loadingView(mView))
        .subscribe(new SimpleSubscriber<Map<String, List<ScheduleDetailVM>>>() {
            @Override
            public void onError(Throwable e) {
                // isClearData is handed to the view so it can decide how to present the failure
                // for this request.
                mView.showLoadingFail(isClearData);
            }

            @Override
            public void onNext(Map<String, List<ScheduleDetailVM>> listMap) {
                // Reports the captured arguments so the month matches the request that loaded it.
                mView.showSchedules(listMap, year, month);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe()
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        // Replaces the category list wholesale, then reloads with isClearData set, as every reload
        // in this class does.
        if (event != null && event.mScheduleCategoryVMs != null) {
            mCategoryVMs = event.mScheduleCategoryVMs;
            // Like the other handlers, reloads only once a month has been requested.
            if (mCalendar != null) {
                loadMonthSchedules(mCalendar, true, mYear, mMonth);
            }
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // Creation, acceptance and refusal events are ignored unless event.check accepts this
        // view's host class; edit and exit events are not filtered this way.
        if (event == null || !event.check(mView.getHostClass(), null) || event.mScheduleDetailVM == null) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        if (event == null || event.mScheduleDetailVM == null) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        if (event == null || event.mScheduleDetailVM == null) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(EventTaskExited event) {
        // Task exit and delete events carry no payload check, so any non-null event triggers a
        // reload.
        if (event == null) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(EventTaskDeleted event) {
        if (event == null) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(ScheduleAcceptEvent event) {
        if (event == null || !event.check(mView.getHostClass(), null)) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void subscribeScheduleChange(ScheduleRefuseEvent event) {
        if (event == null || !event.check(mView.getHostClass(), null)) {
            return;
        }
        if (mCalendar != null) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }

    @Subscribe()
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        // ScheduleCategoryEditPresenter posts handleType 1 for edits and 0 for creations, so those
        // changes do not reload here; only type 2 does.
        if (event == null || event.scheduleCategoryVm == null || mCalendar == null) {
            return;
        }
        // 只在 handleType 为 2 时刷新
        if (event.handleType == 2) {
            loadMonthSchedules(mCalendar, true, mYear, mMonth);
        }
    }
}
