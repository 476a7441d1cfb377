package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivacySettingPresenter extends IPresenter {
    void updateMobilePrivacy(boolean isPrivateMobile);
    void updateEmailPrivacy(boolean isPrivateEmail);
    void initData();
}
