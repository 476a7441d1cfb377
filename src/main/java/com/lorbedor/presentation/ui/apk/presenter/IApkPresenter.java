package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the APK list for its view.
 */
public interface IApkPresenter extends IPresenter {

    void getApkList();
}
