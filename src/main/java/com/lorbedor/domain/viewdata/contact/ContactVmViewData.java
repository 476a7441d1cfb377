/*
 * Supplies the user's contacts one page at a time as ContactVM items for the paging base class. It
 * fetches straight from the remote repository, using the page and pageSize fields held by that
 * base class.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BasePageIndexViewData;
import com.lorbedor.domain.viewdata.contact.vm.ContactVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactVmViewData extends BasePageIndexViewData<ContactVM> {

    IContactDataSource mContactDataSource;
    ICompanyDataSource mCompanyDataSource;
    IContactRepository mContactRepository;

    public ContactVmViewData(IContactDataSource contactDataSource,
                             ICompanyDataSource companyDataSource,
                             IContactRepository contactRepository) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
    }

    /**
     * Base-class hook for loading list data; converts each Contact of the current page into a
     * ContactVM.
     */
    @Override
    protected Observable<List<ContactVM>> onFetchListData() {
        return getMyContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getMyContacts() {
        // Requests with an empty string as the first argument and unwraps the stamp to its contact
        // list, which is passed on unchanged and not written to the local store.
        return mContactRepository.getMyContacts("", page, pageSize)
                .map(new Func1<ContactStamp, List<Contact>>() {
                    @Override
                    public List<Contact> call(ContactStamp contactStamp) {
                        return contactStamp.contacts;
                    }
                });
    }
}
