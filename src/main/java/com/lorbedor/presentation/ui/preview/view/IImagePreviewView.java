/*
 * View contract for image preview on top of IBaseView: it opens a Node-based or normal share view,
 * renders the company watermark, starts editing a File, and receives rename results and a per-file
 * download record.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.io.File;

public interface IImagePreviewView extends IBaseView {


    void openKnowledgeImageShareView(Node node);

    void openNormalImageShareView();

    void renderCompanyWaterMartShow(Company company);

    void editFile(File file);

    void editFileNameSuccess(String fileId, String fileName);

    void gotDownloadRecord(String fileId, int record);

    void openImage();

}
