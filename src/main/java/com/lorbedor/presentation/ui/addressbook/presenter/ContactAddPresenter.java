package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The add-contact screen invites on behalf of the current user.
 */
public class ContactAddPresenter extends BasePresenter<IBaseView> implements IContactAddPresenter {

    @Override
    public String getAccountId() {
        return getCurUserAccountId();
    }
}
