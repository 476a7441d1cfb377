package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskCommentEditPresenter implements it.
 */
public interface ITaskCommentEditPresenter extends IPresenter {
    void setEditable(boolean isEditable);

    void copyAll(String msg);

    void initData();
}
