package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the save link view asks of its presenter.
 */
public interface ISaveLinkPresenter extends IPresenter {
    void detectTitle(String url);

    void saveLinkFile(String fileName, String linkUrl, Node parentNode);

    void updateLinkFile(String newName, String newLinkUrl, Node oldNode);
}
