/*
 * Describes one attachment on its way to or from upload: the local path or link, the progress,
 * permission flags and the ids returned by the server. It inherits upload fields such as key,
 * server and size from QiNiuUploadInfo. The three public constructors start an empty item, a local
 * or remote file (splitting its path into name, extension and picture flag), or a web link stored
 * as a ".url" entry. Parceling writes the superclass first and then these fields; the Parcel
 * constructor and readFromParcel must follow that same order. handlerSelectData turns a list of
 * uploaded items into WorkFlowSignature records for submission.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttachmentUploadInfo extends QiNiuUploadInfo implements IPreviewModel, Parcelable, Comparable<AttachmentUploadInfo> {

    /**
     * Progress as a fraction; setPercent only ever raises it and getPercent shows it as a whole
     * percentage.
     */
    public double percent;//数据为0.0-1.0
    public boolean canceled;//是否已取消此次上传
    public int status;//状态
    public String filename;//文件名称
    public String ext;//文件后缀名
    public boolean isPic;//是否是图片
    public String originalFileName;//文件全名
    public String thumbnailFullPath;//小缩略图上传后地址
    public String thumbnailPath;//小缩略图Url
    public String originalFileFullPath;//原文件的本地路径
    public boolean allowDown;//是否允许下載
    public boolean allowView;//是否允许查看
    public String thumbnailName;//小缩略图名称
    public String largeThumbnailName;
    public String largeThumbnailPath;
    public boolean isDelete;//是否删除
    public int fileType;//文件类型
    public boolean update;//标志此文件是否来自于网络附件
    public String largeThumbnailFullPath;
    public String originLinkUrl;
    public String shortLinkUrl;
    public boolean isKnowledge;//是否文件库文件

    public String nodeId;//文件id
    public boolean isSelected;
    public boolean isEdit;//是否是待编辑文件
    public boolean allowEdit;//允许被编辑
    /**
     * Starts as "" rather than null so getFileId falls back to nodeId until the server supplies an
     * id.
     */
    public String fileID = "";

    public String viewUrl;//查看链接
    public int nodeType;//附件类型
    public double duration;//视频时长
    public String localVideoThumbnail;//本地视频缩略图
    public String reEditFilePath;//重新编辑的filepath
    /**
     * Also defaults to "", but reading from a Parcel can replace it with whatever was written,
     * including null.
     */
    public String uploadUUID = "";//上传唯一标示
    public long uploadTime;//上传时间的long值，毫秒
    public String controlId;
    public String rowId;
    public String uploadTimesId;
    public String preview_url;
    /**
     * Field initializers run before every constructor body, so each new item is stamped with the
     * current time; the Parcel constructor and readFromParcel then overwrite it with the sent
     * value.
     */
    public String createTime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
    public long clickSelectTime;
    public int index; //搜索模式下的点击位置
    @Override
    public String getPreview_url() {
        // Null or empty preview_url falls back to getOriginUrl, which for this type is the local
        // path.
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    /**
     * For SVG files the original local path is returned in place of a large thumbnail path.
     */
    public String getLargeThumbnailFullPath() {
        if(FileUtil.isSvgFile(originalFileName)){
            return originalFileFullPath;
        }
        return largeThumbnailFullPath;
    }

    /**
     * Only sets the permission defaults; the name, path and status fields are left for the caller
     * to fill in.
     */
    public AttachmentUploadInfo() {
        isKnowledge = false;
        allowView = true;
        allowDown = true;
        allowEdit = true;
    }

    /**
     * The picture test decides the second superclass argument here, and it decides uploadType
     * again below once any query string is stripped.
     */
    public AttachmentUploadInfo(String fileFullPath) {
        super(fileFullPath, FileUtil.isPicture(fileFullPath) ? 0 : 1);
        try {
            originalFileName = FileUtil.getFileName(fileFullPath);
            // A local path such as "/sdcard/a.png" has no protocol, so new URL throws
            // MalformedURLException and the catch branch parses the raw path instead.
            URL fileFullPathUrl = new URL(fileFullPath);
            String query = fileFullPathUrl.getQuery();
            if (!TextUtils.isEmpty(query)) {
                // 去掉查询参数后再解析文件名和后缀
                String newFileFullPath = fileFullPath.replace(query, "");
                if (!TextUtils.isEmpty(newFileFullPath) && newFileFullPath.endsWith("?")) {
                    newFileFullPath = newFileFullPath.substring(0, newFileFullPath.length() - 1);
                }
                filename = FileUtil.getFileNameWithoutExtension(newFileFullPath);
                ext = FileUtil.getFileExtension(newFileFullPath);
                isPic = FileUtil.isPicture(newFileFullPath);
                // The picture test is repeated on the cleaned path because the extension check may
                // fail while the query is still attached.
                uploadType = FileUtil.isPicture(newFileFullPath) ? 0 : 1;
            } else {
                filename = FileUtil.getFileNameWithoutExtension(fileFullPath);
                ext = FileUtil.getFileExtension(fileFullPath);
                isPic = FileUtil.isPicture(fileFullPath);
            }
        } catch (MalformedURLException e) {
            // Falls back to parsing the string as given; the item is still built, not rejected.
            e.printStackTrace();
            filename = FileUtil.getFileNameWithoutExtension(fileFullPath);
            ext = FileUtil.getFileExtension(fileFullPath);
            isPic = FileUtil.isPicture(fileFullPath);
        }
        status = 0;
        originalFileFullPath = fileFullPath;
        isKnowledge = false;

        allowView = true;
        allowDown = true;
        allowEdit = true;
    }

    //链接
    public AttachmentUploadInfo(String fileName, String fullPath) {
        super(fullPath, 1);
        if (!fileName.endsWith(".url")) {
            fileName += ".url";
        }
        status = 1;
        ext = "url";
        filename = fileName;
        originalFileName = fileName;
        // The same address serves as both the stored link and the view address.
        originLinkUrl = fullPath;
        viewUrl = fullPath;

        isKnowledge = false;
        allowView = true;
        allowDown = true;
        allowEdit = true;
    }

    /**
     * super(in) must come first because writeToParcel writes the superclass data before these
     * fields; the order below must match writeToParcel and readFromParcel line for line.
     */
    protected AttachmentUploadInfo(Parcel in) {
        super(in);
        percent = in.readDouble();
        // Booleans travel as a byte, 1 for true and 0 for false, so any nonzero byte reads back as
        // true.
        canceled = in.readByte() != 0;
        status = in.readInt();
        filename = in.readString();
        ext = in.readString();
        isPic = in.readByte() != 0;
        originalFileName = in.readString();
        thumbnailFullPath = in.readString();
        thumbnailPath = in.readString();
        originalFileFullPath = in.readString();
        allowDown = in.readByte() != 0;
        allowView = in.readByte() != 0;
        thumbnailName = in.readString();
        largeThumbnailName = in.readString();
        largeThumbnailPath = in.readString();
        isDelete = in.readByte() != 0;
        fileType = in.readInt();
        largeThumbnailFullPath = in.readString();
        originLinkUrl = in.readString();
        shortLinkUrl = in.readString();
        isKnowledge = in.readByte() != 0;
        nodeId = in.readString();
        isSelected = in.readByte() != 0;
        viewUrl = in.readString();
        nodeType = in.readInt();
        duration = in.readDouble();
        localVideoThumbnail = in.readString();
        reEditFilePath = in.readString();
        update = in.readByte() != 0;
        fileID = in.readString();
        allowEdit = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        uploadUUID = in.readString();
        uploadTime = in.readLong();
        controlId = in.readString();
        rowId = in.readString();
        uploadTimesId = in.readString();
        clickSelectTime = in.readLong();
        index = in.readInt();
        preview_url = in.readString();
        createTime = in.readString();
    }

    public static final Creator<AttachmentUploadInfo> CREATOR = new Creator<AttachmentUploadInfo>() {
        @Override
        public AttachmentUploadInfo createFromParcel(Parcel in) {
            return new AttachmentUploadInfo(in);
        }

        @Override
        public AttachmentUploadInfo[] newArray(int size) {
            return new AttachmentUploadInfo[size];
        }
    };

    /**
     * True only when fileID, nodeId and the local path are all null or empty, i.e. nothing is left
     * to locate the file by.
     */
    public boolean isErrorData() {
        if (TextUtils.isEmpty(this.fileID) && TextUtils.isEmpty(this.nodeId) && TextUtils.isEmpty(this.originalFileFullPath)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The fraction is truncated, not rounded: 0.456 becomes 45 and shows as "45%".
     */
    public String getPercent() {
        int percent = (int) (this.percent * 100);
        return percent + "%";
    }

    @Override
    public String getOriginUrl() {
        return originalFileFullPath;
    }

    @Override
    public String getFileName() {
        // Derives the displayed name from originalFileName through FileUtil.getFileName.
        return FileUtil.getFileName(originalFileName);
    }

    @Override
    public long getFileSize() {
        // Returns the size field inherited from the upload superclass.
        return size;
    }

    @Override
    public String getFileId() {
        // A server fileID wins; when it is null or "" the nodeId is used instead.
        return TextUtils.isEmpty(fileID) ? nodeId : fileID;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public boolean allowDownload() {
        return allowDown;
    }

    @Override
    public boolean allowPreview() {
        return allowView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Non-knowledge items sort before knowledge items. Within each group an uploadTime of 0 sorts
     * first and the rest go in ascending order, e.g. times 500, 0, 200 sort as 0, 200, 500. Equal
     * times return 0 before the last branch, so its "<=" only ever sees distinct values.
     */
    @Override
    public int compareTo(AttachmentUploadInfo another) {
        if (this.isKnowledge() == another.isKnowledge()) {
            if (this.uploadTime == another.uploadTime) {
                return 0;
            } else if ((uploadTime == 0)) {
                return -1;
            } else if (another.uploadTime == 0) {
                return 1;
            } else {
                return uploadTime <= another.uploadTime ? -1 : 1;
            }
        } else {
            if (this.isKnowledge()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written first; this must mirror both the Parcel constructor and
        // readFromParcel.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.percent);
        dest.writeByte(this.canceled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.filename);
        dest.writeString(this.ext);
        dest.writeByte(this.isPic ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalFileName);
        dest.writeString(this.thumbnailFullPath);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.originalFileFullPath);
        dest.writeByte(this.allowDown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowView ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbnailName);
        dest.writeString(this.largeThumbnailName);
        dest.writeString(this.largeThumbnailPath);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.largeThumbnailFullPath);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        dest.writeInt(this.nodeType);
        dest.writeDouble(this.duration);
        dest.writeString(this.localVideoThumbnail);
        dest.writeString(this.reEditFilePath);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileID);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.uploadUUID);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.controlId);
        dest.writeString(this.rowId);
        dest.writeString(this.uploadTimesId);
        dest.writeLong(this.clickSelectTime);
        dest.writeInt(this.index);
        dest.writeString(this.preview_url);
        dest.writeString(this.createTime);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.percent = source.readDouble();
        this.canceled = source.readByte() != 0;
        this.status = source.readInt();
        this.filename = source.readString();
        this.ext = source.readString();
        this.isPic = source.readByte() != 0;
        this.originalFileName = source.readString();
        this.thumbnailFullPath = source.readString();
        this.thumbnailPath = source.readString();
        this.originalFileFullPath = source.readString();
        this.allowDown = source.readByte() != 0;
        this.allowView = source.readByte() != 0;
        this.thumbnailName = source.readString();
        this.largeThumbnailName = source.readString();
        this.largeThumbnailPath = source.readString();
        this.isDelete = source.readByte() != 0;
        this.fileType = source.readInt();
        this.largeThumbnailFullPath = source.readString();
        this.originLinkUrl = source.readString();
        this.shortLinkUrl = source.readString();
        this.isKnowledge = source.readByte() != 0;
        this.nodeId = source.readString();
        this.isSelected = source.readByte() != 0;
        this.viewUrl = source.readString();
        this.nodeType = source.readInt();
        this.duration = source.readDouble();
        this.localVideoThumbnail = source.readString();
        this.reEditFilePath = source.readString();
        this.update = source.readByte() != 0;
        this.fileID = source.readString();
        this.allowEdit = source.readByte() != 0;
        this.isEdit = source.readByte() != 0;
        this.uploadUUID = source.readString();
        this.uploadTime = source.readLong();
        this.controlId = source.readString();
        this.rowId = source.readString();
        this.uploadTimesId = source.readString();
        this.clickSelectTime = source.readLong();
        this.index = source.readInt();
        this.preview_url = source.readString();
        this.createTime = source.readString();
    }

    /**
     * Progress only moves forward: with percent at 0.4, a call with 0.3 is ignored. Resetting to 0
     * needs a direct write to the field.
     */
    public void setPercent(double percent) {
        if (percent > this.percent) {
            this.percent = percent;
        }
    }

    /**
     * Produces one WorkFlowSignature per item, in list order; an empty list gives an empty result.
     * The folder and name are both derived from the upload key.
     */
    public static List<WorkFlowSignature> handlerSelectData(List<AttachmentUploadInfo> toUploadData) {
        List<WorkFlowSignature> result = new ArrayList<>();
        for (AttachmentUploadInfo info : toUploadData) {
            WorkFlowSignature model = new WorkFlowSignature();
            model.fileID = info.fileID;
            model.fileSize = info.getFileSize();
            model.serverName = info.server;
            model.filePath = handlerFoldName(FileUtil.getFolderName(info.key));
            // The name without extension is cut again at its last separator, keeping only the part
            // before it.
            model.fileName = getFilePathWithOutExt(FileUtil.getFileNameWithoutExtension(info.key));
            model.fileExt = info.ext;
            model.originalFileName = info.originalFileName;
            model.key = info.key;
            model.url = info.getUrl();
            model.oldOriginalFileName = info.originalFileName;
            model.index = info.index;
            result.add(model);
        }
        return result;
    }

    /**
     * Returns everything before the last File.separator, e.g. "a/b" gives "a"; a string with no
     * separator is returned unchanged.
     */
    private static String getFilePathWithOutExt(String url) {
        int index = url.lastIndexOf(File.separator);
        String result = url;
        if (index != -1) {
            result = url.substring(0, index);
        }
        return result;
    }

    /**
     * Appends "/" unless the name already ends with one: "doc/a1" becomes "doc/a1/", while
     * "doc/a1/" stays. For "" both sides of the check are -1, so the empty string is returned
     * without a slash.
     */
    private static String handlerFoldName(String folderName) {
        int index = folderName.lastIndexOf("/");
        if (index != folderName.length() - 1) {
            return folderName + "/";
        } else {
            return folderName;
        }

    }

}
