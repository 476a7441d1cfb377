/*
 * Notification event filled by Gson from the SerializedName keys and passed between components as
 * a Parcel, with a nested NotifiyExtra for entity, view, app and url details. The dtype code,
 * listed in DType, drives both helpers: getSessionType turns it into an int session type and
 * getType turns it into a lowercase name, while the separate type field is used by neither. The
 * Parcel constructor and readFromParcel read the fields in the same order that writeToParcel
 * writes them, so all three must change together.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventNewNotify implements Parcelable{

    /**
     * Source retention only: DType exists at compile time as a named set of the codes 0 to 7 and
     * constrains nothing at runtime.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface DType {
        int POST = 0;
        int SYSTEM = 1;
        int CALENDAR = 2;
        int TASK = 3;
        int KNOWLEDGE = 4;
        int HR = 5;
        int WORKSHEET = 6;
        int WORKFLOW = 7;
    }

    @SerializedName("aid")
    public String aid;
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("msg")
    public String msg;
    @SerializedName("dtype")
    @DType
    public int dtype;
    /**
     * weak and isSilent are booleans stored in the Parcel as one byte each, 1 or 0.
     */
    @SerializedName("weak")
    public boolean weak;
    @SerializedName("extra")
    public NotifiyExtra mNotifiyExtra;
    @SerializedName("isSilent")
    public boolean isSilent;

    public EventNewNotify() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.msg);
        dest.writeInt(this.dtype);
        dest.writeByte(this.weak ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name of mNotifiyExtra, which lets readParcelable
        // rebuild it with NotifiyExtra's class loader; a null extra reads back as null.
        dest.writeParcelable(this.mNotifiyExtra, flags);
        dest.writeByte(this.isSilent ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing instance from a Parcel, in the same order as the Parcel constructor
     * below.
     */
    public void readFromParcel(Parcel source) {
        this.aid = source.readString();
        this.type = source.readInt();
        this.name = source.readString();
        this.msg = source.readString();
        this.dtype = source.readInt();
        this.weak = source.readByte() != 0;
        this.mNotifiyExtra = source.readParcelable(NotifiyExtra.class.getClassLoader());
        this.isSilent = source.readByte() != 0;
    }

    protected EventNewNotify(Parcel in) {
        this.aid = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.msg = in.readString();
        this.dtype = in.readInt();
        this.weak = in.readByte() != 0;
        this.mNotifiyExtra = in.readParcelable(NotifiyExtra.class.getClassLoader());
        this.isSilent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EventNewNotify> CREATOR = new Parcelable.Creator<EventNewNotify>() {
        @Override
        public EventNewNotify createFromParcel(Parcel source) {
            return new EventNewNotify(source);
        }

        @Override
        public EventNewNotify[] newArray(int size) {
            return new EventNewNotify[size];
        }
    };

    // Maps the notification's dtype to the session type used by the chat list
    public int getSessionType() {
        // For CALENDAR and above the result is dtype plus 3; for example, WORKSHEET 6 gives 9.
        // POST 0 and SYSTEM 1 give 4 and 3, and any code outside 0 to 7 gives -1.
        switch (dtype) {
            case DType.POST:
                return 4;
            case DType.SYSTEM:
                return 3;
            case DType.CALENDAR:
                return 5;
            case DType.KNOWLEDGE:
                return 7;
            case DType.TASK:
                return 6;
            case DType.HR:
                return 8;
            case DType.WORKSHEET:
                return 9;
            case DType.WORKFLOW:
                return 10;
            default:
                return -1;
        }
    }

    public String getType() {
        // Unknown dtype values fall through the switch to the empty string, so callers never get
        // null.
        switch (dtype) {
            case DType.POST:
                return "post";
            case DType.SYSTEM:
                return "system";
            case DType.CALENDAR:
                return "calendar";
            case DType.KNOWLEDGE:
                return "knowledge";
            case DType.TASK:
                return "task";
            case DType.HR:
                return "hr";
            case DType.WORKSHEET:
                return "worksheet";
            case DType.WORKFLOW:
                return "workflow";
        }
        return "";
    }

    public static class NotifiyExtra implements Parcelable{

        /**
         * These keys are read from the extra object; its type is separate from the outer event's
         * type and dtype.
         */
        @SerializedName("entityid")
        public String mEntityId;
        @SerializedName("type")
        public int type;
        @SerializedName("uniqueid")
        public String mUniqueId;
        @SerializedName("viewid")
        public String viewid;
        @SerializedName("appid")
        public String appid;
        @SerializedName("url")
        public String url;

        public NotifiyExtra() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mEntityId);
            dest.writeInt(this.type);
            dest.writeString(this.mUniqueId);
            dest.writeString(this.viewid);
            dest.writeString(this.appid);
            dest.writeString(this.url);
        }

        /**
         * Reads in the order NotifiyExtra.writeToParcel writes: entity id, type, unique id, view
         * id, app id, url.
         */
        protected NotifiyExtra(Parcel in) {
            this.mEntityId = in.readString();
            this.type = in.readInt();
            this.mUniqueId = in.readString();
            this.viewid = in.readString();
            this.appid = in.readString();
            this.url = in.readString();
        }

        public static final Creator<NotifiyExtra> CREATOR = new Creator<NotifiyExtra>() {
            @Override
            public NotifiyExtra createFromParcel(Parcel source) {
                return new NotifiyExtra(source);
            }

            @Override
            public NotifiyExtra[] newArray(int size) {
                return new NotifiyExtra[size];
            }
        };
    }
}
