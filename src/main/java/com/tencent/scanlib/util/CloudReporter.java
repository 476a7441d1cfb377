package com.tencent.scanlib.util;

import android.content.Context;

/**
 * Static wrapper around the common reporting component, configured from the constants below.
 */
public class CloudReporter {
    private static final String PRINT_URL = "https://sdk.scan.example/api/v1/data/device-info";
    private static final String ERROR_URL =  "https://sdk.scan.example/api/common/error-report";
    private static final String APP_NAME = "qbar";
    private static final String BIZ_CODE = "sdk";
    private static final String APP_VERSION = "QBarCode-v1.0.9.3";
    /**
     * 数据上报的初始化
     */
    public static void init(Context context) {
        // The device-info URL, error URL, app name, business code and version are passed in the
        // order shown; the final a() yields the config.
        final com.tencent.could.component.common.b.a.a appConfig = com.tencent.could.component.common.b.a.a.a()
                //打印设备信息url
                .b(PRINT_URL)
                //反馈错误信息url
                .c(ERROR_URL)
                //客户端业务
                .a(APP_NAME).d(BIZ_CODE)
                //APP version
                .e(APP_VERSION).a();

        com.tencent.could.component.common.b.a.b.e().a(context, appConfig);
    }

    /**
     * 上报错误日志信息
     * @param errorTag      错误标签
     * @param errorMessage  错误信息
     */
    public static void reportError(String errorTag,String errorMessage) {
        // An empty string goes as the third argument.
        com.tencent.could.component.common.b.a.b.e().a(errorTag, errorMessage, "");
    }
}
