package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The distribution channel the app was built for, read from the "CHANNEL" meta-data of the
 * application; a build without it belongs to the default channel.
 */
public class ChannelUtil {

    private static final String CHANNEL_DEFAULT = "official";
    private static final String CHANNEL_MARKET = "market";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String channel = info.metaData.getString("CHANNEL");
                if (!TextUtils.isEmpty(channel)) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return CHANNEL_DEFAULT;
    }

    public static String getChannelDefault() {
        return CHANNEL_DEFAULT;
    }

    public static String getChannelMarket() {
        return CHANNEL_MARKET;
    }
}
