package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetStageViewRecordFullScreenActivity.
 */
public interface IWorkSheetStageViewRecordFullScreenView extends IBaseView {

    void intoErrorActivity(int errorType, String msg);

    void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData);

    void renderAllStageData(WorkSheetRecordHistoryEntity entity);

    void renderMoreData(WorkSheetRowStage stage, WorkSheetRecordHistoryEntity entity);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filters);

    void showFilterDialog();

    void refreshFilterList();

    void createFilterSuccess(WorkSheetFilterList filter);

    void deleteViewSuccess(WorkSheetView workSheetView);

    void copyViewSuccess(WorkSheetView workSheetView);

    void dragSuccess(boolean isSuccess);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail detail);

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data);
}
