package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * What the select file fragment view asks of its presenter.
 */
public interface ISelectFileFragmentPresenter extends IPresenter {
    void getRootList(String accountId);

    void getFilesByFolderId(String folderId, int visibleType, String keywords, int pageIndex, int pageSize);

    void getMyFile();

    List<Node> getLocalFolder(List<Node> list);

    List<Node> getLocalFolder();
}
