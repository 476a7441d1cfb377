package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

public class AppAuthEntity {
    @SerializedName("access_token")
    public String accessToken;
}
