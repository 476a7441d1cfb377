/*
 * Drives a paged list of schedule invitations the user has not yet answered, and handles accepting
 * or rejecting them. onFetchListData supplies each page from ScheduleViewData, using the page and
 * pageSize that BaseLoadMorePresenter keeps. After a successful accept or reject, the item is
 * marked, its row is redrawn and an event carrying mClass and mId is posted on MDEventBus. init
 * stores those two values, so it should run before any answer; otherwise the events carry nulls.
 * checkUserPhone asks the view to prompt when the current user has no mobile number.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleUnconfirmedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ScheduleUnconfirmedPresenter extends BaseLoadMorePresenter<IScheduleUnconfirmedView, ScheduleDetailVM> implements IScheduleUnconfirmedPresenter {

    private ScheduleViewData mScheduleViewData;
    /**
     * Set only by init, and only passed on in the posted events.
     */
    private Class mClass;
    /**
     * Set only by init, and sent alongside mClass in the events.
     */
    private String mId;

    public ScheduleUnconfirmedPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void rejectInvitation(final int position, final ScheduleDetailVM scheduleDetailVM, String refuseReason) {
        // The recurringTime from the item's data, together with its id, picks out which occurrence
        // is refused.
        mScheduleViewData.rejectEventInvitation(scheduleDetailVM.getId(), scheduleDetailVM.getData().recurringTime, refuseReason)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same generic execute-failed text along with the
                        // error.
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The flag is set on the view model before updateItemViewShow, so the
                        // redrawn row already reads the refused state.
                        mView.showMsg(getString(R.string.schedule_refuse));
                        scheduleDetailVM.setRefused(true);
                        mView.updateItemViewShow(position);
                        ScheduleRefuseEvent event = new ScheduleRefuseEvent(mClass, mId);
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    @Override
    public void acceptInvitation(final int position, final ScheduleDetailVM scheduleDetailVM) {
        // As with rejecting, the id plus recurringTime pick out the occurrence to confirm.
        mScheduleViewData.confirmEventInvitation(scheduleDetailVM.getId(), scheduleDetailVM.getData().recurringTime)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(R.string.schedule_accept);
                        // The accepted flag must be set before the row at position is redrawn, or
                        // the row would show the old state.
                        scheduleDetailVM.setAccepted(true);
                        mView.updateItemViewShow(position);
                        // Only accepting refreshes the unread count, by queuing
                        // UnReadCountIntentService with an empty Intent; rejecting does not.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        ScheduleAcceptEvent event = new ScheduleAcceptEvent(mClass, mId);
                        MDEventBus.getBus().post(event);
                    }
                });
    }

    @Override
    public Observable<List<ScheduleDetailVM>> onFetchListData() {
        // page and pageSize come from BaseLoadMorePresenter, which moves the page as the list
        // loads more.
        return mScheduleViewData.getUnconfirmedEvents(page, pageSize);
    }

    @Override
    public void checkUserPhone() {
        // A null or empty mobile number shows the dialog; when a number is set, nothing happens.
        if (TextUtils.isEmpty(getCurUser().mobilePhone)) {
            mView.showNoPhoneDialog();
        }
    }

    @Override
    public void init(Class aClass, String id) {
        // These values are kept only to tag the accept and refuse events posted later.
        mClass = aClass;
        mId = id;
    }
}
