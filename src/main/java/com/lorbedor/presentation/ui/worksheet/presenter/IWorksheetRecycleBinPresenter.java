package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorksheetRecycleBinPresenter.
 */
public interface IWorksheetRecycleBinPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String projectId, String worksheetId, int cantActionType, int includeSystemType, String workSheetName, String appId, boolean isAuthor, boolean isLoadMore, int authorSort, String appName, String appSectionName, WorksheetTemplateEntity templateEntity);

    void restoreWorksheetRows(String projectId, ArrayList<WorksheetRecordListEntity> worksheetRowEntities, String entityName, String appId, String worksheetId, boolean isScanPay);

    void removeWorksheetRowComplete(String projectId, ArrayList<WorksheetRecordListEntity> worksheetRowEntities, String entityName, String appId, String worksheetId);

    void removeAllRows(String projectId, String appId, String worksheetId);

    void updateRow(int position, WorksheetRecordListEntity rowEntity, ArrayList<WorksheetTemplateControl> controls);
}
