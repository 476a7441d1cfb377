/*
 * Declares the actions a file preview screen can ask of its presenter: downloading with or without
 * printing, download-record bookkeeping, saving to the knowledge center, sharing, renaming,
 * watermark lookup and preview logging; FilePreviewPresenter implements every one.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

public interface IFilePreviewPresenter extends IPresenter {

    void downloadFileAndPrint(String url, String fileName, long fileSize);

    void downloadFile(String url, String fileName, long fileSize);

    void saveFileToKC(String fileUrl, String fileName, long fileSize, Node dirNode);

    /**
     * Pairs with checkDownloadRecord, because a saved URL-to-path record lets a later check find
     * the file.
     */
    void saveDownloadRecord(String url, String filePath);

    void checkDownloadRecord(String url);

    void shareFile(PreviewFile previewFile);

    void editFileName(EditFileNameParam editFileNameParam, String fileId, String newFileName, String ext);

    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();

    void addAttachmentUploadPreviewLog(String projectId, PreviewFile previewFile,String entityId);
}
