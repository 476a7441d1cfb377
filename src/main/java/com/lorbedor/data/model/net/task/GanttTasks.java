/*
 * Models one task in a Gantt chart: its name, time strings, status, event type and links to
 * ancestor, child and parent tasks, plus three in-memory display flags. getTimeType classifies the
 * task into a timing code from which of start time, deadline and completion time are present, and
 * from how completion and the current time compare with the deadline. Parceling carries every JSON
 * field except event, in a fixed order, and leaves out the three flags.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;

public class GanttTasks implements Parcelable {
    //0准时开始，1未按时开始，2未按时完成，3无时间，4未按时完成,5从未完成,6准时开始并准时完成,7准时完成,8完成但未开始,9完成但延期完成
    @SerializedName("taskId")
    public String taskId;

    @SerializedName("taskName")
    public String taskName;

    @SerializedName("startTime")
    public String start_time;

    @SerializedName("deadline")
    public String dead_line;

    @SerializedName("status")
    public int status;

    @SerializedName("completeTime")
    public String completeTime;

    @SerializedName("eventType")
    public String event; //TASK_CREATE：创建任务, TASK_DELETE：删除任务, TASK_REFRESH：刷新任务,TASK_COMPLETE：完成任务, TASK_EXECUTOR：更换执行者,TASK_START_TIME：开始时间变更, TASK_DEADLINE：截至时间变更, TASK_RELATION：关联任务,TASK_GROUP_REFRESH：从分组中移除, TASK_GROUP_ADD：从分组中添加

    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;

    @SerializedName("subTaskIds")
    public ArrayList<String> subTaskIds;

    @SerializedName("parentId")
    public String parentId;

    public boolean isExpend;
    public boolean isShow;
    public boolean isSubordinateTask;

    public GanttTasks() {
    }

    /**
     * The field order here must mirror writeToParcel; the ancestor and child id lists are rebuilt
     * as string lists, and event and the display flags are not restored.
     */
    protected GanttTasks(Parcel in) {
        taskId = in.readString();
        taskName = in.readString();
        start_time = in.readString();
        dead_line = in.readString();
        status = in.readInt();
        completeTime = in.readString();
        ancestorIds = in.createStringArrayList();
        subTaskIds = in.createStringArrayList();
        parentId = in.readString();
    }

    public static final Creator<GanttTasks> CREATOR = new Creator<GanttTasks>() {
        @Override
        public GanttTasks createFromParcel(Parcel in) {
            return new GanttTasks(in);
        }

        @Override
        public GanttTasks[] newArray(int size) {
            return new GanttTasks[size];
        }
    };

    public boolean isExpend() {
        return isExpend;
    }

    public boolean isShow() {
        return isShow;
    }

    //0准时开始，1未按时开始，2未按时完成，3无时间，4未按时完成,5从未完成,6准时开始并准时完成,7准时完成,8完成但未开始,9完成但延期完成
    public int getTimeType() {
        // Each date defaults to the current moment and is replaced by DateUtil.getDate, using the
        // yyyy-MM-dd HH:mm:ss pattern, only when its string is not blank.
        Date startTime = new Date();
        Date deadLine = new Date();
        Date complete_time = new Date();
        Long now = System.currentTimeMillis();
        if (!StringUtil.isBlank(start_time)) {
            startTime = DateUtil.getDate(start_time, "yyyy-MM-dd HH:mm:ss");
        }
        if (!StringUtil.isBlank(dead_line)) {
            deadLine = DateUtil.getDate(dead_line, "yyyy-MM-dd HH:mm:ss");
        }
        if (!StringUtil.isBlank(completeTime)) {
            complete_time = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
        }
        // With a start time only, the deadline is not consulted, so the result depends only on
        // whether a completion time exists.
        if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {//开始时间有完成时间没
            if (TextUtils.isEmpty(completeTime)) {//没完成
                return 1;
            } else {
                return 6;
            }
        } else if (TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line)) {//开始时间没完成时间有
            if (TextUtils.isEmpty(completeTime)) {//没完成
                if (now > deadLine.getTime()) {
                    return 5;
                } else {
                    return 2;
                }

            } else {
                if (complete_time.getTime() > deadLine.getTime()) {
                    return 8;
                } else {
                    return 7;
                }
            }
        } else if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(dead_line)) {//开始时间完成时间都有
            if (TextUtils.isEmpty(completeTime)) {//没完成
                if (now > deadLine.getTime()) {
                    return 4;
                } else {
                    return 0;
                }
            } else {
                if (complete_time.getTime() > deadLine.getTime()) {
                    return 9;
                } else {
                    return 6;
                }
            }
        } else if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(dead_line)) {//开始时间结束时间都没有
            if (TextUtils.isEmpty(completeTime)) {//没完成
                return 3;
            } else {
                return 7;
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(start_time);
        dest.writeString(dead_line);
        dest.writeInt(status);
        dest.writeString(completeTime);
        // The id lists go out as string lists, which matches createStringArrayList on read.
        dest.writeStringList(ancestorIds);
        dest.writeStringList(subTaskIds);
        dest.writeString(parentId);
    }
}
