package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectFilterChargePresenter implements it.
 */
public interface IPresenterFilterChargePresenter extends IPresenter {
    void getFolderCharges(String folderId);
}
