/*
 * Presents a list of schedules over a fixed sixty-day window, fetching them from ScheduleViewData
 * on a background scheduler and handing results or failures to the view. Each load records its
 * start date. The event-bus handlers use that stored date to re-run loadAllSchedules when
 * schedules, tasks or categories change. Contacts come from init and categories from a later
 * ScheduleSelectCategoryEvent, so init must run first for events to arrive. Calling destroy
 * removes the bus registration again.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleListPresenter extends BaseSchedulePresenter<IScheduleListView> implements IScheduleListPresenter {

    /**
     * Days added to the begin date to form the query's end date; a load starting on the first of a
     * month asks for everything up to sixty days later.
     */
    public static final int SCHEDULE_VIEW_SPAN_DAY = 60;

    int mRoleType;
    //联系人
    private List<Contact> mContactList;
    //日程分类
    private List<ScheduleCategoryVM> mCategoryVMs;
    /**
     * Stays null until the first load, and every event handler below skips reloading while it is
     * null.
     */
    private Date mStartDate;

    ScheduleViewData mScheduleViewData;

    public ScheduleListPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    /**
     * @param mContactList 联系人
     */
    @Override
    public void init(int mRoleType, List<Contact> mContactList) {
        // Registering here is what lets the @Subscribe methods receive events; greenrobot EventBus
        // throws if the same object registers twice, so init should run once per instance and be
        // paired with destroy.
        this.mRoleType = mRoleType;
        this.mContactList = mContactList;
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(Date beginDate) {
        // Stored before the request is made, so later events reload this same window even if this
        // request fails.
        mStartDate = beginDate;
        Date endDate = DateUtil.addDay(beginDate, SCHEDULE_VIEW_SPAN_DAY);
        // mCategoryVMs is still null until a category event arrives, so early loads pass null to
        // both category helpers.
        mScheduleViewData.getSchedules(getContactIds(mContactList), getScheduleCategoryType(mContactList, mCategoryVMs),
                getCustomCategoryIds(mCategoryVMs), DateUtil.getChinaDateStr(beginDate, "yyyy-MM-dd"),
                DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .compose(RxUtil.<List<ScheduleDetailVM>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors end here and are not rethrown; the view only gets its failure
                        // state.
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> scheduleDetailVMs) {
                        // The view receives the whole list for the window at once, not an
                        // incremental update.
                        mView.showSchedules(scheduleDetailVMs);
                    }
                });
    }

    @Override
    public void loadOnlySchedules(Date beginDate) {
        mStartDate = beginDate;
        Date endDate = DateUtil.addDay(beginDate, SCHEDULE_VIEW_SPAN_DAY);
        // Ignores the chosen contacts and categories by passing a null contact list, a fixed type
        // value and no custom ids. It still sets mStartDate, so a later event reloads through
        // loadAllSchedules with the full filters instead.
        mScheduleViewData.getSchedules(getContactIds(null), 17, null,
                DateUtil.getChinaDateStr(beginDate, "yyyy-MM-dd"), DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd"))
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .compose(RxUtil.<List<ScheduleDetailVM>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> scheduleDetailVMs) {
                        mView.showSchedules(scheduleDetailVMs);
                    }
                });
    }

    @Override
    public void loadConflictSchedules(Date beginDate, Date endDate) {
        // Uses minute-precision bounds and only the current user's account, and leaves mStartDate
        // untouched, so events keep reloading the window of the last list load.
        mScheduleViewData.getConflictEvents(getCurUserAccountId(), DateUtil.getChinaDateStr(beginDate, "yyyy-MM-dd HH:mm"),
                DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd HH:mm"))
                .compose(this.<List<ScheduleDetailVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<ScheduleDetailVM>>applyAsySchedulers())
                .compose(RxUtil.<List<ScheduleDetailVM>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleDetailVM>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingFail();
                    }

                    @Override
                    public void onNext(List<ScheduleDetailVM> scheduleDetailVMs) {
                        mView.showSchedules(scheduleDetailVMs);
                    }
                });
    }

    @Override
    public void search(String key) {

    }

    @Override
    public void destroy() {
        // Runs the base teardown first, then stops event delivery so no handler starts a new load
        // afterwards.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        // An event without a category list is ignored, keeping the previous selection.
        if (event == null || event.mScheduleCategoryVMs == null)
            return;
        mCategoryVMs = event.mScheduleCategoryVMs;
        // The categories are kept even when no load has run yet, so the next load uses them.
        if (mStartDate != null) {
            loadAllSchedules(mStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // Create events are also dropped unless event.check(ScheduleActivity.class, null) passes
        // or when they carry no schedule.
        if (event == null || !event.check(ScheduleActivity.class, null) || event.mScheduleDetailVM == null)
            return;
        if(mStartDate != null){
            loadAllSchedules(mStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        // Edits reload the whole window rather than patching the single changed schedule.
        if (event == null || event.mScheduleDetailVM == null)
            return;
        if(mStartDate != null){
            loadAllSchedules(mStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        if (event == null || event.mScheduleDetailVM == null)
            return;
        if(mStartDate != null){
            loadAllSchedules(mStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited event) {
        // Task events reload without inspecting their contents.
        if(event != null) {
            if(mStartDate != null){
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted event) {
        // Same reload as for exited tasks, triggered by a deleted task.
        if(event != null) {
            if(mStartDate != null){
                loadAllSchedules(mStartDate);
            }
        }
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        // Without a prior load there is no window to refresh, so the event is dropped.
        if (event == null || event.scheduleCategoryVm == null || mStartDate == null) return;
        // Only handleType 2 triggers a reload; any other value leaves the list as it is.
        if (event.handleType == 2) {
            loadAllSchedules(mStartDate);
        }
    }


}
