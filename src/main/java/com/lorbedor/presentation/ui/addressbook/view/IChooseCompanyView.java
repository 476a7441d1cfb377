package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChooseCompanyView extends IBaseView {

    void updateCompanyList(List<Company> companyList);

    void chooseCompany(Company company);
}
