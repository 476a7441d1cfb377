/*
 * Describes one file attached to a task, offering it to preview and download code through
 * IPreviewModel and carrying it between components as a Parcelable. URLs resolve through a chain:
 * an explicit preview_url first, then origin_link_url, then original_file_full_path. Permission
 * and node answers come straight from boolean fields. Three methods share one field order:
 * writeToParcel produces it, the Parcel constructor builds a new instance from it and
 * readFromParcel refills an existing one, so all three must change together.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.DateUtil;

import java.util.Date;

public class TaskpreviewImagesModel implements IPreviewModel,Parcelable {


    /**
     * These back allowDownload and allowPreview directly; in the Parcel each is one byte, 1 for
     * true and 0 for false.
     */
    public boolean allow_down;
    public boolean allow_view;
    /**
     * Starts from new Date() at construction, passed to DateUtil.getStr with this pattern. The
     * Parcel constructor and readFromParcel overwrite it with the stored string, because field
     * initializers run before a constructor body and readFromParcel assigns every field.
     */
    public String createTime = DateUtil.getStr(new Date(),"yyyy-MM-dd HH:mm:ss");
    public String large_thumbnail_full_path;
    public String file_id;
    public String file_name;
    public String file_path;
    public long file_size;
    public int file_type;
    public boolean is_delete;
    public boolean is_knowledge;
    public String large_thumbnail_name;
    public String large_thumbnail_path;
    public String node_id;
    public String origin_link_url;
    public String original_file_full_path;
    public String original_file_name;
    public String short_link_url;
    public String thumbnail_full_path;
    public String thumbnail_name;
    public String thumbnail_path;
    public String share_folder_url;
    public int width;
    public int height;
    public double duration;
    public String thumbnail;
    public boolean allow_edit;
    public boolean isEdit;
    public long uploadTime;
    public String preview_url;

    public TaskpreviewImagesModel(){

    }
    @Override
    public String getNodeId() {
        return node_id;
    }

    /**
     * First link in the URL chain: a non-empty preview_url wins, otherwise getOriginUrl decides.
     * Example: preview_url "", origin_link_url null and original_file_full_path "/tmp/a.jpg" give
     * "/tmp/a.jpg".
     */
    @Override
    public String getPreview_url() {
        if(!TextUtils.isEmpty(preview_url)){
            return preview_url;
        }
        return getOriginUrl();
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @Override
    public String getFileName() {
        return original_file_name;
    }

    @Override
    public String getOriginUrl() {
        // An empty or null origin_link_url falls back to original_file_full_path, which is
        // returned even when it is null too.
        if(TextUtils.isEmpty(origin_link_url)){
            return original_file_full_path;
        }
        return origin_link_url;
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    @Override
    public boolean isKnowledge() {
        return is_knowledge;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTime is written last although it is declared first, and both readers also take it
     * last, so its position is part of the format. Booleans become single bytes, while longs and
     * doubles use their own sized writes, so each read call must use the same type as its write or
     * later fields are misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
        dest.writeLong(this.file_size);
        dest.writeInt(this.file_type);
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_knowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.large_thumbnail_full_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.node_id);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.original_file_full_path);
        dest.writeString(this.original_file_name);
        dest.writeString(this.short_link_url);
        dest.writeString(this.thumbnail_full_path);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.share_folder_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeString(this.thumbnail);
        dest.writeByte(this.allow_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.preview_url);
        dest.writeString(this.createTime);
    }

    /**
     * Refills this existing instance from a Parcel in the same order writeToParcel used,
     * overwriting every field including createTime. The caller must pass a Parcel positioned at
     * the start of this object's data, since nothing here checks where reading begins.
     */
    public void readFromParcel(Parcel source) {
        this.allow_down = source.readByte() != 0;
        this.allow_view = source.readByte() != 0;
        this.file_id = source.readString();
        this.file_name = source.readString();
        this.file_path = source.readString();
        this.file_size = source.readLong();
        this.file_type = source.readInt();
        this.is_delete = source.readByte() != 0;
        this.is_knowledge = source.readByte() != 0;
        this.large_thumbnail_full_path = source.readString();
        this.large_thumbnail_name = source.readString();
        this.large_thumbnail_path = source.readString();
        this.node_id = source.readString();
        this.origin_link_url = source.readString();
        this.original_file_full_path = source.readString();
        this.original_file_name = source.readString();
        this.short_link_url = source.readString();
        this.thumbnail_full_path = source.readString();
        this.thumbnail_name = source.readString();
        this.thumbnail_path = source.readString();
        this.share_folder_url = source.readString();
        this.width = source.readInt();
        this.height = source.readInt();
        this.duration = source.readDouble();
        this.thumbnail = source.readString();
        this.allow_edit = source.readByte() != 0;
        this.isEdit = source.readByte() != 0;
        this.uploadTime = source.readLong();
        this.preview_url = source.readString();
        this.createTime = source.readString();
    }

    /**
     * Used by CREATOR; it reads the same sequence as readFromParcel, duplicated rather than
     * shared, so a field added to writeToParcel has to be added to both readers.
     */
    protected TaskpreviewImagesModel(Parcel in) {
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.file_id = in.readString();
        this.file_name = in.readString();
        this.file_path = in.readString();
        this.file_size = in.readLong();
        this.file_type = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.is_knowledge = in.readByte() != 0;
        this.large_thumbnail_full_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.node_id = in.readString();
        this.origin_link_url = in.readString();
        this.original_file_full_path = in.readString();
        this.original_file_name = in.readString();
        this.short_link_url = in.readString();
        this.thumbnail_full_path = in.readString();
        this.thumbnail_name = in.readString();
        this.thumbnail_path = in.readString();
        this.share_folder_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.thumbnail = in.readString();
        this.allow_edit = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.uploadTime = in.readLong();
        this.preview_url = in.readString();
        this.createTime = in.readString();
    }

    /**
     * CREATOR is how the platform rebuilds instances, and sized arrays of them, from a Parcel; it
     * always goes through the Parcel constructor, never readFromParcel.
     */
    public static final Creator<TaskpreviewImagesModel> CREATOR = new Creator<TaskpreviewImagesModel>() {
        @Override
        public TaskpreviewImagesModel createFromParcel(Parcel source) {
            return new TaskpreviewImagesModel(source);
        }

        @Override
        public TaskpreviewImagesModel[] newArray(int size) {
            return new TaskpreviewImagesModel[size];
        }
    };
}
