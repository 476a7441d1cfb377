package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectExternalPortalUserPresenter extends IPresenter {

    void getExternalUser(String filterAccountId, boolean isLoadMore);
}
