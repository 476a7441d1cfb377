package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorksheetBatchPresenter.
 */
public interface IWorksheetBatchPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String workSheetId, String viewId, int historyType, int searchStatus, String searchText, String keyWord, boolean descSort, boolean isLoadMore, int orderBy, String sortTypeText, String sortId, WorksheetTemplateEntity template, WorkSheetView workSheetView);

    void batchReadRows(String worksheetId, ArrayList<WorksheetRecordListEntity> datas);

    void deleteWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> datas, String permissionName, String sortTypeText, String sortId);
}
