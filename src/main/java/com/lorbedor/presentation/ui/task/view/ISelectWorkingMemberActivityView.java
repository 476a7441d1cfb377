package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; SelectWorkingMemberActivity implements it.
 */
public interface ISelectWorkingMemberActivityView extends IBaseView {
    void loadCompanies(List<Company> list);
}
