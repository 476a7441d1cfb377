/*
 * Describes one favorite entry as Gson reads it from JSON: the ids that place it in an app,
 * worksheet, view and row, plus app and worksheet display data, a title, a creation time and a
 * report id. The thirteen strings move through an Android Parcel in one fixed order, the order the
 * fields are declared. writeToParcel writes them, and both the Parcel constructor and
 * readFromParcel read them back, so all three must change together.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordCollectionBean implements Parcelable {
    @SerializedName("favoriteId")
    public String favoriteId;//收藏目标ID
    @SerializedName("appId")
    public String appId;//收藏目标所在的应用ID
    @SerializedName("worksheetId")
    public String worksheetId;//收藏目标所在的工作表ID
    @SerializedName("viewId")
    public String viewId;//收藏目标所在的视图ID
    @SerializedName("rowId")
    public String rowId;//目标ID（若为单条记录，即收藏目标）
    @SerializedName("appName")
    public String appName;//收藏目标所在应用名称
    @SerializedName("appIcon")
    public String appIcon;//收藏目标所在应用的图标
    @SerializedName("appIconUrl")
    public String appIconUrl;//收藏目标所在应用的图标链接
    @SerializedName("appColor")
    public String appColor;//收藏目标所在应用的颜色
    /**
     * Gson matches keys by exact case, so workSheetName with a capital S differs from the
     * worksheetId key above and must be kept as written.
     */
    @SerializedName("workSheetName")
    public String workSheetName;//收藏目标所在工作表的名称
    @SerializedName("title")
    public String title;//收藏目标显示的标题
    /**
     * Held as an unparsed string, so whatever time format the JSON carries is passed through
     * unchanged.
     */
    @SerializedName("createTime")
    public String createTime;//添加时间
    @SerializedName("reportId")
    public String mReportId;//统计Id

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.favoriteId);
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
        dest.writeString(this.appName);
        dest.writeString(this.appIcon);
        dest.writeString(this.appIconUrl);
        dest.writeString(this.appColor);
        dest.writeString(this.workSheetName);
        dest.writeString(this.title);
        dest.writeString(this.createTime);
        dest.writeString(this.mReportId);
    }

    /**
     * Fills an existing instance in place; it repeats the constructor's read sequence and must
     * follow it line for line.
     */
    public void readFromParcel(Parcel source) {
        this.favoriteId = source.readString();
        this.appId = source.readString();
        this.worksheetId = source.readString();
        this.viewId = source.readString();
        this.rowId = source.readString();
        this.appName = source.readString();
        this.appIcon = source.readString();
        this.appIconUrl = source.readString();
        this.appColor = source.readString();
        this.workSheetName = source.readString();
        this.title = source.readString();
        this.createTime = source.readString();
        this.mReportId = source.readString();
    }

    public RecordCollectionBean() {
    }

    protected RecordCollectionBean(Parcel in) {
        this.favoriteId = in.readString();
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
        this.appName = in.readString();
        this.appIcon = in.readString();
        this.appIconUrl = in.readString();
        this.appColor = in.readString();
        this.workSheetName = in.readString();
        this.title = in.readString();
        this.createTime = in.readString();
        this.mReportId = in.readString();
    }

    public static final Creator<RecordCollectionBean> CREATOR = new Creator<RecordCollectionBean>() {
        @Override
        public RecordCollectionBean createFromParcel(Parcel source) {
            return new RecordCollectionBean(source);
        }

        @Override
        public RecordCollectionBean[] newArray(int size) {
            return new RecordCollectionBean[size];
        }
    };
}
