/*
 * Declares a single void record-history load for a calendar view container, with a trailing
 * timeStamp String.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

//数据格式化 视图处理等
public interface IWorkSheetCalendarViewContainerPresenter extends IPresenter {

    /**
     * Matches IWorkSheetCalendarSchedulingPresenter.getWorkSheetRecordHistory parameter for
     * parameter, then adds timeStamp. Because timeStamp is a String, its format is not fixed by
     * the signature.
     */
    void getWorkSheetRecordHistory(String appId, String worksheetId,
                                   int pageSize, int pageIndex, String sortFieldId,
                                   String sortType, boolean isAsc, boolean isFirstLoad,
                                   int requestType, String keywords, String filterId,
                                   ArrayList<WorkSheetControlPermission> permissions,
                                   WorkSheetView view, WorksheetTemplateEntity commonWorkSheetControls,
                                   String rowId, String timeStamp);
}
