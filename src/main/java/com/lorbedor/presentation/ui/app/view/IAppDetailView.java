/*
 * Callbacks an app-detail presenter uses to drive its screen: rendering app and company data,
 * confirming copy, mark and worksheet-status actions, and routing failures to separate error views
 * and dialogs.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppDetailView extends IBaseView {

    void copyAppResult(String result);

    void renderAppDetailData(AppDetailData data);

    void hideRefresh();

    void renderCompanyWaterMartShow(Company company);

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);

    void showErrorView(Throwable throwable);

    void refreshDebugView(boolean needShow);

    void markAppSuccess();

    void showWorkSheetNumDialog(Company company);

    void showNumErrorDialog();

    void showDepartQuitError();

    /**
     * Receives the APIException itself, so the view can present details of why the copy failed.
     */
    void showCopyFailed(APIException apiException);

    void showCompanyExpiredDialog();
}
