package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; SelectAreaPresenter implements it.
 */
public interface ISelectAreaPresenter extends IPresenter {
    void loadProvice();

    void loadAreaById(String cityId);
}
