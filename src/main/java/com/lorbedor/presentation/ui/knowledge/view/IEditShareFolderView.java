package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The edit share folder view, as its presenter sees it.
 */
public interface IEditShareFolderView extends IBaseView {
    void renderDetail(RootDetail rootDetail);

    void showQuitConfirmDialog();

    void showDeleteConfirmDialog();
}
