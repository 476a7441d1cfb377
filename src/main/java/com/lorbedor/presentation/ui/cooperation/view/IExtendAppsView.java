package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface IExtendAppsView extends IBaseView {
    void renderApps(List<CompanyApps> companyAppses, List<CompanyApps> unsupportApps);
    void openInstalledApp(String token, String packageName, String className);
    void openWebApp(String url);
    void openAppStore();
    void requestCallbackUrl(String companyId, ExtendedApp app);
    void requestToken(String companyId, ExtendedApp app);
    void showAppActionDialog(String companyId, ExtendedApp app);
}
