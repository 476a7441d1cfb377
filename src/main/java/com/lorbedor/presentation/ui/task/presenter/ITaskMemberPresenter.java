package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; TaskMemberPresenter implements it.
 */
public interface ITaskMemberPresenter extends IPresenter {
    void acceptMember(TaskMember taskMember);

    void rejectMember(TaskMember taskMember);

    void entrust(Contact contact);

    void removeMember(TaskMember member);

    void addMembers(List<Contact> list);

    void addMemberFromInvitation(Contact contact);

    boolean canEntrust();

    boolean canAddMember();

    boolean canDeleteMember();

    void setData(Task task);
}
