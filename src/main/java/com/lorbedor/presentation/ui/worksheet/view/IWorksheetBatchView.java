package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract implemented by WorksheetRecordBatchOperationActivity.
 */
public interface IWorksheetBatchView extends IBaseView {

    void loadData(List<WorksheetRecordListEntity> list, int pageIndex, boolean hasNext, boolean isRefresh);

    void batchReadSuccess();

    void deleteRowsSuccess();

    void showLoadMoreError(boolean loadFailed);

    void setTemplate(WorksheetTemplateEntity worksheetTemplateEntity);
}
