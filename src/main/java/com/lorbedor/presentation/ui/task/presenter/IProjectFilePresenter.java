package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectFilePresenter implements it.
 */
public interface IProjectFilePresenter extends IPresenter {
    void setFolderId(String folderId);
}
