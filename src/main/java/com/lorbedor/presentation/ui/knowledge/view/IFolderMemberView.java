package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The folder member view, as its presenter sees it.
 */
public interface IFolderMemberView extends IBaseView {
    void renderView(RootDetail rootDetail);

    void refresh();

    void updateMenuVisible();
}
