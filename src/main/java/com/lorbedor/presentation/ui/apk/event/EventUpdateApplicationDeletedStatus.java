/*
 * Identifies one app within one APK by two ids; APKIconFragment matches on both.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventUpdateApplicationDeletedStatus {

    public String mAPKId;

    public String mAppId;

    public EventUpdateApplicationDeletedStatus(String apkId, String appId){
        mAPKId = apkId;
        mAppId = appId;
    }
}
