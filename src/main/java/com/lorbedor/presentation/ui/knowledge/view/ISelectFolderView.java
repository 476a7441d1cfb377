package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The select folder view, as its presenter sees it.
 */
public interface ISelectFolderView extends IBaseView {
    void loadCompanies();

    void updateTitle();
}
