package com.tencent.scanlib.util;

import android.content.Context;

import com.tencent.could.component.common.config.AppConfig;
import com.tencent.could.component.common.config.SdkContext;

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
        // The app name, business code and version go into the config; the report addresses are
        // not part of it.
        final AppConfig appConfig = AppConfig.newBuilder()
                //客户端业务
                .setAppId(APP_NAME).setChannel(BIZ_CODE)
                //APP version
                .setSdkVersion(APP_VERSION).build();
        SdkContext.getInstance().init(context, appConfig);
    }

    /**
     * 上报错误日志信息
     * @param errorTag      错误标签
     * @param errorMessage  错误信息
     */
    public static void reportError(String errorTag,String errorMessage) {
        // An empty string goes as the third argument.
        SdkContext.getInstance().report(errorTag, errorMessage, "");
    }
}
