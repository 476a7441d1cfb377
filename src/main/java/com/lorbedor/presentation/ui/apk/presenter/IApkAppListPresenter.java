package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the application list of one APK.
 */
public interface IApkAppListPresenter extends IPresenter {
}
