package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * What the presenter asks of its screen; ProjectMemberActivity implements it.
 */
public interface IProjectMemberView extends IBaseView {
    void loadData(ProjectDetail projectDetail);

    void showRemoveMemberDialog(ProjectMember projectMember);

    void refreshMembers(List<ProjectMember> projectMembers);

    void refreshMemberForSingleAdd();

    void refreshAdminNoPos();

    void refreshCharger(Contact chargeUser);

    void refreshAdmin(int position, boolean joinAdmin);
}
