/*
 * Contract for the picture-list preview presenter: a single OCR entry point with the same
 * parameters as Camera2RecordPresenter.startOcr.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public interface ICamera2PicListPreviewPresenter extends IPresenter {
    void startOcr(String projectId, String workSheetId, ArrayList<String> imageUrls, ArrayList<AttachmentUploadInfo> attachmentUploadInfos, WorksheetTemplateControl currentOcrControl);
}
