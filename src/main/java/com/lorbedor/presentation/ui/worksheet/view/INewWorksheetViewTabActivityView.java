package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by NewWorkSheetViewTabActivity.
 */
public interface INewWorksheetViewTabActivityView extends IBaseView {

    void renderCompanyWaterMartShow(Company company);
}
