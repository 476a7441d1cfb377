/*
 * Builds the object graph that hands presenters to the post screens. A Builder collects a
 * PostModule, a ViewDataModule and an ApplicationComponent, and build() passes them to
 * PostComponentImpl. Its initialize step wires a chain of Provider objects once: repositories and
 * data sources are fetched from the ApplicationComponent through small adapter providers, while
 * module-made view data and presenters are wrapped in DoubleCheck so each is created at most once
 * per component. Each inject method pulls one presenter from its provider and stores it on the
 * screen through that screen's members injector. The ApplicationComponent must be set before
 * build().
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.module.PostModule;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideAllPostPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostDetailPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostFilterPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostListPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectAtMemberPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostAddressPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostRangePresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostTagPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSendPostPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are never created; callers reach the graph only through builder() and the
 * PostComponent that build() returns.
 */
public final class DaggerPostComponent {
  private DaggerPostComponent() {
  }

  /**
   * Each call returns a fresh Builder, so each build() yields an independent graph whose cached
   * presenters are not shared with graphs built by other builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * All provider fields below are assigned in initialize during construction and are not
   * reassigned afterward, so every inject call on one instance sees the same wiring.
   */
  private static final class PostComponentImpl implements PostComponent {
    private final PostComponentImpl postComponentImpl = this;

    /**
     * Fetches from the ApplicationComponent on every get(); its only consumer is
     * contactViewDataProvider.
     */
    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IContactDataSource> contactDataSourceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ContactViewData; its only consumer is
     * the cached post detail presenter, which asks for it once when that presenter is first
     * created.
     */
    private Provider<ContactViewData> contactViewDataProvider;

    private Provider<IPostRepository> postRepositoryProvider;

    private Provider<ITaskRepository> taskRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    /**
     * Shared input for the task, worksheet, knowledge and schedule view data providers.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IScheduleRepository> scheduleRepositoryProvider;

    /**
     * Cached; its only consumer is the select-at-member presenter.
     */
    private Provider<ScheduleViewData> provideScheduleViewDataProvider;

    /**
     * Not cached, so each presenter that depends on it gets its own PostViewData: the filter,
     * send, range, tag, detail and list presenters can end up holding six separate instances.
     */
    private Provider<PostViewData> postViewDataProvider;

    /**
     * Cached and shared: the send presenter and the select-at-member presenter receive the same
     * TaskViewData instance from one component.
     */
    private Provider<TaskViewData> provideTaskViewDataProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    /**
     * Cached and shared between the send presenter and the select-at-member presenter, like the
     * task view data.
     */
    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<DiscussionViewData> provideDiscussionViewDataProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Cached and shared between the send presenter and the all-post presenter.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<ISendPostPresenter> provideSendPostPresenterProvider;

    private Provider<ISelectPostRangePresenter> provideSelectPostRangePresenterProvider;

    private Provider<ISelectPostTagPresenter> provideSelectPostTagPresenterProvider;

    /**
     * Feeds three consumers: PostViewData, the company view data and ContactViewData.
     */
    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<IPostDetailPresenter> providePostDetailPresenterProvider;

    private Provider<IPostListPresenter> providePostListPresenterProvider;

    private Provider<IAllPostPresenter> provideAllPostPresenterProvider;

    private Provider<ISelectPostAddressPresenter> provideSelectPostAddressPresenterProvider;

    private Provider<IPostFilterPresenter> providePostFilterPresenterProvider;

    private Provider<IContactRepository> contactRepositoryProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    private Provider<ISelectAtMemberPresenter> provideSelectAtMemberPresenterProvider;

    private PostComponentImpl(PostModule postModuleParam, ViewDataModule viewDataModuleParam,
        ApplicationComponent applicationComponentParam) {
      // All wiring happens here, before any inject call can run, so the provider fields are
      // non-null by the time screens are injected.
      initialize(postModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    /**
     * Order matters: each factory create call receives the current value of the fields it takes,
     * so a provider must be assigned before any line that passes it on. Moving, say, the
     * postViewDataProvider line below the filter presenter line would hand null to that factory
     * and fail only when the presenter is first requested.
     */
    private void initialize(final PostModule postModuleParam,
        final ViewDataModule viewDataModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.postRepositoryProvider = new PostRepositoryProvider(applicationComponentParam);
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      // Plain factory: each get() calls the PostViewData constructor with a fresh repository and
      // company data source taken from the adapter providers.
      this.postViewDataProvider = PostViewData_Factory.create(postRepositoryProvider, companyDataSourceProvider);
      // DoubleCheck makes the first get() call the module's provide method and keep the result;
      // later get() calls on this component return that same presenter.
      this.providePostFilterPresenterProvider = DoubleCheck.provider(PostModule_ProvidePostFilterPresenterFactory.create(postModuleParam, postViewDataProvider));
      this.taskRepositoryProvider = new TaskRepositoryProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      // Task view data needs three app-level inputs: the task and discussion repositories and the
      // global entity.
      this.provideTaskViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideTaskViewDataFactory.create(viewDataModuleParam, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      // Worksheet view data reuses the discussion and global entity providers set above and adds
      // the preview app and language info data sources.
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModuleParam, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      this.provideDiscussionViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDiscussionViewDataFactory.create(viewDataModuleParam, discussionRepositoryProvider));
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      // Knowledge view data combines the knowledge repository, the global entity and the
      // download/upload data source.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // Company view data reads from both the company data source and the company repository.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      // The send presenter takes post view data plus five cached view data providers; when it is
      // first built it receives the same task, worksheet and company instances as any other
      // presenter in this component that uses them.
      this.provideSendPostPresenterProvider = DoubleCheck.provider(PostModule_ProvideSendPostPresenterFactory.create(postModuleParam, postViewDataProvider, provideTaskViewDataProvider, provideWorksheetViewDataProvider, provideDiscussionViewDataProvider, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
      this.provideSelectPostRangePresenterProvider = DoubleCheck.provider(PostModule_ProvideSelectPostRangePresenterFactory.create(postModuleParam, postViewDataProvider));
      this.provideSelectPostTagPresenterProvider = DoubleCheck.provider(PostModule_ProvideSelectPostTagPresenterFactory.create(postModuleParam, postViewDataProvider));
      this.contactDataSourceProvider = new ContactDataSourceProvider(applicationComponentParam);
      this.contactRepositoryProvider = new ContactRepositoryProvider(applicationComponentParam);
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);
      // Contact view data is assembled from four app-level sources, three of them set just above;
      // companyDataSourceProvider was assigned at the start of initialize.
      this.contactViewDataProvider = ContactViewData_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
      // The detail presenter is the only presenter that also needs contact view data.
      this.providePostDetailPresenterProvider = DoubleCheck.provider(PostModule_ProvidePostDetailPresenterFactory.create(postModuleParam, postViewDataProvider, contactViewDataProvider));
      this.providePostListPresenterProvider = DoubleCheck.provider(PostModule_ProvidePostListPresenterFactory.create(postModuleParam, postViewDataProvider));
      // The all-post presenter depends only on company view data, not on post view data.
      this.provideAllPostPresenterProvider = DoubleCheck.provider(PostModule_ProvideAllPostPresenterFactory.create(postModuleParam, provideCompanyRViewDataProvider));
      // The address presenter takes nothing but the module, so its creation cannot fail on a
      // missing app-level dependency.
      this.provideSelectPostAddressPresenterProvider = DoubleCheck.provider(PostModule_ProvideSelectPostAddressPresenterFactory.create(postModuleParam));
      this.scheduleRepositoryProvider = new ScheduleRepositoryProvider(applicationComponentParam);
      // Schedule view data is wired late because its only consumer, the select-at-member
      // presenter, is created on the next line.
      this.provideScheduleViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideScheduleViewDataFactory.create(viewDataModuleParam, scheduleRepositoryProvider, globalEntityProvider));
      // Combines three cached view data objects; task and worksheet are the same instances the
      // send presenter receives.
      this.provideSelectAtMemberPresenterProvider = DoubleCheck.provider(PostModule_ProvideSelectAtMemberPresenterFactory.create(postModuleParam, provideTaskViewDataProvider, provideScheduleViewDataProvider, provideWorksheetViewDataProvider));
    }

    /**
     * PostActivity receives nothing from this component, so the call leaves the activity
     * untouched.
     */
    @Override
    public void inject(PostActivity postActivity) {
    }

    @Override
    public void inject(PostFilterFragment postFilterFragment) {
      // Delegates to the private helper, which sets the filter presenter field.
      injectPostFilterFragment(postFilterFragment);
    }

    @Override
    public void inject(NewSendPostActivity newSendPostActivity) {
      // Calling this triggers the widest chain: first use builds post, task, worksheet,
      // discussion, knowledge and company view data.
      injectNewSendPostActivity(newSendPostActivity);
    }

    @Override
    public void inject(SelectPostRangeActivity selectPostRangeActivity) {
      injectSelectPostRangeActivity(selectPostRangeActivity);
    }

    @Override
    public void inject(SelectPostTagActivity selectPostTagActivity) {
      injectSelectPostTagActivity(selectPostTagActivity);
    }

    @Override
    public void inject(PostDetailActivity postDetailActivity) {
      injectPostDetailActivity(postDetailActivity);
    }

    @Override
    public void inject(PostListFragment postListFragment) {
      // Delegates to the helper that sets the list presenter.
      injectPostListFragment(postListFragment);
    }

    @Override
    public void inject(AllPostActivity allPostActivity) {
      injectAllPostActivity(allPostActivity);
    }

    @Override
    public void inject(SelectPostAddressActivity selectPostAddressActivity) {
      injectSelectPostAddressActivity(selectPostAddressActivity);
    }

    @Override
    public void inject(SelectAtMembersActivity selectAtMembersActivity) {
      injectSelectAtMembersActivity(selectAtMembersActivity);
    }

    /**
     * The first call on a component builds the presenter; any later call on the same component,
     * for example after the fragment is recreated, hands over the same cached presenter. The
     * returned instance is ignored by inject.
     */
    private PostFilterFragment injectPostFilterFragment(PostFilterFragment instance) {
      PostFilterFragment_MembersInjector.injectMPostFilterPresenter(instance, providePostFilterPresenterProvider.get());
      return instance;
    }

    private NewSendPostActivity injectNewSendPostActivity(NewSendPostActivity instance) {
      // The send presenter's dependencies are resolved here on first use, so a null from any of
      // the app-level accessors it relies on surfaces at this point as a NullPointerException.
      NewSendPostActivity_MembersInjector.injectMSendPostPresenter(instance, provideSendPostPresenterProvider.get());
      return instance;
    }

    private SelectPostRangeActivity injectSelectPostRangeActivity(SelectPostRangeActivity instance) {
      // Range and tag presenters each get their own PostViewData, since that provider is not
      // cached.
      SelectPostRangeActivity_MembersInjector.injectMSelectPostRangePresenter(instance, provideSelectPostRangePresenterProvider.get());
      return instance;
    }

    private SelectPostTagActivity injectSelectPostTagActivity(SelectPostTagActivity instance) {
      SelectPostTagActivity_MembersInjector.injectMSelectPostTagPresenter(instance, provideSelectPostTagPresenterProvider.get());
      return instance;
    }

    private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
      // Resolving the detail presenter also builds ContactViewData, which reaches four app-level
      // sources.
      PostDetailActivity_MembersInjector.injectMPostDetailPresenter(instance, providePostDetailPresenterProvider.get());
      return instance;
    }

    private PostListFragment injectPostListFragment(PostListFragment instance) {
      PostListFragment_MembersInjector.injectMPostListPresenter(instance, providePostListPresenterProvider.get());
      return instance;
    }

    private AllPostActivity injectAllPostActivity(AllPostActivity instance) {
      // AllPostActivity's presenter field is set through injectMPresenter, unlike the screens
      // above that use screen-specific setter names.
      AllPostActivity_MembersInjector.injectMPresenter(instance, provideAllPostPresenterProvider.get());
      return instance;
    }

    private SelectPostAddressActivity injectSelectPostAddressActivity(
        SelectPostAddressActivity instance) {
      // No app-level source is touched here; the presenter comes from the module alone.
      SelectPostAddressActivity_MembersInjector.injectMPresenter(instance, provideSelectPostAddressPresenterProvider.get());
      return instance;
    }

    private SelectAtMembersActivity injectSelectAtMembersActivity(SelectAtMembersActivity instance) {
      // Brings in the schedule view data, whose repository is only fetched when this presenter is
      // first built.
      SelectAtMembersActivity_MembersInjector.injectMPresenter(instance, provideSelectAtMemberPresenterProvider.get());
      return instance;
    }

    /**
     * Adapter from one ApplicationComponent accessor to a Provider: it keeps no value, so every
     * get() calls the accessor again.
     */
    private static final class ChatDataSourceProvider implements Provider<IChatDataSource> {
      private final ApplicationComponent applicationComponent;

      ChatDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IChatDataSource get() {
        // checkNotNullFromComponent throws a NullPointerException if the accessor returns null,
        // instead of passing null into a view data constructor.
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
        // Read only when ContactViewData is built, that is, when the detail presenter is first
        // requested.
        return Preconditions.checkNotNullFromComponent(applicationComponent.contactDataSource());
      }
    }

    private static final class PostRepositoryProvider implements Provider<IPostRepository> {
      private final ApplicationComponent applicationComponent;

      PostRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPostRepository get() {
        // Used by every PostViewData creation, so it is called once for each presenter that
        // depends on post view data.
        return Preconditions.checkNotNullFromComponent(applicationComponent.postRepository());
      }
    }

    private static final class TaskRepositoryProvider implements Provider<ITaskRepository> {
      private final ApplicationComponent applicationComponent;

      TaskRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ITaskRepository get() {
        // Read once per component, when the cached task view data is first created.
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
        // Shared by three view data providers; each of their first builds calls this accessor
        // separately.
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
        // The global entity reaches four view data objects; each asks the ApplicationComponent for
        // it independently.
        return Preconditions.checkNotNullFromComponent(applicationComponent.globalEntity());
      }
    }

    private static final class ScheduleRepositoryProvider implements Provider<IScheduleRepository> {
      private final ApplicationComponent applicationComponent;

      ScheduleRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IScheduleRepository get() {
        // Only reached through the schedule view data, so screens other than the at-member picker
        // never trigger it.
        return Preconditions.checkNotNullFromComponent(applicationComponent.scheduleRepository());
      }
    }

    private static final class WorksheetRepositoryProvider implements Provider<IWorksheetRepository> {
      private final ApplicationComponent applicationComponent;

      WorksheetRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IWorksheetRepository get() {
        // Needed only by the worksheet view data.
        return Preconditions.checkNotNullFromComponent(applicationComponent.worksheetRepository());
      }
    }

    private static final class PreviewAppDataSourceProvider implements Provider<IAppDataSource> {
      private final ApplicationComponent applicationComponent;

      PreviewAppDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAppDataSource get() {
        // The accessor is previewAppDataSource, but the provider exposes it as a plain
        // IAppDataSource to the worksheet view data.
        return Preconditions.checkNotNullFromComponent(applicationComponent.previewAppDataSource());
      }
    }

    private static final class LanginfoDataSourceProvider implements Provider<ILangInfoDataSource> {
      private final ApplicationComponent applicationComponent;

      LanginfoDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ILangInfoDataSource get() {
        // Another worksheet view data input, fetched on that object's first build.
        return Preconditions.checkNotNullFromComponent(applicationComponent.langinfoDataSource());
      }
    }

    private static final class KnowledgeRepositoryProvider implements Provider<IKnowledgeRepository> {
      private final ApplicationComponent applicationComponent;

      KnowledgeRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IKnowledgeRepository get() {
        // Only the knowledge view data uses this repository.
        return Preconditions.checkNotNullFromComponent(applicationComponent.knowledgeRepository());
      }
    }

    private static final class CompanyRepositoryProvider implements Provider<ICompanyRepository> {
      private final ApplicationComponent applicationComponent;

      CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyRepository get() {
        // Read when the company view data is first built, which happens for the send or all-post
        // presenter.
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
      }
    }

    private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {
      private final ApplicationComponent applicationComponent;

      CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyDataSource get() {
        // Called more often than most adapters here: each PostViewData, each ContactViewData and
        // the company view data trigger it.
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
      }
    }

    private static final class ContactRepositoryProvider implements Provider<IContactRepository> {
      private final ApplicationComponent applicationComponent;

      ContactRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IContactRepository get() {
        // Only ContactViewData needs the contact repository.
        return Preconditions.checkNotNullFromComponent(applicationComponent.contactRepository());
      }
    }

    private static final class DownloadUploadDataSourceProvider implements Provider<IDownloadUploadDataSource> {
      private final ApplicationComponent applicationComponent;

      DownloadUploadDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDownloadUploadDataSource get() {
        // Consumed solely by the knowledge view data.
        return Preconditions.checkNotNullFromComponent(applicationComponent.downloadUploadDataSource());
      }
    }
  }

  /**
   * Collects the three inputs; the two modules are optional, the ApplicationComponent is not.
   */
  public static final class Builder {
    /**
     * Remains null until its setter is called; build() replaces null with a default module.
     */
    private PostModule postModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder postModule(PostModule postModule) {
      // checkNotNull rejects a null argument with a NullPointerException, so a field cannot be
      // reset to null once set; calling the setter again replaces the earlier value.
      this.postModule = Preconditions.checkNotNull(postModule);
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Must be called before build(); it is the source of every repository and data source in the
      // graph.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fills in default modules, verifies the ApplicationComponent is present, then wires a new
     * graph.
     */
    public PostComponent build() {
      if (postModule == null) {
        // The default is stored back into the field, so a second build() from this Builder reuses
        // the same module instance.
        this.postModule = new PostModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called; nothing is wired in that case.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() creates a new PostComponentImpl, so presenters cached by one built component
      // are not visible to another.
      return new PostComponentImpl(postModule, viewDataModule, applicationComponent);
    }
  }
}
