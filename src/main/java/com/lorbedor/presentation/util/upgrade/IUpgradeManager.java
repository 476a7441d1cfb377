package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;

import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;

import rx.Observable;

/**
 * Checks for a newer version of the app and offers or downloads it.
 */
public interface IUpgradeManager {
    Observable<VersionInfo> checkUpgrade();

    Observable<VersionInfo> getVersionDetail(int currentVersionCode, String channel);

    void upgradeSilent();

    void showUpgradeDialog(Activity activity, VersionInfo versionInfo);

    void showDownloadDialog(PushDescrptionActivity activity, VersionInfo versionInfo);

    long getMaxForceUpdateTime();
}
