package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Counts of the workflow to-do tabs.
 */
public interface INewWorkFlowToDoActivityPresenter extends IPresenter {

    void getWorkFlowCount();
}
