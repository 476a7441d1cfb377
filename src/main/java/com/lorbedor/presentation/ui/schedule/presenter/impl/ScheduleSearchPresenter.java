/*
 * Backs the schedule search screen: it searches schedules by keyword over a date window, and it
 * adds contacts as members to a schedule that was found. searchSchedule builds a window from now
 * to 60 days ahead, turns both ends into strings and asks mScheduleListViewData for matches. The
 * view then gets either the list or an empty state. addMembers turns the contacts into id strings
 * and sends them through mScheduleViewData, then reports success or failure. Both requests run on
 * asynchronous schedulers, end with the presenter's destroy event and show loading UI on mView,
 * which BasePresenter supplies and which must be attached before either call.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class ScheduleSearchPresenter<T extends IScheduleSearchView> extends BasePresenter<T> implements IScheduleSearchPresenter {
    /**
     * The search source, queried only by searchSchedule.
     */
    private ScheduleListViewData mScheduleListViewData;
    /**
     * Used only by addMembers to send the new member ids.
     */
    private ScheduleViewData mScheduleViewData;

    @Inject
    public ScheduleSearchPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void searchSchedule(String keyword) {
        // The window starts at the current moment, not at the start of today.
        Date startDate = new Date();
        // search window covers the next 60 days
        Date endDate = DateUtil.addDay(startDate, 60L);
        // Both ends go to the search as strings formatted by DateUtil.getStr, so the two Date
        // objects are not used after this.
        String startString = DateUtil.getStr(startDate);
        String endString = DateUtil.getStr(endDate);
        // The loading view is applied after the schedulers and the destroy binding, so it wraps a
        // request that already runs off the main thread and stops with the screen.
        mScheduleListViewData.searchSchedule(startString, endString, keyword)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<ArrayList<ScheduleDetail>>() {
                    @Override
                    public void onNext(ArrayList<ScheduleDetail> scheduleDetailList) {
                        // An empty result shows the no-data state instead of an empty list.
                        if (scheduleDetailList.isEmpty()) {
                            mView.showNoSearchData();
                        } else {
                            mView.loadSchedule(scheduleDetailList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, before the view is told
                        // anything.
                        super.onError(e);
                        // An empty string is the fallback, so an error that MessageFactory cannot
                        // turn into text shows the same empty state as a search with no matches.
                        String error = MessageFactory.error(util().res(), e, "");
                        if (!TextUtils.isEmpty(error)) {
                            mView.showMsg(error);
                        } else {
                            mView.showNoSearchData();
                        }
                    }
                });
    }

    @Override
    public void addMembers(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contacts) {
        // A null or empty contact list sends no request and reports success at once with the same
        // schedule.
        if (contacts == null || contacts.isEmpty()) {
            mView.showAddMemberSuccess(scheduleDetailVM);
        } else {
            // Only each contact's contactId is sent; the other contact fields are dropped.
            List<String> mappingList = new ArrayList<>();
            for (Contact contact : contacts) {
                mappingList.add(contact.contactId);
            }
            // The schedule id, its recurrence time and its all-calendar flag say which schedule
            // and which occurrence get the members; the fourth argument is passed as null.
            mScheduleViewData.addMembers(scheduleDetailVM.getId(), scheduleDetailVM.getRecurTime(), scheduleDetailVM.isAllCalendar(), null, mappingList)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingDialog(mView))
                    .subscribe(new Subscriber<List<Contact>>() {
                        // Nothing happens on completion; success is reported in onNext.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure shows the error together with the member-add failure text.
                            mView.showError(e, getString(R.string.schedule_member_add_failure));
                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            // The returned contact list is ignored, and the view gets back the
                            // schedule it passed in.
                            mView.showAddMemberSuccess(scheduleDetailVM);
                        }
                    });
        }
    }
}
