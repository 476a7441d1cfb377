/*
 * Declares the presenter contract behind the attachment upload screen. init sets up a list of
 * AttachmentUploadInfo entries along with source, link-type and extra strings. Other methods add
 * entries from local files or knowledge documents, remove, re-upload or sort them, and push
 * results back to a task or a worksheet control. Extending IPresenter ties it to the shared
 * presenter lifecycle.
 */
package com.lorbedor.presentation.ui.reactnative.presenter;

import com.lorbedor.data.model.net.worksheet.SortAttachmentParam;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;
import java.util.List;

public interface IAttachmentUploadPresenter extends IPresenter{

    /**
     * The three strings are taken as given alongside the initial list; the other list-returning
     * methods here read from the entries this call supplies.
     */
    void init(ArrayList<AttachmentUploadInfo> uploadInfos, String sourceType, String linkType, String extra);

    ArrayList<AttachmentUploadInfo> getUploadInfos();

    int getSelectedNum();

    boolean isUploading();

    List<AttachmentUploadInfo> getData();

    List<AttachmentUploadInfo> getUploadedAttachments();

    void setUploadWorksheetInfo(ArrayList<AttachmentUploadInfo> selected);

    void addAttachment(AttachmentUploadInfo file);
    void addAttachments(ArrayList<AttachmentUploadInfo> list);
    void doUpload();
    void addKcListFile(PostDocFromKnowledge doc);
    void addKcListFiles(ArrayList<PostDocFromKnowledge> docs);
    TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo uploadInfo);
    void removeAttachment(AttachmentUploadInfo uploadInfo);
    void updateView();
    void reUploadAttachment(AttachmentUploadInfo uploadInfo);
    List<AttachmentUploadInfo> getUpLoadKcFiles();
    List<AttachmentUploadInfo> getUploadImages();
    void deleteSelected();
    void setControl(WorksheetTemplateControl control);
    void changeFileSort(SortAttachmentParam sortParam, String controlId);

    void clearSelected();

    /**
     * Takes a precomputed size total as a long, together with the file being considered and the
     * current selection. It returns nothing, so any outcome has to reach the caller through the
     * view.
     */
    void checkSelectFileOver(long sumSize, String worksheetId, AttachmentUploadInfo uploadFile, ArrayList<AttachmentUploadInfo> selected);
    void  getCompayAndShowAttachmentDialog(String worksheetId);

    void updateControlValue();

    void updateTaskAttachments();


}
