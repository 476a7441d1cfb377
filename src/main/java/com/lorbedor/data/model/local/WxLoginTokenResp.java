package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat access-token request.
 */
public class WxLoginTokenResp {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("openid")
    public String openid;
    @SerializedName("scope")
    public String scope;
    @SerializedName("errmsg")
    public String errmsg;
}
