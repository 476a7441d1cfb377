/*
 * Declares a presenter contract on top of IPresenter with two operations. One requests record
 * history for a worksheet view, given a page size, tab index, filter type, keyword, filter groups,
 * template data and a start and end time. The other adds a history entity under a view with a list
 * of field permissions. Both return void, so neither hands a result back through a return value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetCalendarViewPresenter extends IPresenter {
    /**
     * startTime, endTime, filters and viewId are four adjacent Strings, and keyword and
     * filtersGroup are Strings too, so passing any two of them in swapped order still compiles.
     */
    void getWorkSheetRecordHistory(String appId,
                                   String workSheetId,
                                   int pageSize,
                                   int selectTabIndex,
                                   boolean isDrawer,
                                   int filterType,
                                   String keyword,
                                   String filtersGroup,
                                   WorkSheetView workSheetView,
                                   WorksheetTemplateEntity templateData,
                                   String startTime,
                                   String endTime,
                                   String filters,
                                   String viewId);
    /**
     * The permission list is typed as ArrayList rather than List, so a caller holding another List
     * implementation must copy it into an ArrayList first.
     */
    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                   WorkSheetView workSheetView,
                   ArrayList<WorkSheetControlPermission> worksheetFiledPermissions);
}
