package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * The schedule comments view, as its presenter sees it.
 */
public interface IScheduleCommentsView extends IBaseLoadMoreView {
    void loadData();

    void refreshData();

    void renderRemoveComment(Boolean success, int position);

    void getUserRootExist(Boolean exist, Node node);

    void setScheduleName(String name);

    void renderCommentCount(int commentCount);
}
