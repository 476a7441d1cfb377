/*
 * Drives the project member screen: getProjectDetailById loads a ProjectDetail, keeps it in
 * mProjectDetail and shows it, and the other methods send member changes (add, approve, remove,
 * admin flag, project charger) through TaskViewData and then refresh the view. deleteMember and
 * addProjectAdmin edit the kept detail's member list, so they rely on getProjectDetailById having
 * delivered a result first. Each request passes through RxUtil scheduling, error and loading
 * transformers and is bound to the destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectMemberPresenter<T extends IProjectMemberView> extends BasePresenter<T> implements IProjectMemberPresenter {

    private TaskViewData  mTaskViewData;
    /**
     * The detail last delivered by getProjectDetailById; null until that request succeeds.
     */
    private ProjectDetail mProjectDetail;

    public ProjectMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(String projectId) {
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        // Kept before display so later member edits can change the same object the
                        // view was given.
                        mProjectDetail = projectDetail;
                        mView.loadData(projectDetail);
                    }
                });
    }

    @Override
    public void addMember(List<Contact> contacts, String projectId, String folderId) {
        // Each contact becomes a ProjectMember with member_type 1; the list is final because the
        // success callback hands it to the view.
        final List<ProjectMember> projectMembers = new ArrayList<>();
        for (Contact contact : contacts) {
            ProjectMember member = new ProjectMember(contact);
            member.member_type = 1;
            projectMembers.add(member);
        }

        // Joins the contact ids with commas and then drops the trailing one: ids a and b give
        // "a,b," and then "a,b". An empty contact list leaves the builder empty, which takes the
        // else branch and sends an empty id string.
        StringBuilder builder = new StringBuilder();
        for (ProjectMember projectMember : projectMembers) {
            builder.append(projectMember.contactId);
            builder.append(",");
        }
        String accountIds;
        if (builder.toString().endsWith(",")) {
            accountIds = builder.toString().substring(0, builder.toString().length() - 1);
        }
        else {
            accountIds = "";
        }

        mTaskViewData.addProjectMember(accountIds, projectId, folderId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Only the newly built members are passed on; the kept mProjectDetail is
                        // not updated here.
                        mView.refreshMembers(projectMembers);
                    }
                });
    }

    @Override
    public void agreeSingleMember(final ProjectMember member, String projectId, String folderId) {
        // One id needs no joining, so it goes straight to addProjectMember; the member's
        // member_type is set to 1 in place only after the call succeeds.
        String accountIds = member.contactId;
        mTaskViewData.addProjectMember(accountIds, projectId, folderId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingCancelDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        member.member_type = 1;
                        mView.refreshMemberForSingleAdd();
                    }
                });
    }

    @Override
    public void deleteMember(final ProjectMember member, String projectId, boolean quitDepartments, String folderId) {
        // On success the same member object is removed from the kept detail's members, where
        // remove finds it through equals.
        mTaskViewData.quitProject(projectId, member.contactId, quitDepartments, folderId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingCancelDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mProjectDetail.members.remove(member);
                        mView.refreshMembers(null);
                    }
                });
    }

    @Override
    public void addProjectAdmin(final int position, final String accountId, String projectId, final boolean isAdmin, String folderId) {
        mTaskViewData.addProjectAdmin(accountId, projectId, isAdmin, folderId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Sets the admin flag on the first kept member whose contactId equals the
                        // account id and stops there because of the break; if none match, only the
                        // view refresh runs.
                        for (ProjectMember projectMember : mProjectDetail.members) {
                            if (projectMember.contactId.equals(accountId)) {
                                projectMember.is_admin = isAdmin;
                                break;
                            }
                        }
                        mView.refreshAdminNoPos();
                    }
                });
    }

    @Override
    public void setProjectCharger(final ProjectMember member, String projectId, String folderId) {
        // Only the member's contact id, the project id and the folder id are filled in; the second
        // and fourth arguments are null.
        mTaskViewData.updateProjectDetail(member.contactId, null, projectId, null, folderId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Both refreshes run on success: the member list is redrawn and then the
                        // new charger is shown.
                        mView.refreshMembers(null);
                        mView.refreshCharger(member);
                    }
                });
    }
}
