/*
 * Carries one APK id; APKIconFragment marks its APK deleted when the ids match.
 */
package com.lorbedor.presentation.ui.apk.event;

public class EventUpdateDeletedStatus {

    public String mAPKId;

    public EventUpdateDeletedStatus(String apkId){
        mAPKId = apkId;
    }
}
