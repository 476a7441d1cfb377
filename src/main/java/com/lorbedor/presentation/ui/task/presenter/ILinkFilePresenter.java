package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; LinkFilePresenter implements it.
 */
public interface ILinkFilePresenter extends IPresenter {
    void detectTitle(String url);

    void editLinkFile(String taskId, String fileName, String url);
}
