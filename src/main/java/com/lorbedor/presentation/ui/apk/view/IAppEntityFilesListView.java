package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Paged list of an application's file entities.
 */
public interface IAppEntityFilesListView extends IBaseLoadMoreView {

    void setShowCreateFolder(boolean isKcAdd);

    void loadNode(RootDetail rootDetail);
}
