package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Pages the file entities of an application and opens a node's detail.
 */
public interface IAppEntityFilesListPresenter extends IPresenter {

    void getNodeDetail(String key);

    void setAppId(String appId);
}
