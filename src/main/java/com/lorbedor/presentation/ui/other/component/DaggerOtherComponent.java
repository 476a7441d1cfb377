/*
 * Builds the object graph for one group of screens and gives each screen its presenter. The
 * screens are a company list activity and fragment, an API settings screen, a web view, a dialog,
 * a rich text editor and a camera recording screen. Callers call builder(), set an
 * ApplicationComponent and optionally three modules, then call build(). The inject overloads of
 * the result then fill each screen's presenter field. Repositories and data sources come from the
 * ApplicationComponent through small adapter providers, while module factories make the view data
 * and presenters. Most of these are cached, so screens injected from one component share
 * instances.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity_MembersInjector;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProviderIGetNodePresenterFactory;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragment_MembersInjector;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.module.OtherModule;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideApiSettingPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideCompanyListPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideICamera2RecordPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideIRichTextPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideWebViewPresenterFactory;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the static builder(); the private constructor stops instantiation, so every component
 * comes from Builder.build().
 */
public final class DaggerOtherComponent {
  private DaggerOtherComponent() {
  }

  /**
   * Returns a fresh Builder on each call; builders share no state, so separate builds yield
   * independent components with their own cached presenters and view data.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Setters may be called in any order and each replaces
   * the earlier value; only applicationComponent has no default, so build() fails without it.
   */
  public static final class Builder {
    private OtherModule otherModule;

    private ViewDataModule viewDataModule;

    private KnowledgeModule knowledgeModule;

    /**
     * Source of every repository, data source, GlobalEntity and preference manager used below; the
     * component reads from it lazily through the nested adapter providers instead of taking values
     * at build time.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so passing null
     * cannot request the default; leave the call out instead. viewDataModule and knowledgeModule
     * behave the same way.
     */
    public Builder otherModule(OtherModule otherModule) {
      this.otherModule = Preconditions.checkNotNull(otherModule);
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      this.knowledgeModule = Preconditions.checkNotNull(knowledgeModule);
      return this;
    }

    /**
     * Also rejects null at once; unlike the modules, this one must be supplied before build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fills in defaults, checks the required dependency, then constructs the component. Each call
     * makes a new component, so calling it twice on one builder gives two graphs that share the
     * same module objects but no cached instances.
     */
    public OtherComponent build() {
      // An unset module is created with its no-argument constructor and stored back into the
      // builder, so a later build() on the same builder reuses that instance.
      if (otherModule == null) {
        this.otherModule = new OtherModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent() was
      // never called; it runs after the defaults, so the module fields are set even when this
      // fails.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new OtherComponentImpl(otherModule, viewDataModule, knowledgeModule, applicationComponent);
    }
  }

  /**
   * The concrete graph: each field is a provider for one dependency, assigned once in initialize()
   * and afterwards only read by the inject helpers. Nothing is created at construction; objects
   * are built on the first get() of a provider, which happens when a screen is injected.
   */
  private static final class OtherComponentImpl implements OtherComponent {
    private final OtherComponentImpl otherComponentImpl = this;

    /**
     * Adapters like this one forward to the ApplicationComponent on every get() and keep nothing
     * themselves, so any caching of the returned object is up to the ApplicationComponent.
     */
    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Cached company view data; the same instance feeds the company list presenter, the web view
     * presenter and the camera recording presenter within one component.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    /**
     * Read by the helpers for both CompanyListActivity and CompanyListFragment, so both receive
     * the same presenter object when injected from the same component.
     */
    private Provider<ICompanyListPresenter> provideCompanyListPresenterProvider;

    private Provider<IApiSettingPresenter> provideApiSettingPresenterProvider;

    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    private Provider<CurUserViewData> provideLoginViewDataProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    /**
     * Cached knowledge view data, reused by the web view, dialog and camera recording presenters.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<ITaskRepository> taskRepositoryProvider;

    private Provider<TaskViewData> provideTaskViewDataProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    /**
     * Cached worksheet view data, read by the web view presenter and the camera recording
     * presenter.
     */
    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    private Provider<APKViewData> providerAPKViewDataProvider;

    private Provider<IWebViewPresenter> provideWebViewPresenterProvider;

    private Provider<IInvitationRepository> invitationRepositoryProvider;

    /**
     * The only view data provider here without DoubleCheck wrapping, so each get() on it asks the
     * factory for a new InvitationViewData.
     */
    private Provider<InvitationViewData> invitationViewDataProvider;

    /**
     * Supplies the presenter injected into DialogActivity; KnowledgeModule builds it from the
     * knowledge view data, not OtherModule.
     */
    private Provider<IDialogActivityPresenter> providerIGetNodePresenterProvider;

    private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

    private Provider<DispatchViewData> provideDiapatchViewDataProvider;

    private Provider<IRichTextPresenter> provideIRichTextPresenterProvider;

    private Provider<ICamera2RecordPresenter> provideICamera2RecordPresenterProvider;

    /**
     * All wiring happens in initialize(); the constructor keeps no module fields, so the modules
     * stay reachable only through the factories that received them.
     */
    private OtherComponentImpl(OtherModule otherModuleParam,
        ViewDataModule viewDataModuleParam, KnowledgeModule knowledgeModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(otherModuleParam, viewDataModuleParam, knowledgeModuleParam, applicationComponentParam);

    }

    /**
     * Assigns every provider field once, from leaves to roots. Adapters over the
     * ApplicationComponent come first, then the view data factories that take them, then the
     * presenter factories that take the view data. No dependency is resolved here; factories only
     * store references to their input providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OtherModule otherModuleParam,
        final ViewDataModule viewDataModuleParam, final KnowledgeModule knowledgeModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // The order below matters because a factory receives the current value of a field. An input
      // provider must be assigned before the line that creates its consumer. Creating the company
      // list presenter before provideCompanyRViewDataProvider is set, for example, would pass it
      // null and fail at the first injection.
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // DoubleCheck.provider makes the first get() run the factory and every later get() return
      // that same object. It locks so that concurrent first calls still build only one. Company
      // view data is thus made at most once per component, however many presenters need it.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      this.provideCompanyListPresenterProvider = DoubleCheck.provider(OtherModule_ProvideCompanyListPresenterFactory.create(otherModuleParam, provideCompanyRViewDataProvider));
      // Takes no inputs but the module, so the API settings presenter depends on nothing from the
      // ApplicationComponent.
      this.provideApiSettingPresenterProvider = DoubleCheck.provider(OtherModule_ProvideApiSettingPresenterFactory.create(otherModuleParam));
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponentParam);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponentParam);
      // Login view data feeds only the web view presenter, so it is not needed until
      // WebViewActivity is injected.
      this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(viewDataModuleParam, useRepositoryProvider, userDataSourceProvider));
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      // globalEntityProvider is shared by the knowledge, task and worksheet view data, and each
      // get() goes back to the ApplicationComponent. discussionRepositoryProvider, assigned above,
      // is used by the task and worksheet view data rather than here.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.taskRepositoryProvider = new TaskRepositoryProvider(applicationComponentParam);
      // Task view data is consumed only by the web view presenter.
      this.provideTaskViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideTaskViewDataFactory.create(viewDataModuleParam, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      // previewAppDataSourceProvider and langinfoDataSourceProvider are also passed to the APK
      // view data below; as uncached adapters, each consumer makes its own ApplicationComponent
      // call.
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModuleParam, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
      // APK view data is the only consumer of apkRepositoryProvider and preferenceManagerProvider,
      // and it in turn feeds only the web view presenter.
      this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
      // Takes six cached view data providers, so injecting WebViewActivity first can trigger
      // construction of all of them and the ApplicationComponent lookups they depend on. Any
      // already built for another screen are reused, not rebuilt.
      this.provideWebViewPresenterProvider = DoubleCheck.provider(OtherModule_ProvideWebViewPresenterFactory.create(otherModuleParam, provideKnowledgeViewDataProvider, provideTaskViewDataProvider, provideWorksheetViewDataProvider, providerAPKViewDataProvider, provideCompanyRViewDataProvider, provideLoginViewDataProvider));
      // Because provideKnowledgeViewDataProvider is cached, the dialog presenter and the web view
      // presenter work on the same KnowledgeViewData within one component.
      this.providerIGetNodePresenterProvider = DoubleCheck.provider(KnowledgeModule_ProviderIGetNodePresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.qiNiuRepositoryProvider = new QiNiuRepositoryProvider(applicationComponentParam);
      this.provideDiapatchViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDiapatchViewDataFactory.create(viewDataModuleParam, qiNiuRepositoryProvider));
      // qiNiuRepositoryProvider goes into the dispatch view data and also straight into the rich
      // text presenter. Since the adapter is uncached, whether both receive the same repository
      // depends on the ApplicationComponent.
      this.provideIRichTextPresenterProvider = DoubleCheck.provider(OtherModule_ProvideIRichTextPresenterFactory.create(otherModuleParam, provideDiapatchViewDataProvider, qiNiuRepositoryProvider));
      this.invitationRepositoryProvider = new InvitationRepositoryProvider(applicationComponentParam);
      // Left unscoped: every get() on this provider creates a new InvitationViewData, and the
      // camera recording presenter is its only consumer here.
      this.invitationViewDataProvider = InvitationViewData_Factory.create(invitationRepositoryProvider);
      // Reuses the cached worksheet, company and knowledge view data shared with other screens,
      // plus the unscoped invitation view data that no other presenter here receives.
      this.provideICamera2RecordPresenterProvider = DoubleCheck.provider(OtherModule_ProvideICamera2RecordPresenterFactory.create(otherModuleParam, invitationViewDataProvider, provideWorksheetViewDataProvider, provideCompanyRViewDataProvider, provideKnowledgeViewDataProvider));

    }

    /**
     * Each inject overload routes to a private helper for that screen type; Java picks the
     * overload from the argument's static type, so the declared type decides which presenter is
     * set.
     */
    @Override
    public void inject(CompanyListActivity activity) {
      injectCompanyListActivity(activity);
    }

    /**
     * May be called for several fragments; each receives the same cached presenter object, not a
     * new one.
     */
    @Override
    public void inject(CompanyListFragment fragment) {
      injectCompanyListFragment(fragment);
    }

    @Override
    public void inject(ApiSettingActivity activity) {
      injectApiSettingActivity(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    @Override
    public void inject(DialogActivity activity) {
      injectDialogActivity(activity);
    }

    @Override
    public void inject(RichTextEditorActivity activity) {
      injectRichTextEditorActivity(activity);
    }

    /**
     * The first injection builds the camera recording presenter along with any of its view data
     * not yet created for another screen.
     */
    @Override
    public void inject(Camera2RecordActivity activity) {
      injectCamera2RecordActivity(activity);
    }

    /**
     * Sets the presenter field through the matching MembersInjector, using the cached presenter.
     * inject() ignores the returned instance and relies only on the field being set; the helpers
     * below follow the same pattern.
     */
    private CompanyListActivity injectCompanyListActivity(CompanyListActivity instance) {
      CompanyListActivity_MembersInjector.injectMPresenter(instance, provideCompanyListPresenterProvider.get());
      return instance;
    }

    private CompanyListFragment injectCompanyListFragment(CompanyListFragment instance) {
      CompanyListFragment_MembersInjector.injectMPresenter(instance, provideCompanyListPresenterProvider.get());
      return instance;
    }

    private ApiSettingActivity injectApiSettingActivity(ApiSettingActivity instance) {
      ApiSettingActivity_MembersInjector.injectMPresenter(instance, provideApiSettingPresenterProvider.get());
      return instance;
    }

    /**
     * Calls injectPresenter rather than injectMPresenter as the other helpers do; the value is the
     * cached web view presenter.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectPresenter(instance, provideWebViewPresenterProvider.get());
      return instance;
    }

    private DialogActivity injectDialogActivity(DialogActivity instance) {
      DialogActivity_MembersInjector.injectMPresenter(instance, providerIGetNodePresenterProvider.get());
      return instance;
    }

    private RichTextEditorActivity injectRichTextEditorActivity(
        RichTextEditorActivity instance) {
      RichTextEditorActivity_MembersInjector.injectMPresenter(instance, provideIRichTextPresenterProvider.get());
      return instance;
    }

    private Camera2RecordActivity injectCamera2RecordActivity(
        Camera2RecordActivity instance) {
      Camera2RecordActivity_MembersInjector.injectMPresenter(instance, provideICamera2RecordPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts ApplicationComponent.apkRepository() to a Provider. It holds only the component
     * reference and repeats the lookup on each get(); the adapters below differ only in which
     * method they call.
     */
    private static final class ApkRepositoryProvider implements Provider<IAPKRepository> {
      private final ApplicationComponent applicationComponent;

      ApkRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAPKRepository get() {
        // checkNotNullFromComponent throws NullPointerException if the ApplicationComponent
        // returns null. A missing binding therefore surfaces when a consumer first needs it, not
        // at build().
        return Preconditions.checkNotNullFromComponent(applicationComponent.apkRepository());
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

    private static final class InvitationRepositoryProvider implements Provider<IInvitationRepository> {
      private final ApplicationComponent applicationComponent;

      InvitationRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IInvitationRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.invitationRepository());
      }
    }

    private static final class KnowledgeRepositoryProvider implements Provider<IKnowledgeRepository> {
      private final ApplicationComponent applicationComponent;

      KnowledgeRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IKnowledgeRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.knowledgeRepository());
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

    /**
     * get() here is reached from both the dispatch view data factory and the rich text presenter
     * factory.
     */
    private static final class QiNiuRepositoryProvider implements Provider<IQiNiuRepository> {
      private final ApplicationComponent applicationComponent;

      QiNiuRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IQiNiuRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.qiNiuRepository());
      }
    }

    private static final class TaskRepositoryProvider implements Provider<ITaskRepository> {
      private final ApplicationComponent applicationComponent;

      TaskRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ITaskRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.taskRepository());
      }
    }

    /**
     * Reads useRepository() from the ApplicationComponent; this adapter supplies IUserRepository
     * only to the login view data.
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
     * Its only consumer is the worksheet view data factory.
     */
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
  }
}
