/*
 * Wraps a file path and display name so they can be handed to preview code through IPreviewModel.
 * The path serves as both the origin and preview URL. Id, node id and size are fixed to null, null
 * and 0, and download and preview are always allowed.
 */
package com.lorbedor.data.model.net.worksheet;

import com.lorbedor.data.model.IPreviewModel;

public class WorkSheetRowPrintFile implements IPreviewModel {
    /**
     * Both values are set once in the constructor and never change.
     */
    private final String mFilePath;
    private final String mFileName;

    public WorkSheetRowPrintFile(String filePath, String fileName) {
        mFilePath = filePath;
        mFileName = fileName;
    }

    @Override
    public String getFileId() {
        return null;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public long getFileSize() {
        return 0;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public String getPreview_url() {
        // Delegates to getOriginUrl, so preview and origin always return the same stored path.
        return getOriginUrl();
    }

    @Override
    public String getOriginUrl() {
        return mFilePath;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }
}
