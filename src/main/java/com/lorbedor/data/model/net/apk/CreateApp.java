package com.lorbedor.data.model.net.apk;

import com.google.gson.annotations.SerializedName;

public class CreateApp {
    @SerializedName("appId")
    public String appId;
    @SerializedName("iconUrl")
    public String iconUrl;
}
