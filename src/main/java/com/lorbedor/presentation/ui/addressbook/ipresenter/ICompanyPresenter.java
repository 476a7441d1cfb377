package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import java.util.List;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyPresenter extends IPresenter {

    void inviteColleague(String companyId, List<Contact> contacts);
}
