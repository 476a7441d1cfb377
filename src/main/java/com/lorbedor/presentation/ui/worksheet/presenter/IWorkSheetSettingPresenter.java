package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetSettingPresenter.
 */
public interface IWorkSheetSettingPresenter extends IPresenter {
    void getIconList(String projectId);

    void deleteWorksheet(String projectId, String workSheetId, String appId);

    void editWorkSheetInfo(String projectId, AppWorkSheet workSheet, String name, String iconUrl, String iconColor, String appId);

    void copyWorkSheet(String worksheetId, String copyName, String cover, String desc, boolean isCopyRecord, boolean isCopyItem, boolean isCopyReport, String targetSectionId, String appId, String sourceSectionId);

    void getTemplateIntoEdit(String worksheetId);

    void getCompanyByIdAndShowDialog(String projectId);
}
