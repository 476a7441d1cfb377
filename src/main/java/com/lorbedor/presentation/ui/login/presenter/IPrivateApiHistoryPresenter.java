package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivateApiHistoryPresenter extends IPresenter {
    void savePrivateHostInfo(PrivateDeploySetting data, String apiInfoUrl);
    void getInfoByUrl(String apiInfoUrl);
}
