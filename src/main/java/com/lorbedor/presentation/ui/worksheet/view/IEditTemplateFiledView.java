package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for editing a worksheet's fields: the worksheet detail arrives before its template.
 */
public interface IEditTemplateFiledView extends IBaseView {

    void loadWorksheetInfo(WorkSheetDetail workSheetDetail);

    void loadFiled(WorksheetTemplateEntity worksheetTemplateEntity);

    void showSuccess();
}
