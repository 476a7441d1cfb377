package com.lorbedor.presentation.ui.share.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IShareToLorbedorView extends IBaseView {
    void dealShareTextInfo();
    void sendToMessage();
    void sendToPost();
    void sendToTask();
    void showEmptyShareContent();
    void updateShareUI();
}
