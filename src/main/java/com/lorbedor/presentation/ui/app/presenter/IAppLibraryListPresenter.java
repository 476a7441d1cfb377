package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Lists the app library and installs an app into a company.
 */
public interface IAppLibraryListPresenter extends IPresenter {

    void getAppLibraries(String projectId);

    void getCompanies(int clickPostion);

    void installApp(String appId, String networkId);

    void getCompanyByIdAndShowDialog(String projectId);
}
