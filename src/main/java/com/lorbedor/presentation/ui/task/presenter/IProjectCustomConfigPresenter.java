package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectCustomConfigPresenter implements it.
 */
public interface IProjectCustomConfigPresenter extends IPresenter {
    void updateTemplateScope(String projectId, boolean templateScope);
}
