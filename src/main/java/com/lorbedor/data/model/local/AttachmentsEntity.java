/*
 * Holds one attachment record that Gson decodes from JSON through the @SerializedName keys, with
 * an optional nested PictureEntity, and lets both types travel in Android Parcels. Each type's
 * writeToParcel and its Parcel constructor walk the same fields in the same order, so any field
 * that is added or moved has to change in both. The two static filters split a list by
 * attachment_type: one keeps the entries equal to 1 and the other keeps the rest.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsEntity implements Parcelable {
    @SerializedName("attachment_type")
    public int attachment_type;
    @SerializedName("from_type")
    public int from_type;
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("source_id")
    public String source_id;
    @SerializedName("comment_id")
    public String comment_id;
    @SerializedName("create_account")
    public String create_account;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("extension")
    public String extension;
    @SerializedName("file_size")
    public int file_size;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("picture")
    public PictureEntity picture;
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("file_real_path")
    public String file_real_path;


    /**
     * Groups eight name and path strings for the picture. Because every field is a String, its
     * Parcel form is simply eight writeString calls.
     */
    public static class PictureEntity implements Parcelable {
        @SerializedName("thumbnail_name")
        public String thumbnail_name;
        @SerializedName("thumbnail_path")
        public String thumbnail_path;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("middle_path")
        public String middle_path;
        @SerializedName("large_thumbnail_name")
        public String large_thumbnail_name;
        @SerializedName("large_thumbnail_path")
        public String large_thumbnail_path;
        @SerializedName("file_name")
        public String file_name;
        @SerializedName("file_path")
        public String file_path;

        public PictureEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumbnail_name);
            dest.writeString(this.thumbnail_path);
            dest.writeString(this.middle_name);
            dest.writeString(this.middle_path);
            dest.writeString(this.large_thumbnail_name);
            dest.writeString(this.large_thumbnail_path);
            dest.writeString(this.file_name);
            dest.writeString(this.file_path);
        }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them. All fields share one
         * type, so swapping two lines would not fail; it would quietly put a path into a name
         * field.
         */
        protected PictureEntity(Parcel in) {
            this.thumbnail_name = in.readString();
            this.thumbnail_path = in.readString();
            this.middle_name = in.readString();
            this.middle_path = in.readString();
            this.large_thumbnail_name = in.readString();
            this.large_thumbnail_path = in.readString();
            this.file_name = in.readString();
            this.file_path = in.readString();
        }

        public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
            @Override
            public PictureEntity createFromParcel(Parcel source) {
                return new PictureEntity(source);
            }

            @Override
            public PictureEntity[] newArray(int size) {
                return new PictureEntity[size];
            }
        };
    }

    public AttachmentsEntity() {
    }

    /**
     * Returns a new list holding the same entry objects whose attachment_type is 1, in input
     * order. A null input yields an empty list rather than null, and a null element throws when
     * its attachment_type is read. Example: types [1, 2, 1] give the first and third entries.
     */
    public static List<AttachmentsEntity> getPicList(List<AttachmentsEntity> list) {
        List<AttachmentsEntity> list1 = new ArrayList();
        if (list != null) {
            for(int i=0;i<list.size();i++) {
                if (1 == list.get(i).attachment_type){
                    list1.add(list.get(i));
                }
            }
        }
        return list1;
    }

    /**
     * Keeps every entry whose attachment_type is not 1, the complement of getPicList. For types
     * [1, 2, 0] it returns the second and third entries, so the two results together cover the
     * input exactly once.
     */
    public static List<AttachmentsEntity> getDocumentList(List<AttachmentsEntity> list) {
        List<AttachmentsEntity> list1 = new ArrayList();
        if (list != null) {
            for(int i=0;i<list.size();i++) {
                if (1 != list.get(i).attachment_type){
                    list1.add(list.get(i));
                }
            }
        }
        return list1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attachment_type);
        dest.writeInt(this.from_type);
        dest.writeString(this.file_id);
        dest.writeString(this.source_id);
        dest.writeString(this.comment_id);
        dest.writeString(this.create_account);
        dest.writeString(this.original_file_name);
        dest.writeString(this.extension);
        dest.writeInt(this.file_size);
        dest.writeString(this.create_time);
        // writeParcelable records the picture's class name before its fields. A null picture is
        // written as a marker that readParcelable turns back into null.
        dest.writeParcelable(this.picture, flags);
        // The flag goes out as one byte, 1 or 0, and the constructor maps any non-zero byte back
        // to true.
        dest.writeByte(allow_down ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_real_path);
    }

    /**
     * Must read the thirteen values with the same types and in the same order as writeToParcel. A
     * single mismatch shifts every later field.
     */
    protected AttachmentsEntity(Parcel in) {
        this.attachment_type = in.readInt();
        this.from_type = in.readInt();
        this.file_id = in.readString();
        this.source_id = in.readString();
        this.comment_id = in.readString();
        this.create_account = in.readString();
        this.original_file_name = in.readString();
        this.extension = in.readString();
        this.file_size = in.readInt();
        this.create_time = in.readString();
        // The class loader lets the Parcel resolve the PictureEntity class named in the stream.
        this.picture = in.readParcelable(PictureEntity.class.getClassLoader());
        this.allow_down = in.readByte() != 0;
        this.file_real_path = in.readString();
    }

    public static final Creator<AttachmentsEntity> CREATOR = new Creator<AttachmentsEntity>() {
        @Override
        public AttachmentsEntity createFromParcel(Parcel source) {
            return new AttachmentsEntity(source);
        }

        @Override
        public AttachmentsEntity[] newArray(int size) {
            return new AttachmentsEntity[size];
        }
    };
}
