package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageSystemPresenter extends IMessageBasePresenter {

    void findApk(String apkId);
}
