package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.model.local.message.MessageBase;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMessageBasePresenter extends IPresenter {

    void initPage();

    void getMoreData();

    void setFavorite(boolean isFavorite);

    void toggleStar(MessageBase message);

    void copyContent(MessageBase message, String content);
}
