package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import javax.inject.Inject;

public class OnBoardIntentService extends BaseJobIntentService {
    public static void enqueueWork(Context context, Intent work) {
        // Job id 1000 must stay distinct from the ids used by the other job services (1001, 1002,
        // 1009).
        enqueueWork(context, OnBoardIntentService.class, 1000, work);
    }

    @Inject
    OnBoardPatch mOnBoardPatch;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run after super.onCreate() and before onHandleWork uses mOnBoardPatch.
        DaggerPatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The server is only asked while at least one of the five onboarding flags has never been
        // stored.
        if (checkOnboardExists()) {
            L.e("OnBoardIntentService: Skip request onboard status");
            return;
        }
        mOnBoardPatch.execute()
                .compose(RxUtil.<OnboardStatus>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<OnboardStatus>() {
                    @Override
                    public void onNext(OnboardStatus status) {
                        // Each flag is passed to updateIfNotTrue, which never turns a stored true
                        // back to false.
                        updateIfNotTrue("onboard_group_created", status.isCreateGroup);
                        updateIfNotTrue("onboard_task_created", status.isCreateTask);
                        updateIfNotTrue("onboard_share_folder_created", status.isCreateKc);
                        updateIfNotTrue("onboard_schedule_created", status.isCreateCalendar);
                        updateIfNotTrue("onboard_work_sheet_created", status.isCreateWorkShet);
                        // The event is sticky so a screen subscribing later still sees that the
                        // status refresh finished.
                        MDEventBus.getBus().postSticky(new OnBoardStatusUpdateEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posted on failure too, so listeners are not left waiting when the
                        // request errors.
                        MDEventBus.getBus().postSticky(new OnBoardStatusUpdateEvent());
                    }
                });
    }

    /**
     * Writes only when the stored value is false or missing; for example stored true plus server
     * false keeps true.
     */
    private void updateIfNotTrue(String key, boolean value) {
        IPreferenceManager manager = util().preferenceManager();
        if (!manager.uGet(key, false)) {
            manager.uPut(key, value);
        }
    }

    /**
     * Keys must match those written in onNext exactly, or the skip check never succeeds.
     */
    private boolean checkOnboardExists() {
        IPreferenceManager manager = util().preferenceManager();
        return manager.uContains("onboard_group_created")
                && manager.uContains("onboard_task_created")
                && manager.uContains("onboard_share_folder_created")
                && manager.uContains("onboard_schedule_created")
                && manager.uContains("onboard_work_sheet_created");
    }
}
