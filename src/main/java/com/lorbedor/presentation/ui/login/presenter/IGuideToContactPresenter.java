package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGuideToContactPresenter extends IPresenter {
    void gotoContactInvitePage();
}
