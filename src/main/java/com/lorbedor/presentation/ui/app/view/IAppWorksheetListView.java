/*
 * Callbacks for a screen that lists an app's worksheets. The presenter uses them to render app
 * details and newly created worksheets, switch hide, member and edit modes, confirm copy, mark and
 * status actions, and show error views and limit dialogs.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppWorksheetListView extends IBaseView {

    void hideRefresh();

    void renderAppDetail(AppDetailData data);

    void copyAppResult(String result);

    /**
     * Passes the target section id and firstSectionId alongside the new worksheet, so the view can
     * find both sections.
     */
    void renderNewCreateWorkSheet(String appSectionId, NewCreateWorkSheet newCreateWorkSheet, String firstSectionId);

    void changeHideState(boolean hide);

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);

    /**
     * Takes the raw Throwable, leaving the view to choose how to present it.
     */
    void showErrorView(Throwable throwable);

    void markAppSuccess();

    void showWorkSheetNumDialog(Company company);

    void showNumErrorDialog();

    void showDepartQuitError();

    void showCopyFailed(APIException apiException);

    void setApplyDisabled();

    void changeMode(int editMode);

    void setHideMember(boolean isHideMember);

    void showCompanyExpiredDialog();
}
