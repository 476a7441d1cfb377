/*
 * Models a system inbox message by adding a message text, an event type and a source id to the
 * base message. Gson fills the source id from either "united_id" or "sourceId". EventType lists
 * the numeric kinds of system events. Its parcel data is the base fields followed by the three
 * fields added here.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageSystem extends MessageBase {
    @SerializedName("message")
    public String message;
    @SerializedName("event_type")
    public int eventType;
    /**
     * The field is named after the alternate key, but Gson fills it from "united_id" as well as
     * from "sourceId".
     */
    @SerializedName(value = "united_id", alternate = {"sourceId"})
    public String sourceId;

    /**
     * The constants run from 0 to 24 with no gaps, so the next free value is 25. Source retention
     * means only the int values remain at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        int NORMAL = 0;
        int SCHEDULE_APPROVE = 1;
        int TASK_APPROVE = 2;
        int GROUP_APPROVE = 3;
        int SCHEDULE_PUSH = 4;
        int TASK = 5;
        int COMPANY_APPROVE = 6;
        int FOLDER = 7;
        int COMPANY_INVITATION = 8;
        int FRIEND_APPROVE = 9;
        int ADMIN_APPROVE = 10;
        int KC_ROOT = 11;
        int KC_APPROVE = 12;
        int KC_NODE = 13;
        int POST_LIKE = 14;
        int APPROVAL = 15;
        int ATTENTANCE = 16;
        int ATTENTANCE_CALENDAR = 17;
        int WORKSHEET_SYSTEM = 18; // 工作表消息
        int WORKSHEET_ROW = 19; // 工作表记录消息
        int WORKFLOW = 20;
        int APK = 21;
        int APP = 22;
        int CustomPage = 23; // 自定义动作
        int PortalUser = 24; // 外部门户
    }

    public MessageSystem() {
    }

    @Override
    public String[] getEventInfo() {
        // eventContent must be non-null here. Unlike MessageSchedule, there is no blank check.
        return eventContent.split("\\|");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base fields, then message, eventType and sourceId, which is the order the
        // constructor reads them after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
        dest.writeInt(this.eventType);
        dest.writeString(this.sourceId);
    }

    protected MessageSystem(Parcel in) {
        super(in);
        this.message = in.readString();
        this.eventType = in.readInt();
        this.sourceId = in.readString();
    }

    public static final Parcelable.Creator<MessageSystem> CREATOR = new Parcelable.Creator<MessageSystem>() {
        @Override
        public MessageSystem createFromParcel(Parcel source) {
            return new MessageSystem(source);
        }

        @Override
        public MessageSystem[] newArray(int size) {
            return new MessageSystem[size];
        }
    };
}
