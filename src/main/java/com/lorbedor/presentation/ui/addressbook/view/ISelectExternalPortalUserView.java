package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import java.util.ArrayList;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectExternalPortalUserView extends IBaseView {

    void setRefresh(boolean active);

    void renderUsers(ArrayList<Contact> list, boolean isLoadMore);

    void setHasLoadMore(boolean hasLoadMore);

    void setIsMoreLoading(boolean isMoreLoading);
}
