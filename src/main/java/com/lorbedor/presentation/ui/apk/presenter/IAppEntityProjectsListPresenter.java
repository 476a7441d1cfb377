package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the project entities of an application.
 */
public interface IAppEntityProjectsListPresenter extends IPresenter {

    void setAppId(String appId);
}
