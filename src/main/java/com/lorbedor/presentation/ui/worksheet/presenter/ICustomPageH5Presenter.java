/*
 * Declares the presenter contract for a page that joins page lists, share lookups, watermark
 * checks and worksheet record creation. Most methods are void, so a caller gets their outcomes
 * from somewhere other than a return value. getUserWaterMark is the one method here that returns a
 * value. The last six methods have the same names and parameter lists as the whole of
 * INewWorkSheetViewRecordPresenter, so one class can implement both interfaces with a single set
 * of bodies.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ICustomPageH5Presenter extends IPresenter {

    void getPageList(String appId, boolean needStartWebView);

    void getPageShareStatus(String pageId);

    void getCurrentPageName(String pageId);

    void addLog(String appId);

    void checkNeedFinishView();

    void checkProjectEanbledWaterMark(String companyId);

    /**
     * Returns a String directly, unlike every other method in this interface, so a caller can read
     * it synchronously.
     */
    String getUserWaterMark();

    void getShareInfoByShareId(String shareId);

    void getSimpleInfoInitLinkUrl(String url);

    /**
     * The only setter here. It takes a bare int, so any int value compiles.
     */
    void setCreateType(int createType);

    void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult result);

    void getSimpleInfoCheckIntoWebView(AppWorkSheet item);

    /**
     * Takes four String ids. getWorkSheetDetailInfoWithChartId below takes the same first three,
     * in the same order, without chartId.
     */
    void getWorkSheetDetailInfoOrCustomPage(String worksheetId, String rowId, String viewId, String chartId);

    void getWorkSheetDetailInfoWithChartId(String worksheetId, String rowId, String viewId);

    /**
     * All ids are Strings, so passing appId, workSheetId and rowId in the wrong order still
     * compiles.
     */
    void addRecord(String appId, String workSheetId, String rowId, ArrayList<WorkSheetControlPermission> controlPermissions);

    void getWorkSheetDetailInfoAndCreateRow(String appId, String workSheetId, WorkSheetRowBtn btn);
}
