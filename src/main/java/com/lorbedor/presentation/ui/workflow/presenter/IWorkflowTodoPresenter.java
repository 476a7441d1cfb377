package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Paged workflow to-do (or completed) list.
 */
public interface IWorkflowTodoPresenter extends IPresenter {

    void getTodoList(boolean showLoading, boolean isLoadMore);
}
