package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICreateCompanyPresenter extends IPresenter {
    void createCompany(String name, String address, String email);
}
