package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What its screen asks of the presenter; ProjectOfCompanyPresenter implements it.
 */
public interface IProjectOfCompanyPresenter extends IPresenter {
    void getProjectOfCompany(String companyId);

    void refreshPage(String companyId);
}
