package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendAddressPresenter extends IPresenter {

    void uploadAddress(String json, String uniqueId);
}
