package com.lorbedor.presentation.util.badger;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the app's launcher icon: kept on the notification that carries it and
 * broadcast to launchers that take a count.
 */
public class BadgeUtil {
    static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeUtil() {
    }

    /**
     * @param badgeNum the count the notification carries
     * @param count    the count the icon shows
     */
    public static void sendBadgeNotification(Notification notification, int notificationId, Context context, int badgeNum, int count) {
        if (notification != null) {
            notification.number = badgeNum;
        }
        sendBadgeBroadcast(context, count);
    }

    public static void resetBadgeCount(Context context) {
        sendBadgeBroadcast(context, 0);
    }

    private static void sendBadgeBroadcast(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
