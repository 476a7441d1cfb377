/*
 * Holds three strings, a login token, an upload server and a url, and passes them through an
 * Android Parcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * None of the fields carry SerializedName, so if Gson handles this class it uses the Java field
 * names as JSON keys.
 */
public class NewH5WebViewEditorParam implements Parcelable {
    public String loginToken;
    public String uploadServer;
    public String getUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loginToken);
        dest.writeString(this.uploadServer);
        dest.writeString(this.getUrl);
    }

    public NewH5WebViewEditorParam() {
    }

    protected NewH5WebViewEditorParam(Parcel in) {
        this.loginToken = in.readString();
        this.uploadServer = in.readString();
        this.getUrl = in.readString();
    }

    public static final Creator<NewH5WebViewEditorParam> CREATOR = new Creator<NewH5WebViewEditorParam>() {
        @Override
        public NewH5WebViewEditorParam createFromParcel(Parcel source) {
            return new NewH5WebViewEditorParam(source);
        }

        @Override
        public NewH5WebViewEditorParam[] newArray(int size) {
            return new NewH5WebViewEditorParam[size];
        }
    };
}
