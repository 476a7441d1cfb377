/*
 * Builds and holds the object graph for the knowledge screens and three file-picking fragments. A
 * Builder collects two modules and a required ApplicationComponent, and build() hands them to
 * KnowledgeComponentImpl, which wires every provider once in initialize. Shared objects such as
 * repositories and data sources come from the ApplicationComponent through small adapter
 * providers. The view data and each presenter are wrapped in DoubleCheck, so each is created once
 * per component instance and reused by every target injected from it. Callers must build the
 * component first, then pass each activity, fragment or service to the matching inject overload,
 * which sets that target's presenter field.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFolderMemberPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideICreateShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIEditShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKcActivityPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadedPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideINodeDetailPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFileFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKnowledgePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideNodeListPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideSaveLinkPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService_MembersInjector;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state of its own; the only way in is the static builder() method.
 */
public final class DaggerKnowledgeComponent {
  /**
   * Private so the class cannot be instantiated; it serves only as a namespace for the builder and
   * the implementation.
   */
  private DaggerKnowledgeComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() from it yields an independent component
   * with its own cached view data and presenters.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setter calls can come in any order. Calling a setter twice keeps the last value. Each setter
   * rejects null at once, so a null argument fails at the call site rather than later in build().
   */
  public static final class Builder {
    /**
     * Stays null unless the caller supplies a module; build() then falls back to a default
     * instance.
     */
    private KnowledgeModule knowledgeModule;

    /**
     * Optional in the same way as knowledgeModule, with a default created in build() when unset.
     */
    private ViewDataModule viewDataModule;

    /**
     * The only required input. It supplies the repositories, data sources and GlobalEntity that
     * this component does not create itself.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so passing null cannot be used to clear a
     * module that was set earlier.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      this.knowledgeModule = Preconditions.checkNotNull(knowledgeModule);
      return this;
    }

    /**
     * Same null rule as knowledgeModule; returns this builder for chaining.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * Must be called before build(). A null argument is rejected here, so the only way to trip the
     * requirement check is never calling this setter.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fills in the missing modules, checks the required dependency, then constructs the
     * implementation. For example, builder().build() with nothing set creates both default modules
     * and then throws IllegalStateException at the ApplicationComponent check.
     */
    public KnowledgeComponent build() {
      // The default is stored back into the builder field. A second build() call therefore reuses
      // the same module instance instead of creating another.
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      // The view-data module gets a default the same way, through its no-argument constructor.
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws IllegalStateException naming ApplicationComponent when the setter was never called.
      // The two module defaults above have already been assigned by then.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new KnowledgeComponentImpl(knowledgeModule, viewDataModule, applicationComponent);
    }
  }

  /**
   * Every provider field is assigned exactly once during construction and never reassigned.
   * Injecting a target only reads from these providers.
   */
  private static final class KnowledgeComponentImpl implements KnowledgeComponent {
    private final KnowledgeComponentImpl knowledgeComponentImpl = this;

    /**
     * Not cached here; each get() asks the ApplicationComponent again.
     */
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    /**
     * Adapter over the application-level GlobalEntity, used only as an input to the knowledge view
     * data.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    /**
     * Third input to the knowledge view data, also read through the ApplicationComponent on each
     * get().
     */
    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    /**
     * Cached single instance per component. Every presenter provider takes it except the
     * select-file presenter and the knowledge presenter, so all of those presenters share one
     * view-data object.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    /**
     * The same cached presenter goes to both KnowledgeSettingActivity and DownloadUploadService,
     * so state held in it is visible to both.
     */
    private Provider<IKnowledgeSettingPresenter> provideIKnowledgeSettingPresenterProvider;

    private Provider<INodeDetailPresenter> provideINodeDetailPresenterProvider;

    /**
     * Used only as an input to the company view data below.
     */
    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Cached company view data. Four presenters take it: create share folder, select folder,
     * select file, and the knowledge-center presenter.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<ICreateShareFolderPresenter> provideICreateShareFolderPresenterProvider;

    private Provider<IEditShareFolderPresenter> provideIEditShareFolderPresenterProvider;

    private Provider<ISelectFolderPresenter> provideISelectFolderPresenterProvider;

    private Provider<ISelectFilePresenter> provideISelectFilePresenterProvider;

    private Provider<ISelectFolderFragmentPresenter> provideISelectFolderFragmentPresenterProvider;

    private Provider<ISelectFileFragmentPresenter> provideISelectFileFragmentPresenterProvider;

    /**
     * One instance is shared by DownloadedFragment and UploadedFragment.
     */
    private Provider<ILoadedPresenter> provideILoadedPresenterProvider;

    private Provider<ILoadingPresenter> provideILoadingPresenterProvider;

    /**
     * Built from the module alone, with no view data or company dependency.
     */
    private Provider<IKnowledgePresenter> provideKnowledgePresenterProvider;

    /**
     * One instance serves three targets: KCRecentUsedFileFragment, SelectFileV4Fragment and
     * MultipleFileSelectFragment.
     */
    private Provider<IKCRecentUsedFilePresenter> provideKCRecentUsedFilePresenterProvider;

    /**
     * Despite its type name, this presenter is injected into KnowledgeCenterFragment.
     */
    private Provider<IKcActivityPresenter> provideIKcActivityPresenterProvider;

    private Provider<IFolderMemberPresenter> provideFolderMemberPresenterProvider;

    private Provider<INodeListPresenter> provideNodeListPresenterProvider;

    private Provider<ISaveLinkPresenter> provideSaveLinkPresenterProvider;

    /**
     * All wiring happens in initialize. Nothing is fetched from the ApplicationComponent here,
     * because none of the providers has get() called yet.
     */
    private KnowledgeComponentImpl(KnowledgeModule knowledgeModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(knowledgeModuleParam, viewDataModuleParam, applicationComponentParam);

    }

    /**
     * Creates providers in dependency order: each DoubleCheck wrapper is built only after the
     * providers passed into its factory exist. Moving a presenter line above the view-data line it
     * uses would pass a null provider into that factory. No get() call appears here, so object
     * creation is deferred until the first injection.
     */
    private void initialize(final KnowledgeModule knowledgeModuleParam,
        final ViewDataModule viewDataModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // The three adapters only store the ApplicationComponent. They must exist before the
      // knowledge view data on the next lines takes them.
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      // DoubleCheck makes the knowledge view data a per-component singleton. The first get() on
      // any dependent presenter creates it by pulling the repository, the GlobalEntity and the
      // data source once.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      // From here on, each presenter provider reuses the same cached view-data provider, not a new
      // factory per presenter.
      this.provideIKnowledgeSettingPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideINodeDetailPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideINodeDetailPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      // The company adapters are created after the knowledge presenters above, because only the
      // company view data and the presenters after it need them.
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // The company view data is cached per component like the knowledge view data. It must be
      // assigned before the four presenter providers that take it.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      // One of the presenters that needs both view-data objects, so it must come after both are
      // assigned.
      this.provideICreateShareFolderPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideICreateShareFolderPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
      this.provideIEditShareFolderPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideIEditShareFolderPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideISelectFolderPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideISelectFolderPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
      // Takes only the company view data, not the knowledge view data.
      this.provideISelectFilePresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideISelectFilePresenterFactory.create(knowledgeModuleParam, provideCompanyRViewDataProvider));
      this.provideISelectFolderFragmentPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideISelectFileFragmentPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideISelectFileFragmentPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideILoadedPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideILoadedPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideILoadingPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideILoadingPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      // Needs no provider arguments, so its position in this sequence does not matter.
      this.provideKnowledgePresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideKnowledgePresenterFactory.create(knowledgeModuleParam));
      this.provideKCRecentUsedFilePresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      // Another presenter that takes both view-data providers.
      this.provideIKcActivityPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideIKcActivityPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
      this.provideFolderMemberPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideFolderMemberPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideNodeListPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideNodeListPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.provideSaveLinkPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideSaveLinkPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
    }

    /**
     * Each inject overload forwards to a private helper that sets the target's presenter field and
     * returns the same instance.
     */
    @Override
    public void inject(KnowledgeSettingActivity target) {
      injectKnowledgeSettingActivity(target);
    }

    @Override
    public void inject(NodeDetailActivity target) {
      injectNodeDetailActivity(target);
    }

    @Override
    public void inject(CreateShareFolderActivity target) {
      injectCreateShareFolderActivity(target);
    }

    @Override
    public void inject(EditShareFolderActivity target) {
      injectEditShareFolderActivity(target);
    }

    @Override
    public void inject(SelectFolderActivity target) {
      injectSelectFolderActivity(target);
    }

    @Override
    public void inject(SelectFileActivity target) {
      injectSelectFileActivity(target);
    }

    @Override
    public void inject(SelectFolderFragment target) {
      injectSelectFolderFragment(target);
    }

    @Override
    public void inject(SelectFileFragment target) {
      injectSelectFileFragment(target);
    }

    /**
     * DownloadUploadService is served by the settings presenter provider, so it shares that
     * instance with KnowledgeSettingActivity.
     */
    @Override
    public void inject(DownloadUploadService target) {
      injectDownloadUploadService(target);
    }

    @Override
    public void inject(DownloadedFragment target) {
      injectDownloadedFragment(target);
    }

    @Override
    public void inject(UploadedFragment target) {
      injectUploadedFragment(target);
    }

    @Override
    public void inject(LoadingFragment target) {
      injectLoadingFragment(target);
    }

    @Override
    public void inject(KnowledgeActivity target) {
      injectKnowledgeActivity(target);
    }

    @Override
    public void inject(KCRecentUsedFileFragment target) {
      injectKCRecentUsedFileFragment(target);
    }

    @Override
    public void inject(KnowledgeCenterFragment target) {
      injectKnowledgeCenterFragment(target);
    }

    @Override
    public void inject(FolderMemberActivity target) {
      injectFolderMemberActivity(target);
    }

    @Override
    public void inject(NodeListActivity target) {
      injectNodeListActivity(target);
    }

    @Override
    public void inject(SaveLinkActivity target) {
      injectSaveLinkActivity(target);
    }

    /**
     * SelectFileV4Fragment and MultipleFileSelectFragment both receive the recent-used-file
     * presenter.
     */
    @Override
    public void inject(SelectFileV4Fragment target) {
      injectSelectFileV4Fragment(target);
    }

    @Override
    public void inject(MultipleFileSelectFragment target) {
      injectMultipleFileSelectFragment(target);
    }

    /**
     * Calling this creates no presenter and does not touch the target, so it triggers no view-data
     * creation either.
     */
    @Override
    public void inject(WorkSheetAttachmentUploadService target) {
      // This service has no members to inject.
    }

    /**
     * The first get() creates the presenter, and the view data if needed. Later calls on the same
     * component return that same object, so a recreated activity injected again receives its
     * earlier presenter.
     */
    private KnowledgeSettingActivity injectKnowledgeSettingActivity(
        KnowledgeSettingActivity instance) {
      KnowledgeSettingActivity_MembersInjector.injectMPresenter(instance, provideIKnowledgeSettingPresenterProvider.get());
      return instance;
    }

    /**
     * Same pattern: the presenter comes from a cached provider, so repeat injections share one
     * instance.
     */
    private NodeDetailActivity injectNodeDetailActivity(NodeDetailActivity instance) {
      NodeDetailActivity_MembersInjector.injectMPresenter(instance, provideINodeDetailPresenterProvider.get());
      return instance;
    }

    /**
     * The first injection here also creates the company view data, since this presenter's factory
     * takes it.
     */
    private CreateShareFolderActivity injectCreateShareFolderActivity(
        CreateShareFolderActivity instance) {
      CreateShareFolderActivity_MembersInjector.injectMPresenter(instance, provideICreateShareFolderPresenterProvider.get());
      return instance;
    }

    private EditShareFolderActivity injectEditShareFolderActivity(
        EditShareFolderActivity instance) {
      EditShareFolderActivity_MembersInjector.injectMPresenter(instance, provideIEditShareFolderPresenterProvider.get());
      return instance;
    }

    /**
     * Like the create-share-folder case, the first get() may create both view-data objects.
     */
    private SelectFolderActivity injectSelectFolderActivity(SelectFolderActivity instance) {
      SelectFolderActivity_MembersInjector.injectMPresenter(instance, provideISelectFolderPresenterProvider.get());
      return instance;
    }

    /**
     * Only the company view data is created on first use; the knowledge view data is untouched
     * unless another presenter needs it.
     */
    private SelectFileActivity injectSelectFileActivity(SelectFileActivity instance) {
      SelectFileActivity_MembersInjector.injectMPresenter(instance, provideISelectFilePresenterProvider.get());
      return instance;
    }

    private SelectFolderFragment injectSelectFolderFragment(SelectFolderFragment instance) {
      SelectFolderFragment_MembersInjector.injectMPresenter(instance, provideISelectFolderFragmentPresenterProvider.get());
      return instance;
    }

    private SelectFileFragment injectSelectFileFragment(SelectFileFragment instance) {
      SelectFileFragment_MembersInjector.injectMPresenter(instance, provideISelectFileFragmentPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter type injected here is the settings presenter, the same object
     * KnowledgeSettingActivity holds.
     */
    private DownloadUploadService injectDownloadUploadService(DownloadUploadService instance) {
      DownloadUploadService_MembersInjector.injectMPresenter(instance, provideIKnowledgeSettingPresenterProvider.get());
      return instance;
    }

    /**
     * Downloaded and uploaded lists get the same presenter object through the shared provider.
     */
    private DownloadedFragment injectDownloadedFragment(DownloadedFragment instance) {
      DownloadedFragment_MembersInjector.injectMPresenter(instance, provideILoadedPresenterProvider.get());
      return instance;
    }

    /**
     * Returns the instance already held by DownloadedFragment if that fragment was injected first
     * from this component.
     */
    private UploadedFragment injectUploadedFragment(UploadedFragment instance) {
      UploadedFragment_MembersInjector.injectMPresenter(instance, provideILoadedPresenterProvider.get());
      return instance;
    }

    /**
     * Loading presenter, created on first get() and then reused.
     */
    private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
      LoadingFragment_MembersInjector.injectMPresenter(instance, provideILoadingPresenterProvider.get());
      return instance;
    }

    /**
     * The first call creates the knowledge presenter without creating any view data.
     */
    private KnowledgeActivity injectKnowledgeActivity(KnowledgeActivity instance) {
      KnowledgeActivity_MembersInjector.injectMPresenter(instance, provideKnowledgePresenterProvider.get());
      return instance;
    }

    /**
     * The first of three targets sharing the recent-used-file presenter; whichever is injected
     * first triggers its creation.
     */
    private KCRecentUsedFileFragment injectKCRecentUsedFileFragment(
        KCRecentUsedFileFragment instance) {
      KCRecentUsedFileFragment_MembersInjector.injectMPresenter(instance, provideKCRecentUsedFilePresenterProvider.get());
      return instance;
    }

    /**
     * Receives the IKcActivityPresenter, which pulls in both view-data objects on first use.
     */
    private KnowledgeCenterFragment injectKnowledgeCenterFragment(KnowledgeCenterFragment instance) {
      KnowledgeCenterFragment_MembersInjector.injectMPresenter(instance, provideIKcActivityPresenterProvider.get());
      return instance;
    }

    /**
     * Folder member presenter, cached per component.
     */
    private FolderMemberActivity injectFolderMemberActivity(FolderMemberActivity instance) {
      FolderMemberActivity_MembersInjector.injectMPresenter(instance, provideFolderMemberPresenterProvider.get());
      return instance;
    }

    /**
     * Node list presenter, cached per component.
     */
    private NodeListActivity injectNodeListActivity(NodeListActivity instance) {
      NodeListActivity_MembersInjector.injectMPresenter(instance, provideNodeListPresenterProvider.get());
      return instance;
    }

    /**
     * Save link presenter, cached per component.
     */
    private SaveLinkActivity injectSaveLinkActivity(SaveLinkActivity instance) {
      SaveLinkActivity_MembersInjector.injectMPresenter(instance, provideSaveLinkPresenterProvider.get());
      return instance;
    }

    /**
     * This fragment sits outside the knowledge package but shares the recent-used-file presenter
     * with KCRecentUsedFileFragment.
     */
    private SelectFileV4Fragment injectSelectFileV4Fragment(SelectFileV4Fragment instance) {
      SelectFileV4Fragment_MembersInjector.injectMPresenter(instance, provideKCRecentUsedFilePresenterProvider.get());
      return instance;
    }

    /**
     * The same shared presenter instance as the two fragments above.
     */
    private MultipleFileSelectFragment injectMultipleFileSelectFragment(
        MultipleFileSelectFragment instance) {
      MultipleFileSelectFragment_MembersInjector.injectMPresenter(instance, provideKCRecentUsedFilePresenterProvider.get());
      return instance;
    }

    /**
     * Bridges the ApplicationComponent accessor into a Provider. Each get() calls the accessor
     * again, and checkNotNullFromComponent throws NullPointerException if it returns null, so a
     * missing binding fails at creation time rather than later.
     */
    private static final class KnowledgeRepositoryProvider implements Provider<IKnowledgeRepository> {
      private final ApplicationComponent applicationComponent;

      KnowledgeRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IKnowledgeRepository get() {
        // Any caching of the repository depends on the ApplicationComponent. In practice it is
        // read only when the cached knowledge view data is first built.
        return Preconditions.checkNotNullFromComponent(applicationComponent.knowledgeRepository());
      }
    }

    /**
     * Same adapter shape as the repository provider, for the GlobalEntity.
     */
    private static final class GlobalEntityProvider implements Provider<GlobalEntity> {
      private final ApplicationComponent applicationComponent;

      GlobalEntityProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public GlobalEntity get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.globalEntity());
      }
    }

    /**
     * Same adapter shape, for the download and upload data source.
     */
    private static final class DownloadUploadDataSourceProvider implements Provider<IDownloadUploadDataSource> {
      private final ApplicationComponent applicationComponent;

      DownloadUploadDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDownloadUploadDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.downloadUploadDataSource());
      }
    }

    /**
     * Same adapter shape; read only when the company view data is first created.
     */
    private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {
      private final ApplicationComponent applicationComponent;

      CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
      }
    }

    /**
     * Same adapter shape, for the company repository. It is the second input to the company view
     * data.
     */
    private static final class CompanyRepositoryProvider implements Provider<ICompanyRepository> {
      private final ApplicationComponent applicationComponent;

      CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
      }
    }
  }
}
