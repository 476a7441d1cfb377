package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by CreateEmptyWorksheetActivity.
 */
public interface ICreateEmptyWorksheetView extends IBaseView {

    void renderCompany(Company company);

    void onSuccessCreate(WorkSheet workSheet);
}
