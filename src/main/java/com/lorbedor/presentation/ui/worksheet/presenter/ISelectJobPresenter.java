package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.SelectJobPresenter.
 */
public interface ISelectJobPresenter extends IPresenter {
    void getCompanyJobs(String companyId);
}
