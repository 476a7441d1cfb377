/*
 * Represents one entry of a project's update feed, built on BaseDbModel. Its parcel form is
 * whatever BaseDbModel writes, followed by the five fields here. The reading constructor calls
 * super(in) first for the same reason, so both sides stay aligned. CREATOR rebuilds ProjectLog
 * through that constructor.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class ProjectLog extends BaseDbModel {


    @SerializedName("associated_account_id")
    public String associated_account_id;  //关联更新的用户的ID
    @SerializedName("associated_full_name")
    public String associated_full_name;   //关联更新用户的用户名：格式为“姓名（昵称）”
    @SerializedName("create_time")
    public String create_time;   //项目更新动态的更新时间（“yyyy-MM-dd HH:mm:ss”）
    @SerializedName("type")
    public int type;  //项目更新动态操作的优先级。值在0-4中，数字越大优先级越高
    @SerializedName("content")
    public String content;     //项目更新的具体内容


    public ProjectLog(){

    }


    protected ProjectLog(Parcel in) {
        // super(in) must consume the base fields before these reads, matching super.writeToParcel
        // at the start of writeToParcel.
        super(in);
        this.associated_account_id = in.readString();
        this.associated_full_name = in.readString();
        this.create_time = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first; the five fields follow in the order the constructor reads
        // them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.associated_account_id);
        dest.writeString(this.associated_full_name);
        dest.writeString(this.create_time);
        dest.writeInt(this.type);
        dest.writeString(this.content);
    }

    /**
     * Declared here so that parcels holding a ProjectLog are rebuilt as ProjectLog and not through
     * any creator in BaseDbModel.
     */
    public static final Parcelable.Creator<ProjectLog> CREATOR = new Parcelable.Creator<ProjectLog>() {
        @Override
        public ProjectLog createFromParcel(Parcel source) {
            return new ProjectLog(source);
        }

        @Override
        public ProjectLog[] newArray(int size) {
            return new ProjectLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
