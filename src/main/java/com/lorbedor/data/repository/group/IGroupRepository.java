package com.lorbedor.data.repository.group;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;

import java.util.List;

import rx.Observable;

public interface IGroupRepository {

    Observable<GroupDetail> getGroupDetail(String groupId);

    Observable<List<Group>> getMyJoinedGroups();

    Observable<List<Group>> getJoinedGroups(String projectId);

    Observable<List<Group>> getMyCreatedGroups();

    Observable<List<Group>> getCreatedGroups(String key, String companyId);

    Observable<List<Group>> getCompanyGroups(String companyId, int pageIndex, boolean consistsMembers, int sort, int type);

    Observable<List<GroupMember>> getGroupMembers(String groupId, String key, int pageIndex, int pageSize);

    Observable<List<GroupMember>> getCompanyGroupMembers(String projectId, int pageIndex, int pageSize);

    Observable<GroupDetail> createGroup(Group group);

    Observable<GroupDetail> createDiscussionGroup(List<String> accountIds);

    Observable<Boolean> editGroup(Group group);

    Observable<Boolean> editGroupChatName(String groupId, String groupName);

    Observable<Boolean> exitGroup(String groupId, int isTransfer);

    Observable<Boolean> addGroupAdmin(String groupId, String accountId);

    Observable<Boolean> removeGroupMembers(String groupId, String accountIds);

    Observable<Boolean> removeGroupAdminRole(String groupId, String accountId);

    Observable<Boolean> handleJoinGroup(String groupId, List<String> accountIds, boolean isDecline);

    Observable<Void> chatToPostGroup(String groupId, String splitCellIds);

    Observable<Boolean> applyJoinGroup(String groupId);

    Observable<Boolean> editGroupPush(String groupId, boolean isPush);

    Observable<List<Group>> getCommonGroups();

    Observable<Boolean> editGroupNeedApprove(String groupId, boolean isNeed);

    Observable<Boolean> editGroupForbidInvite(String groupId, boolean isForbid);

    Observable<Boolean> editGroupAbout(String groupId, String about);

    Observable<Boolean> editGroupAvatar(String groupId, String avatar);

    Observable<Boolean> editGroupForbidSpeak(String projectId, boolean isForbid);
}
