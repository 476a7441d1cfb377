/*
 * Holds the result of a third-party login as parsed by Gson. It carries a success flag, user
 * credentials in the nested UserInfo, a state string, union and open ids, and the platform the
 * login came from. Both this class and UserInfo are Parcelable, with writeToParcel and the Parcel
 * constructor in matching order. isNull reports false for every instance.
 */
package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThirdAuthEntity implements Parcelable, IsNull {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdPlatformType {
        /**
         * These are the platform codes stored in platformType.
         */
        int WEIXIN = 1, XIAOMI = 2;
    }

    @SerializedName("success")
    public boolean success;
    @SerializedName("data")
    public UserInfo data;
    @SerializedName("state")
    public String state;
    @SerializedName("unionId")
    public String unionId;
    @SerializedName("openid")
    public String openId;
    public @ThirdPlatformType
    int platformType = ThirdPlatformType.WEIXIN;

    public ThirdAuthEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // data may be null, in which case readParcelable on the other side gives null; it loads
        // the object with UserInfo's class loader.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.state);
        dest.writeString(this.unionId);
        dest.writeString(this.openId);
        // The platform code is written last, as an int, and read last by the Parcel constructor.
        dest.writeInt(this.platformType);
    }

    protected ThirdAuthEntity(Parcel in) {
        this.success = in.readByte() != 0;
        this.data = in.readParcelable(UserInfo.class.getClassLoader());
        this.state = in.readString();
        this.unionId = in.readString();
        this.openId = in.readString();
        this.platformType = in.readInt();
    }

    public static final Parcelable.Creator<ThirdAuthEntity> CREATOR = new Parcelable.Creator<ThirdAuthEntity>() {
        @Override
        public ThirdAuthEntity createFromParcel(Parcel source) {
            return new ThirdAuthEntity(source);
        }

        @Override
        public ThirdAuthEntity[] newArray(int size) {
            return new ThirdAuthEntity[size];
        }
    };

    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Holds the username and password pair read from the "data" object and parcels them as two
     * strings in that order.
     */
    public static final class UserInfo implements Parcelable {

        @SerializedName("username")
        public String userName;
        @SerializedName("password")
        public String password;

        public UserInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.password);
        }

        protected UserInfo(Parcel in) {
            this.userName = in.readString();
            this.password = in.readString();
        }

        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }
}
