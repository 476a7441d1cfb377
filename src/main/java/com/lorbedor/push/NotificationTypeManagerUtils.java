/*
 * Defines the integer codes stored under last_register_success_notify_type for each push channel,
 * and checks whether Google Play services are available.
 */
package com.lorbedor.push;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationTypeManagerUtils {

    /**
     * SOURCE retention means the annotation is not kept in the compiled class; callers use the
     * constants as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterNotifyType {
        int LorbedorSocket = 1;
        int FCM = 2;
        int MiNotify = 3;
        int HwNotify = 4;
        int VivoNotify = 5;
        int MiTouchuan = 6;
        int OppoNotify = 7;
    }

    /**
     * Returns true only for SUCCESS; any other availability status, such as missing or outdated
     * services, returns false.
     */
    public boolean isSupportGoogleService(Context context){
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }
}
