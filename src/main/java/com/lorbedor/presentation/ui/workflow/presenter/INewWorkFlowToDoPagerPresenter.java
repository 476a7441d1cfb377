/*
 * Declares one presenter operation that loads delegations for the to-do pager.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 新待办委托列表
 */

public interface INewWorkFlowToDoPagerPresenter extends IPresenter {
    void getDelegations();
}
