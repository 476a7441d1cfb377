/*
 * Holds the fields shared by every inbox message, filled by Gson, and is the parent of the typed
 * message classes in this package. getFiles and getPics split the attachment list into two
 * non-overlapping groups, and getSessionId turns the numeric load type into a short category
 * string. Parcel data starts with these base fields. Each subclass calls super.writeToParcel
 * before writing its own fields, and calls super(in) before reading them. The Parcel constructor
 * and readFromParcel must stay in step with writeToParcel.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MessageBase implements Parcelable {
    @SerializedName("inbox_id")
    public String inboxId;
    @SerializedName("inbox_type")
    public int inboxType;
    @SerializedName("inbox_load_type")
    public int inboxLoadType;
    @SerializedName("status")
    public int status;
    @SerializedName("is_favorite")
    public boolean isFavorite;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("discussionId")
    public String discussionId;
    @SerializedName("event_content")
    public String eventContent;
    @SerializedName("attachments")
    public List<MessageAttachment> attachments;
    @SerializedName("extras")
    public MessageExtras extras;
    @SerializedName("extendsId")
    public String extendsId;
    @SerializedName("app")
    public HomeApp mApp;

    /**
     * Builds a new list that holds exactly the attachments getPics leaves out: those whose
     * file_type is not 1 and whose original_file_name FileUtil.isVideo rejects. A null attachments
     * list gives an empty list, never null.
     */
    public List<MessageAttachment> getFiles() {
        List<MessageAttachment> files = new ArrayList<>();
        if (attachments != null) {
            for (MessageAttachment attachment : attachments) {
                // This test must stay identical to the one in getPics, or an attachment could end
                // up in both lists or in neither.
                if (attachment.file_type == 1 || FileUtil.isVideo(attachment.original_file_name)) {
                    continue;
                }
                files.add(attachment);
            }
        }
        return files;
    }

    /**
     * Collects attachments with file_type 1, plus any attachment whose original_file_name
     * FileUtil.isVideo accepts, whatever its file_type. Such an attachment is grouped with the
     * pictures, not the files. A null list gives an empty result.
     */
    public List<MessageAttachment> getPics() {
        List<MessageAttachment> pics = new ArrayList<>();
        if (attachments != null) {
            for (MessageAttachment attachment : attachments) {
                if (attachment.file_type == 1 || FileUtil.isVideo(attachment.original_file_name)) {
                    pics.add(attachment);
                }
            }
        }
        return pics;
    }

    public String[] getEventInfo() {
        // The pipe is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "a|b|" gives ["a","b"] and "a||b" gives ["a","","b"]. eventContent must be non-null
        // here; MessageSchedule overrides this with a blank check.
        return eventContent.split("\\|");
    }

    /**
     * Plain int constants for the status field. Source retention means the annotation itself is
     * gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int UNREAD = 0;
        int READ = 1;
    }

    /**
     * The values are not listed in numeric order (4 comes after 9). Some numbers are unused: 21,
     * 25, 29 to 31 and 33 to 35. A new constant needs a value checked against the whole list to
     * avoid a duplicate.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int All_Message = 0;
        int System_Message = 1;

        /**
         * 已废弃
         */
        @Deprecated
        int User_Message = 2;

        int Calendar_Message = 3;
        int Mectioned_Post_User = 5;
        int Mectioned_Post_Group = 6;
        int Mectioned_Comment_User = 7;
        int Mectioned_Comment_Group = 8;
        int Comment = 9;
        int Task_Message = 4;
        int Task_Topic = 10;
        int Task_Topic_Mectioned = 11;
        int Task_Topic_Comment = 12;
        int KC_Message = 13;
        int Folder_Message = 14;
        int Folder_Topic_Mentioned = 15;
        int Folder_Topic_Comment = 16;
        int Folder_Topic = 17;
        int Approval_System = 18;
        int Approval_Mentioned = 19;
        int Approval_Comment = 20;
        int Schedule_Mention = 26;
        int Schedule_Reply = 27;
        int Schedule_Comment = 28;
        int Attendance_System = 22;
        int Attendance_Mentioned = 23;
        int Attendance_Comment = 24;
        int Hr_Message = 32;
        int WORKSHEET_SYSTEM = 36;     //工作表系统消息
        int WORKSHEET_DISCUSSION_AT = 37;  //@我的讨论（工作表）
        int WORKSHEET_DISCUSSION_REPLAY = 38;  //回复我的讨论（工作表）
        int WORKSHEET_DISCUSSION = 39;  //工作表讨论
        int WORKSHEET_ROW_SYSTEM = 40;  //工作表记录系统消息
        int WORKSHEET_ROW_DISCUSSION_AT = 41;  //@我的讨论（工作表记录）
        int WORKSHEET_ROW_DISCUSSION_REPLAY = 42;  //回复我的讨论(工作表记录)
        int WORKSHEET_ROW_DISCUSSION = 43;  //工作表记录讨论
        int WORKFLOW = 44;  //流程状态
    }

    /**
     * These are the numbers getSessionId switches on through inboxLoadType. Numbers 18 to 20, 32
     * to 34 and 39 to 42 are not defined here, so they fall to the default branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadType {
        int All = 0;
        int System = 1;
        int PostAll = 2; // 讨论
        int PostMentionUser = 3;
        int PostMentionGroup = 4;
        int PostComment = 5;
        int TaskAll = 6; // 任务
        int TaskMention = 7;
        int TaskComment = 8;
        int TaskSystem = 9;
        int CalendarSystem = 10;
        int FolderMention = 11;
        int FolderComment = 12;
        int FolderSystem = 13;
        int KCSystem = 14;
        int ScheduleMention = 15;
        int ScheduleComment = 16;
        int ScheduleAll = 17;
        int Examine = 21; // 历史遗留名老板审批、审批
        int APPROVAL = 22; // 审批
        int APPROVAL_MENTIONED_ME = 23; // 审批：提到
        int APPROVAL_REPLY_ME = 24; // 审批:回复
        int ApprovalAll = 25;    // 审批点击头部老板审批
        int ATTENDANCE = 26; // 考勤
        int ATTENDANCE_MENTIONED_ME = 27; // 考勤：提到
        int ATTENDANCE_REPLY_ME = 28; // 考勤:回复
        int AttendanceAll = 29;
        int ScheduleOrdinary = 30; // 普通存在
        int HrMessage = 31;     // HR消息
        int WorksheetSystem = 35;     //工作表系统消息
        int WorksheetAllAt = 36;  //@我的讨论（工作表）
        int WorksheetAllDiscussionReplay = 37;  //回复我的讨论（工作表）
        int WorksheetAllDiscussion = 38;  //工作表讨论
        int WorksheetAll = 43;  //工作表消息合并类型
    }

    public String getSessionId() {
        // Several load types share one category. For example, inboxLoadType 12 (FolderComment)
        // gives "task", 15 (ScheduleMention) gives "calendar" like CalendarSystem, and 43 gives
        // "worksheet" like the other worksheet types.
        switch (inboxLoadType) {
            case LoadType.System:
                return "system";
            case LoadType.PostAll:
            case LoadType.PostMentionUser:
            case LoadType.PostMentionGroup:
            case LoadType.PostComment:
                return "post";
            case LoadType.TaskAll:
            case LoadType.TaskMention:
            case LoadType.TaskSystem:
            case LoadType.TaskComment:
            case LoadType.FolderMention:
            case LoadType.FolderComment:
            case LoadType.FolderSystem:
                return "task";
            case LoadType.KCSystem:
                return "knowledge";
            case LoadType.APPROVAL:
            case LoadType.ATTENDANCE:
            case LoadType.ATTENDANCE_MENTIONED_ME:
            case LoadType.ATTENDANCE_REPLY_ME:
            case LoadType.HrMessage:
            case LoadType.APPROVAL_MENTIONED_ME:
            case LoadType.APPROVAL_REPLY_ME:
            case LoadType.ApprovalAll:
            case LoadType.AttendanceAll:
            case LoadType.Examine:
                return "hr";
            case LoadType.CalendarSystem:
                return "calendar";
            case LoadType.WorksheetAll:
                return "worksheet";
            case LoadType.WorksheetAllAt:
            case LoadType.WorksheetAllDiscussionReplay:
            case LoadType.WorksheetAllDiscussion:
            case LoadType.WorksheetSystem:
                return "worksheet";
            case LoadType.ScheduleMention:
            case LoadType.ScheduleComment:
            case LoadType.ScheduleAll:
            case LoadType.ScheduleOrdinary:
                return "calendar";
            // Reached for All (0), for any value not defined in LoadType and for any defined value
            // not listed above. An empty string, not null, is returned.
            default:
                return "";
        }

    }

    public MessageBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclass fields are appended after these, so changing this order also changes what every
     * subclass reader sees first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inboxId);
        dest.writeInt(this.inboxType);
        dest.writeInt(this.inboxLoadType);
        dest.writeInt(this.status);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.discussionId);
        dest.writeString(this.eventContent);
        // A null list is written as a -1 count, and createTypedArrayList then gives back null, so
        // null and empty stay distinct after a round trip.
        dest.writeTypedList(this.attachments);
        // writeParcelable records the class name, which is why the readers pass a class loader. A
        // null object reads back as null.
        dest.writeParcelable(this.extras, flags);
        dest.writeString(this.extendsId);
        dest.writeParcelable(this.mApp, flags);
    }


    /**
     * Refills an existing instance from a Parcel. It repeats the constructor's sequence field by
     * field, so any change to the parcel format has to be made here too.
     */
    public void readFromParcel(Parcel source) {
        this.inboxId = source.readString();
        this.inboxType = source.readInt();
        this.inboxLoadType = source.readInt();
        this.status = source.readInt();
        this.isFavorite = source.readByte() != 0;
        this.createTime = source.readString();
        this.discussionId = source.readString();
        this.eventContent = source.readString();
        this.attachments = source.createTypedArrayList(MessageAttachment.CREATOR);
        this.extras = source.readParcelable(MessageExtras.class.getClassLoader());
        this.extendsId = source.readString();
        this.mApp = source.readParcelable(HomeApp.class.getClassLoader());
    }

    /**
     * Protected because MessageBase has no CREATOR of its own. It runs only through super(in) in a
     * subclass, which then reads its own fields from where this stops.
     */
    protected MessageBase(Parcel in) {
        this.inboxId = in.readString();
        this.inboxType = in.readInt();
        this.inboxLoadType = in.readInt();
        this.status = in.readInt();
        this.isFavorite = in.readByte() != 0;
        this.createTime = in.readString();
        this.discussionId = in.readString();
        this.eventContent = in.readString();
        this.attachments = in.createTypedArrayList(MessageAttachment.CREATOR);
        this.extras = in.readParcelable(MessageExtras.class.getClassLoader());
        this.extendsId = in.readString();
        this.mApp = in.readParcelable(HomeApp.class.getClassLoader());
    }
}
