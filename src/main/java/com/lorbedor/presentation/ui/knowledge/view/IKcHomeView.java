package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The knowledge home view, as its presenter sees it.
 */
public interface IKcHomeView extends IBaseView {
    void showShareFolderOptionDialog(int groupPosition, int childPosition);

    void handleStarActionSuccess(int groupPosition, int childPosition, boolean star);

    void onAddNodeSuccess(Node parentNode);

    void loadCompanies();

    void refresh();
}
