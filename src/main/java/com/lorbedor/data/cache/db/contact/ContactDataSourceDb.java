/*
 * Reads and writes contacts, companies and departments in the local database, mostly by delegating
 * to DbHelper and partly by building DBFlow queries that RXSQLite wraps into RxJava observables.
 * Personal friends are stored as Contact rows whose companyId is the literal "project_mine", while
 * project contacts carry their real company id. Reads of the combined contact set keep friend rows
 * only when friendStatus is 1. The update methods stamp each incoming Contact or CompanyDepartment
 * with its company id before saving, and some first delete the company's old rows so that the
 * saved list replaces them. Several queries also filter on the current user id taken from
 * GlobalEntity.
 */
package com.lorbedor.data.cache.db.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyDepartment_Table;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Contact_Table;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.dalteza.assist.L;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ContactDataSourceDb implements IContactDataSource {
    /**
     * Query helper used by every method and returned unchanged by getDbHelper.
     */
    DbHelper mDbHelper;
    /**
     * Source of getCurUserId(), which is read on each call, so queries always use the current
     * value rather than one captured at construction.
     */
    private GlobalEntity mGlobalEntity;

    @Inject
    public ContactDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<List<Contact>> getMyFriend() {
        // Friend list: rows under "project_mine" with friendStatus 1 and status 1, sorted on
        // initial and then fullName, with a true flag after each sort column.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.initial,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq("project_mine"),
                Contact_Table.friendStatus.eq(1),
                Contact_Table.status.eq(1));
    }

    @Override
    public boolean deleteMyFriend(String contactId) {
        // Both conditions must match, so the same contactId stored under a project company is not
        // removed.
        return mDbHelper.delete(Contact.class, Contact_Table.companyId.eq("project_mine"), Contact_Table.contactId.eq(contactId));
    }

    @Override
    public Observable<Contact> getContact(String contactId) {
        // contactId is not paired with a company here, so a person stored under several companies
        // matches more than one row.
        return mDbHelper.selectSingle(Contact.class, Contact_Table.contactId.eq(contactId));
    }

    @Override
    public Observable<List<Contact>> getProjectContacts(String companyId) {
        // The query sorts on initial and fullName, but the rows are then flattened and
        // re-collected with toSortedList, which uses Contact's natural ordering; that final order
        // replaces the query order, and Contact must implement Comparable.
        return mDbHelper
                .orderBy(Contact.class,
                        Contact_Table.initial,
                        true,
                        Contact_Table.fullName,
                        true,
                        Contact_Table.companyId.eq(companyId),
                        Contact_Table.status.eq(1))
                .flatMap(new Func1<List<Contact>, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(final List<Contact> contacts) {
                        return Observable.from(contacts);
                    }
                })
                .toSortedList();
    }

    @Override
    public Observable<List<Contact>> getAllProjectContacts() {
        // Every active contact outside the friend list, without de-duplication, so a person who
        // belongs to two projects appears twice.
        return mDbHelper.select(Contact.class
                , Contact_Table.companyId.notEq("project_mine")
                , Contact_Table.status.eq(1));
    }

    @Override
    public Observable<List<Contact>> getAllContacts() {
        // Builds (companyId = "project_mine" AND friendStatus = 1) OR companyId IS NOT
        // "project_mine": friend rows count only when friendStatus is 1, while project rows always
        // count.
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.andAll(Contact_Table.companyId.eq("project_mine"),
                Contact_Table.friendStatus.eq(1))
                .or(Contact_Table.companyId.isNot("project_mine"));

        // The status and current-user filters are ANDed with the group above, and grouping on
        // contactId collapses one person's rows across companies into a single row.
        return RXSQLite.rx(SQLite.select()
                .from(Contact.class)
                .where(operatorGroup)
                .and(Contact_Table.status.eq(1))
                .and(Contact_Table.curUserId.eq(mGlobalEntity.getCurUserId()))
                .orderBy(Contact_Table.projectCompanyName.desc())
                .groupBy(Contact_Table.contactId))
                .queryList()
                .toObservable();
    }

    @Override
    public Observable<List<Contact>> getAllProjectUniqueContacts() {
        // Same filters as getAllProjectContacts, with contactId passed last to groupBy so that one
        // row is returned per contactId.
        return mDbHelper.groupBy(Contact.class
                , Contact_Table.companyId.notEq("project_mine")
                , Contact_Table.status.eq(1)
                , Contact_Table.contactId);
    }

    @Override
    public boolean updateCompanyMyFriend(ContactStamp contactStamp) {
        // A Company row keyed "project_mine" carries the friend list's timestamp and is saved
        // together with the contacts.
        Company company = new Company();
        company.companyId = "project_mine";
        company.timestamp = contactStamp.timestamp;
        if (contactStamp.contacts != null && contactStamp.contacts.size() > 0) {
            for (Contact contact : contactStamp.contacts) {
                // Each friend is moved under the friend-list company and its initial is
                // recomputed, because the friend queries sort on initial.
                contact.companyId = "project_mine";
                contact.updateInitial();
            }
        }
        // contacts may be null here; the loop above is then skipped and the null list is passed to
        // save as it is.
        return mDbHelper.save(contactStamp.contacts, company);
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp contactStamp) {
        // The stored Company is looked up first so that its timestamp and contact count can be
        // refreshed in the same save.
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId)).map(new Func1<Company, Boolean>() {
            @Override
            public Boolean call(Company company) {
                // With no stamp or no contact list, nothing is deleted and false is emitted.
                if (contactStamp == null || contactStamp.contacts == null) {
                    return false;
                }
                if (company != null) {
                    company.timestamp = contactStamp.timestamp;
                    if (contactStamp != null) {
                        company.setContactSize(contactStamp.contacts.size());
                    }
                }
                // Deleting every existing contact of the company before saving makes the stamp's
                // list a full replacement, so a contact missing from it disappears locally.
                mDbHelper.delete(Contact.class, Contact_Table.companyId.eq(companyId));
                if (contactStamp != null && contactStamp.contacts.size() > 0) {
                    for (Contact contact : contactStamp.contacts) {
                        contact.companyId = companyId;
                        contact.updateInitial();
                    }
                }
                // company is null when the lookup found no row, and it is handed to save as it is.
                return mDbHelper.save(contactStamp.contacts, company);
            }
        });
    }

    @Override
    public Observable<Boolean> updateCompanyDepartment(final String companyId, final List<CompanyDepartment> contactStamp) {
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId)).map(new Func1<Company, Boolean>() {
            @Override
            public Boolean call(Company company) {
                // Each department is tagged with the company id before either save.
                if (contactStamp != null && contactStamp.size() > 0) {
                    for (CompanyDepartment department : contactStamp) {
                        department.companyId = companyId;
                    }
                }
                // The list is passed to both save overloads, first with its class and then with
                // the looked-up company; only the second result is emitted.
                mDbHelper.save(CompanyDepartment.class, contactStamp);

                return mDbHelper.save(contactStamp, company);
            }
        });
    }

    @Override
    public Observable<Boolean> updateCompanyDepartments(String companyId, ArrayList<CompanyDepartment> departments) {
        // The company's old departments are read (only to log their count) and then deleted; any
        // exception is printed, and the save below still runs.
        try {
            List<CompanyDepartment> companyDepartments = mDbHelper.selectNormal(CompanyDepartment.class, CompanyDepartment_Table.department_name, false, CompanyDepartment_Table.companyId.eq(companyId));
            if (companyDepartments != null) {
                L.d("departments：" + companyDepartments.size());
            }
            mDbHelper.delete(CompanyDepartment.class, CompanyDepartment_Table.companyId.eq(companyId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != departments && departments.size() > 0) {
            for (CompanyDepartment department : departments) {
                department.companyId = companyId;
                // mIndex records the position in the incoming list, and getDepartmentsByIdLocal
                // sorts on it.
                department.mIndex = departments.indexOf(department);
            }
        }
        // The delete and save run synchronously at call time, and the observable only wraps the
        // finished boolean.
        return Observable.just(mDbHelper.save(CompanyDepartment.class, departments));
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp contactStamp, String pageId) {
        // Unlike the two-argument overload, this neither deletes existing contacts nor updates the
        // contact count, so each call adds to the rows already stored instead of replacing them.
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId)).map(new Func1<Company, Boolean>() {
            @Override
            public Boolean call(Company company) {
                if (company != null) {
                    company.timestamp = contactStamp.timestamp;
                }
                if (contactStamp != null && contactStamp.contacts.size() > 0) {
                    for (Contact contact : contactStamp.contacts) {
                        contact.companyId = companyId;
                        contact.updateInitial();
                    }
                }
                return mDbHelper.save(contactStamp.contacts, company);
            }
        });
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentsByIdLocal(String companyId, String keyword) {
        // With no keyword, all departments for the company and current user come back in mIndex
        // order. With a keyword, substring LIKE conditions on departPinYin and department_name are
        // passed to selectNormalOr ahead of the company and user conditions; for example, "sal"
        // becomes "%sal%".
        if (TextUtils.isEmpty(keyword))
            return Observable.from(mDbHelper.selectNormal(CompanyDepartment.class, CompanyDepartment_Table.mIndex, true, CompanyDepartment_Table.companyId.eq(companyId), CompanyDepartment_Table.curUserId.eq(mGlobalEntity.getCurUserId()))).toList();
        else
            return Observable.from(mDbHelper.selectNormalOr(CompanyDepartment.class, CompanyDepartment_Table.mIndex, true,
                    TextUtils.isEmpty(keyword) ? null : CompanyDepartment_Table.departPinYin.like("%" + keyword + "%"),
                    TextUtils.isEmpty(keyword) ? null : CompanyDepartment_Table.department_name.like("%" + keyword + "%")
                    , CompanyDepartment_Table.companyId.eq(companyId), CompanyDepartment_Table.curUserId.eq(mGlobalEntity.getCurUserId()))).toList();
    }

    @Override
    public Observable<List<Contact>> getContactsOrderByDepartment(String companyId) {
        // Only contacts with a department that is neither null nor empty are returned, sorted on
        // department and then fullName, so members of one department sit together.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.department,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq(companyId),
                Contact_Table.department.isNotNull(),
                Contact_Table.department.isNot(""));
    }

    @Override
    public Observable<List<String>> getDepartments(String companyId) {
        // The company's contacts are grouped and ordered by department, giving one row per
        // distinct department, and the map keeps only each row's department string.
        return mDbHelper
                .groupByAndOrderBy(Contact.class,
                        Contact_Table.companyId.eq(companyId),
                        null,
                        Contact_Table.department,
                        true,
                        Contact_Table.department)
                .map(new Func1<List<Contact>, List<String>>() {
                    @Override
                    public List<String> call(List<Contact> contacts) {
                        List<String> departments = new ArrayList<>();
                        // A null or empty query result yields an empty list, never null.
                        if (contacts != null && contacts.size() > 0) {
                            for (Contact c : contacts) {
                                departments.add(c.department);
                            }
                        }
                        return departments;
                    }
                });
    }

    @Override
    public Observable<List<Contact>> getContactsOfDepartment(String companyId, String departMent) {
        // Unlike getProjectContacts, this query does not filter on status.
        return mDbHelper.orderBy(Contact.class,
                Contact_Table.initial,
                true,
                Contact_Table.fullName,
                true,
                Contact_Table.companyId.eq(companyId),
                Contact_Table.department.eq(departMent));
    }

    @Override
    public Observable<List<Contact>> searchContactByKeyword(String keyword) {
        // An empty or null keyword emits a single null instead of a list, so subscribers must
        // handle null.
        if (TextUtils.isEmpty(keyword)) {
            return Observable.just(null);
        }
        // Same friend/project condition as getAllContacts.
        OperatorGroup operatorGroupWhere = OperatorGroup.clause();
        operatorGroupWhere.andAll(Contact_Table.companyId.eq("project_mine"),
                Contact_Table.friendStatus.eq(1))
                .or(Contact_Table.companyId.isNot("project_mine"));

        OperatorGroup operatorGroup = OperatorGroup.clause();
        // The keyword matches as a substring of any of six fields; for example, "an" becomes
        // "%an%" against fullName, email, mobilePhone, enFullName, profession and department.
        operatorGroup.and(Contact_Table.fullName.like("%" + keyword + "%"))
                .or(Contact_Table.email.like("%" + keyword + "%"))
                .or(Contact_Table.mobilePhone.like("%" + keyword + "%"))
                .or(Contact_Table.enFullName.like("%" + keyword + "%"))
                .or(Contact_Table.profession.like("%" + keyword + "%"))
                .or(Contact_Table.department.like("%" + keyword + "%"));

        // Grouping on contactId returns each person once even when they match under several
        // companies, and the results sort on initial and then fullName.
        Observable<List<Contact>> listObservable = RXSQLite.rx(SQLite.select()
                .from(Contact.class)
                .where(Contact_Table.status.eq(1))
                .and(Contact_Table.curUserId.eq(mGlobalEntity.getCurUserId()))
                .and(operatorGroupWhere)
                .and(operatorGroup)
                .groupBy(Contact_Table.contactId)
                .orderBy(Contact_Table.initial.asc())
                .orderBy(Contact_Table.fullName.asc()))
                .queryList()
                .toObservable();

        if (null != listObservable) {
            return listObservable;
        }

        return Observable.just(null);
    }

    @Override
    public Observable<List<Contact>> searchContact(String keyword, String companyId) {
        // An empty keyword emits null, as in searchContactByKeyword.
        if (TextUtils.isEmpty(keyword)) {
            return Observable.just(null);
        }
        OperatorGroup operatorGroupWhere = OperatorGroup.clause();
        operatorGroupWhere.andAll(Contact_Table.companyId.eq("project_mine"),
                Contact_Table.friendStatus.eq(1))
                .or(Contact_Table.companyId.isNot("project_mine"));
        // This first pass runs synchronously on the calling thread and loads every friend or
        // project contact, with no status or user filter, only to collect their ids.
        List<Contact> contactList = new Select().from(Contact.class).where(operatorGroupWhere).orderBy(Contact_Table.projectCompanyName.desc()).queryList();
        List<String> accountIds = new ArrayList<>();
        for (Contact contact : contactList) {
            accountIds.add(contact.contactId);
        }

        OperatorGroup operatorGroupU = OperatorGroup.clause();
        // The ids become an OR chain with one clause per loaded row, so a result must be one of
        // those contacts.
        for (String s : accountIds) {
            operatorGroupU.or(Contact_Table.contactId.eq(s));
        }

        OperatorGroup operatorGroupWhereU = OperatorGroup.clause();
        // The result is restricted to the requested company and the current user, and for the
        // friend-list company only rows with friendStatus 1 qualify.
        operatorGroupWhereU.and(Contact_Table.companyId.eq(companyId))
                .and(Contact_Table.curUserId.eq(mGlobalEntity.getCurUserId()));
        if ("project_mine".equals(companyId)) {
            operatorGroupWhereU.and(Contact_Table.friendStatus.eq(1));
        }

        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(Contact_Table.fullName.like("%" + keyword + "%"))
                .or(Contact_Table.email.like("%" + keyword + "%"))
                .or(Contact_Table.mobilePhone.like("%" + keyword + "%"))
                .or(Contact_Table.enFullName.like("%" + keyword + "%"))
                .or(Contact_Table.profession.like("%" + keyword + "%"))
                .or(Contact_Table.department.like("%" + keyword + "%"));

        // The status, user, id, company and keyword groups are all ANDed, then the rows are
        // grouped by contactId and ordered on initial and fullName.
        Observable<List<Contact>> listObservable = RXSQLite.rx(SQLite.select()
                .from(Contact.class)
                .where(Contact_Table.status.eq(1))
                .and(Contact_Table.curUserId.eq(mGlobalEntity.getCurUserId()))
                .and(operatorGroupU)
                .and(operatorGroupWhereU)
                .and(operatorGroup)
                .groupBy(Contact_Table.contactId)
                .orderBy(Contact_Table.initial.asc())
                .orderBy(Contact_Table.fullName.asc())
        )
                .queryList()
                .toObservable();

        if (null != listObservable) {
            return listObservable;
        }

        return Observable.just(null);
    }

    @Override
    public DbHelper getDbHelper() {
        // Lets callers run their own queries through the same helper.
        return mDbHelper;
    }
}
