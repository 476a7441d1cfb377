package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetDraftPresenter.
 */
public interface IWorkSheetDraftPresenter extends IPresenter {
    void getWorkSheetTemplate(String appId, String worksheetId);

    void getWorkSheetRecordHistory(String worksheetId, String appId, WorksheetTemplateEntity bindEntity, boolean isLoad);

    void removeWorksheetRowComplete(String appId, ArrayList<WorksheetRecordListEntity> chooseList, String viewId);

    void addRecord(WorkSheetRecordHistoryEntity entity, WorkSheetView sheetView, int position);
}
