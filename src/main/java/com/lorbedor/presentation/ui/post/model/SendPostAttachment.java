/*
 * Builds the attachment record sent with a post in one of three ways. The first uses a finished
 * upload's info, the second splits a file URL into server, folder, name and extension, and the
 * third makes a link share with a ".url" extension. Gson writes the public fields under their
 * serialized names. Any field a constructor does not set stays null, zero or false.
 */
package com.lorbedor.presentation.ui.post.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class SendPostAttachment {
    /**
     * Each SerializedName string is the JSON key Gson uses, so renaming the Java field leaves the
     * payload unchanged while editing the annotation string changes it.
     */
    @SerializedName("serverName")
    public String mServerName;
    @SerializedName("filePath")
    public String mFilePath;
    @SerializedName("fileName")
    public String mFileName;
    @SerializedName("fileExt")
    public String mFileExt;
    @SerializedName("fileSize")
    public long mFileSize;
    @SerializedName("allowDown")
    public boolean mAllowDown;
    @SerializedName("originLinkUrl")
    public String mOriginLinkUrl;
    @SerializedName("originalFileName")
    public String mOriginalFileName;

    public SendPostAttachment(QiNiuUploadInfo qiNiuUploadInfo) {
        mFileSize = qiNiuUploadInfo.size;
        // The server must be assigned before getFilePath runs, because that method reads
        // mServerName.
        mServerName = qiNiuUploadInfo.server;
        // With an empty key only size and server are filled, and mAllowDown stays false.
        if (!TextUtils.isEmpty(qiNiuUploadInfo.key)) {
            mFilePath = getFilePath(qiNiuUploadInfo.key);
            mFileName = FileUtil.getFileNameWithoutExtension(qiNiuUploadInfo.key);
            mAllowDown = true;
            // filePath is dereferenced here, so it must be non-null whenever key is non-empty. A
            // path starting with "/" takes the extension from the key and any other path takes it
            // from filePath, while the original name always comes from filePath.
            if (qiNiuUploadInfo.filePath.startsWith("/")) {
                mFileExt = FileUtil.getFileExtensionWithSeparator(qiNiuUploadInfo.key);
                mOriginalFileName = FileUtil.getFileNameWithoutExtension(qiNiuUploadInfo.filePath);
            } else {
                mFileExt = FileUtil.getFileExtensionWithSeparator(qiNiuUploadInfo.filePath);
                mOriginalFileName = FileUtil.getFileNameWithoutExtension(qiNiuUploadInfo.filePath);
            }
        }
    }

    private String getFilePath(String key) {
        String folderName = FileUtil.getFolderName(key);
        if (!TextUtils.isEmpty(folderName)) {
            if (mServerName != null && !mServerName.contains(File.separator)) {
                folderName = File.separator;
            } else {
                folderName += File.separator;
            }
        }
        return folderName;
    }


    /* 由文件地址解析出服务器、路径、文件名和后缀 */
    public SendPostAttachment(String url, int fileSize, String originalFileName) {
        mFileSize = fileSize;
        mOriginalFileName = FileUtil.getFileNameWithoutExtension(originalFileName);
        try {
            URL httpUrl = new URL(url);
            mServerName = httpUrl.getProtocol() + "://" + httpUrl.getHost();
            String path = httpUrl.getPath();
            if (path.lastIndexOf("/") > -1) {
                this.mFilePath = path.substring(0, path.lastIndexOf("/") + 1);
                path = path.substring(path.lastIndexOf("/") + 1);
            } else {
                this.mFilePath = path;
            }
            // If nothing follows the last slash, or the last segment has no dot, name and
            // extension stay null.
            if (path.length() > 0) {
                int extIndex = path.lastIndexOf(".");
                if (extIndex > -1) {
                    mFileName = path.substring(0, extIndex);
                    mFileExt = path.substring(extIndex);
                }
            }
        } catch (MalformedURLException e) {
            // Rethrowing as an unchecked exception means this constructor declares no checked
            // exception to its callers.
            throw new IllegalArgumentException("url 参数转换失败");
        }
        mAllowDown = true;
    }

    /* 网络文件分享 */
    public SendPostAttachment(String fileName, String originLinkUrl) {
        // Only link, extension, name and download flag are set here, while server, path and size
        // keep their defaults. The suffix check is case-sensitive, so "page.url" becomes "page"
        // but "page.URL" stays as it is.
        mOriginLinkUrl = originLinkUrl;
        mFileExt = ".url";
        // This removes only a trailing ".url".
        mOriginalFileName = fileName.endsWith(".url") ? fileName.substring(0, fileName.length() - ".url".length()) : fileName;
        mAllowDown = true;
    }
}
