/*
 * Declares the presenter contract, extending IPresenter, for a worksheet view with navigation
 * groups: group counts, paged record history, checking which group names have values, and loading
 * relation rows for a group level. Every method returns void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetViewGroupListPresenter extends IPresenter {

    void getNavGroupCount(String appId, String viewId, String itemValue, String nextSetValue, String parentRowId, WorkSheetView workSheetView);

    /**
     * Takes the same first fifteen parameters as getWorkSheetRecordHistory in
     * IWorkSheetTableFullPresenter, then adds pageSource, pageFlag, isFirst and groupLevel,
     * nineteen in all.
     */
    void getWorkSheetRecordHistory(String appId, String sheetId, int pageIndex, int filterType, String pageSize, String searchText, boolean isMore, boolean isSmartFilter, int i, String detailRowId, String worksheetId, ArrayList<WorkSheetControlPermission> item, WorkSheetView workSheetView, WorksheetTemplateEntity mWorksheetTemplateEntity, String dataSource,String pageSource,boolean pageFlag, boolean isFirst,String groupLevel);

    void checkNavShowHasValueItem(ArrayList<WorkSheetNavGroupShowName> workSheetNavGroupShowNames, WorkSheetView workSheetView, ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCount, boolean isDialogView);

    void getRelevanceRowList(WorksheetTemplateControl control, String nextSetValue, String parentRowId, boolean isSearch, String searchText, WorkSheetView workSheetView);

    /**
     * Unlike getRelevanceRowList, it takes a WorkSheetViewNavGroup, a hasLevel flag and a viewId
     * String instead of isSearch and a WorkSheetView.
     */
    void getRelevanceRowGradeFirstList(WorksheetTemplateControl control, String nextSetValue, String parentRowId, WorkSheetViewNavGroup item, boolean hasLevel, String searchText, String viewId);
}
