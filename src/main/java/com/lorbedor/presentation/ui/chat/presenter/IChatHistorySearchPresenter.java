package com.lorbedor.presentation.ui.chat.presenter;

public interface IChatHistorySearchPresenter extends IChatBasePresenter {

    void refreshData();

    void getMoreData(String sinceTime);

    void search(String keywords);

    boolean hasMoreData();
}
