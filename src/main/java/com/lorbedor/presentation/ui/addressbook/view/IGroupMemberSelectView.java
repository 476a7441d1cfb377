package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGroupMemberSelectView extends IBaseView {

    void updateGroupMemberForSelect(List<Contact> mGroupMembers);

    boolean checkIsAllSelect();

    void updateGroupMemberFailed();

    void updateContactList(SelectContactEvent event);
}
