/*
 * View contract for the tab screen of a worksheet's views. It exposes the current app and
 * worksheet ids and the cached worksheet detail. It receives worksheet detail, view lists, saved
 * filters, the first record and permission data to render. It also reports the results of copying
 * or deleting a view, creating a filter and editing the description, and can switch to an error
 * screen, disable apply, open the filter dialog or show the join-app prompt.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface INewWorkSheetViewTabView extends IBaseView {

    String getAppId();

    String getWorkSheetId();

    void setApplyDisabled();

    /**
     * Takes only the error type; the record list view's version also takes a message.
     */
    void intoErrorActivity(int errorType);

    void renderWorkSheetDetail(AppDetailDataWorksheetData data);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);
    //弹出筛选视图
    void showFilterDialog();

    void renderFirstEntity(WorksheetRecordListEntity worksheetRecordListEntity);

    void renderWorkSheetViews(ArrayList<WorkSheetView> workSheetViewArrayList);

    void refreshFilterList();

    /**
     * Two permission callbacks take the same WorkSheetViewPermissionData type, so the caller's
     * choice of method, not the argument, selects the handling.
     */
    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData sheetViewPermissionData);

    WorkSheetDetail getWorkSheetDetailInfo();

    void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData sheetViewPermissionData);

    void refreshDetailTitle(WorkSheetDetail worksheetInfo);

    void copyViewSuccess(WorkSheetView workSheetView);

    void deleteViewSuccess(WorkSheetView workSheetView);

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    /**
     * The description result arrives as a flag plus a raw JSON string for the implementation to
     * parse.
     */
    void renderDescResult(boolean editErrorTracingDesc, String json);

    void showJoinAppView();
}
