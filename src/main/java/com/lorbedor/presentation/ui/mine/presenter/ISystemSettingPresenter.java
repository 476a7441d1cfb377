package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISystemSettingPresenter extends IPresenter {
    void checkUpdate();
    void clearCache();
    void resetAddressBook();
    void changeLanguage(int language);
    void loadSetting();
    void calcCacheSize();
    void getDevicePushInfo();
}
