package com.lorbedor.presentation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.presentation.ui.other.DialogActivity;

import in.workarounds.bundler.Bundler;

/**
 * A tap on the notification of a download running in the background: shows the download's
 * progress dialog again.
 */
public class PendingIntentBroadReceiver extends BroadcastReceiver {
    public static final String ACTION_CLICK = "action.pendingintentbroadreceiver.click";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_CLICK.equals(intent.getAction())) {
            return;
        }
        Intent dialogIntent = Bundler.dialogActivity(DialogActivity.Type.SHOW_DOWNLOAD_APK).intent(context);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
    }
}
