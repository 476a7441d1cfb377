package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * What the presenter asks of its screen; TaskFileFragment implements it.
 */
public interface ITaskFileView extends IBaseLoadMoreView {
    void getUserRootExist(Boolean isMy, Node node);

    void refresh();
}
