package com.lorbedor.data.model.net.schedule;

import com.google.gson.annotations.SerializedName;

public class ScheduleShareUrl {
    @SerializedName("shareUrl")
    public String shareUrl;
}
