// Stand-in for com.umeng.commonsdk.UMConfigure of the Umeng analytics SDK (com.umeng.umsdk:common;
// its classes fail bytecode verification here and it reports to Umeng's servers). Sends nothing;
// isInit only tells whether init was called.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean isInit = false;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
