package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by AddWorkSheetViewActivity.
 */
public interface IAddWorkSheetViewView extends IBaseView {

    void addViewSuccess(WorkSheetView view);

    void updateViewSuccess(WorkSheetView view);

    void updateTemplateEntity(WorksheetTemplateEntity entity);

    void copyViewSuccess(WorkSheetView view);

    void deleteViewSuccess(WorkSheetView sheetView);
}
