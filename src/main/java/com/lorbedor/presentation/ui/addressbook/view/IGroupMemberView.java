package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGroupMemberView extends IBaseView {

    void updateGroupMember(List<IGroupMember> memberList);

    void addGroupMember(List<? extends IGroupMember> memberList);

    void showMoreOperate(GroupMemberVM groupMemberVM);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);
}
