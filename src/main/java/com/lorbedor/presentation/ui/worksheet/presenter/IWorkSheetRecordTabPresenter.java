/*
 * Declares presenter operations on top of IPresenter for a worksheet row: loading app detail,
 * adding a log entry, and fetching the row, its buttons, workflow detail, view field permissions,
 * comment count and company data. It also declares a method that takes template controls and a
 * selected tab index. Every method returns void. getRowById, getButtonInfo, checkRowIsViewData,
 * getCommentNum, getCompanyById and getCompanySubUser match
 * IWorkSheetRecordDetailFragmentPresenter's signatures exactly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRecordTabPresenter extends IPresenter {
    void loadAppDetail(String appId);

    void addLog(String rowId, String workSheetId);


    /**
     * Parameter types and order equal getRowById in IWorkSheetRecordDetailFragmentPresenter.
     * clickMore, isAdd and updateLogAfter are booleans at separate positions.
     */
    void getRowById(String appId,
                           String worksheetId,
                           int position,
                           String viewId,
                           String rowId,
                           boolean clickMore,
                           WorkSheetView workSheetView,
                           boolean isAdd,
                           boolean updateLogAfter, WorkSheetDetail worksheetDetail);

    void getButtonInfo(String appId, String itemId, String viewId, String rowId);

    /**
     * Unlike getWorkFlowDetail in IWorkSheetRecordDetailFragmentPresenter, this takes no
     * WorkSheetDetail.
     */
    void getWorkFlowDetail(String approveId, String approveType, ArrayList<WorkflowFormProperties> rightProperties);

    void getViewFieldPermission(String appId, String worksheetId, String viewId);

    void checkRowIsViewData(String appId, String worksheetId, String viewId, int pageIndex, String rowId);

    void getCommentNum(String rowId);

    /**
     * Adds a trailing clickMore boolean to the getWorkSheetInfo parameter list of
     * IWorkSheetRecordDetailFragmentPresenter.
     */
    void getWorkSheetInfo(String appId, String workSheetId, boolean isShowWaterMark, RowDetailData rowDetailData, boolean isExpand, WorkSheetDetail worksheetDetail, boolean clickMore);

    void getCompanyById(String projectId);

    void getCompanySubUser(String projectId);

    void handleNewTableTabShow(ArrayList<WorksheetTemplateControl> templateControls, int selectTabIndex);
}
