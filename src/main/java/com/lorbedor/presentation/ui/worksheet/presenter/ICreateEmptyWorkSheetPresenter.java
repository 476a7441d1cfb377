package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.CreateEmptyWorkSheetPresenter.
 */
public interface ICreateEmptyWorkSheetPresenter extends IPresenter {
    void initCompanyData();

    String getLastCompanyId();

    void saveCompanyId(String companyId);

    void createWorkSheet(String name, String companyId, String iconUrl);
}
