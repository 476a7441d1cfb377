package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract implemented by WorksheetRecycleBinActivity.
 */
public interface IWorksheetRecycleBinView extends IBaseView {

    void loadData(List<WorksheetRecordListEntity> worksheetRecordListEntities, int totalRecordCount, boolean canLoadMore, boolean firstLoad);

    void restoreWorksheetRowsSuccess();

    void removeWorksheetRowCompleteSuccess();

    void removeAllRowsSuccess();

    void updateRow(int position, WorksheetRecordListEntity updateRowEntity);

    void showLoadMoreError(boolean resetDataSource);

    void setTemplate(WorksheetTemplateEntity templateEntity);
}
