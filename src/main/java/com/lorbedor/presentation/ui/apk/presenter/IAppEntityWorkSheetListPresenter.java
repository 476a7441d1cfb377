package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the worksheet entities of an application.
 */
public interface IAppEntityWorkSheetListPresenter extends IPresenter {

    void setAppId(String appId);
}
