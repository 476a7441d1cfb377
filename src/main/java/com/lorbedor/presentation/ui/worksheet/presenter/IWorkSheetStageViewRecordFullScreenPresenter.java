/*
 * Declares the presenter contract, on top of IPresenter, for a full-screen stage view of records:
 * filters, paged stage data, copying and deleting views, permissions, worksheet detail and moving
 * a row between stages. All methods return void. getWorkSheetFilters is overloaded, one form
 * taking isFirst and isShowDialog and the other addFilterName, so the number of boolean arguments
 * decides which overload runs.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordFullScreenPresenter extends IPresenter {

    void getWorkSheetFilters(String worksheetId, boolean isFirst, boolean isShowDialog);

    /**
     * pageIndex is an int while pageSize is a String; the first fifteen parameters match
     * getStageMoreData, and only the sixteenth differs, a control here against a WorkSheetRowStage
     * there.
     */
    void getAllStageData(String app, String sheetId, int pageIndex, int filterType, String pageSize, String searchText, boolean isMore, boolean isSmartFilter, int i, String detailRowId, String worksheetId, ArrayList<WorkSheetControlPermission> item, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String dataSource, WorksheetTemplateControl control, String displayView);

    void getWorkSheetFilters(String wsId, boolean addFilterName);

    void getStageMoreData(String app, String sheetId, int pageIndex, int filterType, String pageSize, String searchText, boolean isMore, boolean isSmartFilter, int i, String detailRowId, String worksheetId, ArrayList<WorkSheetControlPermission> item, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String dataSource, WorkSheetRowStage newWorksheetRowStage, String displayView);

    void copyWorksheetView(String templateAppId, String viewId);
    /**
     * The same createFilter signature appears in IWorkSheetTableFullPresenter and
     * IWorksheetRecordListPresenter.
     */
    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int type, String name, String viewId,WorkSheetDetail mWorkSheetDetail);

    void deleteWorksheetView(WorkSheetView workSheetView, String appId);

    void getAppWorkSheetDetailInfo(String appId, String worksheetId);

    void getViewPermission(String appId, String worksheetId, String viewId);

    void setSpecialControlValue(WorksheetTemplateControl data);

    /**
     * Same signature as updateRowStage in IWorkSheetStageViewRecordListPresenter.
     */
    void updateRowStage(String worksheetId, String appId, WorkSheetRowStage newWorksheetRowStage, String groupId, String hasOtherWorkflow,WorksheetTemplateControl data);

    /**
     * 获取工作项详情
     */
    public void getRelevanceWorkSheetDetail(String rowId);

}
