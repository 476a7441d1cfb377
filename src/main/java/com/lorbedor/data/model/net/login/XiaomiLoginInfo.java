package com.lorbedor.data.model.net.login;

import com.google.gson.annotations.SerializedName;

public class XiaomiLoginInfo {
    @SerializedName("openId")
    public String openId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headimgurl")
    public String headimgurl;
}
