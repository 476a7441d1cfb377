package com.lorbedor.data.model.net.chat;

import com.google.gson.annotations.SerializedName;

public class SessionMsgCount {
    @SerializedName("count")
    public int count;
}
