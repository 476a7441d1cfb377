package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.net.passport.PassportSetting;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

public interface ISystemSettingView extends IBaseView {
    void refreshSetting(PassportSetting setting);
    void restartApp();
    void renderCacheSize(String sizeStr);
    void finishClearCache();
    void showCheckUpdateDialog(VersionInfo info);
    void rendetPushInfo(DebugInfoData debugInfoData);
    void showChangeLanguageDialog();
    void showClearCacheConfirmDialog();
    void showDevModeDialog();
    void showResetAddressBookConfirmDialog();
    void showUpgradeDialog(VersionInfo info);
}
