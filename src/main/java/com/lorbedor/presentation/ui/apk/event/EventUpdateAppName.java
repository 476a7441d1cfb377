/*
 * Carries a new app name together with the APK id and app id it applies to.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventUpdateAppName {

    public String mApkId;

    public String mAppId;

    public String mAppName;

    public EventUpdateAppName(String apkId, String appId, String appName){
        mApkId = apkId;
        mAppId = appId;
        mAppName = appName;
    }
}
