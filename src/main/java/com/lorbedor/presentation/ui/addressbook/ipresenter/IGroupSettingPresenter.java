package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupDetail;
import java.util.List;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupSettingPresenter extends IPresenter {

    void setGroupId(String groupId);

    void initData();

    GroupDetail getGroupDetail();

    boolean isPost();

    void getQRCode();

    void editGroupName(String groupName);

    void editPush(String groupId, boolean isPush);

    void editGroupNeedApprove(String groupId, Boolean needApprove);

    void editGroupForbidInvite(String groupId, Boolean forbidInvite);

    void exitGroup(String groupId);

    void disbandGroup(String groupId);

    void createChat(List<Contact> contacts);

    void addMembers(List<Contact> contacts);

    void addMemberFromInvitation(Contact contact);

    void convertToGroup(Company company);
}
