package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * HR page: companies, approval to-do count and attendance.
 */
public interface IHrView extends IBaseView {

    void renderCompany(Company company);

    void renderApprovalCount(ApprovalTodoEntity entity);

    void renderCompanies(List<Company> companies);

    void renderAttendance(int annual, int abnormal);
}
