/*
 * Builds and holds the Dagger object graph for the workflow, to-do filter and delegation screens.
 * A Builder collects two module instances and a required ApplicationComponent, and build() creates
 * a component whose constructor assigns all of its providers once. Repositories, data sources and
 * shared app values come from the ApplicationComponent through small adapter providers. View data
 * objects and presenters are made by module factories wrapped in DoubleCheck, so each is created
 * on first request and then reused for the life of that component. Each inject call hands one
 * screen its presenter, so screens injected from the same component share presenters and view
 * data.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDelegationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivity;
import com.lorbedor.presentation.ui.workflow.AddDelegateActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.DelegateListActivity;
import com.lorbedor.presentation.ui.workflow.DelegateListActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragment;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderIAddDelegatePresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderIDelegateListPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderINewWorkFlowToDoPagerPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderPendingPresenterFactory;
import com.lorbedor.presentation.ui.workflow.presenter.IAddDelegatePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IDelegateListPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoPagerPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.widget.SelectBatchBottomDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point holder: it has no state of its own and only exposes builder(), so every component
 * instance goes through the Builder's null checks and module defaults.
 */
public final class DaggerWorkflowModuleComponent {
  /**
   * Private so the class cannot be instantiated; all access goes through the static builder()
   * method.
   */
  private DaggerWorkflowModuleComponent() {
  }

  /**
   * Returns a fresh Builder each time, so two callers never share half-configured builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The component implementation: fields hold providers, initialize fills them, and the inject
   * methods read from the presenter providers when a screen asks to be injected.
   */
  private static final class WorkflowModuleComponentImpl implements WorkflowModuleComponent {
    private final WorkflowModuleComponentImpl workflowModuleComponentImpl = this;

    /**
     * Fields typed with repository, data source or value interfaces hold plain adapters over the
     * ApplicationComponent; each get() on them asks the ApplicationComponent again, with no
     * caching added at this level.
     */
    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<IAppParam> appParamProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Shared by the pager, delegate list and add-delegate presenter factories, so all three
     * presenters built from one component receive the same DelegationViewData instance.
     */
    private Provider<DelegationViewData> provideDelegationViewDataProvider;

    private Provider<IDelegationRepository> delegationRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    /**
     * Consumed only by the worksheet view data factory, together with the discussion, preview app
     * and language info sources.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<PassportViewData> providePassportViewDataProvider;

    private Provider<IPassportRepository> passportRepositoryProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    /**
     * Used by two view data factories (worksheet and APK), but as an uncached adapter it reaches
     * the ApplicationComponent on each get().
     */
    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    /**
     * The most widely used cached value: six presenter factories read it, so after its first
     * creation every presenter built from this component holds the same WorkflowViewData.
     */
    private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

    private Provider<IWorkflowRepository> workflowRepositoryProvider;

    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    /**
     * Cached APK view data, read by the filter-app presenter and the filter-first presenter
     * factories.
     */
    private Provider<APKViewData> providerAPKViewDataProvider;

    /**
     * Shared by three screens: the workflow detail activity and both progress fragments all
     * receive the presenter stored behind this provider.
     */
    private Provider<IWorkflowDetailPresenter> providerDetailInfoPresenterProvider;

    private Provider<IAddDelegatePresenter> providerIAddDelegatePresenterProvider;

    private Provider<IDelegateListPresenter> providerIDelegateListPresenterProvider;

    private Provider<INewWorkFlowToDoActivityPresenter> providerINewWorkFlowToDoActivityPresenterProvider;

    private Provider<INewWorkFlowToDoPagerPresenter> providerINewWorkFlowToDoPagerPresenterProvider;

    private Provider<ISelectWorkFlowAppProcessPresenter> providerISelectWorkFlowAppProcessPresenterProvider;

    private Provider<ISelectWorkFlowFilterAppPresenter> providerISelectWorkFlowFilterAppPresenterProvider;

    private Provider<IWorkFlowToDoFilterFirstPresenter> providerIWorkFlowToDoFilterFirstPresenterProvider;

    private Provider<INewWorkFlowToDoLisPresenter> providerNewWorkFlowToDoLisPresenterProvider;

    /**
     * Presenter for WorkflowTodoActivity; it depends only on the cached workflow view data.
     */
    private Provider<IWorkflowTodoPresenter> providerPendingPresenterProvider;

    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    /**
     * All wiring happens in the constructor, so the component is complete before any inject method
     * can be called; nothing except provider objects is created here, and real repositories, view
     * data and presenters appear only on the first get().
     */
    private WorkflowModuleComponentImpl(WorkflowModule workflowModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {
      initialize(workflowModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    /**
     * Order matters: each factory create call captures the provider references as they are at that
     * moment, so every provider must be assigned before a later line passes it on; moving a line
     * above the assignment of a provider it uses would hand the factory null instead of a
     * provider.
     */
    private void initialize(final WorkflowModule workflowModuleParam,
        final ViewDataModule viewDataModuleParam, final ApplicationComponent applicationComponentParam) {
      // Adapter first, because the workflow view data factory on the next line captures it.
      this.workflowRepositoryProvider = new WorkflowRepositoryProvider(applicationComponentParam);
      // DoubleCheck caches the first result of the factory, so the WorkflowViewData is built once,
      // on first use, and the same object is returned to every later caller of this component.
      this.provideWorkflowViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorkflowViewDataFactory.create(viewDataModuleParam, workflowRepositoryProvider));
      // Presenter factory receives the cached view data provider, so creating the presenter also
      // triggers the first creation of the workflow view data if no other screen has done so yet.
      this.providerPendingPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderPendingPresenterFactory.create(workflowModuleParam, provideWorkflowViewDataProvider));
      this.passportRepositoryProvider = new PassportRepositoryProvider(applicationComponentParam);
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponentParam);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponentParam);
      this.appParamProvider = new AppParamProvider(applicationComponentParam);
      // Passport view data needs four inputs, so the four adapters above are assigned first; it is
      // later shared by the detail presenter and the to-do list presenter.
      this.providePassportViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePassportViewDataFactory.create(viewDataModuleParam, passportRepositoryProvider, useRepositoryProvider, userDataSourceProvider, appParamProvider));
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      // Worksheet view data draws on five ApplicationComponent values; it feeds only the detail
      // presenter.
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModuleParam, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      // Example: injecting WorkflowDetailActivity calls get() here, which builds the presenter
      // and, through it, the cached workflow, passport and worksheet view data; a
      // WorkflowProgressFragment injected later from the same component receives that same
      // presenter without any new construction.
      this.providerDetailInfoPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderDetailInfoPresenterFactory.create(workflowModuleParam, provideWorkflowViewDataProvider, providePassportViewDataProvider, provideWorksheetViewDataProvider));
      this.providerNewWorkFlowToDoLisPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory.create(workflowModuleParam, provideWorkflowViewDataProvider, providePassportViewDataProvider));
      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
      // The APK view data factory reuses the preview app and language info adapters assigned
      // earlier for the worksheet view data, plus the two adapters set just above.
      this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
      this.providerISelectWorkFlowFilterAppPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory.create(workflowModuleParam, providerAPKViewDataProvider));
      this.providerINewWorkFlowToDoActivityPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory.create(workflowModuleParam, provideWorkflowViewDataProvider));
      // The filter-first presenter combines two cached view data objects, so it shares state with
      // both the workflow presenters and the filter-app presenter.
      this.providerIWorkFlowToDoFilterFirstPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory.create(workflowModuleParam, provideWorkflowViewDataProvider, providerAPKViewDataProvider));
      this.providerISelectWorkFlowAppProcessPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory.create(workflowModuleParam, provideWorkflowViewDataProvider));
      this.delegationRepositoryProvider = new DelegationRepositoryProvider(applicationComponentParam);
      // The delegation view data must be assigned before the three delegation presenters on the
      // following lines capture it.
      this.provideDelegationViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDelegationViewDataFactory.create(viewDataModuleParam, delegationRepositoryProvider));
      this.providerINewWorkFlowToDoPagerPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderINewWorkFlowToDoPagerPresenterFactory.create(workflowModuleParam, provideDelegationViewDataProvider));
      this.providerIDelegateListPresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderIDelegateListPresenterFactory.create(workflowModuleParam, provideDelegationViewDataProvider));
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // Company view data joins a company data source and a company repository; only the
      // add-delegate presenter below uses it.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      // Last assignment, since it depends on both the delegation and company view data providers
      // set above.
      this.providerIAddDelegatePresenterProvider = DoubleCheck.provider(WorkflowModule_ProviderIAddDelegatePresenterFactory.create(workflowModuleParam, provideDelegationViewDataProvider, provideCompanyRViewDataProvider));
    }

    /**
     * Each inject override forwards to a private helper; the helper's return value is ignored
     * here.
     */
    @Override
    public void inject(WorkflowTodoActivity activity) {
      injectWorkflowTodoActivity(activity);
    }

    @Override
    public void inject(WorkflowDetailActivity activity) {
      injectWorkflowDetailActivity(activity);
    }

    /**
     * Receives the same presenter instance as WorkflowDetailActivity when both come from this
     * component.
     */
    @Override
    public void inject(WorkflowProgressFragment fragment) {
      injectWorkflowProgressFragment(fragment);
    }

    @Override
    public void inject(NewWorkFlowToDoListFragment fragment) {
      injectNewWorkFlowToDoListFragment(fragment);
    }

    @Override
    public void inject(SelectWorkFlowFilterAppFragment fragment) {
      injectSelectWorkFlowFilterAppFragment(fragment);
    }

    /**
     * Uses the to-do activity presenter provider even though the target is a fragment.
     */
    @Override
    public void inject(NewWorkFlowToDoFragment fragment) {
      injectNewWorkFlowToDoFragment(fragment);
    }

    @Override
    public void inject(WorkFlowToDoFilterFirstFragment fragment) {
      injectWorkFlowToDoFilterFirstFragment(fragment);
    }

    @Override
    public void inject(SelectWorkFlowAppProcessFragment fragment) {
      injectSelectWorkFlowAppProcessFragment(fragment);
    }

    /**
     * Shares the cached detail presenter with the detail activity and the other progress fragment.
     */
    @Override
    public void inject(WorkflowProgressV2Fragment fragment) {
      injectWorkflowProgressV2Fragment(fragment);
    }

    /**
     * Body is empty: no members are set, so the fragment is left unchanged by this call.
     */
    @Override
    public void inject(AddDelagtionOriganSelectorFragment fragment) {
    }

    @Override
    public void inject(NewWorkFlowToDoPagerActivity activity) {
      injectNewWorkFlowToDoPagerActivity(activity);
    }

    @Override
    public void inject(DelegateListActivity activity) {
      injectDelegateListActivity(activity);
    }

    @Override
    public void inject(AddDelegateActivity activity) {
      injectAddDelegateActivity(activity);
    }

    /**
     * Empty body; the container fragment is not given any value from this component.
     */
    @Override
    public void inject(AddDelegationOriganSelectorContainerFragment fragment) {
    }

    /**
     * Empty body; the dialog receives nothing from this component.
     */
    @Override
    public void inject(SelectBatchBottomDialog dialog) {
    }

    /**
     * Reading the provider creates the presenter on the first call and returns the cached one
     * afterwards; the members injector then sets it on the activity.
     */
    private WorkflowTodoActivity injectWorkflowTodoActivity(WorkflowTodoActivity instance) {
      WorkflowTodoActivity_MembersInjector.injectMPresenter(instance, providerPendingPresenterProvider.get());
      return instance;
    }

    /**
     * Any exception thrown while building the presenter or its view data surfaces from this call,
     * before the activity's presenter member is set.
     */
    private WorkflowDetailActivity injectWorkflowDetailActivity(WorkflowDetailActivity instance) {
      WorkflowDetailActivity_MembersInjector.injectMPresenter(instance, providerDetailInfoPresenterProvider.get());
      return instance;
    }

    private WorkflowProgressFragment injectWorkflowProgressFragment(WorkflowProgressFragment instance) {
      WorkflowProgressFragment_MembersInjector.injectMPresenter(instance, providerDetailInfoPresenterProvider.get());
      return instance;
    }

    private NewWorkFlowToDoListFragment injectNewWorkFlowToDoListFragment(NewWorkFlowToDoListFragment instance) {
      NewWorkFlowToDoListFragment_MembersInjector.injectMPresenter(instance, providerNewWorkFlowToDoLisPresenterProvider.get());
      return instance;
    }

    /**
     * First call here also builds the cached APK view data, which a later filter-first fragment
     * injection will reuse.
     */
    private SelectWorkFlowFilterAppFragment injectSelectWorkFlowFilterAppFragment(SelectWorkFlowFilterAppFragment instance) {
      SelectWorkFlowFilterAppFragment_MembersInjector.injectMPresenter(instance, providerISelectWorkFlowFilterAppPresenterProvider.get());
      return instance;
    }

    private NewWorkFlowToDoFragment injectNewWorkFlowToDoFragment(NewWorkFlowToDoFragment instance) {
      NewWorkFlowToDoFragment_MembersInjector.injectMPresenter(instance, providerINewWorkFlowToDoActivityPresenterProvider.get());
      return instance;
    }

    private WorkFlowToDoFilterFirstFragment injectWorkFlowToDoFilterFirstFragment(WorkFlowToDoFilterFirstFragment instance) {
      WorkFlowToDoFilterFirstFragment_MembersInjector.injectMPresenter(instance, providerIWorkFlowToDoFilterFirstPresenterProvider.get());
      return instance;
    }

    private SelectWorkFlowAppProcessFragment injectSelectWorkFlowAppProcessFragment(SelectWorkFlowAppProcessFragment instance) {
      SelectWorkFlowAppProcessFragment_MembersInjector.injectMPresenter(instance, providerISelectWorkFlowAppProcessPresenterProvider.get());
      return instance;
    }

    private WorkflowProgressV2Fragment injectWorkflowProgressV2Fragment(WorkflowProgressV2Fragment instance) {
      WorkflowProgressV2Fragment_MembersInjector.injectMPresenter(instance, providerDetailInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Pager activity presenter is built from delegation view data only, not from the workflow view
     * data used by the other to-do screens.
     */
    private NewWorkFlowToDoPagerActivity injectNewWorkFlowToDoPagerActivity(NewWorkFlowToDoPagerActivity instance) {
      NewWorkFlowToDoPagerActivity_MembersInjector.injectMPresenter(instance, providerINewWorkFlowToDoPagerPresenterProvider.get());
      return instance;
    }

    /**
     * Delegate list presenter shares its DelegationViewData with the pager and add-delegate
     * presenters of the same component.
     */
    private DelegateListActivity injectDelegateListActivity(DelegateListActivity instance) {
      DelegateListActivity_MembersInjector.injectMPresenter(instance, providerIDelegateListPresenterProvider.get());
      return instance;
    }

    /**
     * Building this presenter creates the company view data on first use, if it has not been
     * created already.
     */
    private AddDelegateActivity injectAddDelegateActivity(AddDelegateActivity instance) {
      AddDelegateActivity_MembersInjector.injectMPresenter(instance, providerIAddDelegatePresenterProvider.get());
      return instance;
    }

    /**
     * Adapter that forwards get() to the ApplicationComponent; checkNotNullFromComponent throws a
     * NullPointerException if the ApplicationComponent returns null, so a missing binding fails at
     * the point of use rather than later inside a presenter.
     */
    private static final class WorkflowRepositoryProvider implements Provider<IWorkflowRepository> {
      private final ApplicationComponent applicationComponent;

      WorkflowRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IWorkflowRepository get() {
        // No caching here: each get() asks the ApplicationComponent again, and whether that yields
        // the same repository depends on the ApplicationComponent.
        return Preconditions.checkNotNullFromComponent(applicationComponent.workflowRepository());
      }
    }

    /**
     * Same forwarding pattern; consumed only by the passport view data factory.
     */
    private static final class PassportRepositoryProvider implements Provider<IPassportRepository> {
      private final ApplicationComponent applicationComponent;

      PassportRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPassportRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.passportRepository());
      }
    }

    /**
     * Forwards to the ApplicationComponent's user repository accessor; used by the passport view
     * data factory.
     */
    private static final class UseRepositoryProvider implements Provider<IUserRepository> {
      private final ApplicationComponent applicationComponent;

      UseRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IUserRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.useRepository());
      }
    }

    private static final class UserDataSourceProvider implements Provider<IUserDataSource> {
      private final ApplicationComponent applicationComponent;

      UserDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IUserDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.userDataSource());
      }
    }

    /**
     * Supplies the app parameter value to the passport view data factory, with the same null check
     * on each get().
     */
    private static final class AppParamProvider implements Provider<IAppParam> {
      private final ApplicationComponent applicationComponent;

      AppParamProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAppParam get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.appParam());
      }
    }

    private static final class WorksheetRepositoryProvider implements Provider<IWorksheetRepository> {
      private final ApplicationComponent applicationComponent;

      WorksheetRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IWorksheetRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.worksheetRepository());
      }
    }

    private static final class DiscussionRepositoryProvider implements Provider<IDiscussionRepository> {
      private final ApplicationComponent applicationComponent;

      DiscussionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDiscussionRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.discussionRepository());
      }
    }

    /**
     * The global entity is read from the ApplicationComponent on every get() and is null-checked
     * before it reaches the worksheet view data factory.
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
     * One adapter instance serves both the worksheet and the APK view data factories.
     */
    private static final class PreviewAppDataSourceProvider implements Provider<IAppDataSource> {
      private final ApplicationComponent applicationComponent;

      PreviewAppDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAppDataSource get() {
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
        return Preconditions.checkNotNullFromComponent(applicationComponent.langinfoDataSource());
      }
    }

    private static final class ApkRepositoryProvider implements Provider<IAPKRepository> {
      private final ApplicationComponent applicationComponent;

      ApkRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAPKRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.apkRepository());
      }
    }

    /**
     * Preference manager adapter, used only by the APK view data factory.
     */
    private static final class PreferenceManagerProvider implements Provider<IPreferenceManager> {
      private final ApplicationComponent applicationComponent;

      PreferenceManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPreferenceManager get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.preferenceManager());
      }
    }

    /**
     * Delegation repository adapter; the cached delegation view data calls it once when first
     * created.
     */
    private static final class DelegationRepositoryProvider implements Provider<IDelegationRepository> {
      private final ApplicationComponent applicationComponent;

      DelegationRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDelegationRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.delegationRepository());
      }
    }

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
     * Company repository adapter, paired with the company data source adapter above for the
     * company view data factory.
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

  /**
   * Collects the inputs for one component; each setter can be called any number of times, and the
   * last non-null value wins.
   */
  public static final class Builder {
    private WorkflowModule workflowModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Optional: a null argument throws a NullPointerException here, while never calling this lets
     * build() supply a default module.
     */
    public Builder workflowModule(WorkflowModule workflowModule) {
      this.workflowModule = Preconditions.checkNotNull(workflowModule);
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * Required input: null throws here, and omitting the call makes build() fail.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call creates a new component with its own DoubleCheck caches, so presenters and view
     * data are not shared between two components built from the same Builder.
     */
    public WorkflowModuleComponent build() {
      // Default module when none was set; the new instance is stored in the builder, so a second
      // build() reuses it.
      if (workflowModule == null) {
        this.workflowModule = new WorkflowModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws an IllegalStateException naming ApplicationComponent when it was never set, since
      // there is no default for it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Hands all three inputs to the implementation, whose constructor wires the providers right
      // away.
      return new WorkflowModuleComponentImpl(workflowModule, viewDataModule, applicationComponent);
    }
  }
}
