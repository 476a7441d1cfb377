/*
 * View contract for file preview on top of IBaseView: it receives download completion (plain or
 * for printing), failure and progress, a found or missing download record, a file or folder rename
 * result, the company watermark, and which share view to open.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IFilePreviewView extends IBaseView {

    void downloadComplete(String desPath);

    void downloadCompletePrint(String desPath);

    void editFileNameSuccess(String name, String fileId, boolean isFolder);

    void downloadFailed();

    void renderCompanyWaterMartShow(Company company);

    void openKnowledgeFileShareView(Node node);

    void openNormalFileShareView();

    void updateDownloadProgress(int progress);

    void gotDownloadRecord(DownloadRecord downloadRecord);

    void notFindDownload();

}
