/*
 * Declares the callbacks a screen implements so its presenter can send results back to it. These
 * cover worksheet details, worksheet list and row navigation, app-library dialogs and install
 * results, knowledge-node navigation, a permission refusal and URL reloads. It extends IBaseView,
 * so implementers also carry the base view contract. Every method but getShareUrl returns nothing.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWebView extends IBaseView {
    /**
     * The worksheet detail arrives together with the row button and control id it was requested
     * for, so the view gets all three in one call.
     */
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, WorkSheetRowBtn workSheetRowBtn, String controlId);

    void jumpToWorkSheetListActivity(String appId, String workSheetId, String viewId);

    void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds);

    void showLibraryDialog(AppLibrary appLibrary);

    void showWorkSheetNumDialog(Company company);

    void showInstallAppDialog(List<Company> companyList, AppLibrary appLibrary);

    /**
     * One callback carries both the outcome flag and a Throwable, so implementers must check the
     * throwable as well as the flag.
     */
    void installAppResult(boolean installOrUninstall, HomeApp homeApp, Throwable throwable, String action);

    void getDetailBuUrl(Node node);

    void openNodeFolder(Node node);

    void jumpToNodeDetail(Node node);

    void getUserRootExist(boolean userRootExist, Node node);

    void createWorkSheet(AppDetailDataWorksheetData appDetailDataWorksheetData, String appId, String categoryId, String categoryName);

    void createRowByAppSimpleInfo(String appId, String workSheetId, String viewId, WorkSheetRowBtn workSheetRowBtn);

    void noPermission();

    void reloadUrl(String url);

    /**
     * The only query here: the presenter pulls this value from the view instead of pushing it.
     */
    String getShareUrl();
}
