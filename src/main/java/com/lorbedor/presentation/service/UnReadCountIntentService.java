package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;

import javax.inject.Inject;

public class UnReadCountIntentService extends BaseJobIntentService {
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UnReadCountIntentService.class, 1001, work);
    }

    @Inject
    UnReadCountPatch mPatch;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate() so the application component is ready; the injected
        // patch is never used by onHandleWork.
        DaggerPatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        util().passportRepository().getUnReadCount()
                .compose(RxUtil.<UnReadCount>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<UnReadCount>() {
                    @Override
                    public void onNext(UnReadCount unReadCount) {
                        MDEventBus.getBus().post(new EventUnReadCountUpdated(unReadCount));
                    }
                });
    }

}
