/*
 * Carries a single APK id as the payload of a delete event.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventDeleteApk {
    public String mApkId;
    public EventDeleteApk(String apkId){
        mApkId = apkId;
    }
}
