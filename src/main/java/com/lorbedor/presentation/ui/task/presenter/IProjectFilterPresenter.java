package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectFilterPresenter implements it.
 */
public interface IProjectFilterPresenter extends IPresenter {
    void getTaskOptionsInFolder(String folderId);

    void getTaskUnStartFinishCount(String folderId);
}
