package com.lorbedor.data.model.net.passport;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

/**
 * Unread counts of the modules shown with badges.
 */
public class UnReadCount {
    @SerializedName("newFriends")
    public int newFriends;
    @SerializedName("task")
    public int task;
    @SerializedName("newTask")
    public int newTask;
    @SerializedName("invitedCalendars")
    public int invitedCalendars;
    @SerializedName("post")
    public int post;
    @SerializedName("approval")
    public int approval;
    @SerializedName("workflow")
    public WorkFlowUnreadCount mWorkFlowUnreadCount;
}
