package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IContactView extends IBaseView {

    void updateFilter(ContactFilter contactFilter);
}
