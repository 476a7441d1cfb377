/*
 * Describes one calendar event in full as the server returns it: timing, place, creator, members,
 * third-party users, reminders, repeat rules, category and attachments. Gson fills the public
 * fields from the JSON keys. The class round-trips through an Android Parcel by writing and
 * reading every field in one fixed order. Two source-only annotation types hold int constants for
 * color and type, and events compare equal by event id alone.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ScheduleDetail implements Parcelable {
    /**
     * Kept only in source, so the constants act as named ints at compile time and leave nothing
     * behind at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleColor {
        /**
         * Red through Yellow take 0 to 6 in a row, while Task at 102 and Work at 99 lie outside
         * that run.
         */
        int Red = 0;
        int Purple = 1;
        int Cyan = 2;
        int Orange = 3;
        int Blue = 4;
        int Green = 5;
        int Yellow = 6;
        int Task = 102;
        int Work = 99;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleType {
        /**
         * PRIVATE is 0, so the type field of a ScheduleDetail built with the no-arg constructor
         * and no JSON type value already equals PRIVATE.
         */
        int PUBLIC = 1;
        int PRIVATE = 0;
    }

    @SerializedName("event_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("begin_date")
    public String beginDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("is_all_day_event")
    public boolean isAllDay;
    @SerializedName("address")
    public String address;
    @SerializedName("event_description")
    public String description;
    @SerializedName("type")
    public int type;
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("color")
    public int color;
    @SerializedName("is_recurring")
    public boolean isRecurring;
    @SerializedName("is_from_task")
    public boolean isFromTask;
    @SerializedName("is_private_event")
    public boolean isPrivate;
    @SerializedName("event_recurring_time")
    public String recurringTime;
    @SerializedName("create_time")
    public String createTime;
    /**
     * Members, attachments and thirdPartyUsers are declared as List or ArrayList. The Parcel
     * constructor always rebuilds each as an ArrayList, or as null if null was written.
     */
    @SerializedName("event_members")
    public List<ScheduleUser> members;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("remind_time")
    public int remindTime;
    @SerializedName("reminder_type")
    public int reminderType;
    @SerializedName("voice_remind")
    public boolean voiceRemind;
    @SerializedName("attachments")
    public ArrayList<ScheduleFile> attachments;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("repeat_interval")
    public int repeatInterval;
    @SerializedName("repeat_end_date")
    public String repeatEndDate;
    @SerializedName("repeat_week_day")
    public int repeatWeekDay;
    @SerializedName("repeat_times")
    public int repeatTimes;
    @SerializedName("repeat_frequency")
    public int repeatFrequency;
    @SerializedName("third_party_users")
    public List<ScheduleThirdUser> thirdPartyUsers;
    @SerializedName("is_independent_sub_event")
    public boolean isIndependentSubEvent;
    @SerializedName("is_conflicting")
    public boolean isConflict;
    @SerializedName("role_in_this_event")
    public int roleInThisEvent;

    public ScheduleDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 32 values in declaration order. Strings use writeString and ints use writeInt.
     * Booleans go as a 1 or 0 byte, createAccount goes with its class name, and each of the three
     * lists goes as a count followed by its elements.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeByte(this.isAllDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        // createAccount goes through writeParcelable with the caller's flags. A null account is
        // written as a null marker.
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.color);
        dest.writeByte(this.isRecurring ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromTask ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeString(this.recurringTime);
        dest.writeString(this.createTime);
        dest.writeTypedList(this.members);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.remindTime);
        dest.writeInt(this.reminderType);
        dest.writeByte(this.voiceRemind ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.attachments);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.repeatInterval);
        dest.writeString(this.repeatEndDate);
        dest.writeInt(this.repeatWeekDay);
        dest.writeInt(this.repeatTimes);
        dest.writeInt(this.repeatFrequency);
        dest.writeTypedList(this.thirdPartyUsers);
        dest.writeByte(this.isIndependentSubEvent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConflict ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roleInThisEvent);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. A new field has to be added at the same
     * position on both sides; otherwise every later value, such as the isAllDay byte after
     * endDate, is read from the wrong slot.
     */
    protected ScheduleDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.isAllDay = in.readByte() != 0;
        this.address = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        // Passing Contact's class loader lets readParcelable resolve the nested class name that
        // was written earlier.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.color = in.readInt();
        this.isRecurring = in.readByte() != 0;
        this.isFromTask = in.readByte() != 0;
        this.isPrivate = in.readByte() != 0;
        this.recurringTime = in.readString();
        this.createTime = in.readString();
        // Each typed list is rebuilt with its element type's CREATOR, which must match the element
        // type that writeTypedList used above.
        this.members = in.createTypedArrayList(ScheduleUser.CREATOR);
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.remindTime = in.readInt();
        this.reminderType = in.readInt();
        this.voiceRemind = in.readByte() != 0;
        this.attachments = in.createTypedArrayList(ScheduleFile.CREATOR);
        this.shareUrl = in.readString();
        this.repeatInterval = in.readInt();
        this.repeatEndDate = in.readString();
        this.repeatWeekDay = in.readInt();
        this.repeatTimes = in.readInt();
        this.repeatFrequency = in.readInt();
        this.thirdPartyUsers = in.createTypedArrayList(ScheduleThirdUser.CREATOR);
        this.isIndependentSubEvent = in.readByte() != 0;
        this.isConflict = in.readByte() != 0;
        this.roleInThisEvent = in.readInt();
    }

    public static final Creator<ScheduleDetail> CREATOR = new Creator<ScheduleDetail>() {
        @Override
        public ScheduleDetail createFromParcel(Parcel source) {
            return new ScheduleDetail(source);
        }

        @Override
        public ScheduleDetail[] newArray(int size) {
            return new ScheduleDetail[size];
        }
    };

    /**
     * Equality uses only the event id, so the same event fetched twice with different times or
     * members still compares equal. This object's id must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScheduleDetail && id.equals(((ScheduleDetail) obj).id);
    }
}
