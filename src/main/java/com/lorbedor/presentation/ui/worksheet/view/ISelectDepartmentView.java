package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract implemented by NewSelectDepartmentFragment and SelectDepartmentFragment.
 */
public interface ISelectDepartmentView extends IBaseView {

    void renderDepartments(List<SelectDepartment> list, boolean isChildLoad);

    void isInCompany(List<Company> list);
}
