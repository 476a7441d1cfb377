package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; CommonProjectPresenter implements it.
 */
public interface ICommonProjectPresenter extends IPresenter {
    void getHiddenProject(String relationId);

    void getFieldProject(String companyId);

    void getProjectDirectoryById(String checkId, String projectId);
}
