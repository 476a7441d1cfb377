package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface INewMessageTabView extends IBaseView {
    void showAddContactDialog(List<Company> companies);
    void gotoChatView(Session session);
    void showGroupCreateDialog(Boolean flag);
    void renderAppSetting(AppSetting appSetting);
    void hideContactFab();
    void hideQuickFam();
    void setUnReadCount(int unReadCount);
    void showAddContactFab();
    void showQuickFam();
}
