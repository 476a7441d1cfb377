/*
 * Stores upload settings for one upload category (TYPE) on one server (SERVE_TYPE): a key, a
 * token, a server address, the time they were fetched and their expiry, plus a file name, url and
 * uuid that come back after an upload. The class extends BaseDbModel and is saved through
 * QiNiuInfo_Table. Parcelling writes the superclass state first and then these fields in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class QiNiuInfo extends BaseDbModel {
    /**
     * Plain int markers for the type field; with SOURCE retention they add no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int TYPE_PIC = 1;   //图片或视频
        int TYPE_DOC = 2;   //文件
        int TYPE_VOICE = 3; //语音
        int TYPE_BUG_FEEDBACK = 4; //意见反馈
    }

    /**
     * Int markers for serverType; the database keys rows on type and serverType together with the
     * user.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SERVE_TYPE {
        int MAIN = 1;   //主服务器
        int CHAT = 2;   //聊天服务器
    }


    @SerializedName("type")
    public int type;

    @SerializedName("serverType")
    public int serverType;

    @SerializedName("key")
    public String key;

    @SerializedName("token")
    public String token;

    @SerializedName("server")
    public String server;

    @SerializedName("mDate")
    public Date mDate;

    @SerializedName("expires_at")
    public long mExpiresAtTime;  //获取到的有效时间

    @SerializedName("fileName")
    public String fileName;   // 存储成功后的文件名。仅意见反馈时有效。图片和文件不需要此字段

    @SerializedName("url")
    public String url;      //返回的图片视频有可能包含url

    @SerializedName("uuid")
    public String uuid;


    public QiNiuInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.serverType);
        dest.writeString(this.key);
        dest.writeString(this.token);
        dest.writeString(this.server);
        // -1 stands for a null date, so a Date whose epoch time is exactly -1 ms comes back as
        // null.
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeLong(this.mExpiresAtTime);
        dest.writeString(this.fileName);
        dest.writeString(this.url);
        dest.writeString(this.uuid);
    }

    protected QiNiuInfo(Parcel in) {
        // The superclass wrote its fields first, so it must read first to keep the stream aligned.
        super(in);
        this.type = in.readInt();
        this.serverType = in.readInt();
        this.key = in.readString();
        this.token = in.readString();
        this.server = in.readString();
        long tmpMDate = in.readLong();
        // Reverses the -1 sentinel written in writeToParcel.
        this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        this.mExpiresAtTime = in.readLong();
        this.fileName = in.readString();
        this.url = in.readString();
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<QiNiuInfo> CREATOR = new Parcelable.Creator<QiNiuInfo>() {
        @Override
        public QiNiuInfo createFromParcel(Parcel source) {
            return new QiNiuInfo(source);
        }

        @Override
        public QiNiuInfo[] newArray(int size) {
            return new QiNiuInfo[size];
        }
    };
}
