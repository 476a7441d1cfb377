/*
 * Declares the presenter that loads the address book settings.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressBookApplicationPresenter extends IPresenter {
    /**
     * 获取通讯录设置
     */
    void getSetting();
}
