package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskFilterPresenter implements it.
 */
public interface ITaskFilterPresenter extends IPresenter {
    void initCompanyData();

    void getTaskUnStartFinishCount(boolean isshowTagTask);
}
