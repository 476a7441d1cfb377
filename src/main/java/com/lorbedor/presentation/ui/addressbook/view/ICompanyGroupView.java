package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICompanyGroupView extends IBaseView {

    void updateJoinedGroup(List<Group> list);

    void updateAllGroup(List<Group> list);

    void updateJoinedGroupFailed();

    void updateAllGroupFailed();

    void updateGroupList(SelectGroupEvent event);

    void onGroupCreateResult(CreateGroupResultEvent event);

    void setLazyLoad(boolean lazyLoad);
}
