package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppCategoryListPresenter extends IPresenter {
    void getAppsCategoryInfo();
}
