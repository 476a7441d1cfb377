/*
 * Holds one chat conversation entry, filled by Gson from JSON and passed between Android
 * components as a Parcelable on top of BaseDbModel, whose Parcel data precedes its own fields. The
 * int type field drives most behaviour. PRIVATE and GROUP sessions use their own id and name.
 * Every other value is treated as a system feed whose id and label come from fixed constants and
 * string resources. compareTo orders sessions newest first by createTime, and equals and hashCode
 * key on id. writeToParcel, the Parcel constructor and readFromParcel must handle the same fields
 * in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionProjectEntity;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Session extends BaseDbModel implements Comparable<Session> {
    @SerializedName("draft")
    public String draft;
    @SerializedName("num")
    public int count;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("type")
    public int type;
    @SerializedName("ispost")
    public boolean ispost;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("ispush")
    public boolean ispush;
    @SerializedName("msg")
    public SessionInnerMsgEntity msg;
    @SerializedName("at_idlist_string")
    public String at_idlist_string;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("group")
    public SessionGroupEntity group;
    @SerializedName("project")
    public SessionProjectEntity project;
    @SerializedName("at_msg")
    public SessionAtMsgEntity atMsg;
    @SerializedName("weak_num")
    public int weakNum;
    /**
     * 当前会话的最大消息同步时间
     * 注意：本地存储项
     */
    public String synchronizeTime;
    /**
     * 是否已同步
     * 注意：本地存储项
     */
    public int synchronizeStatus = SynchronizeStatus.UN_SYNCHRONIZE;
    @SerializedName("top_info")
    public SessionMsgTopEntity topInfo;
    @SerializedName("is_silent")
    public boolean mIsSilent;
    @SerializedName("show_badge")
    public int mShowBadge;

    /**
     * Compares the raw id field, not getId(), so it holds for any type whose id equals
     * ID_FILE_TRANSFER.
     */
    public boolean isFileTransfer() {
        return ID_FILE_TRANSFER.equals(id);
    }

    /**
     * For GROUP sessions silence is the inverse of ispush and mIsSilent is ignored; every other
     * type, including unlisted ones, returns mIsSilent.
     */
    public boolean isSilent() {
        if (type == Type.GROUP) {
            return !ispush;
        }
        return mIsSilent;
    }

    /**
     * True for any type other than PRIVATE and GROUP, including 0 and values not declared in Type.
     */
    public boolean isSysType() {
        return type != Type.PRIVATE && type != Type.GROUP;
    }

    /**
     * PRIVATE, GROUP and any unlisted type leave resId at 0, which Android never uses as a
     * resource id, so callers must check for 0 before resolving it.
     */
    public static int getSystemTextResIdByType(@Type int type) {
        int resId = 0;
        switch (type) {
            case Type.SYSTEM:
                resId = R.string.system;
                break;
            case Type.TASK:
                resId = R.string.task;
                break;
            case Type.SCHEDULE:
                resId = R.string.schedule;
                break;
            case Type.WORKFLOW:
                resId = R.string.workflow;
                break;
            case Type.POST:
                resId = R.string.trend;
                break;
            case Type.HR:
                resId = R.string.hr;
                break;
            case Type.KC:
                resId = R.string.knowledge;
                break;
            case Type.WORKSHEET:
                resId = R.string.work_sheet;
                break;
        }
        return resId;
    }

    /**
     * Sorts newest first: when both dates parse it returns date2.compareTo(date1), so the later
     * createTime comes earlier. A session counts as undated when msg is null, createTime is empty
     * or DateUtil.getDate gives null. Undated sessions sort after dated ones, and two undated
     * sessions compare equal.
     */
    @Override
    public int compareTo(Session another) {
        Date date1 = null;
        Date date2 = null;
        // The msg check gates the parse, so a session with a createTime but no msg is still
        // undated.
        if (msg != null && !TextUtils.isEmpty(createTime)) {
            date1 = DateUtil.getDate(createTime, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        if (another.msg != null && !TextUtils.isEmpty(another.createTime)) {
            date2 = DateUtil.getDate(another.createTime, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        // Example: this dated and another undated returns -1, placing this first; the reverse
        // returns 1.
        if (date1 == null || date2 == null) {
            if (date1 == null && date2 == null) {
                return 0;
            } else if (date1 == null) {
                return 1;
            } else {
                return -1;
            }
        } else {
            return date2.compareTo(date1);
        }
    }

    /**
     * Two sessions are equal when their non-empty ids match; with an empty id it falls back to the
     * parent equals. hashCode follows the same rule, using the id when it is non-empty.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Session && !TextUtils.isEmpty(id) && id.equals(((Session) o).id)) {
            return true;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(id) ? super.hashCode() : id.hashCode();
    }

    /**
     * Needs both an atMsg object and a non-empty msgid; an atMsg whose msgid is empty counts as
     * absent.
     */
    public boolean hasAtMsg() {
        return atMsg != null && !TextUtils.isEmpty(atMsg.msgid);
    }

    /**
     * Depends only on topInfo.time being non-empty; no other topInfo field is consulted.
     */
    public boolean isTop() {
        return topInfo != null && !TextUtils.isEmpty(topInfo.time);
    }

    /**
     * PRIVATE and GROUP return the stored name, which may be null. Every other type returns a
     * fixed localized label, with SYSTEM and any unlisted type falling back to R.string.system.
     * For HR and WORKSHEET the labels differ from getSystemTextResIdByType: approval and apk here,
     * versus hr and work_sheet there.
     */
    public String getName(Context context) {
        String str;
        switch (type) {
            case Type.PRIVATE:
            case Type.GROUP:
                str = name;
                break;
            case Type.WORKFLOW:
                str = context.getString(R.string.workflow);
                break;
            case Type.WORKSHEET:
                str = context.getString(R.string.apk);
                break;
            case Type.HR:
                str = context.getString(R.string.approval);
                break;
            case Type.SCHEDULE:
                str = context.getString(R.string.schedule);
                break;
            case Type.TASK:
                str = context.getString(R.string.task);
                break;
            case Type.POST:
                str = context.getString(R.string.trend);
                break;
            case Type.KC:
                str = context.getString(R.string.knowledge);
                break;
            case Type.SYSTEM:
            default:
                str = context.getString(R.string.system);
                break;
        }
        return str;
    }

    /**
     * PRIVATE and GROUP return their own id, or SystemId.NOT_SUPPORT when it is empty. All other
     * types ignore the id field, so a TASK session returns "task" whatever id it holds.
     */
    public String getId() {
        if (type == Type.PRIVATE || type == Type.GROUP) {
            return TextUtils.isEmpty(id) ? SystemId.NOT_SUPPORT : id;
        } else {
            return getSystemIdByType(type);
        }
    }

    /**
     * default shares the PRIVATE/GROUP branch, so an unlisted type such as 0 also yields
     * NOT_SUPPORT.
     */
    public static String getSystemIdByType(@Type int type) {
        switch (type) {
            case Type.PRIVATE:
            case Type.GROUP:
            default:
                return SystemId.NOT_SUPPORT;
            case Type.SYSTEM:
                return SystemId.SYSTEM;
            case Type.POST:
                return SystemId.POST;
            case Type.SCHEDULE:
                return SystemId.SCHEDULE;
            case Type.TASK:
                return SystemId.TASK;
            case Type.KC:
                return SystemId.KC;
            case Type.HR:
                return SystemId.HR;
            case Type.WORKSHEET:
                return SystemId.WORKSHEET;
            case Type.WORKFLOW:
                return SystemId.WORKFLOW;

        }
    }

    /**
     * Leaves out at_idlist_string, synchronizeTime, synchronizeStatus, topInfo, mIsSilent and
     * mShowBadge.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Session{");
        sb.append("draft='").append(draft).append('\'');
        sb.append(", count=").append(count);
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", type=").append(type);
        sb.append(", ispost=").append(ispost);
        sb.append(", id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", ispush=").append(ispush);
        sb.append(", msg=").append(msg);
        sb.append(", createTime='").append(createTime).append('\'');
        sb.append(", group=").append(group);
        sb.append(", project=").append(project);
        sb.append(", atMsg=").append(atMsg);
        sb.append(", weakNum=").append(weakNum);
        sb.append('}');
        return sb.toString();
    }

    public static final String ID_FILE_TRANSFER = "file-transfer";

    /**
     * For GROUP this returns !ispush, the same value isSilent gives, and other types delegate to
     * isSilent, so the two methods agree for every type.
     */
    public boolean isShowSilentIcon() {
        if (type == Type.GROUP) {
            return !ispush;
        } else {
            return isSilent();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent writes first, then these fields go out in the exact order the Parcel constructor
     * and readFromParcel read them. Booleans become one byte, 1 or 0. Reordering, or adding a
     * field in only one of the three places, shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.draft);
        dest.writeInt(this.count);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeByte(this.ispost ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.ispush ? (byte) 1 : (byte) 0);
        dest.writeString(this.at_idlist_string);
        dest.writeParcelable(this.msg, flags);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.project, flags);
        dest.writeParcelable(this.atMsg, flags);
        dest.writeInt(this.weakNum);
        dest.writeString(this.synchronizeTime);
        dest.writeInt(this.synchronizeStatus);
        dest.writeParcelable(this.topInfo, flags);
        dest.writeByte(this.mIsSilent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowBadge);
    }

    /**
     * Like the Parcel constructor, this reads the parent's field first.
     */
    public void readFromParcel(Parcel source) {
        this.curUserId = source.readString();
        // From here the reads follow writeToParcel field by field; a new field must go at the same
        // position here, in writeToParcel and in the Parcel constructor.
        this.draft = source.readString();
        this.count = source.readInt();
        this.avatar = source.readString();
        this.type = source.readInt();
        this.ispost = source.readByte() != 0;
        this.id = source.readString();
        this.name = source.readString();
        this.ispush = source.readByte() != 0;
        this.at_idlist_string = source.readString();
        this.msg = source.readParcelable(SessionInnerMsgEntity.class.getClassLoader());
        this.createTime = source.readString();
        this.group = source.readParcelable(SessionGroupEntity.class.getClassLoader());
        this.project = source.readParcelable(SessionProjectEntity.class.getClassLoader());
        this.atMsg = source.readParcelable(SessionAtMsgEntity.class.getClassLoader());
        this.weakNum = source.readInt();
        this.synchronizeTime = source.readString();
        this.synchronizeStatus = source.readInt();
        this.topInfo = source.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        this.mIsSilent = source.readByte() != 0;
        this.mShowBadge = source.readInt();
    }

    /**
     * Leaves synchronizeStatus at UN_SYNCHRONIZE, id and ID_FILE_TRANSFER comparisons false, and
     * every other field at its Java default.
     */
    public Session() {
    }

    /**
     * super(in) must run first so the parent consumes its own data before these reads. Nested
     * objects are rebuilt with their own class loaders, and a null written by writeParcelable
     * comes back as null.
     */
    protected Session(Parcel in) {
        super(in);
        this.draft = in.readString();
        this.count = in.readInt();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.ispost = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.ispush = in.readByte() != 0;
        this.at_idlist_string = in.readString();
        this.msg = in.readParcelable(SessionInnerMsgEntity.class.getClassLoader());
        this.createTime = in.readString();
        this.group = in.readParcelable(SessionGroupEntity.class.getClassLoader());
        this.project = in.readParcelable(SessionProjectEntity.class.getClassLoader());
        this.atMsg = in.readParcelable(SessionAtMsgEntity.class.getClassLoader());
        this.weakNum = in.readInt();
        this.synchronizeTime = in.readString();
        this.synchronizeStatus = in.readInt();
        this.topInfo = in.readParcelable(SessionMsgTopEntity.class.getClassLoader());
        this.mIsSilent = in.readByte() != 0;
        this.mShowBadge = in.readInt();
    }

    /**
     * Lets Android rebuild a Session, or an array of them, from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    /**
     * Source-only int constants for the type field; the values cover 1 to 10, with KC = 7 declared
     * after HR = 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int PRIVATE = 1;
        int GROUP = 2;
        int SYSTEM = 3;
        int POST = 4;
        int SCHEDULE = 5;
        int TASK = 6;
        int HR = 8;
        int KC = 7;
        int WORKSHEET = 9;
        int WORKFLOW = 10;
    }

    /**
     * Values for synchronizeStatus, whose field starts at UN_SYNCHRONIZE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SynchronizeStatus {
        int UN_SYNCHRONIZE = 0;
        int SYNCHRONIZED = 1;
    }

    /**
     * Fixed ids that getId returns for non-chat types; NOT_SUPPORT covers a PRIVATE or GROUP
     * session with an empty id and any unlisted type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemId {
        String SYSTEM = "system";
        String POST = "post";
        String SCHEDULE = "calendar";
        String TASK = "task";
        String KC = "knowledge";
        String HR = "hr";
        String WORKFLOW = "workflow";
        String WORKSHEET = "worksheet";

        String NOT_SUPPORT = "not_support";
    }
}
