package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICompanyColleagueView extends IBaseView {

    void updateAllColleague(List<Contact> contacts);

    void updateAllColleagueFailed();

    void updateDepartment(List<CompanyDepartment> companyDepartments);

    void updateDepartmentFailed();

    void updateSubordinate(List<Contact> contacts);

    void updateSubordinateFailed();

    void updateGroup(List<Group> data);

    void updateGroupFailed();

    void updateDepartmentOnlyName(DepartmentsWithParentDepartmentContacts contacts);

    void gotoContactDetailPage(Contact contact);

    void updateContactList(SelectContactEvent event);

    void updateAllRoles(List<Contact> contacts);
}
