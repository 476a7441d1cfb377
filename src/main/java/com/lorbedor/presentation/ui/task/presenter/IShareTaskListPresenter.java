package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ShareTaskListPresenter implements it.
 */
public interface IShareTaskListPresenter extends IPresenter {
    void search(String key);

    void appendPostToTask(String post_id, String task_id);
}
