package com.lorbedor.data.model;

/**
 * A file that the preview screens can show: its name, size, addresses and permissions.
 */
public interface IPreviewModel {

    String getFileId();

    String getFileName();

    long getFileSize();

    String getPreview_url();

    String getOriginUrl();

    boolean allowDownload();

    boolean allowPreview();

    boolean isKnowledge();

    String getNodeId();
}
