package com.lorbedor.data.cache.source.contact;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IContactDataSource {

    Observable<List<Contact>> getMyFriend();

    boolean deleteMyFriend(String contactId);

    Observable<Contact> getContact(String contactId);

    Observable<List<Contact>> getProjectContacts(String companyId);

    Observable<List<Contact>> getAllProjectContacts();

    Observable<List<Contact>> getAllContacts();

    Observable<List<Contact>> getAllProjectUniqueContacts();

    boolean updateCompanyMyFriend(ContactStamp contactStamp);

    Observable<Boolean> updateCompanyContact(String companyId, ContactStamp contactStamp);

    Observable<Boolean> updateCompanyDepartment(String companyId, List<CompanyDepartment> contactStamp);

    Observable<Boolean> updateCompanyDepartments(String companyId, ArrayList<CompanyDepartment> departments);

    Observable<Boolean> updateCompanyContact(String companyId, ContactStamp contactStamp, String pageId);

    Observable<List<CompanyDepartment>> getDepartmentsByIdLocal(String companyId, String keyword);

    Observable<List<Contact>> getContactsOrderByDepartment(String companyId);

    Observable<List<String>> getDepartments(String companyId);

    Observable<List<Contact>> getContactsOfDepartment(String companyId, String departMent);

    Observable<List<Contact>> searchContactByKeyword(String keyword);

    Observable<List<Contact>> searchContact(String keyword, String companyId);

    DbHelper getDbHelper();
}
