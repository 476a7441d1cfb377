package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; LinkProjectListPresenter implements it.
 */
public interface ILinkProjectListPresenter extends IPresenter {
    void search(String keywords);

    void setCurrentFolderId(String folderId);

    void setProjectId(String id);
}
