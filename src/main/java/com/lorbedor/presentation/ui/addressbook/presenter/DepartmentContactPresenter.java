package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the contacts of one department for selection.
 */
public class DepartmentContactPresenter extends BasePresenter<IDepartmentContactView> implements IDepartmentContactPresenter {
    private ContactViewData mContactViewData;

    public DepartmentContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartmentContact(String companyId, String departmentName, String departmentId) {
        mContactViewData.getContactsOfDepartment(companyId, departmentId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateDepartmentContact(contacts);
                    }
                });
    }
}
