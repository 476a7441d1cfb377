package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageKCPresenter extends IMessageBasePresenter {

    void getShareFolderDetail(String rootId);
}
