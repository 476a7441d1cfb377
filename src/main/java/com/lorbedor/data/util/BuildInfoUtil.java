/*
 * Static helpers that report device identity, the OS name and version, and a last-known location
 * string. Device ids come from ANDROID_ID or, on older releases, from the telephony service, and
 * getDeviceId keeps its first result in SharedPreferences. Location is shared static state:
 * setLatLng stores it and getLngLat formats it.
 */
package com.lorbedor.data.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dalteza.assist.L;

public class BuildInfoUtil {

    /**
     * Built once when the class loads, joining manufacturer and model with a hyphen.
     */
    public static final String DEVICE_INFO = android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL;
    public static final String DEVICE_MODEL = android.os.Build.MODEL;

    /**
     * 首次读取系统 ANDROID_ID 并缓存，在没删除应用数据的前提下deviceid相同
     *
     * @param context
     * @return deviceId
     */
    public static String getDeviceId(Context context) {
        // Cached under "deviceid" in the private preferences file "key"; once stored, later calls
        // return it without asking the system, until app data is cleared.
        SharedPreferences spf = context.getSharedPreferences("key", Context.MODE_PRIVATE);
        String deviceId = spf.getString("deviceid", "");
        Log.d("获取deviceid", "开始...     " + deviceId);
        // A missing or empty cached value triggers a fresh ANDROID_ID read, which is written back
        // with apply(), so the write completes asynchronously.
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            spf.edit().putString("deviceid", deviceId).apply();
            Log.d("获取deviceid", "系统...     " + deviceId);
        }
        Log.d("获取deviceid", deviceId);
        return deviceId;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        String imei = "-1";
        // From Android 10 (Q) on, ANDROID_ID is used on its own; below that, the telephony id is
        // tried first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Runtime permission checks exist only from Android 6 (M); below M no check is made,
            // and without the permission from M on the result stays "-1".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限时返回 -1
                    return imei;
                }
            }
            // From Android 8 (O), getImei() is preferred with getDeviceId() as its fallback; when
            // getDeviceId() returns null, ANDROID_ID is used instead.
            if (mTelephonyMgr.getDeviceId() != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    imei = mTelephonyMgr.getImei() != null ? mTelephonyMgr.getImei() : mTelephonyMgr.getDeviceId();
                } else {
                    imei = mTelephonyMgr.getDeviceId();
                }
            } else {
                imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        L.d("deviceId", imei);
        return imei;
    }

    /**
     * 判断是否已获得权限
     *
     * @param permissions
     * @return
     */
    public static boolean hasPermission(Context context, String permissions) {
        return ContextCompat.checkSelfPermission(context, permissions) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null until setLatLng is first called, and shared by every caller of this class.
     */
    private static String mLng;
    private static String mLat;

    public static void setLatLng(double dLat, double dLng) {
        mLat = String.valueOf(dLat);
        mLng = String.valueOf(dLng);
    }

    /**
     * Longitude comes first: after setLatLng(31.2, 121.5) this returns "121.5,31.2"; before any
     * call both parts are empty, and "" is returned instead of a bare comma.
     */
    public static String getLngLat() {
        if (TextUtils.isEmpty(mLat)) {
            mLat = "";
        }
        if (TextUtils.isEmpty(mLng)) {
            mLng = "";
        }

        String sLngLat = mLng + "," + mLat;
        if (",".equals(sLngLat)) {
            return "";
        }
        return sLngLat;
    }

    public static String getOS() {
        return "Android";
    }

    public static String getOSVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }
}
