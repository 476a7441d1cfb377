package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageExaminePresenter extends IMessageBasePresenter {

    void setLoadType(int loadType);

    void resetLoadType();
}
