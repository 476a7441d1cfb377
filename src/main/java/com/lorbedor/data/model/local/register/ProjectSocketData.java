/*
 * Holds one decoded event whose public fields Gson fills from JSON, and whose Parcelable methods
 * copy it between Android components. EventType groups string constants for task changes and
 * worksheet-row changes that can be compared with event.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.FolderGanttCharge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ProjectSocketData implements Parcelable {

    /**
     * Gson accepts either "eventType" or "event" in incoming JSON and writes the value back under
     * "eventType".
     */
    @SerializedName(alternate = "event", value = "eventType")
    public String event;
    @SerializedName("taskId")
    public String taskId;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("deadline")
    public String deadline;
    /**
     * This is parcelled as a nested Parcelable, so FolderGanttCharge must provide the CREATOR that
     * readParcelable looks up in the parcel constructor.
     */
    @SerializedName("charge")
    public FolderGanttCharge charge;
    /**
     * It is a primitive, so a JSON message without status leaves it at 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("completeTime")
    public String completeTime;
    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;
    @SerializedName("subtaskIds")
    public ArrayList<String> subtaskIds;
    @SerializedName("parentId")
    public String parentId;

    @SerializedName("rowid")
    public String rowId;
    @SerializedName("controlid")
    public String controlid;

    @SerializedName("title")
    public String title;
    @SerializedName("accountId")
    public String mAccountId;

    public ProjectSocketData() {
    }

    /**
     * Writes fifteen fields in a fixed order that the parcel constructor reads back one for one.
     * Adding, removing or moving a field on only one side shifts every later read onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeString(this.startTime);
        dest.writeString(this.deadline);
        dest.writeParcelable(this.charge, flags);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        // writeStringList stores a null list as a marker, so createStringArrayList returns null
        // instead of an empty list.
        dest.writeStringList(this.ancestorIds);
        dest.writeStringList(this.subtaskIds);
        dest.writeString(this.parentId);
        dest.writeString(this.rowId);
        dest.writeString(this.controlid);
        dest.writeString(this.title);
        dest.writeString(this.mAccountId);
    }

    protected ProjectSocketData(Parcel in) {
        this.event = in.readString();
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.startTime = in.readString();
        this.deadline = in.readString();
        // The FolderGanttCharge class loader is passed so that the nested object's class can be
        // resolved when the parcel is read.
        this.charge = in.readParcelable(FolderGanttCharge.class.getClassLoader());
        this.status = in.readInt();
        this.completeTime = in.readString();
        this.ancestorIds = in.createStringArrayList();
        this.subtaskIds = in.createStringArrayList();
        this.parentId = in.readString();
        this.rowId = in.readString();
        this.controlid = in.readString();
        this.title = in.readString();
        this.mAccountId = in.readString();
    }

    public static final Creator<ProjectSocketData> CREATOR = new Creator<ProjectSocketData>() {
        @Override
        public ProjectSocketData createFromParcel(Parcel source) {
            return new ProjectSocketData(source);
        }

        @Override
        public ProjectSocketData[] newArray(int size) {
            return new ProjectSocketData[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Source retention removes the annotation at runtime, so it serves only as a namespace for the
     * string constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        String U_name = "U_name";
        String U_time = "U_time";
        String U_parents = "U_parents";
        String U_status = "U_status";
        String U_subtaskIds = "U_subtaskIds";
        String D_task = "D_task";
        String A_task = "A_task";
        String Pull_subtaskIds = "Pull_subtaskIds";
        String Push_subtaskIds = "Push_subtaskIds";
        //添加记录
        String WORKSHEET_ADD_ROWS = "add_rows";
        //恢复记录
        String WORKSHEET_RES_ROWS = "res_rows";
        //移除记录
        String WORKSHEET_REM_ROWS = "rem_rows";
        //删除记录
        String WORKSHEET_DEL_ROWS = "del_rows";
        //清空记录
        String WORKSHEET_CLEAR_ROWS = "clear_rows";
        //修改表
        String WORKSHEET_EDIT = "edit_wd";
        //更新拥有者
        String WORKSHEET_UPDATE_OWNER = "upt_owner";
        //更新数据
        String WORKSHEET_UPDATE_DATA = "upt_data";
    }
}
