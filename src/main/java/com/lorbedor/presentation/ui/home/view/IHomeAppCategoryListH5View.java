package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.app.CompanyListAndPssId;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IHomeAppCategoryListH5View extends IBaseView {
    void renderCompanies(CompanyListAndPssId companies);
}
