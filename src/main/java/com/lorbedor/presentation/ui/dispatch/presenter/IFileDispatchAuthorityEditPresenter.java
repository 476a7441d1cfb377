package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Changes who may see a shared file node.
 */
public interface IFileDispatchAuthorityEditPresenter extends IPresenter {

    void updateNodeVisibleType(Node node, int nodeShareType);

    void init(Class className, String mId);
}
