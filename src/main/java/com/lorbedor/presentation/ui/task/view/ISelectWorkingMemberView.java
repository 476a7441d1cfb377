package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; SelectWorkingMemberFragment implements it.
 */
public interface ISelectWorkingMemberView extends IBaseView {
    void loadCompleteData(List<Contact> list, TeamWorkMemberCollection collection);

    void loadOnlyMemberData();
}
