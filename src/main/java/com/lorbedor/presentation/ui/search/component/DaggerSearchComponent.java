/*
 * Builds the object graph for SearchActivity. A builder collects a ViewDataModule, a SearchModule
 * and a required ApplicationComponent, and the resulting component wires Provider objects so that
 * inject can set the activity's presenter. Each dependency from ApplicationComponent is fetched
 * lazily through a small Provider class, which throws if the component returns null. The view-data
 * objects and the presenter are wrapped in DoubleCheck, so each is created once per component and
 * then reused. ContactViewData and ContactPatch come from plain factories and are not cached here.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.search.module.SearchModule;
import com.lorbedor.presentation.ui.search.module.SearchModule_ProvideGlobalSearchPresenterFactory;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent {
  /**
   * Instances are never made; builder() is the only entry point.
   */
  private DaggerSearchComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both module setters are optional because build supplies default modules, but
   * applicationComponent must be set before build is called.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      // A null argument throws NullPointerException here, at once; to use the default module, do
      // not call this setter at all.
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Missing modules are replaced by new default instances, while a missing ApplicationComponent
     * makes checkBuilderRequirement throw IllegalStateException, so nothing is wired in that case.
     */
    public SearchComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SearchComponentImpl(viewDataModule, searchModule, applicationComponent);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchComponentImpl searchComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize and never changed afterward; the ones
     * built with DoubleCheck cache the first object they return.
     */
    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    private Provider<IContactDataSource> contactDataSourceProvider;

    private Provider<IContactRepository> contactRepositoryProvider;

    private Provider<ContactViewData> contactViewDataProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<APKViewData> providerAPKViewDataProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<SearchViewData> provideSearchViewDataProvider;

    private Provider<ITaskRepository> taskRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<TaskViewData> provideTaskViewDataProvider;

    private Provider<ISearchRepository> searchRepositoryProvider;

    private Provider<ISearchPresenter> provideGlobalSearchPresenterProvider;

    private Provider<ContactPatch> contactPatchProvider;

    /**
     * All wiring happens during construction, so the component is ready for inject as soon as
     * build returns.
     */
    private SearchComponentImpl(ViewDataModule viewDataModuleParam,
        SearchModule searchModuleParam, ApplicationComponent applicationComponentParam) {
      initialize(viewDataModuleParam, searchModuleParam, applicationComponentParam);
    }

    /**
     * The order of these steps matters: each factory stores the Provider references it is given
     * when create runs, so every provider must be assigned before the line that passes it on.
     * Moving, for example, the search repository line below the search view data line would hand
     * that factory a null provider.
     */
    private void initialize(final ViewDataModule viewDataModuleParam,
        final SearchModule searchModuleParam, final ApplicationComponent applicationComponentParam) {
      // No call to ApplicationComponent happens here; the nested providers call it only when their
      // get method runs.
      this.searchRepositoryProvider = new SearchRepositoryProvider(applicationComponentParam);
      // The ViewDataModule method runs on the first get call, and every later get returns that
      // same SearchViewData instance.
      this.provideSearchViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideSearchViewDataFactory.create(viewDataModuleParam, searchRepositoryProvider));
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // Company view data takes both the company data source and the company repository, and is
      // cached like the search view data.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      this.contactDataSourceProvider = new ContactDataSourceProvider(applicationComponentParam);
      this.contactRepositoryProvider = new ContactRepositoryProvider(applicationComponentParam);
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);
      // There is no DoubleCheck here, so each get on this provider builds a new ContactViewData;
      // in practice the presenter provider is cached, so it asks only once.
      this.contactViewDataProvider = ContactViewData_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
      // ContactPatch draws on the same data source and repository providers as ContactViewData,
      // plus the company repository; whether both receive the same underlying objects depends on
      // what ApplicationComponent returns.
      this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
      // APK view data needs four inputs: the APK repository, the preview app data source, the
      // language info data source and the preference manager.
      this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
      this.taskRepositoryProvider = new TaskRepositoryProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      // Task view data combines the task repository, the discussion repository and the global
      // entity.
      this.provideTaskViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideTaskViewDataFactory.create(viewDataModuleParam, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));
      // The presenter is built last because it depends on six providers assigned above. Because it
      // is cached, calling inject twice on one component gives both activities the same presenter
      // instance.
      this.provideGlobalSearchPresenterProvider = DoubleCheck.provider(SearchModule_ProvideGlobalSearchPresenterFactory.create(searchModuleParam, provideSearchViewDataProvider, provideCompanyRViewDataProvider, contactViewDataProvider, contactPatchProvider, providerAPKViewDataProvider, provideTaskViewDataProvider));
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // The first call here starts the whole chain: the presenter factory asks each view-data
      // provider for its object, and those in turn fetch repositories and data sources from
      // ApplicationComponent.
      SearchActivity_MembersInjector.injectMPresenter(instance, provideGlobalSearchPresenterProvider.get());
      return instance;
    }

    /**
     * This is the pattern every nested provider follows: it keeps the ApplicationComponent and
     * calls one accessor on each get, without caching, so any reuse of the object depends on
     * ApplicationComponent.
     */
    private static final class ApkRepositoryProvider implements Provider<IAPKRepository> {
      private final ApplicationComponent applicationComponent;

      ApkRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAPKRepository get() {
        // If the component accessor returns null, checkNotNullFromComponent throws
        // NullPointerException instead of passing null into a factory.
        return Preconditions.checkNotNullFromComponent(applicationComponent.apkRepository());
      }
    }

    /**
     * Only the ContactViewData factory reads this provider.
     */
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

    /**
     * The company data source feeds three consumers: company view data, ContactViewData and
     * ContactPatch.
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
     * The company repository is read by company view data and by ContactPatch.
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

    /**
     * The contact data source is shared by ContactViewData and ContactPatch.
     */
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

    /**
     * The contact repository is likewise shared by ContactViewData and ContactPatch.
     */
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

    /**
     * Only the task view data factory uses the discussion repository.
     */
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
     * The global entity is passed only to the task view data factory, as its third input.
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
     * The language info data source is used only to build APK view data.
     */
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
     * The preference manager is used only to build APK view data.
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
     * The previewAppDataSource accessor backs the IAppDataSource input of APK view data.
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

    /**
     * This is the first provider created in initialize, because search view data depends on it and
     * nothing else.
     */
    private static final class SearchRepositoryProvider implements Provider<ISearchRepository> {
      private final ApplicationComponent applicationComponent;

      SearchRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ISearchRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.searchRepository());
      }
    }

    /**
     * The task repository is the first of the three inputs to task view data.
     */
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
  }
}
