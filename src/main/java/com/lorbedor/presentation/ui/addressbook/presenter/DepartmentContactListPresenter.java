package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Loads the members and sub-departments of one department of a company.
 */
public class DepartmentContactListPresenter<T extends IDepartmentContactListView> extends BasePresenter<T> implements IDepartmentContactListPresenter {
    private ContactViewData mContactViewData;

    public DepartmentContactListPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartContacts(String projectId, String departmentName, String departmentId) {
        mContactViewData.getProjectContactsByDepartment(projectId, departmentName, departmentId)
                .compose(this.<ContactStamp>bindToDestroyEvent())
                .compose(RxUtil.<ContactStamp>common(mView))
                .subscribe(new SimpleSubscriber<ContactStamp>() {
                    @Override
                    public void onNext(ContactStamp contactStamp) {
                        mView.renderData(contactStamp);
                    }
                });
    }
}
