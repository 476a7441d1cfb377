/*
 * Holds one chat message as used in memory, in JSON through Gson and across Android Parcels, with
 * nested sender, receiver, content, card, reference and location objects. compareTo orders newer
 * time values first. equals treats two instances as the same message when either their server id
 * or their autoId agrees. The source-retained annotations group the int codes held in type,
 * sendStatus, sysType, faultMessageStatus and playStatus. The Parcel constructor, readFromParcel
 * and writeToParcel must handle the fields in one fixed order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.UUID;

public class SessionMsgEntity extends BaseDbModel implements Comparable<SessionMsgEntity>, Parcelable {

    @Override
    public int compareTo(SessionMsgEntity sessionMsgEntity) {
        // A null argument ranks this message after it.
        if (sessionMsgEntity == null) {
            return 1;
        }
        Date d1 = null, d2 = null;
        // Both sides parse with the millisecond pattern. An empty time, or a parse that returns
        // null, leaves that side without a date.
        if (!TextUtils.isEmpty(time)) {
            d1 = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        if (!TextUtils.isEmpty(sessionMsgEntity.time)) {
            d2 = DateUtil.getDate(sessionMsgEntity.time, "yyyy-MM-dd HH:mm:ss.SSS");
        }
        // Undated messages rank equal to each other and before any dated message.
        if (d1 == null && d2 == null) {
            return 0;
        } else if (d1 == null) {
            return -1;
        } else if (d2 == null) {
            return 1;
        } else {
            // The reversed comparison puts the newest first. If this message is at 10:00:00.000
            // and the other at 11:00:00.000, the result is positive, so a sort places the 11:00
            // message ahead.
            return d2.compareTo(d1);
        }
    }

    /**
     * Two messages match when their non-empty server ids agree or, failing that, their autoIds
     * agree, so a locally created message can match its server copy only through autoId. hashCode
     * is constant, since a match can go through either id and either id may change later.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof SessionMsgEntity) {
            SessionMsgEntity sessionMsgEntity = (SessionMsgEntity) o;
            if (!TextUtils.isEmpty(id) && id.equals(sessionMsgEntity.id)) {
                return true;
            }
            // Reached when id is empty or differs. Each instance built with new gets its own
            // random autoId, so two separately built instances match here only if one autoId was
            // copied to the other.
            return autoId != null && autoId.equals(sessionMsgEntity.autoId);

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every instance lands in the same bucket of a HashMap or HashSet, so lookups there
        // compare against each stored message in turn.
        return 0;
    }

    /**
     * These constant groups are retained only in source, so they mark which codes an int field
     * takes and add nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
        int CARD = 5;
        int FILE = 4;
        int LOCATION = 6;
        int PIC = 2;
        int TEXT = 1;
        int VIDEO = 7;
        int VOICE = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SendStatus {
        /**
         * Success is 0, and every in-progress or failed state is negative, matching the codes on
         * the table's sendStatus column.
         */
        int FAIL = -2;
        int SENDING = -1;
        int SUCCESS = 0;
        int WITHDRAWING = -3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SysType {
        int GROUP_RENAMED = 3;
        int MEMBER_ADDED = 1;
        int MEMBER_REMOVED = 2;
        int OTHER = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FaultStatus {
        int LOADING_FAULT = 2;
        int NO_FAULT = -1;
        int SHOW_FAULT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayStatus {
        int PLAYING = 1;
        int STOP = 0;
    }

    @SerializedName("autoId")
    public String autoId = UUID.randomUUID().toString();
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("sessionType")
    public int sessionType;
    @SerializedName("waitingid")
    public String waitingId;
    @SerializedName("id")
    public String id;
    @SerializedName("from")
    public SessionUser from;
    @SerializedName("to")
    public SessionUser to;
    //消息类型(1.文本,2.图片,3.语音,4.文件,5.名片,6.位置,7.视频)
    @MsgType
    @SerializedName("type")
    public int type;
    @SerializedName("iswd")
    public boolean iswd;
    @SysType
    @SerializedName("sysType")
    public int sysType;

    @SerializedName("msg")
    public MsgEntity msg;

    @SerializedName("card")
    public MsgCard msgCard;

    @SerializedName("refer")
    public MsgRefer refer;


    @SerializedName("status")
    public int status;
    @SerializedName("time")
    public String time;
    @SendStatus
    @SerializedName("sendStatus")
    public int sendStatus;
    //消息发送重试次数
    public int retryCount = 0;
    public boolean highlightBg = false;
    /**
     * Accepts either wdAdminid or wdadminid as the JSON key; output uses wdAdminid.
     */
    @SerializedName(value = "wdAdminid", alternate = "wdadminid")
    public String wdAdminid;
    public boolean weak;

    @FaultStatus
    public int faultMessageStatus = FaultStatus.NO_FAULT;
    @PlayStatus
    @SerializedName("playStatus")
    public int playStatus;
    @SerializedName("errorMsg")
    public String errorMsg;
    @SerializedName("atUserIds")
    public String atUserIds;
    @SerializedName("location")
    public MsgLocation msgLocation;

    public SessionMsgEntity() {
    }

    /**
     * Fields not taken here keep their initial values: a new random autoId, null waitingId and
     * wdAdminid, retryCount 0 and faultMessageStatus NO_FAULT.
     */
    public SessionMsgEntity(String sessionId, int sessionType, String id, SessionUser from, SessionUser to, int type, boolean iswd, MsgEntity msg, MsgCard msgCard, MsgRefer refer, int status, String time, int sendStatus, @SysType int sysType, MsgLocation msgLocation) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.id = id;
        this.from = from;
        this.to = to;
        this.type = type;
        this.msg = msg;
        this.msgCard = msgCard;
        this.refer = refer;
        this.status = status;
        this.time = time;
        this.sendStatus = sendStatus;
        this.sysType = sysType;
        this.iswd = iswd;
        this.msgLocation = msgLocation;
    }

    //是否是系统类消息
    public boolean isSysType() {
        // A missing sender, or a sender with an empty id, always counts as a system message.
        if (from == null || TextUtils.isEmpty(from.id)) {
            return true;
        }

        // Otherwise the result is true when sessionType is anything but 1 or 2, when sysType is
        // one of the four SysType codes, or when iswd is set. For example, sessionType 1 with a
        // sender id, sysType 0 and iswd false gives false.
        return !(sessionType == 1 || sessionType == 2) ||
                (sysType == SysType.MEMBER_ADDED || sysType == SysType.MEMBER_REMOVED || sysType == SysType.GROUP_RENAMED || sysType == SysType.OTHER || iswd);

    }

    public boolean needDeleteFile;
    public boolean showUnReadDivider;

    protected SessionMsgEntity(Parcel in) {
        // Must run first because the base data precedes these fields in the parcel. Each read
        // below must match writeToParcel in order and type, or every later field is misread.
        super(in);
        autoId = in.readString();
        sessionId = in.readString();
        sessionType = in.readInt();
        waitingId = in.readString();
        id = in.readString();
        from = in.readParcelable(SessionUser.class.getClassLoader());
        to = in.readParcelable(SessionUser.class.getClassLoader());
        type = in.readInt();
        // Booleans travel as a byte, 1 or 0, and any nonzero byte reads as true.
        iswd = in.readByte() != 0;
        sysType = in.readInt();
        msg = in.readParcelable(MsgEntity.class.getClassLoader());
        msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        refer = in.readParcelable(MsgRefer.class.getClassLoader());
        status = in.readInt();
        time = in.readString();
        sendStatus = in.readInt();
        retryCount = in.readInt();
        highlightBg = in.readByte() != 0;
        faultMessageStatus = in.readInt();
        playStatus = in.readInt();
        errorMsg = in.readString();
        atUserIds = in.readString();
        msgLocation = in.readParcelable(MsgLocation.class.getClassLoader());
        wdAdminid = in.readString();
        weak = in.readByte() != 0;
        showUnReadDivider = in.readByte() != 0;
        needDeleteFile = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base data first, then these fields in the exact order the constructor and
        // readFromParcel read them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.autoId);
        dest.writeString(this.sessionId);
        dest.writeInt(this.sessionType);
        dest.writeString(this.waitingId);
        dest.writeString(this.id);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeInt(this.type);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sysType);
        dest.writeParcelable(this.msg, flags);
        dest.writeParcelable(this.msgCard, flags);
        dest.writeParcelable(this.refer, flags);
        dest.writeInt(this.status);
        dest.writeString(this.time);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.retryCount);
        dest.writeByte(this.highlightBg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.faultMessageStatus);
        dest.writeInt(this.playStatus);
        dest.writeString(this.errorMsg);
        dest.writeString(this.atUserIds);
        dest.writeParcelable(this.msgLocation, flags);
        dest.writeString(this.wdAdminid);
        dest.writeByte(this.weak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showUnReadDivider ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needDeleteFile ? (byte) 1 : (byte) 0);
    }
    /**
     * Mirrors the parcel constructor, superclass field first.
     */
    public void readFromParcel(Parcel in) {
        this.curUserId = in.readString();
        // Refills an existing instance in place instead of creating one. The reads follow the
        // Parcel constructor's order, so a field added to writeToParcel must also be added here
        // and in the constructor.
        this.autoId = in.readString();
        this.sessionId = in.readString();
        this.sessionType = in.readInt();
        this.waitingId = in.readString();
        this.id = in.readString();
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.to = in.readParcelable(SessionUser.class.getClassLoader());
        this.type = in.readInt();
        this.iswd = in.readByte() != 0;
        this.sysType = in.readInt();
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        this.refer = in.readParcelable(MsgRefer.class.getClassLoader());
        this.status = in.readInt();
        this.time = in.readString();
        this.sendStatus = in.readInt();
        this.retryCount = in.readInt();
        this.highlightBg = in.readByte() != 0;
        this.faultMessageStatus = in.readInt();
        this.playStatus = in.readInt();
        this.errorMsg = in.readString();
        this.atUserIds = in.readString();
        this.msgLocation = in.readParcelable(MsgLocation.class.getClassLoader());
        this.wdAdminid = in.readString();
        this.weak = in.readByte() != 0;
        this.showUnReadDivider = in.readByte() != 0;
        this.needDeleteFile = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    /**
     * Android's Parcelable contract needs this static CREATOR. createFromParcel hands the parcel
     * to the protected constructor, and newArray supplies typed arrays.
     */
    public static final Creator<SessionMsgEntity> CREATOR = new Creator<SessionMsgEntity>() {
        @Override
        public SessionMsgEntity createFromParcel(Parcel source) {
            return new SessionMsgEntity(source);
        }

        @Override
        public SessionMsgEntity[] newArray(int size) {
            return new SessionMsgEntity[size];
        }
    };
}
