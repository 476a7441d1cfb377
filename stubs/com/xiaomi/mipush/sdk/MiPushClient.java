// Stand-in for the Xiaomi push SDK (vendor jar, not served). No MiPush service exists here: registering does
// nothing and there is never a registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void clearNotification(Context context) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
