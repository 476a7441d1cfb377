package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentInstalledApps {
    @SerializedName("apps")
    public List<ExtendedApp> mRecentApps;
    @SerializedName("count")
    public int count;

    public boolean isValid() {
        return mRecentApps != null && mRecentApps.size() > 0;
    }
}
