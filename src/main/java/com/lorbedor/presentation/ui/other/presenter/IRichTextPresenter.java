package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRichTextPresenter extends IPresenter {
    void getTokenBatch(String fileUpdate);
    void getQiNiuToken();
}
