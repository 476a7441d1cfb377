package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppCategoryListH5Presenter extends IPresenter {
    void getCompanyListSendResponse();
    void getPssId();
}
