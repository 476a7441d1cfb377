package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.Session;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChatMemberAtPresenter extends IPresenter {

    void initData();

    void setSession(Session session);
}
