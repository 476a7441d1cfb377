package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The node list view, as its presenter sees it.
 */
public interface INodeListView extends IBaseView {
    void renderNodes(List<Node> nodes);

    void downloadNodes(List<Node> nodes);

    void userExitRoot(Node node);
}
