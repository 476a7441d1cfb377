package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * What its screen asks of the presenter; ProjectMemberPresenter implements it.
 */
public interface IProjectMemberPresenter extends IPresenter {
    void getProjectDetailById(String projectId);

    void addMember(List<Contact> contacts, String projectId, String folderId);

    void agreeSingleMember(ProjectMember member, String projectId, String folderId);

    void deleteMember(ProjectMember member, String projectId, boolean quitDepartments, String folderId);

    void addProjectAdmin(int position, String accountId, String projectId, boolean isAdmin, String folderId);

    void setProjectCharger(ProjectMember member, String projectId, String folderId);
}
