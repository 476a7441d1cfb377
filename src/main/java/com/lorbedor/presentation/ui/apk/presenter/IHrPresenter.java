package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Company, approval to-do count and attendance for the HR page.
 */
public interface IHrPresenter extends IPresenter {

    void initCompany();

    void getApprovalTodoCount();

    void getApprovalTodoCount(String networkId);

    void getAttendance(String companyId);

    void saveSelectCompany(Company company);
}
