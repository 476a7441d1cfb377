/*
 * Declares the presenter contract for a worksheet view tab. It covers loading views, filters,
 * record history and sheet detail, fetching view permissions, and copying, deleting or describing
 * views. It also adds logs and app applications and fetches app detail. Every method is void, so
 * results reach the caller by some route other than a return value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewTabPresenter extends IPresenter {

    void getWorkSheetViews(String workSheetId, String viewId);

    /**
     * Overloaded by the next method, which adds a trailing isFilter flag.
     */
    void getWorkSheetFilters(String workSheetId, boolean isSearchRefresh);


    void getWorkSheetFilters(String workSheetId, boolean isSearchRefresh, boolean isFilter);

    //根据filter接口做刷新 刷新数据
    void createFilter(String groupId,
                      ArrayList<WorkSheetFilterItem> filterRecord,
                      int recordIndex,
                      String filterName,
                      String view,
                      WorkSheetDetail detail);

    /**
     * Takes fourteen parameters, with no appId or rowId, unlike the record-list and calendar
     * presenters' versions. Both the viewId String and the WorkSheetView object are passed.
     */
    void getWorkSheetRecordHistory(String worksheetId, String viewId,
                                   int pageSize, int pageIndex, String sortFieldId,
                                   String sortType, boolean isAsc, boolean isFirstLoad,
                                   int requestType, String keywords, String filterId,
                                   ArrayList<WorkSheetControlPermission> permissions,
                                   WorkSheetView view, WorksheetTemplateEntity commonWorkSheetControls);

    void getWorkSheetDetail(String worksheetId);

    /**
     * Parameter order is appId, viewId, workSheetId, while getNewViewPermission below takes appId,
     * workSheetId, viewId. All are Strings, so mixing the two orders compiles silently.
     */
    void getViewPermission(String appId,String viewId,String workSheetId);

    //复制视图
    void copyWorksheetView(String viewId, String workSheetId);

    //删除视图
    void deleteWorksheetView(WorkSheetView workSheetView, String worksheetId);

    //编辑描述
    void editDesc(String viewId, String description);

    void getNewViewPermission(String appId, String workSheetId, String viewId);

    void addLog(String worksheetId);

    void addAppApply(String worksheetId);

    /**
     * Takes appId and workSheetId with no space after the comma, as in getViewPermission.
     */
    void getAppDetailAndWorkSheet(String appId,String workSheetId);
}
