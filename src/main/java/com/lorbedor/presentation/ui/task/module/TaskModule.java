/*
 * Binds each task and project presenter interface to one concrete presenter for Dagger, building
 * it from view-data objects that Dagger supplies by type from elsewhere in the graph. The methods
 * keep no state and never call one another; Dagger reaches each one through a factory class such
 * as TaskModule_ProvideAddTaskTagPresenterFactory, which passes in the module instance and the
 * resolved arguments. Parameters are matched by type, so their order in a method signature is
 * free, while the order inside each constructor call must follow that presenter's constructor.
 * Every method except provideSelectAreaPresenter carries PerActivity, so a component holding that
 * scope reuses one instance per binding; provideSelectAreaPresenter is unscoped and runs for each
 * request.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.CommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.presenter.LinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ModifyStagePresenter;
import com.lorbedor.presentation.ui.task.presenter.NewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFilterChargePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMainPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.StarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SubordinateTaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.UnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.AddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.AssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.LinkFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectTaskListSearchPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The module has no fields and no constructor arguments, so the module instance held by each
 * factory contributes nothing but its methods; all input comes from the injected parameters.
 */
@Module
public class TaskModule {

    /**
     * The parameter called companyHelper is simply the CompanyViewData binding, matched by type;
     * it goes first because TaskPresenter's constructor takes company data before task data.
     */
    @PerActivity
    @Provides
    ITaskPresenter provideTaskPresenter(CompanyViewData companyHelper, TaskViewData taskViewData) {
        return new TaskPresenter(companyHelper, taskViewData);
    }

    /**
     * The task list presenter needs only task data, so no company or discussion data is resolved
     * for it.
     */
    @PerActivity
    @Provides
    ITaskListPresenter provideTaskListPresenter(TaskViewData taskViewData) {
        return new TaskListPresenter(taskViewData);
    }

    /**
     * Project main takes task data first and company data second, the same order as the parameters
     * here.
     */
    @PerActivity
    @Provides
    IProjectMainPresenter provideProjectMainPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectMainPresenter(taskViewData,companyViewData);
    }

    /**
     * Project creation takes the same two inputs, in the same order, as the project main
     * presenter.
     */
    @PerActivity
    @Provides
    ICreateProjectPresenter provideCreateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateProjectPresenter(taskViewData, companyViewData);
    }

    /**
     * Only TaskViewData is passed, even though the presenter's name refers to a company.
     */
    @PerActivity
    @Provides
    IProjectOfCompanyPresenter provideProjectOfCompanyPresenter(TaskViewData taskViewData) {
        return new ProjectOfCompanyPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    ICommonProjectPresenter provideCommonProjectPresenter(TaskViewData taskViewData) {
        return new CommonProjectPresenter(taskViewData);
    }

    /**
     * The parameters arrive as task then company, but ProjectHomePresenter's constructor takes
     * company first, so the body swaps them; keep this order when editing the call, since the
     * parameter order only matters inside the body.
     */
    @PerActivity
    @Provides
    IProjectHomePresenter provideProjectHomePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectHomePresenter(companyViewData, taskViewData);
    }

    /**
     * The only presenter in this module built from GroupViewData, and it receives no task data at
     * all.
     */
    @PerActivity
    @Provides
    IProjectOpennessPresenter provideProjectOpennessPresenter(GroupViewData groupViewData) {
        return new ProjectOpennessPresenter(groupViewData);
    }

    /**
     * Settings presenter built from task data followed by company data.
     */
    @PerActivity
    @Provides
    IProjectMoreSettingPresenter provideProjectMoreSettingPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectMoreSettingPresenter(taskViewData, companyViewData);
    }

    /**
     * One of three presenters here that pair task data with DiscussionViewData; the other two
     * serve task comments and the newer task file screen.
     */
    @PerActivity
    @Provides
    IProjectCommentsFragmentPresenter provideProjectCommentsFragmentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new ProjectCommentsFragmentPresenter(taskViewData, discussionViewData);
    }

    /**
     * The older and newer task detail presenters sit behind separate interfaces, so both bindings
     * can exist side by side and a screen picks one by the interface it injects.
     */
    @PerActivity
    @Provides
    ITaskDetailPresenter provideTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskDetailPresenter(taskViewData, companyViewData);
    }
    /**
     * Same inputs and order as the older task detail binding just above.
     */
    @PerActivity
    @Provides
    INewTaskDetailPresenter provideNewTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new NewTaskDetailPresenter(taskViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IProjectLogsFragmentPresenter provideProjectLogsFragmentPresenter(TaskViewData taskViewData) {
        return new ProjectLogsFragmentPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskCommentPresenter provideTaskCommentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new TaskCommentPresenter(taskViewData, discussionViewData);
    }

    /**
     * Dagger resolves this binding by its return type IProjectBoardSettingPresenter, not by the
     * method name that speaks of a stage setting; the name only affects which factory class calls
     * it.
     */
    @PerActivity
    @Provides
    IProjectBoardSettingPresenter provideProjectStageSettingPresenter(TaskViewData taskViewData) {
        return new ProjectBoardSettingPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskLogPresenter provideTaskLogPresenter(TaskViewData taskViewData) {
        return new TaskLogPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskFilePresenter provideTaskFilePresenter(TaskViewData taskViewData) {
        return new TaskFilePresenter(taskViewData);
    }

    /**
     * Newer file presenter; unlike the older task file binding, which receives task data alone, it
     * also takes DiscussionViewData.
     */
    @PerActivity
    @Provides
    INewTaskFilePresenter provideNewTaskFilePresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new NewTaskFilePresenter(taskViewData, discussionViewData);
    }

    @PerActivity
    @Provides
    ITaskMemberPresenter provideTaskMemberPresenter(TaskViewData taskViewData) {
        return new TaskMemberPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectMemberPresenter provideProjectMemberPresenter(TaskViewData taskViewData) {
        return new ProjectMemberPresenter(taskViewData);
    }

    /**
     * Task creation takes task data first and company data second.
     */
    @PerActivity
    @Provides
    ITaskCreatePresenter provideTaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskCreatePresenter(taskViewData, companyViewData);
    }

    /**
     * Like the task presenter, this one takes company data, named companyHelper, before task data.
     */
    @PerActivity
    @Provides
    ITaskFilterPresenter provideTaskFilterPresenter(CompanyViewData companyHelper, TaskViewData taskViewData) {
        return new TaskFilterPresenter(companyHelper, taskViewData);
    }

    @PerActivity
    @Provides
    ITaskParentListPresenter provideTaskParentListPresenter(TaskViewData taskViewData) {
        return new TaskParentListPresenter(taskViewData);
    }

    /**
     * Bound by return type to the link project list interface; the word "folder" in the method
     * name has no effect on resolution.
     */
    @PerActivity
    @Provides
    ILinkProjectListPresenter provideLinkFolderListPresenter(TaskViewData taskViewData) {
        return new LinkProjectListPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IShareTaskListPresenter provideShareTaskListPresenter(TaskViewData taskViewData) {
        return new ShareTaskListPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IUnlinkedTasksPresenter provideUnlinkedTaskPresenter(TaskViewData taskViewData) {
        return new UnlinkedTasksPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectFolderSettingPresenter provideProjectFolderSettingPresenter(TaskViewData taskViewData) {
        return new ProjectFolderSettingPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IStarTaskListPresenter provideStarTaskListPresenter(TaskViewData taskViewData) {
        return new StarTaskListPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IColleagueTaskListPresenter provideColleagueTaskListPresenter(TaskViewData taskViewData) {
        return new ColleagueTaskListPresenter(taskViewData);
    }

    /**
     * The only binding that uses ContactViewData, passed after task data.
     */
    @PerActivity
    @Provides
    ISelectWorkingMemberPresenter provideSelectWorkingMemberPresenter(TaskViewData taskViewData, ContactViewData contactViewData) {
        return new SelectWorkingMemberPresenter(taskViewData, contactViewData);
    }

    /**
     * The activity-level member selector needs only CompanyViewData, unlike the selector above,
     * which uses task and contact data.
     */
    @PerActivity
    @Provides
    ISelectWorkingMemberActivityPresenter provideSelectWorkingMemberActivityPresenter(CompanyViewData companyViewData) {
        return new SelectWorkingMemberActivityPresenter(companyViewData);
    }

    /**
     * Its implementation comes from the presenter.impl package rather than the presenter package
     * used by most bindings here, so look there when tracing it.
     */
    @PerActivity
    @Provides
    IProjectFilePresenter provideProjectFilePresenter(TaskViewData taskViewData) {
        return new ProjectFilePresenter(taskViewData);
    }

    /**
     * Another implementation taken from the presenter.impl package.
     */
    @PerActivity
    @Provides
    IAddTaskTagPresenter provideAddTaskTagPresenter(TaskViewData taskViewData) {
        return new AddTaskTagPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskFilterTagPresenter provideTaskFilterTagPresenter(TaskViewData taskViewData) {
        return new TaskFilterTagPresenter(taskViewData);
    }

    /**
     * Filter presenter from presenter.impl, built from task data only.
     */
    @PerActivity
    @Provides
    IProjectFilterPresenter provideProjectFilterPresenter(TaskViewData taskViewData) {
        return new ProjectFilterPresenter(taskViewData);
    }

    /**
     * Needs no dependencies, so Dagger resolves nothing for it; it is still PerActivity, so the
     * one instance is reused within the scoped component.
     */
    @PerActivity
    @Provides
    ITaskCommentEditPresenter provideTaskCommentEditPresenter() {
        return new TaskCommentEditPresenter();
    }

    /**
     * Dagger binds this by its return type, so the spelling of the method name has no effect on
     * injection; it matters only to the factory class that calls this method.
     */
    @PerActivity
    @Provides
    IProjectConfigPresenter provideProkectConfigPresenter(TaskViewData taskViewData) {
        return new ProjectConfigPresenter(taskViewData);
    }

    /**
     * Project-adding presenter built from task data only.
     */
    @PerActivity
    @Provides
    INewAddProjectPresenter provideNewAddProjectPresenter(TaskViewData taskViewData) {
        return new NewAddProjectPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectTemplateListPresenter provideProjectTemplateListPresenter(TaskViewData taskViewData) {
        return new ProjectTemplateListPresenter(taskViewData);
    }

    /**
     * Template-based project creation takes task data first and company data second, the same
     * pattern as plain project creation.
     */
    @PerActivity
    @Provides
    ICreateTemplateProjectPresenter provideCreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateTemplateProjectPresenter(taskViewData, companyViewData);
    }
    /**
     * Control input presenter built from task data only.
     */
    @PerActivity
    @Provides
    ITaskControlInputPresenter provideTaskControlInputPresenter(TaskViewData taskViewData) {
        return new TaskControlInputPresenter(taskViewData);
    }
    /**
     * This method carries no PerActivity annotation, so Dagger treats the binding as unscoped and
     * builds a new SelectAreaPresenter for every injection, rather than sharing one within the
     * component.
     */
    @Provides
    ISelectAreaPresenter provideSelectAreaPresenter(TaskViewData taskViewData) {
        return new SelectAreaPresenter(taskViewData);
    }

    /**
     * Takes three inputs, more than any other method here; the order task, company, knowledge must
     * match the checklist presenter's constructor.
     */
    @PerActivity
    @Provides
    INewTaskDetailCheckListPresenter provideNewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        return new NewTaskDetailCheckListPresenter(taskViewData, companyViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    ITaskStructurePresenter provideTaskStructurePresenter(TaskViewData taskViewData) {
        return new TaskStructurePresenter(taskViewData);
    }

    /**
     * Stage changes are handled by a presenter that is built from task data only.
     */
    @PerActivity
    @Provides
    IModifyStagePresenter provideModifyStagePresenter(TaskViewData taskViewData) {
        return new ModifyStagePresenter(taskViewData);
    }

    /**
     * TaskModule_ProviceProjectCustomConfigPresenterFactory calls this method by this exact name,
     * so renaming it means changing that call as well.
     */
    @PerActivity
    @Provides
    IProjectCustomConfigPresenter proviceProjectCustomConfigPresenter(TaskViewData taskViewData) {
        return new ProjectCustomConfigPresenter(taskViewData);
    }

    /**
     * Gantt chart presenter built from task data only.
     */
    @PerActivity
    @Provides
    ITaskGanttChartPresenter provideTaskGanttChartPresenter(TaskViewData taskViewData) {
        return new TaskGanttChartPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectTaskListPresenter provideProjectTaskListPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectTasksStageViewPresenter provideProjectTasksStageViewPresenter(TaskViewData taskViewData) {
        return new ProjectTasksStageViewPresenter(taskViewData);
    }

    /**
     * Project detail info presenter built from task data only.
     */
    @PerActivity
    @Provides
    IProjectDetailInfoPresenter provideProjectDetailInfoPresenter(TaskViewData taskViewData) {
        return new ProjectDetailInfoPresenter(taskViewData);
    }

    /**
     * The interface ISubordinatePresenter is backed by a class called SubordinateTaskPresenter;
     * search for the class name, not the interface name, when tracing its behaviour.
     */
    @PerActivity
    @Provides
    ISubordinatePresenter provideSubordinatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new SubordinateTaskPresenter(taskViewData, companyViewData);
    }

    /**
     * Methods from here on use the prefix "provider" rather than "provide"; Dagger ignores the
     * prefix and binds them by return type like the rest.
     */
    @PerActivity
    @Provides
    IAssociatedControlsPresenter providerAssociatedControlsPresenter(TaskViewData taskViewData) {
        return new AssociatedControlsPresenter(taskViewData);
    }
    /**
     * Knowledge data comes first here and task data second, following LinkFilePresenter's
     * constructor rather than the task-first order used by most other bindings.
     */
    @PerActivity
    @Provides
    ILinkFilePresenter providerLinkFilePresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        return new LinkFilePresenter(knowledgeViewData,taskViewData);
    }

    /**
     * The interface named IPresenterFilterChargePresenter is backed by
     * ProjectFilterChargePresenter, so the interface name and the class name do not line up.
     */
    @PerActivity
    @Provides
    IPresenterFilterChargePresenter providerPresenterFilterChargePresenter(TaskViewData taskViewData) {
        return new ProjectFilterChargePresenter(taskViewData);
    }

    /**
     * Search presenter taken from presenter.impl, built from task data only.
     */
    @PerActivity
    @Provides
    IProjectTaskListSearchPresenter providerProjectTaskListSearchPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListSearchPresenter(taskViewData);
    }

    /**
     * A newer board setting presenter with its own interface, so it can be bound at the same time
     * as the older board setting binding without a conflict.
     */
    @PerActivity
    @Provides
    INewProjectBoardSettingPresenter providerNewProjectBoardSettingPresenter(TaskViewData taskViewData) {
        return new NewProjectBoardSettingPresenter(taskViewData);
    }
}
