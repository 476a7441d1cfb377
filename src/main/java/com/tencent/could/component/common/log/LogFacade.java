/*
 * Static entry point that forwards debug and info calls to one AiLogBackend set through setLogger.
 * Until a non-null backend is set, each call logs an error to logcat and is otherwise dropped.
 */
package com.tencent.could.component.common.log;

import android.util.Log;

public class LogFacade {
    private static AiLogBackend logger;
    private static boolean enabled = false;

    public static void logDebug(String tag, String msg) {
        if (logger != null && isInitialized()) {
            logger.debug(tag, msg);
        }
    }

    /**
     * Rejects null with an IllegalStateException. A later call replaces the earlier backend.
     */
    public static void setLogger(AiLogBackend backend) {
        if (backend == null) {
            Log.e("AiLog", "init AiLogger is null!");
            throw new IllegalStateException("init AiLogger is null!");
        }
        logger = backend;
        enabled = true;
    }

    public static void logInfo(String tag, String msg) {
        if (logger != null && isInitialized()) {
            logger.info(tag, msg);
        }
    }

    private static boolean isInitialized() {
        if (!enabled) {
            Log.e("AiLog", "aiLogger is not init!");
            return false;
        }

        return true;
    }
}
