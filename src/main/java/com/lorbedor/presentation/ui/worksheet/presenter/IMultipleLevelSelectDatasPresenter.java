/*
 * Declares the record-history contract for a multi-level selection screen. Its two methods share
 * one long list of paging, sorting, filter, permission, view and template arguments, plus a level
 * and a parent entity and row id. Both are void, so any loaded records reach the caller by some
 * channel other than a return value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IMultipleLevelSelectDatasPresenter extends IPresenter {

    /**
     * Takes twenty parameters: sheet ids, then pageSize and pageIndex, sort field, sort type and
     * direction, load flags, keywords and filter, permissions, view and template, then rowId, the
     * int level, the parent entity, parentRowId, controlId and a filter info String. Many
     * neighbouring parameters are Strings, so swapped arguments compile without error.
     */
    void searchWorkSheetRecordHistory(String appId, String workSheetId, int pageSize, int pageIndex,
                                      String sortId, String sortType, boolean isAsc,
                                      boolean isFirstLoad, int requestType,
                                      String keyWords, String filterId,
                                      ArrayList<WorkSheetControlPermission> worksheetControlPermissions,
                                      WorkSheetView worksheetView, WorksheetTemplateEntity commonWorkSheetControls,
                                      String rowId, int level, WorksheetRecordListEntity parentEntity,
                                      String parentRowId, String controlId, String filterInfoString);


    /**
     * Has the same twenty parameters in the same order as searchWorkSheetRecordHistory, plus a
     * trailing WorksheetTemplateControl. A call site switching between the two only needs to
     * append or drop that last argument.
     */
    void getWorkSheetRecordHistory(String appId, String workSheetId, int pageSize, int pageIndex,
                                   String sortId, String sortType, boolean isAsc,
                                   boolean isFirstLoad, int requestType,
                                   String keyWords, String filterId,
                                   ArrayList<WorkSheetControlPermission> worksheetControlPermissions,
                                   WorkSheetView worksheetView, WorksheetTemplateEntity commonWorkSheetControls,
                                   String rowId, int level, WorksheetRecordListEntity parentEntity,
                                   String parentRowId, String controlId, String filterInfoString,
                                   WorksheetTemplateControl relivanceControl
                                   );

}
