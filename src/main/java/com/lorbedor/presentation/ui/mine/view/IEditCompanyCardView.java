package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;
import java.util.List;

public interface IEditCompanyCardView extends IBaseView {
    void showWorkLocationPickDialog(List<CompanyWorkSite> locations);
    void showNeedAuditMessage(int auditMessageId);
    void showJoinSuccessMessage();
    void onUpdateCompanyCardSuccess();
    void refreshView(Company.CompanyCard companyCard);
    void onRequestSettingSuccess(CompanySetting setting);
    void showSelectJobDialog(ArrayList<CompanyJob> companyJob);
    void refuseSuccess(Boolean result);
    void loadVerifyCodeImage(String url);
    void loadData();
    void renderCompanySetting(CompanySetting setting);
    boolean checkContentNotEmpty();
    void onDataError(Throwable throwable);
    void showConfirmCancelJoinDialog();
    void showConfirmCancelModifyDialog();
}
