package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The node detail view, as its presenter sees it.
 */
public interface INodeDetailView extends IBaseView {
    void renderDetail(Node node);

    void showEmptyView();
}
