package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * What its screen asks of the presenter; AssociatedControlsPresenter implements it.
 */
public interface IAssociatedControlsPresenter extends IPresenter {
    void addMemberToTask(AssociatedControlsVM controlsVM, ArrayList<Contact> userList);

    void setData(int type, int source_type, String source_id);

    void setKeyWords(String keywords);
}
