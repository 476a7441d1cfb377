package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; NewAddProjectPresenter implements it.
 */
public interface INewAddProjectPresenter extends IPresenter {
    void loadTemplateType();
}
