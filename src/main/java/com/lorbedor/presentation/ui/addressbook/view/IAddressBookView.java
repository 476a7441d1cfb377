/*
 * View contract for the address book screen. It receives EventBus events for unread counts,
 * selected groups, selected contacts and company creation. It also gets presenter callbacks to
 * refresh, fill the page with companies, contacts and groups, append more contacts, and set
 * load-more state.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IAddressBookView extends IBaseView {

    @Subscribe
    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);

    @Subscribe
    void updateGroupList(SelectGroupEvent event);

    @Subscribe
    void updateContactList(SelectContactEvent event);

    /**
     * This overload shares its name with the unread-count handler above. EventBus routes events by
     * parameter type, so CompanyCreateEvent reaches only this method.
     */
    @Subscribe
    void onEventUnReadCountUpdated(CompanyCreateEvent event);

    void refresh(boolean createOrDeleteTeam, boolean refreshAddFriend);

    void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList);

    void reenderMoreContacts(List<Contact> contacts);

    void setHasMorePage(boolean hasMore);

    void setIsMoreLoading(boolean isMoreLoading);
}
