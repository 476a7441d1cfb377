/*
 * Carries a request to open an APK from an inbox entry: a load type, an APK id and optional
 * fetched data. It can be written to and rebuilt from a Parcel, and the Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.lorbedor.data.model.net.apk.ApkOutData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventApkInboxJump implements Parcelable{

    public int mLoadType;

    public String mApkId;

    public ApkOutData mApkOutData;

    /**
     * Leaves mApkOutData null; writeParcelable records the null and readParcelable gives it back
     * as null.
     */
    public EventApkInboxJump(int loadType, String apkId){
        mLoadType = loadType;
        mApkId = apkId;
    }

    public EventApkInboxJump(int loadType, String apkId, ApkOutData apkOutData){
        mLoadType = loadType;
        mApkId = apkId;
        mApkOutData = apkOutData;
    }

    protected EventApkInboxJump(Parcel in) {
        mLoadType = in.readInt();
        mApkId = in.readString();
        mApkOutData = in.readParcelable(ApkOutData.class.getClassLoader());
    }

    public static final Creator<EventApkInboxJump> CREATOR = new Creator<EventApkInboxJump>() {
        @Override
        public EventApkInboxJump createFromParcel(Parcel in) {
            return new EventApkInboxJump(in);
        }

        @Override
        public EventApkInboxJump[] newArray(int size) {
            return new EventApkInboxJump[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLoadType);
        dest.writeString(mApkId);
        dest.writeParcelable(mApkOutData, flags);
    }

    /**
     * With source retention these constants are checked only by lint at compile time; at run time
     * the values are plain ints 0, 1 and 2.
     */
    @IntDef({
            LoadType.FIND_APK_IN_LOCAL,
            LoadType.UPDATE_LOCAL_APK_AND_OPEN,
            LoadType.FIND_APK_IN_LOCAL_FROM_LAUNCHER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadType{
        //直接查找本地的数据
        int FIND_APK_IN_LOCAL = 0;

        //需要先更新，再打开
        int UPDATE_LOCAL_APK_AND_OPEN = 1;

        //需要在本地查找，如果本地没有，则需要更新并打开
        int FIND_APK_IN_LOCAL_FROM_LAUNCHER = 2;
    }
}
