package com.lorbedor.presentation.util.notification;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.lorbedor.presentation.ui.home.NewHomeActivity;

import java.util.List;

/**
 * Where the app stands, for deciding whether a notification is needed.
 */
public class NotifyAppUtils {

    private NotifyAppUtils() {
    }

    /**
     * Whether the top of the app's task is the home screen.
     */
    public static boolean isAppOnNewHomeActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        return top != null && NewHomeActivity.class.getName().equals(top.getClassName());
    }
}
