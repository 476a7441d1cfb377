package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * Detail of an app library entry and the result of installing it.
 */
public interface IApkLibraryDetailView extends IBaseView {

    void renderLibraryDetail(AppLibrary appLibrary);

    void showInstallAppDialog(List<Company> companies);

    void installAppResult(boolean isSuccess, HomeApp app, Throwable throwable, String projectId);

    void showWorkSheetNumDialog(Company company);
}
