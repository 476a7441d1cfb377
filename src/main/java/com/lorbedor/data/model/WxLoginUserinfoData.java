package com.lorbedor.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat user-info request.
 */
public class WxLoginUserinfoData {
    @SerializedName("openid")
    public String openid;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public int sex;
    @SerializedName("language")
    public String language;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headimgurl;
}
