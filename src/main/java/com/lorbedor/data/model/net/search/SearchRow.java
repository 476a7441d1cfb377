package com.lorbedor.data.model.net.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A worksheet record found by the global search, with its worksheet and app.
 */
public class SearchRow implements Parcelable {
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("rowId")
    private String rowId;
    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("name")
    private String name;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("color")
    private String color;
    @SerializedName("titleControlId")
    private String titleControlId;
    @SerializedName("title")
    private String title;
    @SerializedName("formatTitle")
    private String formatTitle;
    @SerializedName("value")
    private String value;

    public SearchRow() {
    }

    protected SearchRow(Parcel in) {
        this.itemId = in.readString();
        this.rowId = in.readString();
        this.appId = in.readString();
        this.appName = in.readString();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.color = in.readString();
        this.titleControlId = in.readString();
        this.title = in.readString();
        this.formatTitle = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.rowId);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeString(this.color);
        dest.writeString(this.titleControlId);
        dest.writeString(this.title);
        dest.writeString(this.formatTitle);
        dest.writeString(this.value);
    }

    public static final Creator<SearchRow> CREATOR = new Creator<SearchRow>() {
        @Override
        public SearchRow createFromParcel(Parcel source) {
            return new SearchRow(source);
        }

        @Override
        public SearchRow[] newArray(int size) {
            return new SearchRow[size];
        }
    };

    public String getItemId() {
        return itemId;
    }

    public String getRowId() {
        return rowId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getColor() {
        return color;
    }

    public String getTitleControlId() {
        return titleControlId;
    }

    public String getTitle() {
        return title;
    }

    public String getFormatTitle() {
        return formatTitle;
    }

    public void setFormatTitle(String formatTitle) {
        this.formatTitle = formatTitle;
    }

    public String getValue() {
        return value;
    }
}
