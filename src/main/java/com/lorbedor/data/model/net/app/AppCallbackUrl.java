package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

public class AppCallbackUrl {
    @SerializedName("url")
    public String url;
}
