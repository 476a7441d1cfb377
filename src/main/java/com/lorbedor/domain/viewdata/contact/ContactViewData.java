/*
 * Exposes contacts, colleagues, departments and friend actions to the view layer as RxJava
 * Observables. It draws on four sources: a local contact store, a local company store, a remote
 * contact repository and a local chat store. Most reads pass straight through to one source. The
 * refresh methods chain four steps: a company lookup, a remote fetch, a local write and a fresh
 * local read, so on success callers receive the list as it is stored after the update. Each paired
 * *VM method runs the same stream and then turns every Contact into a ContactVM through VMUtil.
 * Colleague lists are fetched page by page and merged into a single ContactStamp before they are
 * saved.
 */
package com.lorbedor.domain.viewdata.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.contact.vm.ContactVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds no state of its own beyond the four sources set once in the constructor.
 */
public class ContactViewData extends BaseViewData<Contact> {

    IContactDataSource mContactDataSource;
    ICompanyDataSource mCompanyDataSource;
    IContactRepository mContactRepository;
    IChatDataSource mChatDataSource;

    /**
     * Dagger builds instances through this constructor, via ContactViewData_Factory, supplying all
     * four sources.
     */
    @Inject
    public ContactViewData(IContactDataSource contactDataSource,
                           ICompanyDataSource companyDataSource,
                           IContactRepository contactRepository,
                           IChatDataSource chatDataSource) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
        mChatDataSource = chatDataSource;
    }

    /**
     * 获取本地好友列表
     */
    public Observable<List<Contact>> getMyFriend() {
        return mContactDataSource.getMyFriend();
    }

    public Observable<List<Contact>> getAllContact() {
        // Sorts the list in place by Contact's natural ordering; a null list from the store
        // becomes an empty list, so subscribers never receive null.
        return mContactDataSource.getAllContacts().map(new Func1<List<Contact>, List<Contact>>() {
            @Override
            public List<Contact> call(List<Contact> contacts) {
                if ( contacts != null )
                    Collections.sort(contacts);
                else
                    contacts = new ArrayList<>();
                return contacts;
            }
        });
    }

    public Observable<List<ContactVM>> getMyContactVMs() {
        // Same local friend list as getMyFriend, with each Contact turned into a ContactVM.
        return getMyFriend().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    /**
     * 更新本地好友列表并返回
     */
    public Observable<List<Contact>> refreshMyFriend() {
        // Looks up the company record that holds the friend list and passes its timestamp to the
        // remote getMyContacts call; the timestamp is null when the company or its timestamp is
        // missing.
        return mCompanyDataSource.getMyFriendCompany()
                .flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        String timestamp = null;
                        if (company != null && company.timestamp != null) {
                            timestamp = company.timestamp;
                        }
                        return mContactRepository.getMyContacts(timestamp);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactStamp>>() {
                    @Override
                    public Observable<? extends ContactStamp> call(Throwable throwable) {
                        return Observable.just(null);
                    }
                })
                .map(new Func1<ContactStamp, Boolean>() {
                    @Override
                    public Boolean call(ContactStamp contactStamp) {
                        if ( contactStamp != null ) {
                            return mContactDataSource.updateCompanyMyFriend(contactStamp);
                        }
                        return false;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(Boolean aBoolean) {
                        return mContactDataSource.getMyFriend();
                    }
                });
    }

    public Observable<List<ContactVM>> refreshMyContactVMs() {
        return refreshMyFriend().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    /**
     * 获取本地同事表
     */
    public Observable<List<Contact>> getProjectContacts(String companyId) {
        return mContactDataSource.getProjectContacts(companyId);
    }

    public Observable<List<ContactVM>> getProjectContactVMs(String companyId) {
        return mContactDataSource.getProjectContacts(companyId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    /**
     * 更新同事个人通信录并返回最新的同事表
     */
    public Observable<List<Contact>> refreshProjectContacts(final String companyId) {
        // The chain has four steps: read the company, fetch every colleague page starting from
        // page 1 with nothing carried over, store the merged stamp under companyId, then return
        // the local colleague list. Unlike refreshMyFriend, errors are not caught and reach the
        // subscriber.
        return mCompanyDataSource.getCompany(companyId)
                .flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        String timestamp = null;
                        if (company != null) {
                            timestamp = company.timestamp;
                        }
                        return getProjectContactsWithPage(companyId, 1, null);
                    }
                })
                .flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStamp contactStamp) {
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(Boolean aBoolean) {
                        return mContactDataSource.getProjectContacts(companyId);
                    }
                });
    }

    /**
     * 获取分页的组织同事
     */
    public Observable<ContactStamp> getProjectContactsWithPage(final String companyId,
                                                               final int initialPage,
                                                               final ContactStamp lastContactStamp) {
        // Runs the whole paged fetch inside subscribe. Contacts from lastContactStamp seed the
        // accumulator, pages are then requested from initialPage until one returns fewer than 1000
        // entries, and a single stamp carrying all gathered contacts is emitted before completion.
        return Observable.create(new Observable.OnSubscribe<ContactStamp>() {
            @Override
            public void call(final Subscriber<? super ContactStamp> subscriber) {
                final ArrayList<Contact> contacts = new ArrayList<Contact>();
                if (lastContactStamp != null && lastContactStamp.contacts != null) {
                    contacts.addAll(lastContactStamp.contacts);
                }
                // Single-element arrays let the inner anonymous subscriber change the page number
                // and the loop flag, because captured locals must be effectively final.
                final int[] page = {initialPage};
                final boolean[] hasNext = {true};
                // 逐页请求，直到某页不足 1000 条
                while (hasNext[0]) {
                    mContactRepository.getProjectContactsWithPage(companyId, "0", page[0]).subscribe(new Subscriber<ContactStamp>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stops the loop and forwards the failure; contacts gathered from
                            // earlier pages are not emitted.
                            hasNext[0] = false;
                            subscriber.onError(e);
                        }

                        @Override
                        public void onNext(ContactStamp contactStamp) {
                            if (contactStamp != null && contactStamp.contacts != null) {
                                contacts.addAll(contactStamp.contacts);
                            }
                            // A full page means more may follow. For example, 2500 colleagues
                            // arrive as pages of 1000, 1000 and 500: the first two pages advance
                            // the counter, and the third ends the loop and emits all 2500 contacts
                            // plus any seeded ones.
                            if (hasNextPage(contactStamp, 1000)) {
                                page[0]++;
                                hasNext[0] = true;
                            } else {
                                hasNext[0] = false;
                                // The last page's stamp is reused as the result, with its contacts
                                // replaced by the merged list; a null stamp is swapped for an
                                // empty one so that a result is still emitted.
                                if (contactStamp == null) {
                                    contactStamp = new ContactStamp();
                                }
                                contactStamp.contacts = contacts;
                                subscriber.onNext(contactStamp);
                                subscriber.onCompleted();
                            }
                        }
                    });
                }
            }
        }).doOnError(new Action1<Throwable>() {
            // Only logs the message; the error still continues on to the subscriber.
            @Override
            public void call(Throwable throwable) {
                L.d("通讯录异常原因:"+throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * True only when the stamp has a contact list at least pageSize long; a null stamp or a null
     * list ends paging.
     */
    private boolean hasNextPage(ContactStamp contactStamp, int pageSize) {
        return contactStamp != null
                && contactStamp.contacts != null
                && contactStamp.contacts.size() >= pageSize;
    }

    public Observable<ContactStamp> getProjectContactsByDepartment(String companyId, String parentId, String departmentName) {
        // Passes an empty string as the second repository argument; the result comes straight from
        // the remote repository and is not stored locally.
        return mContactRepository.getProjectContactsByDepartment(companyId, "", parentId, departmentName);
    }

    public Observable<List<ContactVM>> refreshProjectContactVMs(String companyId) {
        return refreshProjectContacts(companyId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getNewContacts() {
        return mContactRepository.getNewContacts();
    }

    public Observable<List<ContactVM>> getNewContactVMs() {
        return getNewContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getRecommendContacts() {
        return mContactRepository.getAddressRecommends();
    }

    public Observable<List<ContactVM>> getRecommendContactVMs() {
        return getRecommendContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> refreshCommonContacts(String projectId) {
        // Copies each contact's companyName and profession into its project fields in place, so
        // code reading the project fields sees the same values; the list must be non-null because
        // it is iterated directly.
        return mContactRepository.getCommonContacts(projectId).map(new Func1<List<Contact>, List<Contact>>() {
            @Override
            public List<Contact> call(List<Contact> contacts) {
                for (Contact contact : contacts) {
                    contact.projectCompanyName = contact.companyName;
                    contact.projectProfession = contact.profession;
                }
                return contacts;
            }
        });
    }

    public Observable<List<ContactVM>> refreshCommonContactVMs(String projectId) {
        return refreshCommonContacts(projectId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    public Observable<List<Contact>> getSubordinate(String projectId) {
        return mContactRepository.getSubordinates(projectId);
    }

    public Observable<List<Contact>> getTaskSubordinate(String projectId) {
        return mContactRepository.getTaskSubordinate(projectId);
    }

    public Observable<List<ContactVM>> getSubordinateVMs(String projectId) {
        return mContactRepository.getSubordinates(projectId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    /**
     * 获取通过urlcontactId
     */
    public Observable<Contact> getContactByIdentifier(String urlContactId) {
        return mContactRepository.getContactByIdentifier(urlContactId);
    }

    public Observable<Map<String, List<Contact>>> getContactsByDepartment(final String companyId) {
        return mContactDataSource.getContactsOrderByDepartment(companyId)
                .flatMap(new Func1<List<Contact>, Observable<Map<String, List<Contact>>>>() {
                    @Override
                    public Observable<Map<String, List<Contact>>> call(List<Contact> contacts) {
                        // Sorts the list in place and then groups it by department in a
                        // LinkedHashMap. Groups therefore appear in the order of their first
                        // sorted contact, and each group stays sorted. For example, sorted
                        // Ann(Sales), Bob(Dev), Cid(Sales) gives Sales=[Ann, Cid], Dev=[Bob]. A
                        // null department is kept as its own key.
                        Map<String, List<Contact>> result = new LinkedHashMap<>();
                        Collections.sort(contacts);
                        for (Contact contact : contacts) {
                            if (!result.containsKey(contact.department)) {
                                result.put(contact.department, new ArrayList<Contact>());
                            }

                            result.get(contact.department).add(contact);
                        }
                        return Observable.just(result);
                    }
                });
    }

    public Observable<Map<String, List<ContactVM>>> getContactVMsByDepartment(final String companyId) {
        return mContactDataSource.getContactsOrderByDepartment(companyId)
                .flatMap(new Func1<List<Contact>, Observable<Map<String, List<ContactVM>>>>() {
                    @Override
                    public Observable<Map<String, List<ContactVM>>> call(List<Contact> contacts) {
                        // No sort here: groups follow the order the store returns, and contacts
                        // are converted to ContactVM one at a time.
                        Map<String, List<ContactVM>> result = new LinkedHashMap<>();
                        for (Contact contact : contacts) {
                            if (!result.containsKey(contact.department)) {
                                result.put(contact.department, new ArrayList<ContactVM>());
                            }

                            result.get(contact.department).add(VMUtil.toVM(contact, ContactVM.class));
                        }
                        // 将#组调整到最后
                        if (result.containsKey("#")) {
                            // Removing and re-inserting the key moves it last, because a
                            // LinkedHashMap orders keys by insertion and not by updates; for
                            // example, A, #, B becomes A, B, #.
                            result.put("#", result.remove("#"));
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * 返回部门联系人列表
     */
    public Observable<List<Contact>> getContactsOfDepartment(String companyId, String departmentId){
        return mContactDataSource.getContactsOfDepartment(companyId, departmentId);
    }

    public Observable<List<ContactVM>> getContactVMsOfDepartment(String companyId, String departmentId) {
        return getContactsOfDepartment(companyId, departmentId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
    }

    public Observable<Boolean> updateFriendStatus(String userId, int shieldType) {
        return mContactRepository.updateFriendStatus(userId, shieldType);
    }

    public Observable<AddFriendResult> addFriend(String userId, String strOwnMessage) {
        return mContactRepository.addContact(userId, strOwnMessage);
    }

    public Observable<Boolean> shieldFriend(String userId, boolean hidden) {
        return mContactRepository.shieldContact(userId, hidden);
    }

    public Observable<ContactCard> getContactCard(String userId) {
        return mContactRepository.getContactCard(userId);
    }

    public Observable<Void> deleteFriend(final String contactId) {
        // The local friend record is deleted only after the remote removal emits an item. If the
        // remote call fails, or completes without emitting, the local store is left unchanged.
        return mContactRepository.removeContact(contactId)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mContactDataSource.deleteMyFriend(contactId);
                    }
                });
    }

    public Observable<List<Contact>> searchContactByKeyword(String keyword) {
        return mContactDataSource.searchContactByKeyword(keyword);
    }

    public Observable<List<Contact>> searchContact(String accountId, String keyword) {
        // With an empty or null keyword, the account id itself is passed as the keyword to the
        // keyword search; otherwise the account id and keyword are used together.
        if (TextUtils.isEmpty(keyword)) {
            return mContactDataSource.searchContactByKeyword(accountId);
        } else {
            return mContactDataSource.searchContact(accountId, keyword);
        }
    }

    public Observable<Contact> getContact(final String contactId) {
        return mContactDataSource.getContact(contactId);
    }

    public Observable<Void> ignoreCommend(final String urlId) {
        return mContactRepository.ignoreCommend(urlId);
    }

    public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize) {
        return mContactRepository.getApprovalUsers(projectId, pageIndex, pageSize);
    }

    public Observable<Void> agreeUserJoin(String projectId, String userId, String approveId, String isAgree, String memo, String roleType, String memberRoleIds) {
        return mContactRepository.agreeUserJoin(projectId, userId, approveId, isAgree, memo, roleType, memberRoleIds);
    }

    public Observable<Boolean> refuseUserJoin(String projectId, String approveId) {
        return mContactRepository.refuseUserJoin(projectId, approveId);
    }

    public Observable<List<Contact>> getOtherCollaborators(String appId, String worksheetId, int pageIndex, int pageSize) {
        // Recomputes each contact's initial through updateInitial before returning the list; a
        // null list becomes an empty one.
        return mContactRepository.getOtherCollaborators(appId, worksheetId, pageIndex, pageSize).map(new Func1<List<Contact>, List<Contact>>() {
            @Override
            public List<Contact> call(List<Contact> contactList) {
                if ( contactList != null ) {
                    if ( !contactList.isEmpty() ) {
                        for ( Contact contact : contactList )
                            contact.updateInitial();
                    }
                }
                return contactList == null ? new ArrayList<Contact>() : contactList;
            }
        });
    }

    public Observable<List<Contact>> getUserByAppWorkSheet(String companyId, int pageIndex, int pageSize,
                                                           String appId, String worksheetId, String rowId) {
        // Uses the repository's non-post call with null for the three id-list arguments.
        return mContactRepository.getUserByAppWorkSheet(companyId, pageIndex, pageSize, appId, worksheetId, rowId, null, null, null);
    }

    public Observable<List<Contact>> newGetUserByAppWorkSheet(String companyId, int pageIndex, int pageSize,
                                                           String appId, String worksheetId, String rowId,
                                                               List<String> ownerIds, List<String> delOwnerIds, List<String> deleteIds) {
        // Takes the same parameters plus the three id lists and sends them through the
        // repository's post variant.
        return mContactRepository.getUserByAppWorkSheetPost(companyId, pageIndex, pageSize, appId, worksheetId, rowId,
                ownerIds, delOwnerIds, deleteIds);
    }

    public Session getSessionFromLocal(String accountId) {
        // A synchronous local read, unlike the Observable-returning methods around it.
        return mChatDataSource.getSessionFromLocal(accountId);
    }
    public Observable<List<CompanyDepartment>> getDepartmentsByLocal(String companyId){
        // Delegates with a null parentId.
        return getDepartmentsByLocal(companyId,null);
    }
    public Observable<List<CompanyDepartment>> getDepartmentsByLocal(String companyId,String parentId){
        return mContactDataSource.getDepartmentsByIdLocal(companyId,parentId);
    }
}
