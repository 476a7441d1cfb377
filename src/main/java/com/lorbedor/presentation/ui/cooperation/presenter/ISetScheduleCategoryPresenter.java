package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISetScheduleCategoryPresenter extends IPresenter {
    void initDefaultCategories();
    void getCustomCategories();
}
