package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IHomeView extends IBaseView {
    void hideContactFab();

    void showAddContactFab();

    void hideQuickFam();

    void showQuickFam();

    void renderNavigationView();

    void gotoChatView(Session session);

    void showAddContactDialog(List<Company> companies);

    void renderCompany(List<CompanyVM> companies);

    void updateMessageCount(int count);
}
