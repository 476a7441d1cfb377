package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; TaskFilterTagPresenter implements it.
 */
public interface ITaskFilterTagPresenter extends IPresenter {
    void getAllTaskTag();

    void getProjectTags(String companyId, String keyword);
}
