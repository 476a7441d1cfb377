package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Apps for the workflow filter.
 */
public interface ISelectWorkFlowFilterAppPresenter extends IPresenter {

    void getApps();
}
