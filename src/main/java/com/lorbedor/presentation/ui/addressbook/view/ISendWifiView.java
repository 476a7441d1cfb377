package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISendWifiView extends IBaseView {

    void openWifi();

    void closeWifi();

    void selectedwifi();

    void clearScanResult();

    void showSuccessMsg();

    void showFailMsg(String msg);
}
