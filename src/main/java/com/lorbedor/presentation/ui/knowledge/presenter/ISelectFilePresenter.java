package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * What the select file view asks of its presenter.
 */
public interface ISelectFilePresenter extends IPresenter {
    void getCompaniesFromDb();

    List<Company> getLocalCompaniesData();
}
