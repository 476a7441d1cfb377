package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import java.util.List;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupMemberPresenter extends IPresenter {

    void initGroupDetail(String groupId);

    void setGroupDetail(GroupDetail groupDetail);

    GroupDetail getGroupDetail();

    String getCurrentUserId();

    void refreshGroupMember();

    void searchGroupMember(String keyword);

    boolean isDataChanged();

    void agreeJoinGroup(String accountId);

    void refuseJoinGroup(String accountId);

    void reInvite(GroupMemberVM member);

    void setAsAdmin(GroupMemberVM member);

    void cancelAdmin(GroupMemberVM member);

    void removeMember(GroupMemberVM member);

    void addMembers(List<Contact> contacts);

    void addMemberFromInvitation(Contact contact);
}
