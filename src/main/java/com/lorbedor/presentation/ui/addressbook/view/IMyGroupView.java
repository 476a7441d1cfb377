package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IMyGroupView extends IBaseView {

    void update(List<Group> list);

    void updateGroupList(SelectGroupEvent event);

    void onGroupCreateResult(CreateGroupResultEvent event);

    void onGroupRenamed(EditGroupEvent event);

    void showGroupCreateDialog(Boolean hasProject);

    void showSearchResult(List<Group> groupList);
}
