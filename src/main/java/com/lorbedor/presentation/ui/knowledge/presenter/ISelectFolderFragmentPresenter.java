package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * What the select folder fragment view asks of its presenter.
 */
public interface ISelectFolderFragmentPresenter extends IPresenter {
    void getRootList(String projectId);

    void getFilesByFolderId(String rootId, int rootType, String folderId, int type, int page);

    void getMyFile();

    void createNormalFolder(String rootId, String parentId, String name, String originPath, int rootType, int type);

    List<Node> getLocalFolder();
}
