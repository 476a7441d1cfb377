package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChatMemberAtView extends IBaseView {

    void renderMembers(List<GroupMemberVM> data);
}
