package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetDetailActivityPresenter.
 */
public interface IWorkSheetDetailActivityPresenter extends IPresenter {
    void getMoreDataIds(int pageIndex, int sortStyle, String worksheetId, String sortControlId, String filterJson, WorkSheetView workSheetView);

    void getStageMoreData(String worksheetId, String viewId, int viewType, int tabType, String startTime, String endTime, boolean pageReload, boolean isAll, int sortStyle, String sortControlId, String filterData, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView viewField, WorksheetTemplateEntity templates, String keywords, String completeCondition, int pageIndex);
}
