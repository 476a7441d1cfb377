/*
 * Carries a single APK id for a lookup event.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventFindApkFromService {
    public String mApkId;

    public EventFindApkFromService(String apkId){
        mApkId = apkId;
    }
}
