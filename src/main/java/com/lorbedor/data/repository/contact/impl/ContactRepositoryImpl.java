/*
 * Implements IContactRepository by forwarding each call to the IUserService proxy, with the
 * session token from GlobalEntity as the first argument. A few methods reshape data on the way: a
 * cursor of "0" becomes null, phone numbers are cleaned and joined into one string, a ContactStamp
 * is unwrapped to its contact list, and worksheet person queries are serialised to a JSON body. No
 * results are cached or stored.
 */
package com.lorbedor.data.repository.contact.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.GetUserByAppWorkSheetParam;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.dalteza.assist.L;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class ContactRepositoryImpl implements IContactRepository {

    /**
     * Asked for a service proxy on every call through getUserService.
     */
    ApiServiceProxy mApiServiceProxy;
    /**
     * Supplies the token through getToken; it is read when each request is built.
     */
    GlobalEntity mGlobalEntity;
    /**
     * Page size that getProjectContactsWithPage sends, where the other project list calls send 20.
     */
    public static final int AddressBookPageSize = 1000;

    public ContactRepositoryImpl(ApiServiceProxy apiServiceProxy,
                                 GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Fetches a proxy from ApiServiceProxy on each call instead of keeping one.
     */
    private IUserService getUserService() {
        return mApiServiceProxy.getProxy(IUserService.class);
    }

    @Override
    public Observable<ContactStamp> getMyContacts(String cursor) {
        // A cursor of "0" is sent as null, so "0" and null reach the service identically; -1 and
        // 20 fill the slots that the overload below fills with pageindex and pageSize.
        return getUserService().getMyFriends(getToken(), -1, 20, "0".equals(cursor) ? null : cursor);
    }

    @Override
    public Observable<ContactStamp> getMyContacts(String cursor, int pageindex, int pageSize) {
        return getUserService().getMyFriends(getToken(), pageindex, pageSize, "0".equals(cursor) ? null : cursor);
    }

    @Override
    public Observable<ContactStamp> getProjectContacts(String contactProjectId, String cursor) {
        return getUserService().getProjectUsers(getToken(), contactProjectId, null, -1, 20, "0".equals(cursor) ? null : cursor, null);
    }

    @Override
    public Observable<ContactStamp> getProjectContactsWithPage(String contactProjectId, String cursor, int PageIndex) {
        // PageIndex replaces the -1 that the other project calls pass, and AddressBookPageSize
        // replaces their 20.
        return getUserService().getProjectUsers(getToken(), contactProjectId, null, PageIndex, AddressBookPageSize, "0".equals(cursor) ? null : cursor, null);
    }

    @Override
    public Observable<ContactStamp> getProjectContactsByDepartment(String contactProjectId, String cursor, String keywords, String contactDepartmentId) {
        // Same request as getProjectContacts, with the department id filled into the last slot.
        return getUserService().getProjectUsers(getToken(), contactProjectId, null, -1, 20, "0".equals(cursor) ? null : cursor, contactDepartmentId);
    }

    @Override
    public Observable<List<Contact>> getNewContacts() {
        // Uses the same fixed -1 and 20 as the one-argument getMyContacts.
        return getUserService().getNewFriends(getToken(), -1, 20);
    }

    @Override
    public Observable<Boolean> uploadMobiles(List<String> stringList) {
        // The initial capacity is only an estimate of two characters per number plus the brackets;
        // StringBuilder grows as needed, so real lengths need not match it.
        int listSize = 2; //包含左右的两个'['或']'
        if (stringList != null)
            listSize += stringList.size() * 2;

        StringBuilder sb = new StringBuilder(listSize);
        sb.append("[");
        // With a null or empty list nothing is appended, and the result is "[]".
        if (stringList != null && stringList.size() > 0) {
            for (String phone : stringList) {
                //可能是-
                sb.append(phone.replace("-", "").replace(" ", ""));
                sb.append(",");
            }
            // Drops the comma left after the last number; this runs only when at least one number
            // was appended, so it cannot remove the opening bracket.
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");

        // The whole list goes in one request as a single string argument.
        return getUserService().addMobileAddressWithName(getToken(), sb.toString());
    }

    @Override
    public Observable<List<Contact>> getAddressRecommends() {
        return getUserService().getMobileAddressRecommend(getToken());
    }

    @Override
    public Observable<List<Contact>> getSubordinates(String accountId) {
        return getUserService().getUserSubordinate(getToken(), accountId);
    }

    @Override
    public Observable<List<Contact>> getTaskSubordinate(String projectId) {
        return getUserService().getTaskSubordinate(getToken(), projectId);
    }

    @Override
    public Observable<Void> ignoreCommend(String accountId) {
        return getUserService().ignoreCommend(getToken(), accountId);
    }

    @Override
    public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize) {
        return getUserService().getApprovalUsers(getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<Void> agreeUserJoin(String projectId, String accountId, String depId, String userName, String wechat, String phone, String email) {
        // Forwards the approval details in the same order they arrive.
        return getUserService().agreeUserJoin(getToken(), projectId, accountId, depId, userName,wechat, phone,email);
    }

    @Override
    public Observable<List<Contact>> getCommonContacts(String userName) {
        return getUserService().getMetionedUsers(getToken(), userName);
    }

    @Override
    public Observable<ContactCard> getContactCard(String targetUserId) {
        return getUserService().getUserCard(getToken(), targetUserId);
    }

    @Override
    public Observable<AddFriendResult> addContact(String targetUserId, String remark) {
        return getUserService().addFriend(getToken(), targetUserId, remark);
    }

    @Override
    public Observable<Contact> getContactByIdentifier(String identitier) {
        return getUserService().getAccountByphone(getToken(), identitier);
    }

    @Override
    public Observable<Boolean> updateFriendStatus(String communicationUserId, int status) {
        return getUserService().updateFriendStatus(getToken(), communicationUserId, status);
    }

    @Override
    public Observable<Void> removeContact(String communicationUserId) {
        return getUserService().removeFriend(getToken(), communicationUserId);
    }

    @Override
    public Observable<Boolean> shieldContact(String communicationUserId, boolean isShield) {
        return getUserService().shieldFriend(getToken(), communicationUserId, isShield);
    }

    @Override
    public Observable<Boolean> refuseUserJoin(String projectId, String accountId) {
        return getUserService().refuseUserJoin(getToken(), projectId, accountId);
    }

    /**
     * Reads the token from GlobalEntity at call time rather than caching it.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<List<Contact>> getOtherCollaborators(String projectId, String keyWords, int pageIndex, int pageSize) {
        // Maps the ContactStamp to its contacts field, so subscribers get that list as is, or null
        // if the field is null.
        return getUserService().getOtherCollaborators(getToken(), projectId, keyWords, pageIndex, pageSize)
                .map(new Func1<ContactStamp, List<Contact>>() {
                    @Override
                    public List<Contact> call(ContactStamp contactStamp) {
                        return contactStamp.contacts;
                    }
                });
    }

    //自定义组件 调接口获取人员列表 ----------------------------------------------------------------
    @Override
    public Observable<List<Contact>> getUserByAppWorkSheet(String project_id,
                                                           int pageindex,
                                                           int pagesize,
                                                           String worksheet_id,
                                                           String worksheet_control_id,
                                                           String keywords,
                                                           List<String> organizeids,
                                                           List<String> departmentids,
                                                           List<String> employeeids) {
        // Forwards every argument unchanged; getUserByAppWorkSheetPost below sends comparable data
        // as one JSON body.
        return getUserService().getUserByAppWorkSheet(getToken(),
                project_id,
                pageindex,
                pagesize,
                worksheet_id,
                worksheet_control_id,
                keywords,
                organizeids,
                departmentids,
                employeeids);
    }

    @Override
    public Observable<List<Contact>> getUserByAppWorkSheetPost(String project_id,
                                                           int pageindex,
                                                           int pagesize,
                                                           String worksheet_id,
                                                           String worksheet_control_id,
                                                           String keywords,
                                                           List<String> appointed_accountids,
                                                           List<String> appointed_departmentids,
                                                           List<String> appointed_organizeids) {
        Gson gson = new Gson();
        GetUserByAppWorkSheetParam getUserByAppWorkSheetParam = new GetUserByAppWorkSheetParam();
        getUserByAppWorkSheetParam.project_id = project_id;
        getUserByAppWorkSheetParam.pageindex = pageindex;
        getUserByAppWorkSheetParam.pagesize = pagesize;
        // Null or empty worksheet ids leave the field at its default instead of setting an empty
        // string.
        if (!TextUtils.isEmpty(worksheet_id)) {
            getUserByAppWorkSheetParam.worksheet_id = worksheet_id;
        }
        if (!TextUtils.isEmpty(worksheet_control_id)) {
            getUserByAppWorkSheetParam.worksheet_control_id = worksheet_control_id;
        }
        getUserByAppWorkSheetParam.keywords = keywords;
        // Null lists likewise leave their fields at their defaults rather than writing null.
        if (appointed_accountids != null)
            getUserByAppWorkSheetParam.appointed_accountids = appointed_accountids;
        if (appointed_departmentids != null)
            getUserByAppWorkSheetParam.appointed_departmentids = appointed_departmentids;
        if (appointed_organizeids != null)
            getUserByAppWorkSheetParam.appointed_organizeids = appointed_organizeids;
        //这里必须将对象转为json string传递过去
        String jsonObj = gson.toJson(getUserByAppWorkSheetParam);
        // Logs the full JSON, keywords and ids included, on every call.
        L.d("getUserByAppWorkSheetPost json:" + jsonObj);
        // Sent as a UTF-8 JSON body, the form the comment above calls for.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj);
        return getUserService().getUserByAppWorkSheetPost(getToken(),body);
    }
}
