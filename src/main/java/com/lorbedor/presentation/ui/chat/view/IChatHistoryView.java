package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChatHistoryView extends IBaseView {

    void switchToHistoryPage();

    void switchToSearchPage();

    void setPagerInfo(String pagerInfo);
}
