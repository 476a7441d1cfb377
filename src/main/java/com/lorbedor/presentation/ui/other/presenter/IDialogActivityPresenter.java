package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDialogActivityPresenter extends IPresenter {
    void getNodeDetail(String nodeId);
}
