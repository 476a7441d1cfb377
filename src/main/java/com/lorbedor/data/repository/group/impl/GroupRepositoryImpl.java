/*
 * Exposes group operations as RxJava Observables by forwarding each call to a group service
 * interface obtained from the shared ApiServiceProxy. Each call first reads the session token from
 * GlobalEntity, so a token replaced between calls is used by the next one. A few methods adapt
 * input before forwarding: a null Group returns a fixed emission without contacting the service,
 * lists of account ids are turned into a single string, and some queries supply fixed arguments.
 * Push settings go through the webchat service instead of the group service.
 */
package com.lorbedor.data.repository.group.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.group.IGroupService;
import com.lorbedor.data.net.webchat.IWebchatService;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.dalteza.utils.CollectionUtil;

import java.util.List;

import rx.Observable;

public class GroupRepositoryImpl implements IGroupRepository {

    ApiServiceProxy mProxy;

    GlobalEntity mGlobalEntity;

    public GroupRepositoryImpl(ApiServiceProxy proxy, GlobalEntity globalEntity) {
        mProxy = proxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Read on every call rather than stored in the constructor, so requests always carry whatever
     * token GlobalEntity holds at that moment.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Asked from the proxy on each call; no service reference is kept in a field.
     */
    private IGroupService getGroupService() {
        return mProxy.getProxy(IGroupService.class);
    }

    @Override
    public Observable<GroupDetail> getGroupDetail(String groupId) {
        return getGroupService().getGroupDetail(getToken(), groupId);
    }

    @Override
    public Observable<List<Group>> getMyJoinedGroups() {
        // Both trailing arguments are null here, with no caller-supplied filter.
        return getGroupService().getAccountJoinedGroups(getToken(), null, null);
    }

    @Override
    public Observable<List<Group>> getJoinedGroups(String projectId) {
        // Compared by position with getCompanyGroups, this sends fixed values: 1 where that method
        // sends -1, then 4, true, -1 and 20 in the pageIndex, consistsMembers, sort and type
        // positions.
        return getGroupService().getProjectGroups(getToken(), projectId, 1, 4, true, -1, 20);
    }

    @Override
    public Observable<List<Group>> getMyCreatedGroups() {
        // Same remote call as getCreatedGroups with key and companyId both null.
        return getGroupService().getMyCreatedGroups(getToken(), null, null);
    }

    @Override
    public Observable<List<Group>> getCreatedGroups(String key, String companyId) {
        return getGroupService().getMyCreatedGroups(getToken(), key, companyId);
    }

    @Override
    public Observable<List<Group>> getCompanyGroups(String companyId, int pageIndex, boolean consistsMembers, int sort, int type) {
        // The third argument is fixed at -1, while getJoinedGroups sends 1 in that position.
        return getGroupService().getProjectGroups(getToken(), companyId, -1, pageIndex, consistsMembers, sort, type);
    }

    @Override
    public Observable<List<GroupMember>> getGroupMembers(String groupId, String key, int pageIndex, int pageSize) {
        return getGroupService().getGroupMembers(getToken(), groupId, key, pageIndex, pageSize);
    }

    @Override
    public Observable<List<GroupMember>> getCompanyGroupMembers(String projectId, int pageIndex, int pageSize) {
        return getGroupService().getProjectGroupMembers(getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<GroupDetail> createGroup(Group group) {
        // A null group makes no request and emits a single null item, which RxJava 1 allows, so
        // subscribers must handle a null GroupDetail.
        if (group != null) {
            return getGroupService().createGroup(getToken(), group.groupName, group.about, group.companyId, group.avatar);
        }
        return Observable.just(null);
    }

    @Override
    public Observable<GroupDetail> createDiscussionGroup(List<String> accountIds) {
        // The account id list is converted by CollectionUtil into the one string the service
        // takes.
        return getGroupService().createDiscussionGroup(getToken(), CollectionUtil.toString(accountIds));
    }

    @Override
    public Observable<Boolean> editGroup(Group group) {
        // A null group makes no request and emits false, the same result a subscriber would see
        // from a failed edit.
        if (group != null) {
            return getGroupService().editGroup(getToken(), group.groupId, group.groupName, group.about, group.avatar);
        }
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> editGroupChatName(String groupId, String groupName) {
        return getGroupService().editGroupName(getToken(), groupId, groupName);
    }

    @Override
    public Observable<Boolean> exitGroup(String groupId, int isTransfer) {
        return getGroupService().exitGroup(getToken(), groupId, isTransfer);
    }

    @Override
    public Observable<Boolean> addGroupAdmin(String groupId, String accountId) {
        return getGroupService().addGroupAdmin(getToken(), groupId, accountId);
    }

    @Override
    public Observable<Boolean> removeGroupMembers(String groupId, String accountIds) {
        // accountIds is already one string here and is forwarded unchanged, unlike
        // handleJoinGroup, which joins a list itself.
        return getGroupService().removeGroupUserOrAdmin(getToken(), groupId, accountIds);
    }

    @Override
    public Observable<Boolean> removeGroupAdminRole(String groupId, String accountId) {
        return getGroupService().removeGroupAdminRole(getToken(), groupId, accountId);
    }

    @Override
    public Observable<Boolean> handleJoinGroup(String groupId, List<String> accountIds, boolean isDecline) {
        // Joins ids with commas and then drops the final comma, so ["a","b"] becomes "a,b," and
        // then "a,b". A null or empty list leaves the string empty, and the request is still sent
        // with "". A null element is appended as the text "null".
        StringBuilder accountIdsStr = new StringBuilder();
        if (accountIds != null) {
            for (String id : accountIds) {
                accountIdsStr.append(id).append(",");
            }
            if (accountIdsStr.length() > 0) {
                accountIdsStr.deleteCharAt(accountIdsStr.length() - 1);
            }
        }

        return getGroupService().passOrRefuseUserJoinGroup(getToken(), groupId, accountIdsStr.toString(), isDecline);
    }

    @Override
    public Observable<Void> chatToPostGroup(String groupId, String splitCellIds) {
        return getGroupService().chatToPostGroup(getToken(), groupId, splitCellIds);
    }

    @Override
    public Observable<Boolean> applyJoinGroup(String groupId) {
        return getGroupService().applyJoinGroup(getToken(), groupId);
    }

    @Override
    public Observable<Boolean> editGroupPush(String groupId, boolean isPush) {
        // Uses the webchat service; the third argument is always true, and groupId is passed last.
        return mProxy.getProxy(IWebchatService.class).setSingleOrAllGroupPush(getToken(), isPush, true, groupId);
    }

    @Override
    public Observable<List<Group>> getCommonGroups() {
        // The count-like argument is fixed at 20, and the caller cannot change it.
        return getGroupService().getMentionedGroup(getToken(), 20);
    }

    @Override
    public Observable<Boolean> editGroupNeedApprove(String groupId, boolean isNeed) {
        return getGroupService().editGroupApproval(getToken(), groupId, isNeed);
    }

    @Override
    public Observable<Boolean> editGroupForbidInvite(String groupId, boolean isForbid) {
        return getGroupService().editGroupForbidInvite(getToken(), groupId, isForbid);
    }

    @Override
    public Observable<Boolean> editGroupAbout(String groupId, String about) {
        return getGroupService().editGroupAbout(getToken(), groupId, about);
    }

    @Override
    public Observable<Boolean> editGroupAvatar(String groupId, String avatar) {
        return getGroupService().editGroupAvatar(getToken(), groupId, avatar);
    }

    @Override
    public Observable<Boolean> editGroupForbidSpeak(String projectId, boolean isForbid) {
        return getGroupService().editGroupForbidSpeak(getToken(), projectId, isForbid);
    }
}
