package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface IRouterView extends IBaseView {
    void gotoHomePage();
    void gotoLoginPage(String account, String encryptPassword);
    void gotoPreviewPage(Node node);
    void installAppResult(boolean success, HomeApp homeApp);
    void showInstallAppDialog(List<Company> companies, AppLibrary appLibrary);
    void showLibraryDialog(AppLibrary item);
}
