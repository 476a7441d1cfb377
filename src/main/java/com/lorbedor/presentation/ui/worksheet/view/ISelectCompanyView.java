package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract implemented by SelectCompanyFragment.
 */
public interface ISelectCompanyView extends IBaseView {

    void renderCompanies(List<Company> companies);
}
