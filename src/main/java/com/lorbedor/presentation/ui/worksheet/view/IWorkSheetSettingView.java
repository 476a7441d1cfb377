package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetSettingActivity.
 */
public interface IWorkSheetSettingView extends IBaseView {

    void renderIconList(ProjectAppIcon projectAppIcon);

    void showDeleteWorksheetSuccess();

    void editInfoSuccess();

    void editFailed();

    void showCopyErrorDialog(int errorCode);

    void intoEditFiledActivity(WorksheetTemplateEntity templateEntity);

    void showWorkSheetNumDialog(Company company);
}
