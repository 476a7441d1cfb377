package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * Paged workflow to-do (or completed) list.
 */
public interface IWorkflowTodoView extends IBaseView {

    void loadData(ArrayList<WorkflowTodoEntity> list, boolean canLoadMore);

    void loadMoreData(ArrayList<WorkflowTodoEntity> list, boolean canLoadMore);

    void loadMoreError(Throwable e);

    void loadTodoCount(int count);
}
