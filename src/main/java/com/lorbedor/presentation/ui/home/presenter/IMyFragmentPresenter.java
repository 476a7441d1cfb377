package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyFragmentPresenter extends IPresenter {
    void logout();

    void updateUserInfo();
}
