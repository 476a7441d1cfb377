package com.lorbedor.presentation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

/**
 * The "mark as read" action of a chat notification: clears the session's unread messages and its
 * notification.
 */
public class MakeReadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Session session = intent.getParcelableExtra("session");
        int notificationId = intent.getIntExtra("notification_id", 0);
        ApplicationComponent component = LorbedorApp.getInstance().getApplicationComponent();
        if (session != null) {
            component.socketManager().clearUnread(session);
        }
        component.notificationManager().clearNotification(1, notificationId);
    }
}
