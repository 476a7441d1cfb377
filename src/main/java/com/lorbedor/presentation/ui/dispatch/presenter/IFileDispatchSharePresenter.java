package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

/**
 * Sends a previewed or knowledge file to chat, post or task.
 */
public interface IFileDispatchSharePresenter extends IPresenter {

    boolean needOpenSharedPermission();

    boolean isFileFormKnowledge();

    void share(int type);

    void openImage(String key, String name);

    void getNodeDetail();

    void init(PreviewModel previewModel, Node node, Class className);

    void updateNodeVisibleType();
}
