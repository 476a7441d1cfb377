package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectMainPresenter implements it.
 */
public interface IProjectMainPresenter extends IPresenter {
    void getData();
}
