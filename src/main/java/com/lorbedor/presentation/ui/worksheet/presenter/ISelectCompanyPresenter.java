package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.SelectCompanyPresenter.
 */
public interface ISelectCompanyPresenter extends IPresenter {
    void getCompanies(String projectId);
}
