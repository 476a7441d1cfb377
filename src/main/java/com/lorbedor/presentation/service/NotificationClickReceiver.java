package com.lorbedor.presentation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;

import in.workarounds.bundler.Bundler;

/**
 * A tap on a push notification (before Android 12): opens the screen the push points at.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    PushEntity mPushEntity;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundler.inject(this, intent.getExtras());
        if (mPushEntity == null) {
            return;
        }
        Intent destIntent = NotificationManagerImpl.jumpV2(context, mPushEntity);
        if (destIntent != null) {
            destIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(destIntent);
        }
    }
}
