/*
 * Holds one chat message record: sender and target names, images, two numeric type codes, a time
 * string and three flags, plus optional body, card, location and reference parts. Gson fills it
 * from the JSON keys named by each SerializedName, and Android can carry it in a Parcel. Each
 * nested class follows the same pattern: writeToParcel writes fields in a fixed order, the
 * protected Parcel constructor reads them back in that same order, and CREATOR exposes that
 * constructor to the framework. Nested parts go through writeParcelable and readParcelable, so a
 * null part comes back as null.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionSocketGroupMessageEntity implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("from")
    public String from;

    @SerializedName("uname")
    public String uname;

    @SerializedName("logo")
    public String logo;

    @SerializedName("to")
    public String to;

    @SerializedName("groupname")
    public String groupname;

    @SerializedName("avatar")
    public String avatar;

    /**
     * type and sysType are plain ints, so JSON that omits either key leaves them at 0 rather than
     * null.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("sysType")
    public int sysType;

    /**
     * msg, card, location and refer stay null when the JSON lacks their key; the parcel round trip
     * keeps that null.
     */
    @SerializedName("msg")
    public MsgEntity msg;

    @SerializedName("card")
    public CardEntity card;

    @SerializedName("location")
    public LocationEntity location;

    @SerializedName("time")
    public String time;

    @SerializedName("refer")
    public MsgRefer refer;

    /**
     * The three flags are parceled as one byte each, 1 for true and 0 for false, after all other
     * fields.
     */
    @SerializedName("iswd")
    public boolean iswd;

    @SerializedName("isPost")
    public boolean isPost;

    //是否推送
    @SerializedName("isPush")
    public boolean isPush;

    /**
     * Card part of a message; its parcel layout is six strings followed by the nested extra
     * object.
     */
    public static class CardEntity implements Parcelable {

        @SerializedName("title")
        public String title;

        @SerializedName("md")
        public String md;

        @SerializedName("text")
        public String text;

        @SerializedName("pic")
        public String pic;

        @SerializedName("url")
        public String url;

        @SerializedName("entityid")
        public String entityid;

        @SerializedName("extra")
        public MsgCardExtra extra;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * url is written before pic, the reverse of their declaration order. The Parcel
         * constructor reads url then pic as well, so a change on one side must be made on the
         * other or the two strings swap.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.md);
            dest.writeString(this.text);
            dest.writeString(this.url);
            dest.writeString(this.pic);
            dest.writeString(this.entityid);
            // writeParcelable records the class name with the object, which is why the reading
            // side must supply a class loader that can resolve MsgCardExtra.
            dest.writeParcelable(this.extra, flags);
        }

        public CardEntity() {
        }

        /**
         * Reads fields in exactly the writeToParcel order; reading one field early or late shifts
         * every later value into the wrong field.
         */
        protected CardEntity(Parcel in) {
            this.title = in.readString();
            this.md = in.readString();
            this.text = in.readString();
            this.url = in.readString();
            this.pic = in.readString();
            this.entityid = in.readString();
            this.extra = in.readParcelable(MsgCardExtra.class.getClassLoader());
        }

        public static final Parcelable.Creator<CardEntity> CREATOR = new Parcelable.Creator<CardEntity>() {
            @Override
            public CardEntity createFromParcel(Parcel source) {
                return new CardEntity(source);
            }

            @Override
            public CardEntity[] newArray(int size) {
                return new CardEntity[size];
            }
        };
    }

    public static class LocationEntity implements Parcelable {
        @SerializedName("title")
        public String title;

        @SerializedName("map")
        public String map;

        @SerializedName("address")
        public String address;

        /**
         * lat and lng are primitive doubles, so a location without coordinates reads as 0.0, 0.0
         * rather than absent.
         */
        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.map);
            dest.writeString(this.address);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
        }

        public LocationEntity() {
        }

        /**
         * Strings first, then the two doubles, matching writeToParcel.
         */
        protected LocationEntity(Parcel in) {
            this.title = in.readString();
            this.map = in.readString();
            this.address = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
        }

        public static final Parcelable.Creator<LocationEntity> CREATOR = new Parcelable.Creator<LocationEntity>() {
            @Override
            public LocationEntity createFromParcel(Parcel source) {
                return new LocationEntity(source);
            }

            @Override
            public LocationEntity[] newArray(int size) {
                return new LocationEntity[size];
            }
        };
    }

    public static class MsgEntity implements Parcelable {
        @SerializedName("con")
        public String con;

        /**
         * Attachment details for the body; null when the message carries only text in con.
         */
        @SerializedName("files")
        public FilesEntity files;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.con);
            dest.writeParcelable(this.files, flags);
        }

        public MsgEntity() {
        }

        protected MsgEntity(Parcel in) {
            this.con = in.readString();
            this.files = in.readParcelable(FilesEntity.class.getClassLoader());
        }

        public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
            @Override
            public MsgEntity createFromParcel(Parcel source) {
                return new MsgEntity(source);
            }

            @Override
            public MsgEntity[] newArray(int size) {
                return new MsgEntity[size];
            }
        };

        /**
         * Describes one attached file; the snake-case JSON keys video_width, video_height and
         * video_duration map onto camel-case fields, while video_pic keeps the JSON spelling as
         * its field name.
         */
        public static class FilesEntity implements Parcelable {

            @SerializedName("url")
            public String url;

            @SerializedName("id")
            public String id;

            @SerializedName("aid")
            public String aid;

            @SerializedName("ft")
            public int ft;

            @SerializedName("key")
            public String key;

            @SerializedName("hash")
            public String hash;

            @SerializedName("size")
            public int size;

            @SerializedName("name")
            public String name;

            @SerializedName("len")
            public int len;

            @SerializedName("isEmotion")
            public boolean isEmotion;

            @SerializedName("video_width")
            public int videoWidth;

            @SerializedName("video_height")
            public int videoHeight;

            @SerializedName("video_duration")
            public String videoDuration;

            @SerializedName("video_pic")
            public String video_pic;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Layout is url, id, aid, ft, key, hash, size, name, len, the emotion byte, width,
             * height, duration, picture; the constructor below must read the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.url);
                dest.writeString(this.id);
                dest.writeString(this.aid);
                dest.writeInt(this.ft);
                dest.writeString(this.key);
                dest.writeString(this.hash);
                dest.writeInt(this.size);
                dest.writeString(this.name);
                dest.writeInt(this.len);
                // Parcel has no boolean writer used here, so the flag is encoded as a byte.
                dest.writeByte(isEmotion ? (byte) 1 : (byte) 0);
                dest.writeInt(this.videoWidth);
                dest.writeInt(this.videoHeight);
                dest.writeString(this.videoDuration);
                dest.writeString(this.video_pic);
            }

            public FilesEntity() {
            }

            protected FilesEntity(Parcel in) {
                this.url = in.readString();
                this.id = in.readString();
                this.aid = in.readString();
                this.ft = in.readInt();
                this.key = in.readString();
                this.hash = in.readString();
                this.size = in.readInt();
                this.name = in.readString();
                this.len = in.readInt();
                // Any nonzero byte reads as true, so the 1 written above round-trips to true and 0
                // to false.
                this.isEmotion = in.readByte() != 0;
                this.videoWidth = in.readInt();
                this.videoHeight = in.readInt();
                this.videoDuration = in.readString();
                this.video_pic = in.readString();
            }

            public static final Creator<FilesEntity> CREATOR = new Creator<FilesEntity>() {
                @Override
                public FilesEntity createFromParcel(Parcel source) {
                    return new FilesEntity(source);
                }

                @Override
                public FilesEntity[] newArray(int size) {
                    return new FilesEntity[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: seven strings, two ints, msg, card, location, the time string, refer, then
     * three flag bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.uname);
        dest.writeString(this.logo);
        dest.writeString(this.to);
        dest.writeString(this.groupname);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeInt(this.sysType);
        // A null nested part is written as a null marker, and readParcelable later returns null
        // for it.
        dest.writeParcelable(this.msg, flags);
        dest.writeParcelable(this.card, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.time);
        dest.writeParcelable(this.refer, flags);
        dest.writeByte(iswd ? (byte) 1 : (byte) 0);
        dest.writeByte(isPost ? (byte) 1 : (byte) 0);
        dest.writeByte(isPush ? (byte) 1 : (byte) 0);
    }

    public SessionSocketGroupMessageEntity() {
    }

    /**
     * Must read exactly the sequence writeToParcel writes; for example, swapping the card and
     * location reads would hand each loader the other class's data.
     */
    protected SessionSocketGroupMessageEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.uname = in.readString();
        this.logo = in.readString();
        this.to = in.readString();
        this.groupname = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.sysType = in.readInt();
        // Each nested read passes the class loader of the type being read, so the class name
        // stored in the parcel can be resolved.
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.card = in.readParcelable(CardEntity.class.getClassLoader());
        this.location = in.readParcelable(LocationEntity.class.getClassLoader());
        this.time = in.readString();
        this.refer = in.readParcelable(MsgRefer.class.getClassLoader());
        this.iswd = in.readByte() != 0;
        this.isPost = in.readByte() != 0;
        this.isPush = in.readByte() != 0;
    }

    /**
     * Used by the framework to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<SessionSocketGroupMessageEntity> CREATOR = new Parcelable.Creator<SessionSocketGroupMessageEntity>() {
        @Override
        public SessionSocketGroupMessageEntity createFromParcel(Parcel source) {
            return new SessionSocketGroupMessageEntity(source);
        }

        @Override
        public SessionSocketGroupMessageEntity[] newArray(int size) {
            // Lets the framework allocate a typed array when it reads a list of these messages.
            return new SessionSocketGroupMessageEntity[size];
        }
    };
}
