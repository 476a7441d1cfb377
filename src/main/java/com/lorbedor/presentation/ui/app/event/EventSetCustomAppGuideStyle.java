/*
 * Carries an app id, an int mode and an AppDetailData, and makes the three Parcelable.
 */
package com.lorbedor.presentation.ui.app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EventSetCustomAppGuideStyle implements Parcelable {

    public AppDetailData mAppDetailData;
    public String appId;
    public int currentMode;

    /**
     * The constructor takes appId, currentMode, then appDetailData. The parcel uses a different
     * order: AppDetailData first, then appId, then currentMode.
     */
    public EventSetCustomAppGuideStyle(String appId, int currentMode, AppDetailData appDetailData) {
        this.appId = appId;
        this.currentMode = currentMode;
        mAppDetailData = appDetailData;
    }

    /**
     * writeToParcel and the Parcel constructor must use the same order, since parcel entries are
     * read by position. Reading the int before the string would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppDetailData, flags);
        dest.writeString(this.appId);
        dest.writeInt(this.currentMode);
    }

    protected EventSetCustomAppGuideStyle(Parcel in) {
        // AppDetailData's class loader resolves the nested object's creator.
        this.mAppDetailData = in.readParcelable(AppDetailData.class.getClassLoader());
        this.appId = in.readString();
        this.currentMode = in.readInt();
    }

    public static final Parcelable.Creator<EventSetCustomAppGuideStyle> CREATOR = new Parcelable.Creator<EventSetCustomAppGuideStyle>() {
        @Override
        public EventSetCustomAppGuideStyle createFromParcel(Parcel source) {
            return new EventSetCustomAppGuideStyle(source);
        }

        @Override
        public EventSetCustomAppGuideStyle[] newArray(int size) {
            return new EventSetCustomAppGuideStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
