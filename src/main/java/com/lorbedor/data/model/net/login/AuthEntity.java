package com.lorbedor.data.model.net.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.local.base.BaseDbModel;

/**
 * The tokens of a login; stored in the AuthEntity table, keyed by curUserId and id. A reply
 * without access_token counts as null.
 */
public class AuthEntity extends BaseDbModel implements IsNull {
    public int id = 1;
    @SerializedName("access_token")
    public String access_token;
    @SerializedName("expires_in")
    public String expires_in;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("sessionID")
    public String sessionID;

    public AuthEntity() {
    }

    @Override
    public boolean isNull() {
        return TextUtils.isEmpty(access_token);
    }

    protected AuthEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.access_token = in.readString();
        this.expires_in = in.readString();
        this.refresh_token = in.readString();
        this.sessionID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.access_token);
        dest.writeString(this.expires_in);
        dest.writeString(this.refresh_token);
        dest.writeString(this.sessionID);
    }

    public static final Parcelable.Creator<AuthEntity> CREATOR = new Parcelable.Creator<AuthEntity>() {
        @Override
        public AuthEntity createFromParcel(Parcel source) {
            return new AuthEntity(source);
        }

        @Override
        public AuthEntity[] newArray(int size) {
            return new AuthEntity[size];
        }
    };
}
