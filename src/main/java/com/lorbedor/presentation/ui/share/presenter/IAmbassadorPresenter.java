package com.lorbedor.presentation.ui.share.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAmbassadorPresenter extends IPresenter {
    void shareAmbassador(String url, int type);
    void getAmbassadorSpreadUrl();
}
