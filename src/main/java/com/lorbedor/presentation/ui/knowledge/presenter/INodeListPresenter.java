package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * What the node list view asks of its presenter.
 */
public interface INodeListPresenter extends IPresenter {
    ArrayList<Node> getNodeList();

    void refreshNodes();

    void getUserExitRoot(String rootId);

    void createFolder(String name);

    Node prepareNode();

    void loadNodes(Node node);

    boolean canGoBack();

    void starNode(Node node);

    void moveNode(String nodeIds, String targetNodeId, int type);

    void renameNode(Node node, String name);

    void deleteNode(Node node);

    void getAllNodesOfFolder(Node node);

    void doSearch(String keyword);

    void clearSearch();

    void init(int type);

    void initSharedClick(boolean isSharedClick);
}
