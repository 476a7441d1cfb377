package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the node detail view asks of its presenter.
 */
public interface INodeDetailPresenter extends IPresenter {
    void getNodeDetail();

    void updateDownloadPermission(boolean downloadable);

    void updateEditPermission(boolean editable);

    void updatePreviewPermission(int visibleType);

    Node getNode();

    void init(String nodeId);
}
