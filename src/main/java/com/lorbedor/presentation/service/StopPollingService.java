package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.presentation.service.common.BaseJobIntentService;

public class StopPollingService extends BaseJobIntentService {

    public static void enqueueWork(Context context, Intent work) {
        // Job id 1002 must be unique among the job services.
        enqueueWork(context, StopPollingService.class, 1002, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The polling manager is stopped before stopSelf ends the service.
        util().pollingManager().stop();
        stopSelf();
    }
}
