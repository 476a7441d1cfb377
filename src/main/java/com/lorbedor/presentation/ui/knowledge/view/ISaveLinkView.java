package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The save link view, as its presenter sees it.
 */
public interface ISaveLinkView extends IBaseView {
    void updateTitle(String title);

    void saveLinkFileSuccess(Node node);
}
