package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The select folder fragment view, as its presenter sees it.
 */
public interface ISelectFolderFragmentView extends IBaseView {
    void renderList();

    void onCreateNormalFolderSuccess(Node createdNode);

    void showCreateFolderDialog();
}
