package com.lorbedor.data.model.net.app;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * An app extending the workspace: an Android app to open, or a web app behind callbackUrl.
 */
public class ExtendedApp {
    @SerializedName("app_key")
    public String appKey;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("android_package")
    public String androidPackage;
    @SerializedName("android_activity")
    public String androidActivity;
    @SerializedName("android_download_url")
    public String androidDownloadUrl;
    @SerializedName("callback_url")
    public String callbackUrl;

    /**
     * True when the app is an Android app (it names a package to open).
     */
    public boolean applicationAvailable() {
        return !TextUtils.isEmpty(androidPackage);
    }
}
