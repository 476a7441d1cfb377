/*
 * Declares a presenter contract for a calendar scheduling view. It has one general record-history
 * load and two overloads of a scheduled load. The scheduled loads take viewId and a WorkSheetView
 * but no isFirstLoad or keywords. All return void, so loaded records reach the caller some other
 * way.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

//数据格式化 视图处理等
public interface IWorkSheetCalendarSchedulingPresenter extends IPresenter {

    /**
     * Takes fifteen parameters, with rowId last. IWorkSheetCalendarViewContainerPresenter's
     * version matches this list plus a trailing timeStamp.
     */
    void getWorkSheetRecordHistory(String appId, String worksheetId,
                                   int pageSize, int pageIndex, String sortFieldId,
                                   String sortType, boolean isAsc, boolean isFirstLoad,
                                   int requestType, String keywords, String filterId,
                                   ArrayList<WorkSheetControlPermission> permissions,
                                   WorkSheetView view, WorksheetTemplateEntity commonWorkSheetControls,
                                   String rowId);

    /**
     * Takes fourteen parameters. requestType comes before viewId and filterId, and rowId is last.
     */
    void getScheduledWorkSheetRecordHistory(String appId, String workSheetId,
                                            int pageSize, int pageIndex,
                                            String sortId, String sortType, boolean isAsc, int requestType,
                                            String viewId, String filterId,
                                            ArrayList<WorkSheetControlPermission> worksheetControlPermissions,
                                            WorkSheetView viewInfo, WorksheetTemplateEntity templateEntity,
                                            String rowId);
    /**
     * Same list as the overload above with a boolean isFilter inserted just before rowId.
     */
    void getScheduledWorkSheetRecordHistory(String appId, String workSheetId,
                                            int pageSize, int pageIndex,
                                            String sortId, String sortType, boolean isAsc, int requestType,
                                            String viewId, String filterId,
                                            ArrayList<WorkSheetControlPermission> worksheetControlPermissions,
                                            WorkSheetView viewInfo, WorksheetTemplateEntity templateEntity,
                                            boolean isFilter, String rowId);

}
