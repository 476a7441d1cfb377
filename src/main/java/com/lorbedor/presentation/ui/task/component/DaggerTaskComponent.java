/*
 * Wires the task and project screens to their presenters and hands each screen its presenter on
 * request. A Builder collects a TaskModule and a ViewDataModule, using defaults when they are not
 * set, plus a required ApplicationComponent, and then creates TaskComponentImpl, whose constructor
 * assigns every provider in initialize. Data sources and repositories are read from the
 * ApplicationComponent, view-data objects are built from them, and presenters are built from the
 * view data. Most view data and every presenter provider is wrapped in DoubleCheck, so each is
 * built lazily on first use and then reused for the life of that component. Each public inject
 * overload forwards to a private method that writes the presenter into the screen through that
 * screen's MembersInjector, so a screen's presenter field is set only once inject has been called
 * on it.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviceProjectCustomConfigPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideAddTaskTagPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideColleagueTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCommonProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateTemplateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideLinkFolderListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideModifyStagePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewAddProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskDetailCheckListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectCommentsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFolderSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectHomePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectLogsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMainPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMoreSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOfCompanyPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOpennessPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectStageSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTasksStageViewPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTemplateListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProkectConfigPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectAreaPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectWorkingMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideShareTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideStarTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSubordinatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentEditPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskControlInputPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCreatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskFilterTagPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskGanttChartPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskLogPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskParentListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskStructurePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideUnlinkedTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderAssociatedControlsPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderLinkFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderNewProjectBoardSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderPresenterFilterChargePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderProjectTaskListSearchPresenterFactory;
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
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the static builder() entry point; its private constructor means every TaskComponent
 * comes from builder().build().
 */
public final class DaggerTaskComponent {
	private DaggerTaskComponent() {
	}

	/**
	 * Returns a new Builder on each call, so modules set on one builder never reach a component
	 * built from another.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the three inputs that TaskComponentImpl needs. Setters may be called in any order
	 * and more than once, and the last value set wins. Only null arguments are rejected early; the
	 * missing-parent check waits until build().
	 */
	public static final class Builder {
		/**
		 * Stays null unless taskModule(...) is called; build() then puts a default TaskModule
		 * here.
		 */
		private TaskModule taskModule;
		/**
		 * Stays null unless viewDataModule(...) is called; build() then puts a default
		 * ViewDataModule here.
		 */
		private ViewDataModule viewDataModule;
		/**
		 * Has no default. Every data source, repository and the global entity is read through it,
		 * so build() refuses to run while it is null.
		 */
		private ApplicationComponent applicationComponent;

		/**
		 * Reachable only through DaggerTaskComponent.builder().
		 */
		private Builder() {
		}

		/**
		 * Fills in default modules, checks the parent and creates the component. Calling build()
		 * twice on one Builder gives two separate components that share the same module objects
		 * and parent, but each keeps its own cached view data and presenters.
		 */
		public TaskComponent build() {
			// The default module is stored back into the field, so a later build() on this Builder
			// reuses that same TaskModule object.
			if (taskModule == null) {
				this.taskModule = new TaskModule();
			}
			// Same defaulting as for TaskModule; the ViewDataModule supplies the company, task,
			// discussion and knowledge view data.
			if (viewDataModule == null) {
				this.viewDataModule = new ViewDataModule();
			}
			// Dagger's checkBuilderRequirement throws IllegalStateException when the parent was
			// never set, so a missing applicationComponent(...) call fails here rather than at the
			// first screen injection.
			Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
			// The component keeps the references it is given. Later setter calls on this Builder
			// only reassign the Builder's own fields, so they do not change a component that has
			// already been built.
			return new TaskComponentImpl(taskModule, viewDataModule, applicationComponent);
		}

		/**
		 * Replaces the default TaskModule. Because the module is passed into every presenter
		 * factory, it decides how each presenter here is made.
		 */
		public Builder taskModule(TaskModule taskModule) {
			// A null module is rejected at once with a NullPointerException, not deferred to
			// build().
			this.taskModule = Preconditions.checkNotNull(taskModule);
			return this;
		}
		
		/**
		 * Replaces the default ViewDataModule; null is rejected immediately in the same way.
		 */
		public Builder viewDataModule(ViewDataModule viewDataModule) {
			this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
			return this;
		}
		
		/**
		 * The KnowledgeModule argument is only null-checked and then dropped; initialize never
		 * reads it, so passing one changes no binding in this component.
		 */
		@Deprecated
		public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
			Preconditions.checkNotNull(knowledgeModule);
			return this;
		}
		
		/**
		 * Required before build(). Every parent adapter in TaskComponentImpl keeps this reference
		 * and calls into it each time it is asked for a value.
		 */
		public Builder applicationComponent(ApplicationComponent applicationComponent) {
			// Null is rejected here with a NullPointerException, so build() can only fail on this
			// field when the setter was never called.
			this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
			return this;
		}
	}

	/**
	 * Holds the wired providers for one component. Because the caches live in its fields, the
	 * object returned by build() is the scope: within it, presenters and view data are shared by
	 * every screen injected through it, and they are never shared with another component.
	 */
	private static final class TaskComponentImpl implements TaskComponent {
		private final TaskComponentImpl taskComponentImpl = this;
		
		/**
		 * Kept for iSelectAreaPresenter, which builds a presenter on each call and so still needs
		 * the module after initialize has returned. Every other use of the module is captured by a
		 * factory during initialize.
		 */
		private final TaskModule taskModule;
		
		/**
		 * Parent adapter with no cache of its own; each get() asks the ApplicationComponent again.
		 * Both CompanyViewData and ContactViewData take it.
		 */
		private Provider<ICompanyDataSource> companyDataSourceProvider;
		
		/**
		 * Parent adapter whose only consumer is the CompanyViewData factory.
		 */
		private Provider<ICompanyRepository> companyRepositoryProvider;
		
		/**
		 * DoubleCheck-wrapped: the CompanyViewData is built from the company data source and
		 * repository on the first get(), and that same object is returned on every later get().
		 */
		private Provider<CompanyViewData> provideCompanyRViewDataProvider;
		
		/**
		 * Parent adapter used only as the first input of TaskViewData.
		 */
		private Provider<ITaskRepository> taskRepositoryProvider;
		
		/**
		 * Parent adapter read by two factories: TaskViewData and DiscussionViewData.
		 */
		private Provider<IDiscussionRepository> discussionRepositoryProvider;
		
		/**
		 * Parent adapter shared by the TaskViewData and KnowledgeViewData factories.
		 */
		private Provider<GlobalEntity> globalEntityProvider;
		
		/**
		 * The central cached TaskViewData. Most presenter providers below, and
		 * iSelectAreaPresenter, are built from this one object, so the task screens of one
		 * component all work against the same instance.
		 */
		private Provider<TaskViewData> provideTaskViewDataProvider;
		
		/**
		 * Like every presenter provider field from here on, initialize wraps it in DoubleCheck, so
		 * it yields at most one presenter per component.
		 */
		private Provider<ITaskPresenter> provideTaskPresenterProvider;
		
		private Provider<ITaskListPresenter> provideTaskListPresenterProvider;
		
		private Provider<ICreateProjectPresenter> provideCreateProjectPresenterProvider;
		
		private Provider<IProjectOfCompanyPresenter> provideProjectOfCompanyPresenterProvider;
		
		private Provider<IProjectMainPresenter> provideProjectMainPresenterProvider;
		
		private Provider<ICommonProjectPresenter> provideCommonProjectPresenterProvider;
		
		/**
		 * The group repository, group data source and chat data source adapters that follow are
		 * the three inputs of GroupViewData.
		 */
		private Provider<IGroupRepository> groupRepositoryProvider;
		
		private Provider<IGroupDataSource> groupDataSourceProvider;
		
		private Provider<IChatDataSource> chatDataSourceProvider;
		
		/**
		 * Not wrapped in DoubleCheck, so this field keeps no cache, and each get() goes through
		 * the factory to make a new GroupViewData. Its only consumer is the openness presenter
		 * provider.
		 */
		private Provider<GroupViewData> groupViewDataProvider;
		
		private Provider<IProjectOpennessPresenter> provideProjectOpennessPresenterProvider;
		
		private Provider<IProjectMoreSettingPresenter> provideProjectMoreSettingPresenterProvider;
		
		/**
		 * Cached discussion view data built from the discussion repository alone. It is shared by
		 * the project comments, task comment and task file presenters.
		 */
		private Provider<DiscussionViewData> provideDiscussionViewDataProvider;
		
		private Provider<IProjectCommentsFragmentPresenter> provideProjectCommentsFragmentPresenterProvider;
		
		private Provider<IProjectLogsFragmentPresenter> provideProjectLogsFragmentPresenterProvider;
		
		/**
		 * Its name refers to stage settings, but its type is IProjectBoardSettingPresenter, and
		 * ProjectBoardSettingActivity is injected from it.
		 */
		private Provider<IProjectBoardSettingPresenter> provideProjectStageSettingPresenterProvider;
		
		private Provider<ITaskCommentPresenter> provideTaskCommentPresenterProvider;
		
		private Provider<ITaskLogPresenter> provideTaskLogPresenterProvider;
		
		/**
		 * Typed INewTaskFilePresenter; TaskFileFragment is injected from it.
		 */
		private Provider<INewTaskFilePresenter> provideNewTaskFilePresenterProvider;
		
		private Provider<ITaskMemberPresenter> provideTaskMemberPresenterProvider;
		
		private Provider<IProjectMemberPresenter> provideProjectMemberPresenterProvider;
		
		private Provider<ITaskCreatePresenter> provideTaskCreatePresenterProvider;
		
		private Provider<ITaskFilterPresenter> provideTaskFilterPresenterProvider;
		
		private Provider<ITaskParentListPresenter> provideTaskParentListPresenterProvider;
		
		/**
		 * Its name refers to folders, but its type is ILinkProjectListPresenter, and
		 * LinkProjectListActivity is injected from it.
		 */
		private Provider<ILinkProjectListPresenter> provideLinkFolderListPresenterProvider;
		
		private Provider<IShareTaskListPresenter> provideShareTaskListPresenterProvider;
		
		private Provider<IUnlinkedTasksPresenter> provideUnlinkedTaskPresenterProvider;
		
		private Provider<IProjectFolderSettingPresenter> provideProjectFolderSettingPresenterProvider;
		
		private Provider<IStarTaskListPresenter> provideStarTaskListPresenterProvider;
		
		private Provider<IColleagueTaskListPresenter> provideColleagueTaskListPresenterProvider;
		
		/**
		 * The contact data source and contact repository adapters feed only ContactViewData.
		 */
		private Provider<IContactDataSource> contactDataSourceProvider;
		
		private Provider<IContactRepository> contactRepositoryProvider;
		
		/**
		 * Unscoped like groupViewDataProvider, so each get() makes a new ContactViewData. Its only
		 * consumer is the select-working-member presenter.
		 */
		private Provider<ContactViewData> contactViewDataProvider;
		
		private Provider<ISelectWorkingMemberPresenter> provideSelectWorkingMemberPresenterProvider;
		
		private Provider<ISelectWorkingMemberActivityPresenter> provideSelectWorkingMemberActivityPresenterProvider;
		
		private Provider<IProjectFilePresenter> provideProjectFilePresenterProvider;
		
		private Provider<IAddTaskTagPresenter> provideAddTaskTagPresenterProvider;
		
		private Provider<ITaskFilterTagPresenter> provideTaskFilterTagPresenterProvider;
		
		private Provider<IProjectHomePresenter> provideProjectHomePresenterProvider;
		
		private Provider<IProjectFilterPresenter> provideProjectFilterPresenterProvider;
		
		/**
		 * Built from the module with no view data at all; see initialize.
		 */
		private Provider<ITaskCommentEditPresenter> provideTaskCommentEditPresenterProvider;
		
		private Provider<IProjectConfigPresenter> provideProkectConfigPresenterProvider;
		
		private Provider<INewAddProjectPresenter> provideNewAddProjectPresenterProvider;
		
		private Provider<IProjectTemplateListPresenter> provideProjectTemplateListPresenterProvider;
		
		private Provider<ICreateTemplateProjectPresenter> provideCreateTemplateProjectPresenterProvider;
		
		private Provider<ITaskControlInputPresenter> provideTaskControlInputPresenterProvider;
		
		/**
		 * The knowledge repository and download/upload adapters feed only KnowledgeViewData.
		 */
		private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
		
		private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
		
		/**
		 * Cached KnowledgeViewData, read by the check-list and link-file presenters.
		 */
		private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
		
		private Provider<INewTaskDetailCheckListPresenter> provideNewTaskDetailCheckListPresenterProvider;
		
		private Provider<ITaskStructurePresenter> provideTaskStructurePresenterProvider;
		
		private Provider<IModifyStagePresenter> provideModifyStagePresenterProvider;
		
		/**
		 * Feeds ProjectCustomConfigActivity; the field name is used as it stands.
		 */
		private Provider<IProjectCustomConfigPresenter> proviceProjectCustomConfigPresenterProvider;
		
		private Provider<ITaskGanttChartPresenter> provideTaskGanttChartPresenterProvider;
		
		private Provider<IProjectTaskListPresenter> provideProjectTaskListPresenterProvider;
		
		private Provider<IProjectTasksStageViewPresenter> provideProjectTasksStageViewPresenterProvider;
		
		private Provider<IProjectDetailInfoPresenter> provideProjectDetailInfoPresenterProvider;
		
		private Provider<ISubordinatePresenter> provideSubordinatePresenterProvider;
		
		private Provider<IAssociatedControlsPresenter> providerAssociatedControlsPresenterProvider;
		
		private Provider<ILinkFilePresenter> providerLinkFilePresenterProvider;
		
		/**
		 * Typed IPresenterFilterChargePresenter; ProjectFilterChargerFragment is injected from it.
		 */
		private Provider<IPresenterFilterChargePresenter> providerPresenterFilterChargePresenterProvider;
		
		private Provider<IProjectTaskListSearchPresenter> providerProjectTaskListSearchPresenterProvider;
		
		private Provider<INewProjectBoardSettingPresenter> providerNewProjectBoardSettingPresenterProvider;
		
		/**
		 * Stores the module for later per-call use and then assigns every provider. The provider
		 * fields are not final, so they hold valid values only after initialize returns; no other
		 * code runs in between.
		 */
		private TaskComponentImpl(TaskModule taskModuleParam,
				ViewDataModule viewDataModule, ApplicationComponent applicationComponentParam) {
			this.taskModule = taskModuleParam;
			// No view data or presenter is built here. DoubleCheck and the factories only record
			// their inputs, so the cost falls on the first inject of each screen.
			initialize(taskModuleParam, viewDataModule, applicationComponentParam);
		}
		
		/**
		 * Unlike the other presenters, this one is not cached: each call asks TaskModule for a new
		 * ISelectAreaPresenter. Only its argument is shared, because provideTaskViewDataProvider
		 * is DoubleCheck-wrapped. For example, injecting two SelectAreaFragment instances from one
		 * component gives them two presenters over one TaskViewData.
		 */
		private ISelectAreaPresenter iSelectAreaPresenter() {
		  // Calling get() here builds the TaskViewData now if no earlier screen has needed it yet.
		  return TaskModule_ProvideSelectAreaPresenterFactory.provideSelectAreaPresenter(taskModule, provideTaskViewDataProvider.get());
		}

		/**
		 * Each adapter in this group forwards get() to one ApplicationComponent accessor with no
		 * caching, so the parent decides whether the same object comes back each time. They are
		 * static nested classes that hold only the parent reference, never the enclosing
		 * component.
		 */
		private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {
			private final ApplicationComponent applicationComponent;
		
			CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public ICompanyDataSource get() {
				// checkNotNullFromComponent throws NullPointerException if the parent returns
				// null. Adapters are only constructed during initialize, so a parent that yields
				// null is noticed at the first get(), not at build().
				return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
			}
		}
		
		private static final class CompanyRepositoryProvider implements Provider<ICompanyRepository> {
			private final ApplicationComponent applicationComponent;
		
			CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public ICompanyRepository get() {
				// Its only reader is the CompanyViewData factory; a null from the parent throws
				// here.
				return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
			}
		}
		
		private static final class TaskRepositoryProvider implements Provider<ITaskRepository> {
			private final ApplicationComponent applicationComponent;
		
			TaskRepositoryProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public ITaskRepository get() {
				// Read only when TaskViewData is first built, as that view data's first input.
				return Preconditions.checkNotNullFromComponent(applicationComponent.taskRepository());
			}
		}
		
		private static final class DiscussionRepositoryProvider implements Provider<IDiscussionRepository> {
			private final ApplicationComponent applicationComponent;
		
			DiscussionRepositoryProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IDiscussionRepository get() {
				// The same adapter object is passed to both the TaskViewData and
				// DiscussionViewData factories, and each of them asks the parent separately.
				return Preconditions.checkNotNullFromComponent(applicationComponent.discussionRepository());
			}
		}
		
		private static final class GlobalEntityProvider implements Provider<GlobalEntity> {
			private final ApplicationComponent applicationComponent;
		
			GlobalEntityProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public GlobalEntity get() {
				// Both TaskViewData and KnowledgeViewData receive this adapter, so the global
				// entity is fetched once for each.
				return Preconditions.checkNotNullFromComponent(applicationComponent.globalEntity());
			}
		}
		
		private static final class GroupRepositoryProvider implements Provider<IGroupRepository> {
			private final ApplicationComponent applicationComponent;
		
			GroupRepositoryProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IGroupRepository get() {
				// Read only when a GroupViewData is made, which happens on every get() of the
				// unscoped groupViewDataProvider.
				return Preconditions.checkNotNullFromComponent(applicationComponent.groupRepository());
			}
		}
		
		private static final class GroupDataSourceProvider implements Provider<IGroupDataSource> {
			private final ApplicationComponent applicationComponent;
		
			GroupDataSourceProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IGroupDataSource get() {
				// Second input of GroupViewData; it has the same null check as the other adapters.
				return Preconditions.checkNotNullFromComponent(applicationComponent.groupDataSource());
			}
		}
		
		private static final class ChatDataSourceProvider implements Provider<IChatDataSource> {
			private final ApplicationComponent applicationComponent;
		
			ChatDataSourceProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IChatDataSource get() {
				// Shared by GroupViewData and ContactViewData; both factories are handed this one
				// adapter object.
				return Preconditions.checkNotNullFromComponent(applicationComponent.chatDataSource());
			}
		}
		
		private static final class ContactDataSourceProvider implements Provider<IContactDataSource> {
			private final ApplicationComponent applicationComponent;
		
			ContactDataSourceProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IContactDataSource get() {
				// Read only by ContactViewData, which is itself unscoped.
				return Preconditions.checkNotNullFromComponent(applicationComponent.contactDataSource());
			}
		}
		
		private static final class ContactRepositoryProvider implements Provider<IContactRepository> {
			private final ApplicationComponent applicationComponent;
		
			ContactRepositoryProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IContactRepository get() {
				// Contact repository, the third input of ContactViewData.
				return Preconditions.checkNotNullFromComponent(applicationComponent.contactRepository());
			}
		}
		
		private static final class KnowledgeRepositoryProvider implements Provider<IKnowledgeRepository> {
			private final ApplicationComponent applicationComponent;
		
			KnowledgeRepositoryProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IKnowledgeRepository get() {
				// First input of KnowledgeViewData.
				return Preconditions.checkNotNullFromComponent(applicationComponent.knowledgeRepository());
			}
		}
		
		private static final class DownloadUploadDataSourceProvider implements Provider<IDownloadUploadDataSource> {
			private final ApplicationComponent applicationComponent;
		
			DownloadUploadDataSourceProvider(ApplicationComponent applicationComponent) {
				this.applicationComponent = applicationComponent;
			}
		
			@Override
			public IDownloadUploadDataSource get() {
				// Third input of KnowledgeViewData, after the knowledge repository and the global
				// entity.
				return Preconditions.checkNotNullFromComponent(applicationComponent.downloadUploadDataSource());
			}
		}
		
		/**
		 * Assigns every provider field in dependency order. Factories receive provider objects
		 * rather than values, so each provider must already be assigned when it is passed along;
		 * moving a line above the one that assigns its input would pass null in place of that
		 * provider. Nothing is built here, because DoubleCheck and the factories defer work until
		 * get().
		 */
		private void initialize(final TaskModule taskModuleParam, ViewDataModule viewDataModule,
				final ApplicationComponent applicationComponentParam) {
			// The two company adapters come first because the CompanyViewData on the next lines
			// needs both of them.
			this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
			this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
			// CompanyViewData is read by the task, create-project, project-main, more-setting,
			// task-create, task-filter, select-working-member-activity, project-home,
			// create-template, check-list and subordinate presenters.
			this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
			this.taskRepositoryProvider = new TaskRepositoryProvider(applicationComponentParam);
			this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
			this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
			// TaskViewData combines the task repository, the discussion repository and the global
			// entity. The DoubleCheck wrapper makes the presenters below share one instance.
			this.provideTaskViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideTaskViewDataFactory.create(viewDataModule, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));
			// Argument order differs between factories: company view data comes first here, and
			// task view data comes first for create-project. Each order matches its own factory's
			// create signature, and the generic provider types keep a swap from compiling.
			this.provideTaskPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskPresenterFactory.create(taskModuleParam, provideCompanyRViewDataProvider, provideTaskViewDataProvider));
			this.provideTaskListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideCreateProjectPresenterProvider = DoubleCheck.provider(TaskModule_ProvideCreateProjectPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			this.provideProjectOfCompanyPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectOfCompanyPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectMainPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectMainPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			this.provideCommonProjectPresenterProvider = DoubleCheck.provider(TaskModule_ProvideCommonProjectPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// The group adapters are created just before GroupViewData, which needs them.
			this.groupRepositoryProvider = new GroupRepositoryProvider(applicationComponentParam);
			this.groupDataSourceProvider = new GroupDataSourceProvider(applicationComponentParam);
			this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);
			// Left unscoped, so every get() on this field builds a new GroupViewData. The openness
			// presenter is its only consumer.
			this.groupViewDataProvider = GroupViewData_Factory.create(groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
			// The openness presenter depends only on group data, not on TaskViewData or
			// CompanyViewData.
			this.provideProjectOpennessPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectOpennessPresenterFactory.create(taskModuleParam, groupViewDataProvider));
			this.provideProjectMoreSettingPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectMoreSettingPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			// Reuses the discussion repository adapter that TaskViewData already received; the
			// adapter itself never caches.
			this.provideDiscussionViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDiscussionViewDataFactory.create(viewDataModule, discussionRepositoryProvider));
			// The project comments presenter pairs the shared TaskViewData with the shared
			// DiscussionViewData.
			this.provideProjectCommentsFragmentPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectCommentsFragmentPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
			this.provideProjectLogsFragmentPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectLogsFragmentPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectStageSettingPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectStageSettingPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// The task comment presenter takes the same two view-data providers as the project
			// comments presenter, and so works against the same objects.
			this.provideTaskCommentPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskCommentPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
			this.provideTaskLogPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskLogPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// The file presenter also takes DiscussionViewData, which makes it the third consumer
			// of that cache.
			this.provideNewTaskFilePresenterProvider = DoubleCheck.provider(TaskModule_ProvideNewTaskFilePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
			this.provideTaskMemberPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskMemberPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectMemberPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectMemberPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideTaskCreatePresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskCreatePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			// Company view data comes before task view data here, as for the task presenter.
			this.provideTaskFilterPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskFilterPresenterFactory.create(taskModuleParam, provideCompanyRViewDataProvider, provideTaskViewDataProvider));
			this.provideTaskParentListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskParentListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideLinkFolderListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideLinkFolderListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideShareTaskListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideShareTaskListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideUnlinkedTaskPresenterProvider = DoubleCheck.provider(TaskModule_ProvideUnlinkedTaskPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectFolderSettingPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectFolderSettingPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideStarTaskListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideStarTaskListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideColleagueTaskListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideColleagueTaskListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// The contact adapters are added here. The company and chat adapters made earlier are
			// reused instead of being created again.
			this.contactDataSourceProvider = new ContactDataSourceProvider(applicationComponentParam);
			this.contactRepositoryProvider = new ContactRepositoryProvider(applicationComponentParam);
			// Takes four parent adapters and no view data. Because it is unscoped, every get()
			// assembles a fresh ContactViewData from them.
			this.contactViewDataProvider = ContactViewData_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
			// Select-working-member presenter: the only presenter that takes ContactViewData.
			this.provideSelectWorkingMemberPresenterProvider = DoubleCheck.provider(TaskModule_ProvideSelectWorkingMemberPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, contactViewDataProvider));
			// This presenter needs CompanyViewData only, with no TaskViewData.
			this.provideSelectWorkingMemberActivityPresenterProvider = DoubleCheck.provider(TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory.create(taskModuleParam, provideCompanyRViewDataProvider));
			this.provideProjectFilePresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectFilePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideAddTaskTagPresenterProvider = DoubleCheck.provider(TaskModule_ProvideAddTaskTagPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideTaskFilterTagPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskFilterTagPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectHomePresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectHomePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			this.provideProjectFilterPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectFilterPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// TaskModule builds this presenter without any view data, so injecting its screen
			// never builds TaskViewData.
			this.provideTaskCommentEditPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskCommentEditPresenterFactory.create(taskModuleParam));
			this.provideProkectConfigPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProkectConfigPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideNewAddProjectPresenterProvider = DoubleCheck.provider(TaskModule_ProvideNewAddProjectPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectTemplateListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectTemplateListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideCreateTemplateProjectPresenterProvider = DoubleCheck.provider(TaskModule_ProvideCreateTemplateProjectPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			this.provideTaskControlInputPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskControlInputPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// The knowledge adapters are created only now, right before their single consumer.
			this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
			this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
			// KnowledgeViewData shares globalEntityProvider with TaskViewData but has its own
			// download/upload and knowledge repository inputs.
			this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
			// The check-list presenter takes three view-data providers (task, company and
			// knowledge), more than any other presenter here.
			this.provideNewTaskDetailCheckListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideNewTaskDetailCheckListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider, provideKnowledgeViewDataProvider));
			this.provideTaskStructurePresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskStructurePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideModifyStagePresenterProvider = DoubleCheck.provider(TaskModule_ProvideModifyStagePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.proviceProjectCustomConfigPresenterProvider = DoubleCheck.provider(TaskModule_ProviceProjectCustomConfigPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideTaskGanttChartPresenterProvider = DoubleCheck.provider(TaskModule_ProvideTaskGanttChartPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectTaskListPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectTaskListPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectTasksStageViewPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectTasksStageViewPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideProjectDetailInfoPresenterProvider = DoubleCheck.provider(TaskModule_ProvideProjectDetailInfoPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.provideSubordinatePresenterProvider = DoubleCheck.provider(TaskModule_ProvideSubordinatePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
			this.providerAssociatedControlsPresenterProvider = DoubleCheck.provider(TaskModule_ProviderAssociatedControlsPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			// The link-file presenter receives knowledge view data before task view data, which is
			// the reverse of the order the check-list presenter uses.
			this.providerLinkFilePresenterProvider = DoubleCheck.provider(TaskModule_ProviderLinkFilePresenterFactory.create(taskModuleParam, provideKnowledgeViewDataProvider, provideTaskViewDataProvider));
			this.providerPresenterFilterChargePresenterProvider = DoubleCheck.provider(TaskModule_ProviderPresenterFilterChargePresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.providerProjectTaskListSearchPresenterProvider = DoubleCheck.provider(TaskModule_ProviderProjectTaskListSearchPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
			this.providerNewProjectBoardSettingPresenterProvider = DoubleCheck.provider(TaskModule_ProviderNewProjectBoardSettingPresenterFactory.create(taskModuleParam, provideTaskViewDataProvider));
		}

		/**
		 * The public overloads declared by TaskComponent each forward to one private inject
		 * method. Java picks an overload by the argument's static type, so a screen reaches the
		 * method for its own class only when it passes itself under that type.
		 */
		@Override
		public void inject(TaskActivity fragment) {
			injectTaskActivity(fragment);
		}

		@Override
		public void inject(TaskListFragment fragment) {
			injectTaskListFragment(fragment);
		}

		@Override
		public void inject(CreateProjectActivity fragment) {
			injectCreateProjectActivity(fragment);
		}

		@Override
		public void inject(ProjectOfCompanyFragment fragment) {
			injectProjectOfCompanyFragment(fragment);
		}

		@Override
		public void inject(ProjectMainFragment fragment) {
			injectProjectMainFragment(fragment);
		}

		@Override
		public void inject(CommonProjectActivity fragment) {
			injectCommonProjectActivity(fragment);
		}

		@Override
		public void inject(ProjectOpennessActivity fragment) {
			injectProjectOpennessActivity(fragment);
		}

		@Override
		public void inject(ProjectMoreSettingActivity fragment) {
			injectProjectMoreSettingActivity(fragment);
		}

		@Override
		public void inject(ProjectCommentsFragment fragment) {
			injectProjectCommentsFragment(fragment);
		}

		@Override
		public void inject(ProjectLogsFragment fragment) {
			injectProjectLogsFragment(fragment);
		}

		@Override
		public void inject(ProjectBoardSettingActivity fragment) {
			injectProjectBoardSettingActivity(fragment);
		}

		@Override
		public void inject(TaskCommentFragment fragment) {
			injectTaskCommentFragment(fragment);
		}

		@Override
		public void inject(TaskLogFragment fragment) {
			injectTaskLogFragment(fragment);
		}

		@Override
		public void inject(TaskFileFragment fragment) {
			injectTaskFileFragment(fragment);
		}

		@Override
		public void inject(TaskMemberActivity fragment) {
			injectTaskMemberActivity(fragment);
		}

		@Override
		public void inject(ProjectMemberActivity fragment) {
			injectProjectMemberActivity(fragment);
		}

		@Override
		public void inject(TaskCreateActivity fragment) {
			injectTaskCreateActivity(fragment);
		}

		@Override
		public void inject(TaskFilterFragment fragment) {
			injectTaskFilterFragment(fragment);
		}

		@Override
		public void inject(TaskParentListActivity fragment) {
			injectTaskParentListActivity(fragment);
		}

		@Override
		public void inject(LinkProjectListActivity fragment) {
			injectLinkProjectListActivity(fragment);
		}

		@Override
		public void inject(ShareTaskListActivity fragment) {
			injectShareTaskListActivity(fragment);
		}

		@Override
		public void inject(UnLinkedTaskActivity fragment) {
			injectUnLinkedTaskActivity(fragment);
		}

		@Override
		public void inject(ProjectFolderSettingActivity fragment) {
			injectProjectFolderSettingActivity(fragment);
		}

		@Override
		public void inject(StarTaskListActivity fragment) {
			injectStarTaskListActivity(fragment);
		}

		@Override
		public void inject(ColleagueTaskListActivity fragment) {
			injectColleagueTaskListActivity(fragment);
		}

		@Override
		public void inject(SelectWorkingMemberFragment fragment) {
			injectSelectWorkingMemberFragment(fragment);
		}

		@Override
		public void inject(SelectWorkingMemberActivity fragment) {
			injectSelectWorkingMemberActivity(fragment);
		}

		@Override
		public void inject(ProjectFileFragment fragment) {
			injectProjectFileFragment(fragment);
		}

		@Override
		public void inject(AddTaskTagActivity fragment) {
			injectAddTaskTagActivity(fragment);
		}

		@Override
		public void inject(TaskFilterTagFragment fragment) {
			injectTaskFilterTagFragment(fragment);
		}

		@Override
		public void inject(ProjectFilterTagFragment fragment) {
			injectProjectFilterTagFragment(fragment);
		}

		@Override
		public void inject(ProjectHomeFragment fragment) {
			injectProjectHomeFragment(fragment);
		}

		@Override
		public void inject(ProjectFilterFragment fragment) {
			injectProjectFilterFragment(fragment);
		}

		/**
		 * NewProjectFilterFragment comes from the widget package but is injected here in the same
		 * way as the task screens.
		 */
		@Override
		public void inject(NewProjectFilterFragment fragment) {
			injectNewProjectFilterFragment(fragment);
		}

		@Override
		public void inject(TaskCommentEditActivity fragment) {
			injectTaskCommentEditActivity(fragment);
		}

		@Override
		public void inject(ProjectConfigActivity fragment) {
			injectProjectConfigActivity(fragment);
		}

		@Override
		public void inject(NewAddProjectActivity fragment) {
			injectNewAddProjectActivity(fragment);
		}

		@Override
		public void inject(ProjectTemplatesListFragment fragment) {
			injectProjectTemplatesListFragment(fragment);
		}

		@Override
		public void inject(CreateTemplateProjectActivity fragment) {
			injectCreateTemplateProjectActivity(fragment);
		}

		@Override
		public void inject(CreateEmptyTemplateProjectActivity fragment) {
			injectCreateEmptyTemplateProjectActivity(fragment);
		}

		@Override
		public void inject(TaskControlInputActivity fragment) {
			injectTaskControlInputActivity(fragment);
		}

		/**
		 * Unlike its neighbours, the private method behind this overload builds a fresh presenter
		 * on every call.
		 */
		@Override
		public void inject(SelectAreaFragment fragment) {
			injectSelectAreaFragment(fragment);
		}

		@Override
		public void inject(NewTaskDetailCheckListActivity fragment) {
			injectNewTaskDetailCheckListActivity(fragment);
		}

		@Override
		public void inject(TaskStructureActivity fragment) {
			injectTaskStructureActivity(fragment);
		}

		/**
		 * ModifyStageActivity, also from the widget package, is injected from the cached
		 * modify-stage presenter.
		 */
		@Override
		public void inject(ModifyStageActivity fragment) {
			injectModifyStageActivity(fragment);
		}

		@Override
		public void inject(ProjectCustomConfigActivity fragment) {
			injectProjectCustomConfigActivity(fragment);
		}

		@Override
		public void inject(TaskGanttChartActivity fragment) {
			injectTaskGanttChartActivity(fragment);
		}

		@Override
		public void inject(ProjectTaskListActivity fragment) {
			injectProjectTaskListActivity(fragment);
		}

		@Override
		public void inject(ProjectTaskStageViewActivity fragment) {
			injectProjectTaskStageViewActivity(fragment);
		}

		@Override
		public void inject(ProjectDetailInfoActivity fragment) {
			injectProjectDetailInfoActivity(fragment);
		}

		@Override
		public void inject(SubordinateTaskActivity fragment) {
			injectSubordinateTaskActivity(fragment);
		}

		@Override
		public void inject(AssociatedControlsActivity fragment) {
			injectAssociatedControlsActivity(fragment);
		}

		@Override
		public void inject(RecentlyFragment fragment) {
			injectRecentlyFragment(fragment);
		}

		@Override
		public void inject(LinkFileActivity fragment) {
			injectLinkFileActivity(fragment);
		}

		@Override
		public void inject(ProjectFilterChargerFragment fragment) {
			injectProjectFilterChargerFragment(fragment);
		}

		@Override
		public void inject(ProjectTaskListSearchActivity fragment) {
			injectProjectTaskListSearchActivity(fragment);
		}

		@Override
		public void inject(NewProjectBoardSettingActivity fragment) {
			injectNewProjectBoardSettingActivity(fragment);
		}

		/**
		 * Writes the cached task presenter into the activity through its members injector. The
		 * first call builds CompanyViewData, TaskViewData and the presenter; later calls on the
		 * same component reuse all three, so two TaskActivity instances injected here share one
		 * presenter. The returned instance is ignored by inject.
		 */
		private TaskActivity injectTaskActivity(TaskActivity instance) {
			TaskActivity_MembersInjector.injectMPresenter(instance, provideTaskPresenterProvider.get());
			return instance;
		}

		/**
		 * The task list presenter needs only TaskViewData, so this injection builds nothing
		 * company-related.
		 */
		private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
			TaskListFragment_MembersInjector.injectMPresenter(instance, provideTaskListPresenterProvider.get());
			return instance;
		}

		/**
		 * The first injection here may build CompanyViewData as well as TaskViewData if no earlier
		 * screen did.
		 */
		private CreateProjectActivity injectCreateProjectActivity(CreateProjectActivity instance) {
			CreateProjectActivity_MembersInjector.injectMPresenter(instance, provideCreateProjectPresenterProvider.get());
			return instance;
		}

		private ProjectOfCompanyFragment injectProjectOfCompanyFragment(ProjectOfCompanyFragment instance) {
			ProjectOfCompanyFragment_MembersInjector.injectMPresenter(instance, provideProjectOfCompanyPresenterProvider.get());
			return instance;
		}

		/**
		 * ProjectMainFragment's field is written by injectMProjectMainPresenter rather than
		 * injectMPresenter, since its members injector names the field differently.
		 */
		private ProjectMainFragment injectProjectMainFragment(ProjectMainFragment instance) {
			ProjectMainFragment_MembersInjector.injectMProjectMainPresenter(instance, provideProjectMainPresenterProvider.get());
			return instance;
		}

		private CommonProjectActivity injectCommonProjectActivity(CommonProjectActivity instance) {
			CommonProjectActivity_MembersInjector.injectMPresenter(instance, provideCommonProjectPresenterProvider.get());
			return instance;
		}

		/**
		 * The first injection here builds the openness presenter and asks groupViewDataProvider
		 * for a GroupViewData; later injections reuse that cached presenter.
		 */
		private ProjectOpennessActivity injectProjectOpennessActivity(ProjectOpennessActivity instance) {
			ProjectOpennessActivity_MembersInjector.injectMPresenter(instance, provideProjectOpennessPresenterProvider.get());
			return instance;
		}

		private ProjectMoreSettingActivity injectProjectMoreSettingActivity(ProjectMoreSettingActivity instance) {
			ProjectMoreSettingActivity_MembersInjector.injectMPresenter(instance, provideProjectMoreSettingPresenterProvider.get());
			return instance;
		}

		/**
		 * The presenter written here shares its DiscussionViewData with the task comment and task
		 * file presenters of the same component.
		 */
		private ProjectCommentsFragment injectProjectCommentsFragment(ProjectCommentsFragment instance) {
			ProjectCommentsFragment_MembersInjector.injectMPresenter(instance, provideProjectCommentsFragmentPresenterProvider.get());
			return instance;
		}

		private ProjectLogsFragment injectProjectLogsFragment(ProjectLogsFragment instance) {
			ProjectLogsFragment_MembersInjector.injectMPresenter(instance, provideProjectLogsFragmentPresenterProvider.get());
			return instance;
		}

		/**
		 * Gets the presenter from the stage-setting provider, whose type is
		 * IProjectBoardSettingPresenter.
		 */
		private ProjectBoardSettingActivity injectProjectBoardSettingActivity(ProjectBoardSettingActivity instance) {
			ProjectBoardSettingActivity_MembersInjector.injectMPresenter(instance, provideProjectStageSettingPresenterProvider.get());
			return instance;
		}

		private TaskCommentFragment injectTaskCommentFragment(TaskCommentFragment instance) {
			TaskCommentFragment_MembersInjector.injectMPresenter(instance, provideTaskCommentPresenterProvider.get());
			return instance;
		}

		private TaskLogFragment injectTaskLogFragment(TaskLogFragment instance) {
			TaskLogFragment_MembersInjector.injectMPresenter(instance, provideTaskLogPresenterProvider.get());
			return instance;
		}

		/**
		 * TaskFileFragment receives the INewTaskFilePresenter, whose inputs are TaskViewData and
		 * DiscussionViewData.
		 */
		private TaskFileFragment injectTaskFileFragment(TaskFileFragment instance) {
			TaskFileFragment_MembersInjector.injectMPresenter(instance, provideNewTaskFilePresenterProvider.get());
			return instance;
		}

		private TaskMemberActivity injectTaskMemberActivity(TaskMemberActivity instance) {
			TaskMemberActivity_MembersInjector.injectMPresenter(instance, provideTaskMemberPresenterProvider.get());
			return instance;
		}

		private ProjectMemberActivity injectProjectMemberActivity(ProjectMemberActivity instance) {
			ProjectMemberActivity_MembersInjector.injectMPresenter(instance, provideProjectMemberPresenterProvider.get());
			return instance;
		}

		private TaskCreateActivity injectTaskCreateActivity(TaskCreateActivity instance) {
			TaskCreateActivity_MembersInjector.injectMPresenter(instance, provideTaskCreatePresenterProvider.get());
			return instance;
		}

		private TaskFilterFragment injectTaskFilterFragment(TaskFilterFragment instance) {
			TaskFilterFragment_MembersInjector.injectMPresenter(instance, provideTaskFilterPresenterProvider.get());
			return instance;
		}

		private TaskParentListActivity injectTaskParentListActivity(TaskParentListActivity instance) {
			TaskParentListActivity_MembersInjector.injectMPresenter(instance, provideTaskParentListPresenterProvider.get());
			return instance;
		}

		/**
		 * LinkProjectListActivity receives the presenter from
		 * provideLinkFolderListPresenterProvider.
		 */
		private LinkProjectListActivity injectLinkProjectListActivity(LinkProjectListActivity instance) {
			LinkProjectListActivity_MembersInjector.injectMPresenter(instance, provideLinkFolderListPresenterProvider.get());
			return instance;
		}

		private ShareTaskListActivity injectShareTaskListActivity(ShareTaskListActivity instance) {
			ShareTaskListActivity_MembersInjector.injectMPresenter(instance, provideShareTaskListPresenterProvider.get());
			return instance;
		}

		private UnLinkedTaskActivity injectUnLinkedTaskActivity(UnLinkedTaskActivity instance) {
			UnLinkedTaskActivity_MembersInjector.injectMPresenter(instance, provideUnlinkedTaskPresenterProvider.get());
			return instance;
		}

		private ProjectFolderSettingActivity injectProjectFolderSettingActivity(ProjectFolderSettingActivity instance) {
			ProjectFolderSettingActivity_MembersInjector.injectMPresenter(instance, provideProjectFolderSettingPresenterProvider.get());
			return instance;
		}

		private StarTaskListActivity injectStarTaskListActivity(StarTaskListActivity instance) {
			StarTaskListActivity_MembersInjector.injectMPresenter(instance, provideStarTaskListPresenterProvider.get());
			return instance;
		}

		/**
		 * Runs two members injectors in order: first the StarTaskListActivity one with the cached
		 * star-list presenter, then the ColleagueTaskListActivity one with its own presenter.
		 * Injecting the colleague screen therefore also creates the star-list presenter if it does
		 * not exist yet, and that same instance is the one any StarTaskListActivity from this
		 * component receives.
		 */
		private ColleagueTaskListActivity injectColleagueTaskListActivity(ColleagueTaskListActivity instance) {
			StarTaskListActivity_MembersInjector.injectMPresenter(instance, provideStarTaskListPresenterProvider.get());
			ColleagueTaskListActivity_MembersInjector.injectMPresenter(instance, provideColleagueTaskListPresenterProvider.get());
			return instance;
		}

		/**
		 * The first call here is the first point at which a ContactViewData is made.
		 */
		private SelectWorkingMemberFragment injectSelectWorkingMemberFragment(SelectWorkingMemberFragment instance) {
			SelectWorkingMemberFragment_MembersInjector.injectMPresenter(instance, provideSelectWorkingMemberPresenterProvider.get());
			return instance;
		}

		/**
		 * The activity's presenter and the fragment's presenter above come from different
		 * providers and do not share an instance.
		 */
		private SelectWorkingMemberActivity injectSelectWorkingMemberActivity(SelectWorkingMemberActivity instance) {
			SelectWorkingMemberActivity_MembersInjector.injectMPresenter(instance, provideSelectWorkingMemberActivityPresenterProvider.get());
			return instance;
		}

		private ProjectFileFragment injectProjectFileFragment(ProjectFileFragment instance) {
			ProjectFileFragment_MembersInjector.injectMPresenter(instance, provideProjectFilePresenterProvider.get());
			return instance;
		}

		private AddTaskTagActivity injectAddTaskTagActivity(AddTaskTagActivity instance) {
			AddTaskTagActivity_MembersInjector.injectMPresenter(instance, provideAddTaskTagPresenterProvider.get());
			return instance;
		}

		private TaskFilterTagFragment injectTaskFilterTagFragment(TaskFilterTagFragment instance) {
			TaskFilterTagFragment_MembersInjector.injectMPresenter(instance, provideTaskFilterTagPresenterProvider.get());
			return instance;
		}

		/**
		 * ProjectFilterTagFragment receives the same cached filter-tag presenter as
		 * TaskFilterTagFragment, so within one component both screens hold one object and any
		 * state it keeps.
		 */
		private ProjectFilterTagFragment injectProjectFilterTagFragment(ProjectFilterTagFragment instance) {
			ProjectFilterTagFragment_MembersInjector.injectMPresenter(instance, provideTaskFilterTagPresenterProvider.get());
			return instance;
		}

		/**
		 * The field is written through injectMProjectHomePresenter, which follows the project-home
		 * naming.
		 */
		private ProjectHomeFragment injectProjectHomeFragment(ProjectHomeFragment instance) {
			ProjectHomeFragment_MembersInjector.injectMProjectHomePresenter(instance, provideProjectHomePresenterProvider.get());
			return instance;
		}

		private ProjectFilterFragment injectProjectFilterFragment(ProjectFilterFragment instance) {
			ProjectFilterFragment_MembersInjector.injectMPresenter(instance, provideProjectFilterPresenterProvider.get());
			return instance;
		}

		/**
		 * NewProjectFilterFragment receives the same cached presenter as ProjectFilterFragment, so
		 * both see one instance per component.
		 */
		private NewProjectFilterFragment injectNewProjectFilterFragment(NewProjectFilterFragment instance) {
			NewProjectFilterFragment_MembersInjector.injectMPresenter(instance, provideProjectFilterPresenterProvider.get());
			return instance;
		}

		/**
		 * This is the only presenter whose provider takes no view data, so nothing beyond the
		 * presenter itself is built here.
		 */
		private TaskCommentEditActivity injectTaskCommentEditActivity(TaskCommentEditActivity instance) {
			TaskCommentEditActivity_MembersInjector.injectMPresenter(instance, provideTaskCommentEditPresenterProvider.get());
			return instance;
		}

		/**
		 * Receives the presenter from the provider spelled provideProkectConfigPresenterProvider.
		 */
		private ProjectConfigActivity injectProjectConfigActivity(ProjectConfigActivity instance) {
			ProjectConfigActivity_MembersInjector.injectMPresenter(instance, provideProkectConfigPresenterProvider.get());
			return instance;
		}

		private NewAddProjectActivity injectNewAddProjectActivity(NewAddProjectActivity instance) {
			NewAddProjectActivity_MembersInjector.injectMPresenter(instance, provideNewAddProjectPresenterProvider.get());
			return instance;
		}

		private ProjectTemplatesListFragment injectProjectTemplatesListFragment(ProjectTemplatesListFragment instance) {
			ProjectTemplatesListFragment_MembersInjector.injectMPresenter(instance, provideProjectTemplateListPresenterProvider.get());
			return instance;
		}

		private CreateTemplateProjectActivity injectCreateTemplateProjectActivity(CreateTemplateProjectActivity instance) {
			CreateTemplateProjectActivity_MembersInjector.injectMPresenter(instance, provideCreateTemplateProjectPresenterProvider.get());
			return instance;
		}

		/**
		 * Receives the same cached presenter as CreateTemplateProjectActivity, so within one
		 * component the empty-template and template screens share it.
		 */
		private CreateEmptyTemplateProjectActivity injectCreateEmptyTemplateProjectActivity(CreateEmptyTemplateProjectActivity instance) {
			CreateEmptyTemplateProjectActivity_MembersInjector.injectMPresenter(instance, provideCreateTemplateProjectPresenterProvider.get());
			return instance;
		}

		private TaskControlInputActivity injectTaskControlInputActivity(TaskControlInputActivity instance) {
			TaskControlInputActivity_MembersInjector.injectMPresenter(instance, provideTaskControlInputPresenterProvider.get());
			return instance;
		}

		/**
		 * Uses iSelectAreaPresenter instead of a cached provider, so each fragment gets its own
		 * presenter while all of them share TaskViewData.
		 */
		private SelectAreaFragment injectSelectAreaFragment(SelectAreaFragment instance) {
			SelectAreaFragment_MembersInjector.injectMPresenter(instance, iSelectAreaPresenter());
			return instance;
		}

		/**
		 * The first injection here may build KnowledgeViewData, CompanyViewData and TaskViewData
		 * together if no earlier screen did.
		 */
		private NewTaskDetailCheckListActivity injectNewTaskDetailCheckListActivity(NewTaskDetailCheckListActivity instance) {
			NewTaskDetailCheckListActivity_MembersInjector.injectMPresenter(instance, provideNewTaskDetailCheckListPresenterProvider.get());
			return instance;
		}

		private TaskStructureActivity injectTaskStructureActivity(TaskStructureActivity instance) {
			TaskStructureActivity_MembersInjector.injectMPresenter(instance, provideTaskStructurePresenterProvider.get());
			return instance;
		}

		private ModifyStageActivity injectModifyStageActivity(ModifyStageActivity instance) {
			ModifyStageActivity_MembersInjector.injectMPresenter(instance, provideModifyStagePresenterProvider.get());
			return instance;
		}

		private ProjectCustomConfigActivity injectProjectCustomConfigActivity(ProjectCustomConfigActivity instance) {
			// Receives the presenter from the field spelled
			// proviceProjectCustomConfigPresenterProvider.
			ProjectCustomConfigActivity_MembersInjector.injectMPresenter(instance, proviceProjectCustomConfigPresenterProvider.get());
			return instance;
		}

		private TaskGanttChartActivity injectTaskGanttChartActivity(TaskGanttChartActivity instance) {
			TaskGanttChartActivity_MembersInjector.injectMPresenter(instance, provideTaskGanttChartPresenterProvider.get());
			return instance;
		}

		private ProjectTaskListActivity injectProjectTaskListActivity(ProjectTaskListActivity instance) {
			ProjectTaskListActivity_MembersInjector.injectMPresenter(instance, provideProjectTaskListPresenterProvider.get());
			return instance;
		}

		private ProjectTaskStageViewActivity injectProjectTaskStageViewActivity(ProjectTaskStageViewActivity instance) {
			ProjectTaskStageViewActivity_MembersInjector.injectMPresenter(instance, provideProjectTasksStageViewPresenterProvider.get());
			return instance;
		}

		private ProjectDetailInfoActivity injectProjectDetailInfoActivity(ProjectDetailInfoActivity instance) {
			ProjectDetailInfoActivity_MembersInjector.injectMPresenter(instance, provideProjectDetailInfoPresenterProvider.get());
			return instance;
		}

		/**
		 * The subordinate presenter needs both TaskViewData and CompanyViewData.
		 */
		private SubordinateTaskActivity injectSubordinateTaskActivity(SubordinateTaskActivity instance) {
			SubordinateTaskActivity_MembersInjector.injectMPresenter(instance, provideSubordinatePresenterProvider.get());
			return instance;
		}

		private AssociatedControlsActivity injectAssociatedControlsActivity(AssociatedControlsActivity instance) {
			AssociatedControlsActivity_MembersInjector.injectMPresenter(instance, providerAssociatedControlsPresenterProvider.get());
			return instance;
		}

		/**
		 * RecentlyFragment receives the same cached presenter as AssociatedControlsActivity, so
		 * within one component the two screens hold one instance.
		 */
		private RecentlyFragment injectRecentlyFragment(RecentlyFragment instance) {
			RecentlyFragment_MembersInjector.injectMPresenter(instance, providerAssociatedControlsPresenterProvider.get());
			return instance;
		}

		/**
		 * The first call here also builds KnowledgeViewData if the check-list screen has not
		 * already done so.
		 */
		private LinkFileActivity injectLinkFileActivity(LinkFileActivity instance) {
			LinkFileActivity_MembersInjector.injectMPresenter(instance, providerLinkFilePresenterProvider.get());
			return instance;
		}

		/**
		 * The presenter written here is typed IPresenterFilterChargePresenter.
		 */
		private ProjectFilterChargerFragment injectProjectFilterChargerFragment(ProjectFilterChargerFragment instance) {
			ProjectFilterChargerFragment_MembersInjector.injectMPresenter(instance, providerPresenterFilterChargePresenterProvider.get());
			return instance;
		}

		private ProjectTaskListSearchActivity injectProjectTaskListSearchActivity(ProjectTaskListSearchActivity instance) {
			ProjectTaskListSearchActivity_MembersInjector.injectMPresenter(instance, providerProjectTaskListSearchPresenterProvider.get());
			return instance;
		}

		/**
		 * Like most screens here, it receives a presenter built only from the shared TaskViewData.
		 */
		private NewProjectBoardSettingActivity injectNewProjectBoardSettingActivity(NewProjectBoardSettingActivity instance) {
			NewProjectBoardSettingActivity_MembersInjector.injectMPresenter(instance, providerNewProjectBoardSettingPresenterProvider.get());
			return instance;
		}
	}
}
