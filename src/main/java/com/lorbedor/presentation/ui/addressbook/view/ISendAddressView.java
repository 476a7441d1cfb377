package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISendAddressView extends IBaseView {

    void showSuccess();

    void ShowFailed(String msg);
}
