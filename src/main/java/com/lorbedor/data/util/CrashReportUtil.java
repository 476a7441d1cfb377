package com.lorbedor.data.util;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Hands caught exceptions to the crash report service.
 */
public class CrashReportUtil {

    public static void postCatchedException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
