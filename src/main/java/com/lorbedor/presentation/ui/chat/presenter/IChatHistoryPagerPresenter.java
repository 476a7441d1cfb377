package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public interface IChatHistoryPagerPresenter extends IChatBasePresenter {

    void initCount();

    void refreshData();

    void previousPage();

    void nextPage();

    boolean canGotoPreviousPage();

    boolean canGotoNextPage();

    boolean canGotoFirstPage();

    boolean canGotoLastPage();

    int getPageCount();

    int getPageIndex();

    void firstPage();

    void lastPage();

    void getUserRootExist(SessionMsgEntity msgEntity);
}
