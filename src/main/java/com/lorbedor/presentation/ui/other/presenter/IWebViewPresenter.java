/*
 * Declares the requests a web-view screen can ask its presenter to make: resolving companies,
 * apps, app libraries, knowledge nodes, shares and worksheets by identifier or URL, installing an
 * app, creating records or rows, and fetching an OAuth2 URL. Every method returns void, so results
 * can only reach the screen through the view, not through return values.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWebViewPresenter extends IPresenter {

    void getCompanies(AppLibrary library);
    void getUserRootExist(String pid);
    void getCompanyByIdAndShowDialog(String projectId);
    void installApp(String pid, String appId);
    void getDetailByUrl(String url);
    void getAppDetail(String appId);
    void getNodeDetail(String nodeId);
    void getShareInfoByShareId(String shareId);
    void getSimpleInfoAndCreateRecord(WorkReportUrlParseResult urlParseResult);
    void getWorkSheetDetailInfo(String projectId,String appId,String worksheetId);
    void getWorkSheetDetailInfoAndCreateRow(String projectId,String appId, WorkSheetRowBtn workSheetRowBtn);
    void getWorkSheetDetailInfoWithChartId(String projectId,String appId,String chartId);
    void getWorkSheetDetailInfoOrCustomPage(String projectId, String appId, String worksheetId, String pageId);
    void getAppLibraryDetail(String appLibraryId);
    void getAppOauth2Url(String pid, String appId, String redirect);
}
