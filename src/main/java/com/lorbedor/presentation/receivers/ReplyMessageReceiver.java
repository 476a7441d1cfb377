package com.lorbedor.presentation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.RemoteInput;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

/**
 * The quick reply of a chat notification: sends the typed text to the session, which also marks
 * it read, and clears the notification.
 */
public class ReplyMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Session session = intent.getParcelableExtra("session");
        int notificationId = intent.getIntExtra("notification_id", 0);
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence reply = results == null ? null : results.getCharSequence("key_reply");
        ApplicationComponent component = LorbedorApp.getInstance().getApplicationComponent();
        if (session != null && !TextUtils.isEmpty(reply)) {
            component.socketManager().sendMessage(component.socketManager().generateTextMessage(session, reply.toString()), false, "");
            component.socketManager().clearUnread(session);
        }
        component.notificationManager().clearNotification(1, notificationId);
    }
}
