package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorksheetListPresenter.
 */
public interface IWorksheetListPresenter extends IPresenter {
    void getCompanys();

    void getWorksheetByCompanyId(WorkSheetsOfCompanyData companyData);

    void getTopWorksheets();

    void searchWorksheets(String keyword);

    void editWorksheetTop(WorkSheet workSheet, boolean isTop);
}
