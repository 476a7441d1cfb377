package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * App library list and the result of installing an app.
 */
public interface IAppLibraryListView extends IBaseView {

    void hiderRefresh();

    void renderLibraries(ArrayList<AppLibrary> libraries);

    void showInstallAppDialog(List<Company> companies, int position);

    void installAppResult(boolean loadingComplete, HomeApp app, Throwable throwable, String projectId);

    void showWorkSheetNumDialog(Company projectModel);
}
