package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface ICompanyNetworkView extends IBaseView {
    void renderCompanyList(List<Company> companies);
    void hideEmptyView();
    void showEmptyView();
}
