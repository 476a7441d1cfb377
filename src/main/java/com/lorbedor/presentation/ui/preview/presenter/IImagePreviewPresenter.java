/*
 * Declares the presenter actions for an image preview screen, much like the file preview contract,
 * adding image opening, local saving with or without editing, and two forms of download-record
 * checking.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;

public interface IImagePreviewPresenter extends IPresenter {

    void checkDownloadRecord(List<PreviewImage> previewImageList);

    void openImage(String extension,String path);

    void saveImageToLocal(String path, String extension);

    void saveImageToLocalAndEdit(String path, String extension);

    void saveImageToKC(String path, String extension, long attachmentSize, Node dirNode);

    void shareImage(PreviewImage previewImage);

    void editFileName(EditFileNameParam editFileNameParam, String fileId, String newFileName, String ext);

    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();

    void addAttachmentUploadPreviewLog(String projectId, PreviewImage previewImage,String entityId);

    /**
     * Overloads the list form above to check a single path, with a requestCode supplied by the
     * caller.
     */
    void checkDownloadRecord(String path, int requestCode);
}
