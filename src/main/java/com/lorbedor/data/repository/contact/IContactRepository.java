/*
 * Declares the remote contact operations as RxJava Observables. They cover the user's own friends,
 * the members of a project or department paged by a cursor, address-book upload and
 * recommendations, join approvals and friend actions, and person pickers for worksheet controls.
 * ContactRepositoryImpl implements them by forwarding each call to IUserService with the session
 * token.
 */
package com.lorbedor.data.repository.contact;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;

import java.util.List;

import rx.Observable;

/**
 * 联系人模块
 */
public interface IContactRepository {

    //远程 -------------------------------------------------------------------------------------------
    Observable<ContactStamp> getMyContacts(String cursor);

    Observable<ContactStamp> getProjectContacts(String contactProjectId, String cursor);

    /**
     * Despite the parameter name, the implementation passes this value as the page index and
     * always asks for AddressBookPageSize entries.
     */
    Observable<ContactStamp> getProjectContactsWithPage(String contactProjectId, String cursor, int pageSize);

    Observable<ContactStamp> getProjectContactsByDepartment(String contactProjectId, String cursor, String keywords, String contactDepartmentId);

    /**
     * Overload of getMyContacts that lets the caller set paging; the one-argument form uses fixed
     * values.
     */
    Observable<ContactStamp> getMyContacts(String cursor, int pageindex, int pageSize);

    Observable<List<Contact>> getNewContacts();

    /**
     * The implementation strips hyphens and spaces from each number and sends all of them as one
     * bracketed, comma-separated string.
     */
    Observable<Boolean> uploadMobiles(List<String> stringList);

    Observable<List<Contact>> getAddressRecommends();

    Observable<List<Contact>> getSubordinates(String accountId);

    Observable<List<Contact>> getTaskSubordinate(String projectId);

    Observable<Void> ignoreCommend(String accountId);

    Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize);

    /**
     * Approval counterpart of refuseUserJoin; the details are forwarded in the order given.
     */
    Observable<Void> agreeUserJoin(String projectId,
                                   String accountId,
                                   String depId,
                                   String userName,
                                   String wechat,
                                   String phone,
                                   String email);

    Observable<List<Contact>> getCommonContacts(String userName);

    Observable<ContactCard> getContactCard(String accountId);

    Observable<AddFriendResult> addContact(String accountId, String message);

    /**
     * The implementation sends the identifier unchanged to the service's by-phone account query.
     */
    Observable<Contact> getContactByIdentifier(String identitier);

    Observable<Boolean> updateFriendStatus(String communicationUserId, int status);

    Observable<Void> removeContact(String communicationUserId);

    Observable<Boolean> shieldContact(String communicationUserId, boolean isShield);

    Observable<Boolean> refuseUserJoin(String projectId, String accountId);

    /**
     * The implementation unwraps the contacts list from the returned ContactStamp.
     */
    Observable<List<Contact>> getOtherCollaborators(String projectId, String keyWords, int pageIndex, int pageSize);


    //自定义组件 调接口获取人员列表 ----------------------------------------------------------------
    Observable<List<Contact>> getUserByAppWorkSheet(String project_id,
                                                    int pageindex,
                                                    int poagesize,
                                                    String worksheet_id,
                                                    String worksheet_control_id,
                                                    String keywords,
                                                    List<String> organizeids,
                                                    List<String> departmentids,
                                                    List<String> employeeids);
    /**
     * POST form of getUserByAppWorkSheet: the implementation packs the arguments into a JSON body
     * and reads the three lists in the order account ids, department ids, organize ids, whatever
     * names are used here.
     */
    Observable<List<Contact>> getUserByAppWorkSheetPost(String project_id,
                                                    int pageindex,
                                                    int poagesize,
                                                    String worksheet_id,
                                                    String worksheet_control_id,
                                                    String keywords,
                                                    List<String> organizeids,
                                                    List<String> departmentids,
                                                    List<String> employeeids);
}
