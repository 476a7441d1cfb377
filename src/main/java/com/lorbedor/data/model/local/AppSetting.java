/*
 * Settings record that Gson fills from the JSON keys named in the SerializedName annotations, that
 * AppSetting_Table persists, and that travels between components as a Parcelable. The is*Disabled
 * checks read the forbidSuites string, while writeToParcel and the Parcel constructor copy the
 * fields declared here in one fixed order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class AppSetting extends BaseDbModel implements Parcelable {

    @SerializedName("workflowBatchGetDataLimitCount")
    public int workflowBatchGetDataLimitCount;//批量获取工作流数据数

    @SerializedName("worktableBatchOperateDataLimitCount")
    public int worktableBatchOperateDataLimitCount;//工作表记录批量操作数

    @SerializedName("fileUploadLimitSize")
    public int fileUploadLimitSize;//文件上传限制大小

    @SerializedName("downloadAppRedirectUrl")
    public String downloadAppRedirectUrl;//下载客户端跳转地址

    @SerializedName("onlyAdminCreateApp")
    public boolean onlyAdminCreateApp;//只有管理员能创建应用

    @SerializedName("hideDownloadApp")
    public boolean hideDownloadApp;//隐藏客户端下载

    @SerializedName("forbidSuites")
    public String forbidSuites;

    /**
     * Without SerializedName, Gson maps this by the field name itself.
     */
    public String createAppDicts;

    /**
     * Each suite check is a substring test for one digit: forbidSuites "1,3" disables posts and
     * schedules only, and null or empty disables nothing.
     */
    public boolean isPostDisabled() {
        return !TextUtils.isEmpty(forbidSuites) && forbidSuites.contains("1");
    }

    public boolean isTaskDisabled() {
        return !TextUtils.isEmpty(forbidSuites) && forbidSuites.contains("2");
    }

    public boolean isScheduleDisabled() {
        return !TextUtils.isEmpty(forbidSuites) && forbidSuites.contains("3");
    }

    public boolean isKnowledgeDisabled() {
        return !TextUtils.isEmpty(forbidSuites) && forbidSuites.contains("4");
    }

    public boolean isHrDisabled() {
        return !TextUtils.isEmpty(forbidSuites) && forbidSuites.contains("5");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order; swapping two writeInt calls
        // would silently swap those limits.
        dest.writeInt(this.workflowBatchGetDataLimitCount);
        dest.writeInt(this.worktableBatchOperateDataLimitCount);
        dest.writeInt(this.fileUploadLimitSize);
        dest.writeString(this.downloadAppRedirectUrl);
        // Booleans go out as one byte, 1 or 0, and the reader takes any non-zero byte as true.
        dest.writeByte(this.onlyAdminCreateApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideDownloadApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.forbidSuites);
        dest.writeString(this.createAppDicts);
    }

    public AppSetting() {
    }

    protected AppSetting(Parcel in) {
        this.workflowBatchGetDataLimitCount = in.readInt();
        this.worktableBatchOperateDataLimitCount = in.readInt();
        this.fileUploadLimitSize = in.readInt();
        this.downloadAppRedirectUrl = in.readString();
        this.onlyAdminCreateApp = in.readByte() != 0;
        this.hideDownloadApp = in.readByte() != 0;
        this.forbidSuites = in.readString();
        this.createAppDicts = in.readString();
    }

    public static final Parcelable.Creator<AppSetting> CREATOR = new Parcelable.Creator<AppSetting>() {
        @Override
        public AppSetting createFromParcel(Parcel source) {
            return new AppSetting(source);
        }

        @Override
        public AppSetting[] newArray(int size) {
            return new AppSetting[size];
        }
    };
}
