/*
 * Converts file-attachment records between the React Native preview model, the data-layer preview
 * model of the same name, and AttachmentUploadInfo. Two methods turn preview lists into
 * AttachmentUploadInfo lists, and two turn them back. One more builds a single preview from one
 * upload record. On the way in, getServerByPath takes the scheme and host of
 * original_file_full_path, and getKeyByFullPath uses that server and the file extension to derive
 * key; on the way out, key becomes file_id. Each of the four list methods returns an empty list,
 * not null, for a null input.
 */
package com.lorbedor.presentation.reactnative.util;

import android.net.Uri;
import android.text.TextUtils;

import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and no state, so calls do not affect each other.
 */
public class RnModelUtil {

    /**
     * Maps each React Native preview to an AttachmentUploadInfo, keeping list order. Every result
     * gets the same fixed status, percent and result values, whatever the input holds. A null
     * element in the list throws NullPointerException when its fields are read.
     */
    public static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> data) {
        ArrayList<AttachmentUploadInfo> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (TaskpreviewImagesModel preview : data) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(preview.file_name);
            info.status = 1;
            info.setPercent(1);
            info.result = true;
            info.server = getServerByPath(preview.original_file_full_path);
            info.originalFileFullPath = preview.original_file_full_path;
            info.thumbnailFullPath = preview.thumbnail_full_path;
            info.filePath = preview.file_path;
            // The extension is split off here and kept separately in ext below, so java2RN2 can
            // rejoin the two with a dot.
            info.filename = FileUtil.getFileNameWithoutExtension(preview.file_name);
            info.isDelete = preview.is_delete;
            info.fileType = preview.file_type;
            info.largeThumbnailFullPath = preview.large_thumbnail_full_path;
            info.originLinkUrl = preview.origin_link_url;
            info.shortLinkUrl = preview.short_link_url;
            info.isKnowledge = preview.is_knowledge;
            info.nodeId = preview.node_id;
            info.size = preview.file_size;
            // Only file_type 1 counts as a picture, while uploadType keeps the raw value:
            // file_type 1 gives isPic true and uploadType 1, and file_type 2 gives isPic false and
            // uploadType 2.
            info.isPic = preview.file_type == 1;
            info.uploadType = preview.file_type;
            info.originalFileName = preview.original_file_name;
            info.allowDown = preview.allow_down;
            info.allowView = preview.allow_view;
            info.ext = FileUtil.getFileExt(preview.file_name);
            // Depends on server and ext being assigned above. If this line ran first, server would
            // still be null and getKeyByFullPath would return an empty key.
            info.key = getKeyByFullPath(preview.original_file_full_path, info.server, info.ext);
            info.thumbnailName = preview.thumbnail_name;
            info.largeThumbnailName = preview.large_thumbnail_name;
            info.largeThumbnailPath = preview.large_thumbnail_path;
            info.thumbnailPath = preview.thumbnail_path;
            info.duration = preview.duration;
            info.allowEdit = preview.allow_edit;
            info.isEdit = preview.isEdit;
            info.fileID = preview.file_id;
            info.uploadTime = preview.uploadTime;
            info.preview_url = preview.preview_url;
            info.createTime = preview.createTime;

            result.add(info);
        }
        return result;
    }

    public static String getServerByPath(String fullPath) {
        String server = fullPath;
        if (!TextUtils.isEmpty(fullPath)) {
            Uri uri = Uri.parse(fullPath);
            String host = uri.getHost();
            server = uri.getScheme() + "://" + host + "/";
        }
        return server;
    }

    /**
     * Does the same mapping as rn2Java, but for the data-layer preview model. It does not copy
     * isEdit, uploadTime or createTime, so those keep whatever the AttachmentUploadInfo
     * constructor gives them.
     */
    public static ArrayList<AttachmentUploadInfo> rn2JavaData(List<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> data) {
        ArrayList<AttachmentUploadInfo> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (com.lorbedor.data.model.net.task.TaskpreviewImagesModel preview : data) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(preview.file_name);
            info.status = 1;
            info.setPercent(1);
            info.result = true;
            info.server = getServerByPath(preview.original_file_full_path);
            info.originalFileFullPath = preview.original_file_full_path;
            info.thumbnailFullPath = preview.thumbnail_full_path;
            info.filePath = preview.file_path;
            info.filename = FileUtil.getFileNameWithoutExtension(preview.file_name);
            info.isDelete = preview.is_delete;
            info.fileType = preview.file_type;
            info.largeThumbnailFullPath = preview.large_thumbnail_full_path;
            info.originLinkUrl = preview.origin_link_url;
            info.shortLinkUrl = preview.short_link_url;
            info.isKnowledge = preview.is_knowledge;
            info.nodeId = preview.node_id;
            info.size = preview.file_size;
            info.isPic = preview.file_type == 1;
            info.uploadType = preview.file_type;
            info.originalFileName = preview.original_file_name;
            info.allowDown = preview.allow_down;
            info.allowView = preview.allow_view;
            info.ext = FileUtil.getFileExt(preview.file_name);
            info.key = getKeyByFullPath(preview.original_file_full_path, info.server, info.ext);
            info.thumbnailName = preview.thumbnail_name;
            info.largeThumbnailName = preview.large_thumbnail_name;
            info.largeThumbnailPath = preview.large_thumbnail_path;
            info.thumbnailPath = preview.thumbnail_path;
            info.allowEdit = preview.allow_edit;
            info.preview_url = preview.preview_url;
            info.fileID = preview.file_id;
            try {
                info.duration = preview.duration;
            } catch (Exception e) {
                e.printStackTrace();
            }

            result.add(info);
        }
        return result;
    }

    /**
     * Reverse of rn2Java: builds one React Native preview per upload info, in list order. file_id
     * is taken from key, the value derived by getKeyByFullPath, not from fileID.
     */
    public static ArrayList<TaskpreviewImagesModel> java2RN2(List<AttachmentUploadInfo> data) {
        ArrayList<TaskpreviewImagesModel> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (AttachmentUploadInfo info : data) {
            TaskpreviewImagesModel preview = new TaskpreviewImagesModel();
            preview.file_id = info.key;
            // When thumbnailPath is null or empty, originalFileFullPath is used instead, whatever
            // the file type.
            preview.thumbnail_path = TextUtils.isEmpty(info.thumbnailPath) ? info.originalFileFullPath : info.thumbnailPath;
            preview.thumbnail_name = info.thumbnailName;
            preview.large_thumbnail_path = info.largeThumbnailPath;
            preview.large_thumbnail_name = info.largeThumbnailName;
            preview.file_path = info.filePath;
            // Rejoins the name and extension split apart in rn2Java; for example, filename
            // "report" and ext "pdf" give "report.pdf".
            preview.file_name = info.filename + "." + info.ext;
            preview.file_size = info.size;
            preview.is_delete = info.isDelete;
            // A fileType of 0 is replaced using isPic: 0 with isPic true gives 1, and 0 with isPic
            // false stays 0. Any other fileType, such as 3, passes through unchanged.
            preview.file_type = info.fileType == 0 ? (info.isPic ? 1 : 0) : info.fileType;
            preview.original_file_name = info.originalFileName;
            preview.allow_down = info.allowDown;
            preview.large_thumbnail_full_path = info.largeThumbnailFullPath;
            preview.thumbnail_full_path = info.thumbnailFullPath;
            preview.original_file_full_path = info.originalFileFullPath;
            preview.origin_link_url = info.originLinkUrl;
            preview.short_link_url = info.shortLinkUrl;
            preview.is_knowledge = info.isKnowledge;
            preview.node_id = info.nodeId;
            preview.allow_view = info.allowView;
            preview.allow_down = info.allowDown;
            preview.duration = info.duration;
            preview.allow_edit = info.allowEdit;
            preview.preview_url = info.preview_url;
            preview.isEdit = info.isEdit;
            preview.uploadTime = info.uploadTime;
            preview.createTime = info.createTime;
            result.add(preview);
        }
        return result;
    }

    /**
     * Reverse of rn2JavaData for the data-layer model. Like rn2JavaData, it does not carry isEdit,
     * uploadTime or createTime.
     */
    public static ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> java2RN2Data(List<AttachmentUploadInfo> data) {
        ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (AttachmentUploadInfo info : data) {
            com.lorbedor.data.model.net.task.TaskpreviewImagesModel preview = new com.lorbedor.data.model.net.task.TaskpreviewImagesModel();
            preview.file_id = info.key;
            // Unlike java2RN2, the original file's URL stands in as the thumbnail only when
            // FileUtil.isVideo accepts originalFileName. For any other file without a thumbnail
            // path, thumbnail_path keeps the new model's default.
            if (!TextUtils.isEmpty(info.thumbnailPath)) {
                preview.thumbnail_path = info.thumbnailPath;
            } else {
                if (FileUtil.isVideo(info.originalFileName)) {
                    preview.thumbnail_path = info.originalFileFullPath;
                }
            }
            preview.thumbnail_name = info.thumbnailName;
            preview.large_thumbnail_path = info.largeThumbnailPath;
            preview.large_thumbnail_name = info.largeThumbnailName;
            preview.file_path = info.filePath;
            preview.file_name = info.filename + "." + info.ext;
            preview.file_size = info.size;
            preview.is_delete = info.isDelete;
            // fileType is copied as-is, with no isPic fallback for 0.
            preview.file_type = info.fileType;
            preview.original_file_name = info.originalFileName;
            preview.allow_down = info.allowDown;
            preview.large_thumbnail_full_path = info.largeThumbnailFullPath;
            preview.thumbnail_full_path = info.thumbnailFullPath;
            preview.original_file_full_path = info.originalFileFullPath;
            preview.origin_link_url = info.originLinkUrl;
            preview.short_link_url = info.shortLinkUrl;
            preview.is_knowledge = info.isKnowledge;
            preview.node_id = info.nodeId;
            preview.allow_view = info.allowView;
            preview.allow_down = info.allowDown;
            preview.allow_edit = info.allowEdit;
            preview.preview_url = info.preview_url;
            try {
                preview.duration = info.duration;
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.add(preview);
        }
        return result;
    }

    /**
     * Builds a single React Native preview that holds only identity, name, type, size, location,
     * knowledge and permission fields. Here file_id comes from fileID, file_name is filename
     * without its extension, and file_type comes from uploadType. A null uploadInfo throws
     * NullPointerException.
     */
    public static TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo uploadInfo) {
        TaskpreviewImagesModel preview = new TaskpreviewImagesModel();
        preview.file_id = uploadInfo.fileID;
        preview.file_name = uploadInfo.filename;
        preview.file_type = uploadInfo.uploadType;
        preview.file_size = uploadInfo.size;
        preview.original_file_full_path = uploadInfo.originalFileFullPath;
        preview.original_file_name = uploadInfo.originalFileName;
        preview.allow_down = uploadInfo.allowDown;
        preview.allow_view = uploadInfo.allowView;
        preview.is_knowledge = uploadInfo.isKnowledge();
        preview.origin_link_url = uploadInfo.originLinkUrl;
        preview.node_id = uploadInfo.nodeId;
        preview.allow_edit = uploadInfo.allowEdit;
        return preview;
    }

    /**
     * Removes every occurrence of server from path, cuts the rest just after the last occurrence
     * of ext, then strips the extension through FileUtil. Returns "" when path or server is null
     * or empty. For example, server "srv/" and path "srv/dir/abc.pdf?x=1" with ext "pdf" give
     * suffix "dir/abc.pdf?x=1"; the last "pdf" is at index 8, so it is cut to "dir/abc.pdf".
     */
    public static String getKeyByFullPath(String path, String server, String ext) {
        String key = "";
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(server)) {
            String suffix = path.replace(server, "");
            try {
                // If ext does not occur (index -1), suffix is kept whole. A null ext makes
                // lastIndexOf throw, and the catch below then also leaves suffix uncut.
                int index = suffix.lastIndexOf(ext);
                if (index >= 0) {
                    suffix = suffix.substring(0, index + ext.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            key = FileUtil.getFileNameWithoutExtension(suffix);
        }
        return key;
    }

}
