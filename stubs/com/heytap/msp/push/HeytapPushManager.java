// Stand-in for the OPPO/Heytap push SDK (vendor aar, not served). No Heytap push service exists here: push is not
// supported and there is never a register id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }

    public static void unRegister() {
    }

    public static String getRegisterID() {
        return null;
    }
}
