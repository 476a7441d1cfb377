package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * The member list of a group: loads it with roles, searches it by name, and changes it (approve or
 * refuse applicants, admins, removal, invitations). Any change marks the data as changed.
 */
public class GroupMemberPresenter<T extends IGroupMemberView> extends BasePresenter<T> implements IGroupMemberPresenter {
    private GroupViewData mGroupViewData;
    private GroupMemberViewData mGroupMemberViewData;
    private InvitationViewData mInvitationViewData;

    private GroupDetail mGroupDetail;
    private List<IGroupMember> mMembers = new ArrayList<>();
    private boolean mDataChanged;

    public GroupMemberPresenter(GroupViewData groupViewData, GroupMemberViewData groupMemberViewData, InvitationViewData invitationViewData) {
        mGroupViewData = groupViewData;
        mGroupMemberViewData = groupMemberViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void initGroupDetail(String groupId) {
        mGroupViewData.getGroupDetail(groupId)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mGroupDetail = groupDetail;
                        refreshGroupMember();
                    }
                });
    }

    @Override
    public void setGroupDetail(GroupDetail groupDetail) {
        mGroupDetail = groupDetail;
    }

    @Override
    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }

    @Override
    public String getCurrentUserId() {
        return getCurUserAccountId();
    }

    @Override
    public void refreshGroupMember() {
        if (mGroupDetail == null) return;
        mGroupMemberViewData.getAllGroupMembersWithRole(mGroupDetail.projectId, mGroupDetail.groupId)
                .compose(this.<List<IGroupMember>>bindToDestroyEvent())
                .compose(RxUtil.<List<IGroupMember>>common(mView))
                .subscribe(new MemberListSubscriber());
    }

    @Override
    public void searchGroupMember(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mView.updateGroupMember(mMembers);
            return;
        }
        List<IGroupMember> result = new ArrayList<>();
        for (IGroupMember member : mMembers) {
            if (member instanceof GroupMemberVM) {
                GroupMember data = ((GroupMemberVM) member).getData();
                if (data.fullName != null && data.fullName.contains(keyword)) {
                    result.add(member);
                }
            }
        }
        mView.updateGroupMember(result);
    }

    @Override
    public boolean isDataChanged() {
        return mDataChanged;
    }

    @Override
    public void agreeJoinGroup(String accountId) {
        handleJoin(accountId, true);
    }

    @Override
    public void refuseJoinGroup(String accountId) {
        handleJoin(accountId, false);
    }

    private void handleJoin(String accountId, boolean isAdd) {
        mGroupMemberViewData.handleJoinGroup(mGroupDetail.groupId, accountId, isAdd)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mDataChanged = true;
                        refreshGroupMember();
                    }
                });
    }

    @Override
    public void reInvite(GroupMemberVM member) {
        invite(Collections.singletonList(member.getData().contactId));
    }

    @Override
    public void setAsAdmin(GroupMemberVM member) {
        change(mGroupMemberViewData.moveMemberToAdmin(mGroupDetail.groupId, member));
    }

    @Override
    public void cancelAdmin(GroupMemberVM member) {
        change(mGroupMemberViewData.moveAdminToMember(mGroupDetail.groupId, member));
    }

    @Override
    public void removeMember(GroupMemberVM member) {
        change(mGroupMemberViewData.removeGroupMember(mGroupDetail.groupId, member));
    }

    private void change(Observable<List<IGroupMember>> observable) {
        observable
                .compose(this.<List<IGroupMember>>bindToDestroyEvent())
                .compose(RxUtil.<List<IGroupMember>>commonWithDialog(mView))
                .subscribe(new MemberListSubscriber() {
                    @Override
                    public void onNext(List<IGroupMember> members) {
                        mDataChanged = true;
                        super.onNext(members);
                    }
                });
    }

    @Override
    public void addMembers(List<Contact> contacts) {
        List<String> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.contactId);
        }
        invite(ids);
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        invite(Collections.singletonList(contact.contactId));
    }

    private void invite(List<String> ids) {
        mInvitationViewData.inviteUserByAccountIds(mGroupDetail.groupId, 1, ids)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mDataChanged = true;
                        refreshGroupMember();
                    }
                });
    }

    private class MemberListSubscriber extends SimpleSubscriber<List<IGroupMember>> {
        @Override
        public void onNext(List<IGroupMember> members) {
            mMembers = members;
            mView.updateGroupMember(members);
        }
    }
}
