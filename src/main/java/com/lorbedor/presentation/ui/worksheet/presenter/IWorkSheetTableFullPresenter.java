/*
 * Declares the presenter contract, on IPresenter, for a full table view of worksheet records:
 * filters, field permissions per view, paged record history, row updates, adding a record and
 * creating a filter. Every method returns void. WorkflowDetailActivity is imported only for the
 * listener type that updateRow takes, which ties this interface to that activity class.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;

import java.util.ArrayList;

public interface IWorkSheetTableFullPresenter extends IPresenter {

    void getWorkSheetFilters(String wsId, boolean addFilterName);

    void getViewFieldPermission(String appId, String worksheetId, String viewId);

    /**
     * Overloads the two-argument getWorkSheetFilters with one more boolean, named b.
     */
    void getWorkSheetFilters(String wsId, boolean addFilterName, boolean b);

    void getWorkSheetRecordHistory(String app, String sheetId, int pageIndex, int filterType, String pageSize, String searchText, boolean isMore, boolean isSmartFilter, int i, String detailRowId, String worksheetId, ArrayList<WorkSheetControlPermission> item, WorkSheetView workSheetView, WorksheetTemplateEntity mWorksheetTemplateEntity, String dataSource);

    /**
     * datas and positions are passed as separate lists, and the caller also supplies a submit
     * listener and a WorkSheetRowBtn.
     */
    void updateRow(String app,String sheetId,ArrayList<WorksheetTemplateControl> datas, ArrayList<Integer> positions, String sheetRowId, String displayView,String sortControl,String sortType, WorkflowDetailActivity.OnWorkSheetRowSubmitListener mOnWorkSheetRowSubmitListener, WorkSheetRowBtn btn);

    public void addRecord(WorkSheetRecordHistoryEntity data, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controls);

    void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int type, String name, String viewId,WorkSheetDetail mWorkSheetDetail);
}
