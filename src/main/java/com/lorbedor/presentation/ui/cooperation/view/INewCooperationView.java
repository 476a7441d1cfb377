package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface INewCooperationView extends IBaseView {
    void showAPKLayout(ApkInfo apkInfo);

    void showAPKLayout();

    void showDefaultAPK();

    void showRecentApps(List<ExtendedApp> extendApps, int count);

    void showDefaultApps();

    void showApkLoading();

    void hideApkLoading();

    void renderApkList(ApkOutData apkOutData, String apkId);

    void renderApkList(ApkOutData apkOutData);

    void showLoadApkError(Throwable e);
}
