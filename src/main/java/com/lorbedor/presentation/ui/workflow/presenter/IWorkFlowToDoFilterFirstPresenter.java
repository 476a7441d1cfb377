/*
 * Declares one operation that loads apps and processes for a type, with a refresh flag.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 待办筛选
 */

public interface IWorkFlowToDoFilterFirstPresenter extends IPresenter {
    void getAppAndProcess(int type, boolean isRefresh);
}
