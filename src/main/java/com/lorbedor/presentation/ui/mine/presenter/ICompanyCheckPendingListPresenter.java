package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyCheckPendingListPresenter extends IPresenter {
    void setProjectId(String projectId);
    void updateContactlist(String projectId);
}
