package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddressBookSelectView extends IBaseView {

    void setToolBarTitle();

    void confirmSelect();

    void handleConfirmButton(String key);

    void showOverSelectableCountDialog();
}
