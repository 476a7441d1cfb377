/*
 * Declares a six-method presenter contract for opening or creating worksheet records from detail
 * info, share ids or parsed report urls. Each method appears with an identical name and parameter
 * list in ICustomPageH5Presenter, so one class can implement both interfaces with one set of
 * bodies. All six return void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewRecordPresenter extends IPresenter {

    void getWorkSheetDetailInfoOrCustomPage(String worksheetId, String rowId, String viewId, String chartId);

    /**
     * Same first three String parameters as getWorkSheetDetailInfoOrCustomPage above, without the
     * chartId.
     */
    void getWorkSheetDetailInfoWithChartId(String worksheetId, String rowId, String viewId);

    void getShareInfoByShareId(String shareId);

    void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult result);

    void addRecord(String appId, String workSheetId, String rowId, ArrayList<WorkSheetControlPermission> controlPermissions);

    void getWorkSheetDetailInfoAndCreateRow(String appId, String workSheetId, WorkSheetRowBtn btn);
}
