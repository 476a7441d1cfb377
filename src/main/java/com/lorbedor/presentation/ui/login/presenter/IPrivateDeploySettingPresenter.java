package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivateDeploySettingPresenter extends IPresenter {
    void localSplicingUrl(String url);
    void getInfoByUrl(String url);
    void savePrivateHostInfo(PrivateDeploySetting data, boolean refresh, String apiInfoUrl);
}
