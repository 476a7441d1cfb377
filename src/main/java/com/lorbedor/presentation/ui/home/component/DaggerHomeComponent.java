/*
 * Assembles the object graph for the home screens. A builder collects two modules and a required
 * ApplicationComponent, and the component implementation wires them into providers that give each
 * home activity or fragment its presenter. Repositories, data sources and other app-level services
 * are pulled from the ApplicationComponent through small adapter providers. They are fed into
 * view-data factories from ViewDataModule, and those in turn into presenter factories from
 * HomeModule. Every presenter provider and most view-data providers are wrapped in DoubleCheck, so
 * one component instance hands out a single cached object per such binding. All wiring happens
 * once, in the constructor, before any inject call can run.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderActionViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHome2PresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHomePresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIHomeAppGroupListPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIHomeAppsV2PresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideIHomeGroupDetailPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideMyFragmentPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideMyHomeAppsPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideNewMessageTabPresenterFactory;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the static builder(). The private constructor keeps it from being instantiated, so
 * components are made solely through Builder.build().
 */
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so separate builders never share module or component
   * references.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for a component. Setters may be called in any order and repeated, and the
   * last value given wins. Only applicationComponent must be supplied before build().
   */
  public static final class Builder {
    /**
     * Stays null until homeModule() is called. build() substitutes a new HomeModule if it is still
     * null at that point.
     */
    private HomeModule homeModule;

    private ViewDataModule viewDataModule;

    /**
     * Required dependency. Every repository, data source and other app-level service in the graph
     * is read from it through the adapter providers below.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once via Preconditions.checkNotNull, which throws NullPointerException. A
     * null therefore never reaches build(), where it would silently trigger the default module.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    @Deprecated
    public Builder chatModule(ChatModule chatModule) {
      Preconditions.checkNotNull(chatModule);
      return this;
    }

    /**
     * Follows the same null rule as homeModule(). Passing an instance lets a caller supply its own
     * ViewDataModule instead of the default one build() creates.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * Throws NullPointerException on null. The check in build() covers only the case where this
     * setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call makes a new HomeComponentImpl, so two builds from one Builder give separate graphs
     * with separately cached presenters. The first build stores any defaulted modules in the
     * builder's fields, so a second build reuses those same module objects and the same
     * ApplicationComponent.
     */
    public HomeComponent build() {
      // Defaulting here means builder().applicationComponent(app).build() works with no module
      // calls; both modules are then created with their no-argument constructors.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws IllegalStateException when applicationComponent() was never called. A missing app
      // graph therefore fails at build time rather than at the first inject.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HomeComponentImpl(homeModule, viewDataModule, applicationComponent);
    }
  }

  /**
   * Holds the provider graph for one component instance. The cached providers live in its fields,
   * so every DoubleCheck-held object lives as long as this object does; building a new component
   * yields fresh presenters and view data.
   */
  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    /**
     * Adapter providers like this one are not cached here. Each get() calls back into the
     * ApplicationComponent, so whether the same repository comes back is decided there.
     */
    private Provider<IChatRepository> chatRepositoryProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IDownloadInteractor> downloadInteractorProvider;

    /**
     * Shared by the home, home-v2 and new-message-tab presenter factories. Because it is
     * DoubleCheck-wrapped, all three receive the same ChatViewData provider and thus the same
     * cached object.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;

    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    /**
     * Feeds four presenter factories: home, home-v2, my-fragment and new-message-tab. The
     * DoubleCheck wrapper gives all of them one CurUserViewData per component.
     */
    private Provider<CurUserViewData> provideLoginViewDataProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Passed to seven of the eight presenter factories; only the my-fragment presenter does
     * without it. All seven share one cached CompanyViewData.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<IInvitationRepository> invitationRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no single InvitationViewData of its own.
     * Each get() goes straight to InvitationViewData_Factory.
     */
    private Provider<InvitationViewData> invitationViewDataProvider;

    private Provider<IHomePresenter> provideHomePresenterProvider;

    private Provider<IPassportRepository> passportRepositoryProvider;

    private Provider<IWorkflowRepository> workflowRepositoryProvider;

    private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

    private Provider<IContactDataSource> contactDataSourceProvider;

    private Provider<IContactRepository> contactRepositoryProvider;

    private Provider<ContactPatch> contactPatchProvider;

    private Provider<ContactViewData> contactViewDataProvider;

    private Provider<IActionRepository> actionRepositoryProvider;

    private Provider<ActionViewData> providerActionViewDataProvider;

    private Provider<IHomeV2Presenter> provideHome2PresenterProvider;

    private Provider<IMyFragmentPresenter> provideMyFragmentPresenterProvider;

    private Provider<INewMessageTabPresenter> provideNewMessageTabPresenterProvider;

    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    /**
     * Cached and shared by the my-home-apps, apps-v2, group-list and group-detail presenter
     * factories.
     */
    private Provider<APKViewData> providerAPKViewDataProvider;

    private Provider<IMyHomeAppsPresenter> provideMyHomeAppsPresenterProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<IHomeAppsV2Presenter> provideIHomeAppsV2PresenterProvider;

    private Provider<IHomeAppGroupListPresenter> provideIHomeAppGroupListPresenterProvider;

    private Provider<IHomeGroupDetailPresenter> provideIHomeGroupDetailPresenterProvider;

    /**
     * Builder.build() is the only caller. The modules and the ApplicationComponent are not kept as
     * fields; they survive only inside the providers that capture them during initialize.
     */
    private HomeComponentImpl(HomeModule homeModuleParam, ViewDataModule viewDataModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(homeModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    /**
     * Order matters here. Each factory's create() receives the current value of the provider
     * fields passed to it, so every provider must be assigned before any line that passes it on.
     * If the line assigning chatRepositoryProvider were moved below the ChatViewData line, that
     * factory would be handed a null provider.
     */
    private void initialize(final HomeModule homeModuleParam,
        final ViewDataModule viewDataModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // The adapters come first. They only wrap the ApplicationComponent and do no work until
      // get() is called, so creating them here touches no app-level service yet.
      this.chatRepositoryProvider = new ChatRepositoryProvider(applicationComponentParam);
      this.groupRepositoryProvider = new GroupRepositoryProvider(applicationComponentParam);
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);
      this.downloadInteractorProvider = new DownloadInteractorProvider(applicationComponentParam);
      // DoubleCheck.provider wraps the factory so that the first get() builds the ChatViewData and
      // every later get() on this component returns that same object. Creation is deferred until
      // something asks for it.
      this.provideChatViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideChatViewDataFactory.create(viewDataModuleParam, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponentParam);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponentParam);
      this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(viewDataModuleParam, useRepositoryProvider, userDataSourceProvider));
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      this.invitationRepositoryProvider = new InvitationRepositoryProvider(applicationComponentParam);
      // Left uncached. The home, home-v2 and new-message-tab presenter factories each receive this
      // provider rather than a shared instance.
      this.invitationViewDataProvider = InvitationViewData_Factory.create(invitationRepositoryProvider);
      // Because this provider is cached, the factory behind it runs at most once per component,
      // however many times an OldHomeActivity is injected.
      this.provideHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory.create(homeModuleParam, provideChatViewDataProvider, provideLoginViewDataProvider, provideCompanyRViewDataProvider, invitationViewDataProvider));
      this.passportRepositoryProvider = new PassportRepositoryProvider(applicationComponentParam);
      this.workflowRepositoryProvider = new WorkflowRepositoryProvider(applicationComponentParam);
      this.provideWorkflowViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorkflowViewDataFactory.create(viewDataModuleParam, workflowRepositoryProvider));
      this.contactDataSourceProvider = new ContactDataSourceProvider(applicationComponentParam);
      this.contactRepositoryProvider = new ContactRepositoryProvider(applicationComponentParam);
      // ContactPatch and ContactViewData reuse the contact, company and chat adapters built above
      // rather than new ones. Neither binding is cached by this component.
      this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
      this.contactViewDataProvider = ContactViewData_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
      this.actionRepositoryProvider = new ActionRepositoryProvider(applicationComponentParam);
      this.providerActionViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderActionViewDataFactory.create(viewDataModuleParam, actionRepositoryProvider));
      // The widest presenter binding, taking the module plus nine providers. It reuses the
      // view-data providers built for the home presenter and adds the passport, workflow,
      // contact-patch, contact and action bindings.
      this.provideHome2PresenterProvider = DoubleCheck.provider(HomeModule_ProvideHome2PresenterFactory.create(homeModuleParam, provideChatViewDataProvider, provideLoginViewDataProvider, provideCompanyRViewDataProvider, invitationViewDataProvider, passportRepositoryProvider, provideWorkflowViewDataProvider, contactPatchProvider, contactViewDataProvider, providerActionViewDataProvider));
      // Takes only the current-user view-data provider, so this presenter is independent of the
      // chat, company and invitation bindings.
      this.provideMyFragmentPresenterProvider = DoubleCheck.provider(HomeModule_ProvideMyFragmentPresenterFactory.create(homeModuleParam, provideLoginViewDataProvider));
      this.provideNewMessageTabPresenterProvider = DoubleCheck.provider(HomeModule_ProvideNewMessageTabPresenterFactory.create(homeModuleParam, provideChatViewDataProvider, provideLoginViewDataProvider, provideCompanyRViewDataProvider, invitationViewDataProvider));
      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
      // previewAppDataSourceProvider and langinfoDataSourceProvider are passed here and again to
      // the worksheet view data below, so both factories read from the same two adapters.
      this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
      this.provideMyHomeAppsPresenterProvider = DoubleCheck.provider(HomeModule_ProvideMyHomeAppsPresenterFactory.create(homeModuleParam, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      // Within this component, globalEntityProvider is passed only to this worksheet view-data
      // factory. The factory also reuses the preview-app and lang-info adapters.
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModuleParam, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      // The apps-v2 presenter combines APK, company, workflow and worksheet view data. All four
      // are cached, so this presenter shares them with the other presenters that take the same
      // bindings.
      this.provideIHomeAppsV2PresenterProvider = DoubleCheck.provider(HomeModule_ProvideIHomeAppsV2PresenterFactory.create(homeModuleParam, providerAPKViewDataProvider, provideCompanyRViewDataProvider, provideWorkflowViewDataProvider, provideWorksheetViewDataProvider));
      this.provideIHomeAppGroupListPresenterProvider = DoubleCheck.provider(HomeModule_ProvideIHomeAppGroupListPresenterFactory.create(homeModuleParam, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.provideIHomeGroupDetailPresenterProvider = DoubleCheck.provider(HomeModule_ProvideIHomeGroupDetailPresenterFactory.create(homeModuleParam, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
    }

    /**
     * Each inject entry point delegates to a private helper that sets the target's presenter.
     * Injecting a second OldHomeActivity from the same component gives it the same cached
     * IHomePresenter.
     */
    @Override
    public void inject(OldHomeActivity activity) {
      injectOldHomeActivity(activity);
    }

    @Override
    public void inject(NewHomeActivity activity) {
      injectNewHomeActivity(activity);
    }

    /**
     * Despite the parameter name, this receives a MyFragment and fills its presenter the same way
     * the activity overloads do.
     */
    @Override
    public void inject(MyFragment activity) {
      injectMyFragment(activity);
    }

    @Override
    public void inject(NewMessageTabFragment activity) {
      injectNewMessageTabFragment(activity);
    }

    @Override
    public void inject(MyHomeAppsFragment activity) {
      injectMyHomeAppsFragment(activity);
    }

    @Override
    public void inject(MyHomeAppsV2Fragment activity) {
      injectMyHomeAppsV2Fragment(activity);
    }

    @Override
    public void inject(HomeAppGroupListActivity activity) {
      injectHomeAppGroupListActivity(activity);
    }

    @Override
    public void inject(HomeGroupDetailActivity activity) {
      injectHomeGroupDetailActivity(activity);
    }

    /**
     * The helpers return the instance they filled, though the public inject methods discard it.
     * The presenter is fetched with get() at injection time, so the first inject of a screen may
     * trigger building its presenter and the view data it needs.
     */
    private OldHomeActivity injectOldHomeActivity(OldHomeActivity instance) {
      // OldHomeActivity and NewHomeActivity receive different presenters, one from the home
      // binding and one from the home-v2 binding.
      OldHomeActivity_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
      return instance;
    }

    private NewHomeActivity injectNewHomeActivity(NewHomeActivity instance) {
      NewHomeActivity_MembersInjector.injectMPresenter(instance, provideHome2PresenterProvider.get());
      return instance;
    }

    private MyFragment injectMyFragment(MyFragment instance) {
      MyFragment_MembersInjector.injectMPresenter(instance, provideMyFragmentPresenterProvider.get());
      return instance;
    }

    private NewMessageTabFragment injectNewMessageTabFragment(NewMessageTabFragment instance) {
      NewMessageTabFragment_MembersInjector.injectMPresenter(instance, provideNewMessageTabPresenterProvider.get());
      return instance;
    }

    private MyHomeAppsFragment injectMyHomeAppsFragment(MyHomeAppsFragment instance) {
      MyHomeAppsFragment_MembersInjector.injectMPresenter(instance, provideMyHomeAppsPresenterProvider.get());
      return instance;
    }

    private MyHomeAppsV2Fragment injectMyHomeAppsV2Fragment(MyHomeAppsV2Fragment instance) {
      // MyHomeAppsFragment and MyHomeAppsV2Fragment also receive different presenters. The v2
      // presenter additionally draws on workflow and worksheet view data.
      MyHomeAppsV2Fragment_MembersInjector.injectMPresenter(instance, provideIHomeAppsV2PresenterProvider.get());
      return instance;
    }

    private HomeAppGroupListActivity injectHomeAppGroupListActivity(
        HomeAppGroupListActivity instance) {
      // The group-list and group-detail presenters are built from the same two inputs. They are
      // still held in separate cached providers, each with its own instance slot.
      HomeAppGroupListActivity_MembersInjector.injectMPresenter(instance, provideIHomeAppGroupListPresenterProvider.get());
      return instance;
    }

    private HomeGroupDetailActivity injectHomeGroupDetailActivity(
        HomeGroupDetailActivity instance) {
      HomeGroupDetailActivity_MembersInjector.injectMPresenter(instance, provideIHomeGroupDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Adapter that exposes one ApplicationComponent method as a Provider so it can be passed to
     * factories. It stores the component and calls it on every get().
     */
    private static final class ChatRepositoryProvider implements Provider<IChatRepository> {
      private final ApplicationComponent applicationComponent;

      ChatRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * checkNotNullFromComponent throws NullPointerException if chatRepository() returns null. A
       * missing binding in the app graph therefore fails here instead of reaching a view-data
       * object as null.
       */
      @Override
      public IChatRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatRepository());
      }
    }

    private static final class GroupRepositoryProvider implements Provider<IGroupRepository> {
      private final ApplicationComponent applicationComponent;

      GroupRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IGroupRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.groupRepository());
      }
    }

    private static final class ChatDataSourceProvider implements Provider<IChatDataSource> {
      private final ApplicationComponent applicationComponent;

      ChatDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IChatDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatDataSource());
      }
    }

    private static final class DownloadInteractorProvider implements Provider<IDownloadInteractor> {
      private final ApplicationComponent applicationComponent;

      DownloadInteractorProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDownloadInteractor get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.downloadInteractor());
      }
    }

    /**
     * Supplies IUserRepository from useRepository(). In this graph it feeds only the login
     * view-data factory.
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
     * Shared by the company view data, ContactPatch and ContactViewData bindings. Each of their
     * get() calls reaches companyDataSource() afresh.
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

    private static final class WorkflowRepositoryProvider implements Provider<IWorkflowRepository> {
      private final ApplicationComponent applicationComponent;

      WorkflowRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IWorkflowRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.workflowRepository());
      }
    }

    private static final class ContactDataSourceProvider implements Provider<IContactDataSource> {
      private final ApplicationComponent applicationComponent;

      ContactDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IContactDataSource get() {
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
        return Preconditions.checkNotNullFromComponent(applicationComponent.contactRepository());
      }
    }

    private static final class ActionRepositoryProvider implements Provider<IActionRepository> {
      private final ApplicationComponent applicationComponent;

      ActionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IActionRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.actionRepository());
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
     * Passed to both the APK and worksheet view-data factories. Each get() calls
     * previewAppDataSource() again, with no caching in this component.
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

    /**
     * Reached only through the APK view-data binding. Like the other adapters, it throws at get()
     * if preferenceManager() returns null.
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
     * Supplies an entity rather than a repository or data source, but follows the same rule: a
     * null from globalEntity() throws at get().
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
  }
}
