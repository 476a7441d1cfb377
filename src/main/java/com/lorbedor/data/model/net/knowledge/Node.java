/*
 * Models one node in a knowledge file tree, either a folder or a file, as a DBFlow BaseModel that
 * Gson fills from JSON and that moves between components as a Parcelable. Static factories build a
 * Node from other payloads: a search hit, a share folder, a post attachment folder or a root
 * detail. Each factory copies only the fields its source has and leaves the rest at their
 * defaults. The picture, PDF, video and link checks all start with isFile(), so they return false
 * for folders whatever the name's extension.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Node extends BaseModel implements Parcelable {

    public static final String SHARE_FOLDER_ID_FLAG = "share_folder_id_flag";
    public static final String NODE_STAR_FILE_ID = "node_star_file_id";
    public static final  String FILE_NODE_MINE_ID = "file_node_mine_id";

    /**
     * Source-retention groupings of int constants, removed after compilation; the fields that hold
     * these values are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeShareType {
        int ALL = 0;
        int CLOSE = 1;
        int COMPANY = 2;
        int LORBEDOR_USER = 3;
        int PUBLIC = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeType {
        /**
         * ALL = 0 is also the default of an unset type field, so a Node built without a type is
         * neither FOLDER nor FILE and isFile() returns false.
         */
        int ALL = 0;
        int FOLDER = 1;
        int FILE = 2;
    }

    /**
     * Copies the search hit field by field, mapping name to node_name and nodeSize to size. Fields
     * the hit does not supply, such as parent_id, project_id, creator, createUser and permission,
     * keep their defaults of null, 0 or false.
     */
    public static Node fromSearch(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity entity) {
        Node node = new Node();
        node.node_id = entity.nodeId;
        node.position = entity.position;
        node.type = entity.type;
        node.node_name = entity.name;
        node.create_time = entity.createTime;
        node.file_path = entity.filePath;
        node.thumbnail = entity.thumbnail;
        node.node_hash = entity.nodeHash;
        node.can_download = entity.canDownload;
        node.star = entity.star;
        node.share_url = entity.shareUrl;
        node.size = entity.nodeSize;
        node.root_id = entity.rootId;
        node.is_downloadable = entity.isDownloadable;
        node.is_editable = entity.isEditable;
        node.is_admin = entity.isAdmin;
        node.can_edit = entity.canEdit;
        node.can_change_downloadable = entity.canChangeDownloadable;
        node.can_change_editable = entity.canChangeEditable;
        node.can_change_sharable = entity.canChangeSharable;
        node.can_delete = entity.canDelete;
        node.can_insert = entity.canInsert;
        node.can_preview = entity.canPreview;
        node.visible_type = entity.visibleType;
        node.origin_link_url = entity.originLinkUrl;
        node.short_link_url = entity.shortLinkUrl;
        node.duration = entity.duration;
        node.width = entity.width;
        node.height = entity.height;
        return node;
    }

    /**
     * Builds a folder node whose id and name come from the share folder's root; the literal 1
     * equals NodeType.FOLDER.
     */
    public static Node fromShareFolder(ShareFolder shareFolder) {
        Node node = new Node();
        node.node_id = shareFolder.root_id;
        node.node_name = shareFolder.root_name;
        node.project_id = shareFolder.project_id;
        node.type = 1;
        return node;
    }

    public static Node fromPostShareFolder(PostAttachmentFolder postAttachmentFolder) {
        Node node = new Node();
        node.node_id = postAttachmentFolder.nodeId;
        node.node_name = postAttachmentFolder.fileName;
        // project_id is set to an empty string here instead of staying null; the type 1 again
        // means NodeType.FOLDER.
        node.project_id = "";
        node.type = 1;
        return node;
    }

    /**
     * Joins NetConstant.HOST, a fixed path and the root id. For example, rootId "abc" gives HOST +
     * "/apps/kcsharefolder/abc". A null rootId is concatenated as the text "null".
     */
    public static String getShareUrlByNullUrl(String rootId)
    {
        return NetConstant.HOST+"/apps/kcsharefolder/" + rootId;
    }

    /**
     * Same shape as fromShareFolder, using the NodeType.FOLDER constant instead of a literal.
     */
    public static Node fromRootDetail(RootDetail rootDetail){
        Node node = new Node();
        node.node_id = rootDetail.root_id;
        node.node_name = rootDetail.root_name;
        node.project_id = rootDetail.project_id;
        node.type = NodeType.FOLDER;
        return node;
    }

    public boolean isPicture() {
        // Extension checks are delegated to FileUtil on node_name, so a node's kind depends on its
        // name, not on its content.
        return isFile() && FileUtil.isPicture(node_name);
    }

    public boolean isPdf() {
        return isFile() && FileUtil.isPdf(node_name);
    }

    public boolean isLink() {
        // A link needs all three: type FILE, a non-empty origin_link_url, and a name FileUtil
        // accepts as a link file. A missing URL alone makes this false.
        return isFile() && !TextUtils.isEmpty(origin_link_url) && FileUtil.isLinkFile(node_name);
    }

    public boolean isVideo() {
        return isFile() && FileUtil.isVideo(node_name);
    }

    public Node() {
        isSelected = false;
        duration = 0.0d;
    }

    /**
     * Minimal node with only an id and a name; type stays 0, so isFile() is false for it.
     */
    public Node(String nodeId, String nodeName) {
        isSelected = false;
        duration = 0.0d;
        this.node_id = nodeId;
        this.node_name = nodeName;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The Parcel constructor reads the same sequence, so any field
     * that is added, removed or moved must change on both sides together. Each boolean goes out as
     * one byte, 1 or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.node_id);
        dest.writeString(this.node_hash);
        dest.writeString(this.root_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.share_url);
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.node_name);
        dest.writeString(this.root_name);
        dest.writeInt(this.type);
        dest.writeString(this.file_path);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.size);
        dest.writeString(this.position);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        // creator and createUser are both written; writeParcelable also records a null, and the
        // reader returns null for it.
        dest.writeParcelable(this.creator, flags);
        dest.writeParcelable(this.createUser, flags);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeByte(this.is_downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_download ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_preview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_insert ? (byte) 1 : (byte) 0);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.short_link_url);
        dest.writeByte(this.can_change_downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_change_editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_change_sharable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visible_type);
        dest.writeString(this.source);
        dest.writeInt(this.view_count);
        dest.writeInt(this.download_count);
        // UI state such as isViewOrigin, isSelected and clickSelectTime is parcelled too, so a
        // selection made on one screen is kept when the node is passed on.
        dest.writeByte(this.isViewOrigin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.permission);
        dest.writeLong(this.clickSelectTime);
        dest.writeString(this.preview_url);
    }

    protected Node(Parcel in) {
        this.isSelected = false;
        this.duration = 0.0d;
        this.node_id = in.readString();
        this.node_hash = in.readString();
        this.root_id = in.readString();
        this.parent_id = in.readString();
        this.share_url = in.readString();
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.node_name = in.readString();
        this.root_name = in.readString();
        this.type = in.readInt();
        this.file_path = in.readString();
        this.thumbnail = in.readString();
        this.size = in.readLong();
        this.position = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.star = in.readByte() != (byte) 0;
        // Contact's class loader lets each nested Parcelable be rebuilt; the two reads follow the
        // write order, creator first, then createUser.
        this.creator = in.readParcelable(Contact.class.getClassLoader());
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.is_downloadable = in.readByte() != (byte) 0;
        this.is_editable = in.readByte() != (byte) 0;
        this.is_admin = in.readByte() != (byte) 0;
        this.can_download = in.readByte() != (byte) 0;
        this.can_edit = in.readByte() != (byte) 0;
        this.can_delete = in.readByte() != (byte) 0;
        this.can_preview = in.readByte() != (byte) 0;
        this.can_insert = in.readByte() != (byte) 0;
        this.origin_link_url = in.readString();
        this.short_link_url = in.readString();
        this.can_change_downloadable = in.readByte() != (byte) 0;
        this.can_change_editable = in.readByte() != (byte) 0;
        this.can_change_sharable = in.readByte() != (byte) 0;
        this.visible_type = in.readInt();
        this.source = in.readString();
        this.view_count = in.readInt();
        this.download_count = in.readInt();
        this.isViewOrigin = in.readByte() != (byte) 0;
        this.isSelected = in.readByte() != (byte) 0;
        this.duration = in.readDouble();
        this.width = in.readInt();
        this.height = in.readInt();
        this.permission = in.readInt();
        this.clickSelectTime = in.readLong();
        this.preview_url = in.readString();
    }

    /**
     * Android reads this static field to rebuild Nodes and Node arrays from a Parcel.
     */
    public static final Creator<Node> CREATOR = new Creator<Node>() {
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        public Node[] newArray(int size) {
            return new Node[size];
        }
    };

    @SerializedName("create_user")
    public Contact createUser;
    /**
     * This field has no annotation, so Gson maps it from a key named "creator", while createUser
     * comes from "create_user".
     */
    public Contact creator;
    public int download_count;

    public long size;
    public int type;
    public String position;
    public String file_path;
    public String node_name;
    public String node_id;
    public String root_id;
    public String create_time;
    public String update_time;
    public String thumbnail;
    public String node_hash;
    public boolean can_download;
    public boolean star;
    public String share_url;

    public String project_name;
    public String project_id;
    public String root_name;
    public String parent_id;

    public boolean is_downloadable;
    public boolean is_editable;
    public boolean is_admin;
    public boolean can_edit;
    public boolean can_change_downloadable;
    public boolean can_change_editable;
    public boolean can_change_sharable;
    public int visible_type;
    public boolean can_delete;
    public boolean can_insert;
    public boolean can_preview;
    /**
     * 1:root 2:admin 3:normal；
     */
    @SerializedName("permission")
    public int permission;
    public String origin_link_url;
    public String short_link_url;
    public String source;
    /**
     * Starts at 0.0 in every constructor; only fromSearch or the parcel reader gives it another
     * value.
     */
    public double duration;
    public int width;
    public int height;
    public int view_count;

    public boolean isViewOrigin;

    public long clickSelectTime;
    public boolean isSelected;

    public String preview_url;


    public boolean isFile() {
        // Only type 2 counts as a file; folders (1) and the unset value 0 do not.
        return type == NodeType.FILE;
    }

    public Contact getCreator() {
        // Prefers creator and falls back to createUser; it returns null when neither is set.
        return creator != null ? creator : createUser;
    }
}
