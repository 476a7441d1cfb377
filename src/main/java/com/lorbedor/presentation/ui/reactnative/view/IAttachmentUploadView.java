/*
 * Declares what the attachment upload presenter may ask of its screen. It can redraw the entry
 * list, read task, control and type context, and get the FileUploadGroupParam. It can also report
 * a sort result or show the attachment-over dialog, using either a Company or an error code.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.FileUploadGroupParam;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public interface IAttachmentUploadView extends IBaseView {

    void updateView(List<AttachmentUploadInfo> data);
     void onbackPressed();

     String getTaskID();

     FileUploadGroupParam getFileUploadGroupParam();

     boolean isNeedClose();
     boolean mIsTaskAttachment();

     boolean mIsTaskUpload();

     String getControlId();

     void doExit();

     void postUploading();

     void sortAttachmentResult(Boolean success);

     void showAttachmentOverDialogByCompany(Company company);

     void showAttachmentOverDialog(String errorCode);

     int getType();

}
