package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;

/**
 * View contract implemented by WorkSheetRowCommentFragment.
 */
public interface IWorkSheetRowCommentView extends IBaseLoadMoreView {

    void renderCount(int count);

    void getUserRootExist(boolean exist, Node node);

    void setRowName(String rowName);

    void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener);
}
