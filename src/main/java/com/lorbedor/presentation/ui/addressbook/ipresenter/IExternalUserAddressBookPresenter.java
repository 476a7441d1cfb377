package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IExternalUserAddressBookPresenter extends IPresenter {
}
