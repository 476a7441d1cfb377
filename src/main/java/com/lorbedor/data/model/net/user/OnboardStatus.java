package com.lorbedor.data.model.net.user;

import com.google.gson.annotations.SerializedName;

public class OnboardStatus {
    @SerializedName("isCreateGroup")
    public boolean isCreateGroup;
    @SerializedName("isCreateTask")
    public boolean isCreateTask;
    @SerializedName("isCreateKc")
    public boolean isCreateKc;
    @SerializedName("isCreateCalendar")
    public boolean isCreateCalendar;
    @SerializedName("isCreateWorkShet")
    public boolean isCreateWorkShet;
}
