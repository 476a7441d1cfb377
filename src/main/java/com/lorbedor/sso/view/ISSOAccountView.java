package com.lorbedor.sso.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface ISSOAccountView extends IBaseView {

    void showUserAvatar(String avatar);

    void showUserName(String name);

    void showCompanies(List<Company> companies);

    void launchLoginPage();

    void showAuthorizeSuccess(AppAuthEntity data);
}
