/*
 * Declares the presenter contract, extending IPresenter, for a list of records grouped by stage,
 * covering paged loading, worksheet detail, stage updates and special control values; every method
 * returns void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetStageViewRecordListPresenter extends IPresenter {

    /**
     * Matches getAllStageData of the full-screen stage presenter and adds filterId and filterType1
     * at the end; filterType1 is a String, unlike the int filterType earlier in the list.
     */
    void getAllStageData(String app, String sheetId, int pageIndex, int filterType, String pageSize, String searchText, boolean isMore, boolean isSmartFilter, int i, String detailRowId, String worksheetId, ArrayList<WorkSheetControlPermission> item, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String dataSource, WorksheetTemplateControl control, String displayView,String filterId,String filterType1);

    void getStageMoreData(String app, String sheetId, int pageIndex, int filterType, String pageSize, String searchText, boolean isMore, boolean isSmartFilter, int i, String detailRowId, String worksheetId, ArrayList<WorkSheetControlPermission> item, WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, String dataSource, WorkSheetRowStage newWorksheetRowStage, String displayView,String filterId,String filterType1);

    /**
     * Takes displayView in addition to the appId and worksheetId that the full-screen variant
     * takes.
     */
    void getAppWorkSheetDetailInfo(String appId, String worksheetId, String displayView);

    /**
     * Identical to the full-screen presenter's updateRowStage, so one caller signature serves
     * both.
     */
    void updateRowStage(String worksheetId, String appId, WorkSheetRowStage newWorksheetRowStage, String groupId, String hasOtherWorkflow,WorksheetTemplateControl data);

    void setSpecialControlValue(WorksheetTemplateControl data);


    /**
     * 获取工作项详情
     */
    void getRelevanceWorkSheetDetail(String rowId);
}
