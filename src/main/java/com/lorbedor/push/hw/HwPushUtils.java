package com.lorbedor.push.hw;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import com.lorbedor.app.common.LorbedorApp;

public class HwPushUtils {

    private static final String META_APP_ID = "com.huawei.hms.client.appid";

    /**
     * The app's HMS app id, from the "com.huawei.hms.client.appid" meta-data of the application
     * (written "appid=&lt;id&gt;"); null when the app declares none.
     */
    public static String getCurrentHwAppId() {
        Context context = LorbedorApp.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(META_APP_ID);
            if (value == null) {
                return null;
            }
            String appId = String.valueOf(value);
            return appId.startsWith("appid=") ? appId.substring("appid=".length()) : appId;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
