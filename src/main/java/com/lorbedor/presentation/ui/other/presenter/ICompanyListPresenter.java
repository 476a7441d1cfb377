package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyListPresenter extends IPresenter {
    void initData(boolean isForShare, String myProject);
}
