package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGuideToSelectUserKindPresenter extends IPresenter {
    void selectUserKind(int userKind);
    void gotoNextPage();
}
