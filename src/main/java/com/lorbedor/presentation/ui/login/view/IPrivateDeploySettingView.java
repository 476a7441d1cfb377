package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import android.view.View;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPrivateDeploySettingView extends IBaseView {
    void renderSettingInfo(PrivateDeploySetting redirectInfo, String url);
    View getRootView();
}
