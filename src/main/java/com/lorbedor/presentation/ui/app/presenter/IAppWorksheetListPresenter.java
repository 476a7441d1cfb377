/*
 * Declares the operations behind an app's worksheet list: adding worksheets to a section, marking,
 * deleting, toggling worksheet status within a section, company lookup, detail loading,
 * hidden-item visibility, applying, copying and leaving. IAppGuidePresenter extends this
 * interface.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppWorksheetListPresenter extends IPresenter {
    void addWorkSheet(String str, String sectionId, String workSheetIds);

    void markApp(AppDetailData appDetailData);

    void deleteApp(String projectId, String workSheetId);

    void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet, AppSection appSection);

    void getCompanyByIdAndShowDialog(String companyId);

    void getAppDetail(String appId);

    void updateHideState(AppDetailData appDetailData, boolean ifShow);

    void addAppApply(String appId);

    void copyApp(AppDetailData appDetailData);

    void quitApp(AppDetailData appDetailData);
}
