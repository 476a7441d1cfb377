/*
 * Connects group screens to the remote group repository and to the local group and chat data
 * sources. Joined groups are read from the local source. refreshMyJoinedGroups fetches them from
 * the server, writes the result locally, then re-reads locally, so both paths emit the same sorted
 * form. Several loaders flatten a list into items and collect them with toSortedList. The rename
 * and exit calls update local state only after the server reports success.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 群Viewdata
 */
public class GroupViewData extends BaseViewData<Group> {

    private final IGroupRepository mGroupRepository;
    private final IChatDataSource mChatDataSource;
    private final IGroupDataSource mGroupDataSource;

    @Inject
    public GroupViewData(IGroupRepository groupRepository, IGroupDataSource groupDataSource, IChatDataSource chatDataSource) {
        mGroupRepository = groupRepository;
        mGroupDataSource = groupDataSource;
        mChatDataSource = chatDataSource;
    }

    /**
     * toSortedList without a comparator uses natural ordering, so Group must implement Comparable
     * or the sort fails with a ClassCastException.
     */
    public Observable<List<Group>> getMyJoinedGroups() {
        return mGroupDataSource.getMyJoinedGroups()
                .flatMap(new Func1<List<Group>, Observable<Group>>() {
                    @Override
                    public Observable<Group> call(List<Group> groups) {
                        return Observable.from(groups);
                    }
                })
                .toSortedList();
    }

    /**
     * A null or empty server list skips the local update. The Boolean from updateGroups is
     * ignored, because the flatMap re-reads the local groups whatever its value. So an empty
     * server answer emits the groups already stored, not an empty list.
     */
    public Observable<List<Group>> refreshMyJoinedGroups() {
        return mGroupRepository.getMyJoinedGroups()
                .map(new Func1<List<Group>, Boolean>() {
                    @Override
                    public Boolean call(List<Group> groups) {
                        if (groups != null && groups.size() > 0) {
                            return mGroupDataSource.updateGroups(groups);
                        } else {
                            return false;
                        }
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Group>>>() {
                    @Override
                    public Observable<List<Group>> call(Boolean aBoolean) {
                        return getMyJoinedGroups();
                    }
                });
    }


    public Observable<List<Group>> getJoinedGroup(String networkId) {
        return mGroupRepository.getJoinedGroups(networkId);
    }
    /**
     * Paging arguments go to the repository unchanged. The items are then re-sorted by
     * GroupMember's natural ordering, which, as with Group, requires it to be Comparable.
     */
    public Observable<List<GroupMember>> getGroupMembers(String projectId, String groupId, int pageIndex, int pageSize) {
        return mGroupRepository.getGroupMembers(projectId, groupId, pageIndex, pageSize)
                .flatMap(new Func1<List<GroupMember>, Observable<GroupMember>>() {
                    @Override
                    public Observable<GroupMember> call(List<GroupMember> groupMembers) {
                        return Observable.from(groupMembers);
                    }
                })
                .toSortedList();
    }

    /**
     * Fetches with the arguments -1 and 20, then sets each member's initial from fullName via
     * PinYinUtil before sorting, so every emitted member has initial filled. The map changes the
     * repository's objects in place.
     */
    public Observable<List<GroupMember>> getCompanyGroupMembers(final String networkId) {
        return mGroupRepository.getCompanyGroupMembers(networkId, -1, 20)
                .flatMap(new Func1<List<GroupMember>, Observable<GroupMember>>() {
                    @Override
                    public Observable<GroupMember> call(List<GroupMember> groupMembers) {
                        return Observable.from(groupMembers);
                    }
                })
                .map(new Func1<GroupMember, GroupMember>() {
                    @Override
                    public GroupMember call(GroupMember groupMember) {
                        groupMember.initial = PinYinUtil.getInitial(groupMember.fullName);
                        return groupMember;
                    }
                })
                .toSortedList();
    }

    public Observable<GroupDetail> createGroup(Group group) {
        return mGroupRepository.createGroup(group);
    }

    public Observable<GroupDetail> getGroupDetail(String groupId) {
        return mGroupRepository.getGroupDetail(groupId);
    }

    /**
     * Passes the fixed arguments 4, true, -1 and 20 to getCompanyGroups and sorts the resulting
     * groups by natural ordering.
     */
    public Observable<List<Group>> refreshAllGroup(final String networkId) {
        return mGroupRepository.getCompanyGroups(networkId, 4, true, -1, 20)
                .flatMap(new Func1<List<Group>, Observable<Group>>() {
                    @Override
                    public Observable<Group> call(List<Group> groups) {
                        return Observable.from(groups);
                    }
                })
                .toSortedList();
    }

    public Observable<Boolean> applyJoinGroup(String sourceId) {
        return mGroupRepository.applyJoinGroup(sourceId);
    }

    public Observable<Boolean> editGroupPush(String sourceId, boolean receiveGroupPush) {
        return mGroupRepository.editGroupPush(sourceId, receiveGroupPush);
    }

    public Observable<Boolean> editGroup(Group group) {
        return mGroupRepository.editGroup(group);
    }

    /**
     * group must be non-null, since its groupId is read when the call is built. On a true result
     * the given GroupDetail's groupName is updated in place, so the caller's object shows the new
     * name without a reload. A false result leaves it unchanged.
     */
    public Observable<Boolean> editGroupChatName(final GroupDetail group, final String name) {
        return mGroupRepository.editGroupChatName(group.groupId, name)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            group.groupName = name;
                        }
                    }
                });
    }

    public Observable<List<Group>> getCommonGroupList() {
        return mGroupRepository.getCommonGroups();
    }

    /**
     * operateType is sent to exitGroup as is and also selects the local cleanup below.
     */
    public Observable<Boolean> operateGroup(final String groupId, final int operateType) {
        return mGroupRepository.exitGroup(groupId, operateType)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Runs only when the server confirms: type 0 drops only the chat session; types 2
                        // and 3 also delete the local group. Other types change nothing locally.
                        if (!aBoolean) {
                            return;
                        }
                        switch (operateType) {
                            case 0:
                                // 删除掉聊天界面
                                mChatDataSource.deleteSession(groupId);
                                break;
                            case 2:
                            case 3:
                                // 删除本地群并清空聊天
                                mGroupDataSource.delete(groupId);
                                mChatDataSource.deleteSession(groupId);
                                break;
                        }
                    }
                });
    }

    /**
     * Forwards to the repository only; no local group or chat data is changed, unlike
     * editGroupChatName and operateGroup.
     */
    public Observable<Boolean> editGroupNeedApprove(String groupId, boolean needAuth) {
        return mGroupRepository.editGroupNeedApprove(groupId, needAuth);
    }

    public Observable<Boolean> editGroupForbidInvite(String groupId, boolean forbid) {
        return mGroupRepository.editGroupForbidInvite(groupId, forbid);
    }

    public Observable<Void> chatToPostGroup(String sourceId, String chatId) {
        return mGroupRepository.chatToPostGroup(sourceId, chatId);
    }

    /**
     * Searches only the local group data source; no request goes to the repository.
     */
    public Observable<List<Group>> searchJoinGroup(String text) {
        return mGroupDataSource.searchJoinGroup(text);
    }

    public Observable<Boolean> editGroupAbout(String groupId, String about) {
        return mGroupRepository.editGroupAbout(groupId, about);
    }

    public Observable<Boolean> editGroupAvatar(String groupId, String avatar) {
        return mGroupRepository.editGroupAvatar(groupId, avatar);
    }

    public Observable<Boolean> editGroupForbidSpeak(String groupId, boolean isForbid) {
        return mGroupRepository.editGroupForbidSpeak(groupId, isForbid);
    }
}
