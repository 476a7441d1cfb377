package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IOtherCollaboratorsView extends IBaseView {

    void renderData(List<Contact> addressBooks, boolean hasMore);

    void showLoadMoreError();
}
