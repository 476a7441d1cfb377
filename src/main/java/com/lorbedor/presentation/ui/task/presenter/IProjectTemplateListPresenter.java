package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectTemplateListPresenter implements it.
 */
public interface IProjectTemplateListPresenter extends IPresenter {
    void getTemplates(String folderId);
}
