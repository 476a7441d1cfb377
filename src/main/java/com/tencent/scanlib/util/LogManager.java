package com.tencent.scanlib.util;

import android.content.Context;

import java.io.File;

/**
 * 给SDK日志记录用
 */

public class LogManager {
    /**
     * When false, both log methods return without writing.
     */
    private boolean enabled = true;

    public static LogManager getInstance() {
        return LogManager.LoggerHolder.instance;
    }

    public void init(Context context) {
        // Logs go under the app's external files directory, in cloud-qbar/log.
        String file = context.getExternalFilesDir(null) + File.separator + "cloud-qbar" + File.separator + "log";
        // The long value is three days in milliseconds: 3*24*60*60*1000 = 259,200,000.
        com.tencent.could.component.common.c.b config = new com.tencent.could.component.common.c.b.b_2().b(file).a(true).
                c("qbar-log").a(3).
                a("[qbar-sdk-log]").b(true).
                a(3 * 24 * 60 * 60 * 1000L).a();
        com.tencent.could.component.common.c.a.a(new com.tencent.could.component.common.c.c(context, config));
    }

    public void logDebug(String tag, String message) {
        if (!enabled) {
            return;
        }

        com.tencent.could.component.common.c.a.a(tag, message);
    }

    public void logError(String tag, String message) {
        if (!enabled) {
            return;
        }

        com.tencent.could.component.common.c.a.b(tag, message);
    }

    /**
     * The holder class creates the instance on first getInstance, and class loading makes that
     * thread-safe.
     */
    private static final class LoggerHolder {
        private static final LogManager instance = new LogManager();
    }

    private LogManager() {
    }

}
