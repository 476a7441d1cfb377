package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Processes of one app for the workflow filter.
 */
public interface ISelectWorkFlowAppProcessPresenter extends IPresenter {

    void getProcessList(String appId, String appName);
}
