package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

/**
 * The create share folder view, as its presenter sees it.
 */
public interface ICreateShareFolderView extends IBaseView {
    void updateSelectedCompany(Company company);

    void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent event);

    void onCreateSuccess(ShareFolder shareFolder);
}
