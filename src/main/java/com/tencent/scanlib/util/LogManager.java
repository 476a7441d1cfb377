/*
 * Wraps the shared LogFacade: init points it at a file printer that also writes to the console,
 * and the two log methods pass messages on unless enabled is false.
 */
package com.tencent.scanlib.util;

import android.content.Context;

import com.tencent.could.component.common.log.FileLogPrinter;
import com.tencent.could.component.common.log.LogConfig;
import com.tencent.could.component.common.log.LogFacade;

import java.io.File;

/**
 * 给SDK日志记录用
 */

public class LogManager {
    private boolean enabled = true;

    public static LogManager getInstance() {
        return LogManager.LoggerHolder.instance;
    }

    public void init(Context context) {
        // Logs go under the app's external files directory, in cloud-qbar/log.
        String file = context.getExternalFilesDir(null) + File.separator + "cloud-qbar" + File.separator + "log";
        // Retention is three days: 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
        LogConfig config = new LogConfig.LogConfigBuilder().setFolderName(file).setFileEnabled(true).
                setFileName("qbar-log").setLevel(3).
                setTag("[qbar-sdk-log]").setConsoleEnabled(true).
                setRetentionPeriod(3 * 24 * 60 * 60 * 1000L).build();
        LogFacade.setLogger(new FileLogPrinter(context, config));
    }

    public void logDebug(String tag, String message) {
        if (!enabled) {
            return;
        }

        LogFacade.logDebug(tag, message);
    }

    public void logError(String tag, String message) {
        if (!enabled) {
            return;
        }

        LogFacade.logInfo(tag, message);
    }

    private static final class LoggerHolder {
        /**
         * Created on first use of LoggerHolder, which the JVM does once and thread-safely.
         */
        private static final LogManager instance = new LogManager();
    }

    private LogManager() {
    }

}
