/*
 * Describes one downloadable file or folder built from a Node, and carries it through Gson JSON,
 * Android parcels and folder-first sorting. Inherited fields hold the node, id, url, name, size,
 * thumbnail and folder flag, and this class adds the tree placement, hash and a nested child list.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;

import java.util.List;

public class DownloadInfo extends LoadInfo implements Parcelable, Comparable<DownloadInfo> {


    /**
     * These SerializedName keys are the JSON names Gson writes when DownloadInfoFile stores a list
     * of these in content, so renaming one stops earlier stored content from mapping back.
     */
    @SerializedName("from")
    public int from;

    @SerializedName("position")
    public String position;

    @SerializedName("parentId")
    public String parentId;

    @SerializedName("hash")
    public String hash;

    @SerializedName("downloadInfoList")
    public List<DownloadInfo> downloadInfoList;

    @SerializedName("mDownloadTaskModel")
    public DownloadTaskModel mDownloadTaskModel;

    public DownloadInfo(Node node) {
        this.node = node;
        this.id = node.node_id;
        this.url = node.file_path;
        this.name = node.node_name;
        this.fileLength = node.size;
        // A null position or parent_id becomes "", so later string use of these two fields never
        // meets null.
        this.position = node.position != null ? node.position : "";
        this.parentId = node.parent_id != null ? node.parent_id : "";
        this.hash = node.node_hash;
        this.thumbnail = node.thumbnail;
    }

    public DownloadInfo() {
    }


    @Override
    public int compareTo(DownloadInfo another) {
        // Folders sort ahead of files; two folders or two files compare equal.
        if (isFolder) {
            // Under a stable sort such as List.sort, [fileA, folderB, fileC] becomes [folderB,
            // fileA, fileC]: folders move ahead and each group keeps its order.
            return another.isFolder ? 0 : -1;
        } else {
            return another.isFolder ? 1 : 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DownloadInfo) {
            // Equality rests on id alone, so this object's id must be set; url, hash and name
            // differences are ignored.
            return id.equals(((DownloadInfo) o).id);
        } else {
            return false;
        }
    }


    public static DownloadInfo getDownloadInfo(Node node) {
        DownloadInfo downloadInfo = new DownloadInfo(node);
        // type 1 marks a folder node
        downloadInfo.isFolder = node.type == 1;
        if (!TextUtils.isEmpty(node.position)) {
            downloadInfo.position = node.position;
        }
        return downloadInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field, with
        // the LoadInfo part first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.from);
        dest.writeString(this.position);
        dest.writeString(this.parentId);
        dest.writeString(this.hash);
        dest.writeTypedList(this.downloadInfoList);
        dest.writeParcelable(this.mDownloadTaskModel, flags);
    }

    protected DownloadInfo(Parcel in) {
        super(in);
        this.from = in.readInt();
        this.position = in.readString();
        this.parentId = in.readString();
        this.hash = in.readString();
        // Child entries are rebuilt recursively through CREATOR, so a nested tree round-trips as
        // long as every level is a DownloadInfo.
        this.downloadInfoList = in.createTypedArrayList(DownloadInfo.CREATOR);
        this.mDownloadTaskModel = in.readParcelable(DownloadTaskModel.class.getClassLoader());
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
