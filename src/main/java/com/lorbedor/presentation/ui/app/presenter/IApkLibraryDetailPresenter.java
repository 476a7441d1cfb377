package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Detail of an app library entry and its installation into a company.
 */
public interface IApkLibraryDetailPresenter extends IPresenter {

    void getApkLibraryDetail(String id);

    void getCompanies();

    void installApp(String appId, String projectId);

    void getCompanyByIdAndShowDialog(String id);
}
