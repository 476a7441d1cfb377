/*
 * Bundles seven strings (upload and preview servers, tokens, html content, a key and a url) that
 * Gson reads and writes under the JSON names on each field, and passes them through an Android
 * Parcel. The parcel layout is the fields in declaration order, written by writeToParcel and read
 * back by the Parcel constructor.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalRichTextJsData implements Parcelable {
    @SerializedName("uploadServer")
    public String uploadServer;
    @SerializedName("token")
    public String token;
    @SerializedName("html")
    public String html;
    @SerializedName("key")
    public String mKey;
    @SerializedName("previewServer")
    public String previewServer;
    @SerializedName("loginToken")
    public String loginToken;
    @SerializedName("getUrl")
    public String getUrl;

    public LocalRichTextJsData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uploadServer);
        dest.writeString(this.token);
        dest.writeString(this.html);
        dest.writeString(this.mKey);
        dest.writeString(this.previewServer);
        dest.writeString(this.loginToken);
        dest.writeString(this.getUrl);
    }

    protected LocalRichTextJsData(Parcel in) {
        this.uploadServer = in.readString();
        this.token = in.readString();
        this.html = in.readString();
        this.mKey = in.readString();
        this.previewServer = in.readString();
        this.loginToken = in.readString();
        this.getUrl = in.readString();
    }

    public static final Creator<LocalRichTextJsData> CREATOR = new Creator<LocalRichTextJsData>() {
        @Override
        public LocalRichTextJsData createFromParcel(Parcel source) {
            return new LocalRichTextJsData(source);
        }

        @Override
        public LocalRichTextJsData[] newArray(int size) {
            return new LocalRichTextJsData[size];
        }
    };
}
