/*
 * Builds, for tests, a dependency graph that wires local data sources, a network stack and remote
 * repositories, and hands them out through RepoTestComponent accessors. The Builder collects up to
 * five modules, replaces any left unset with a default instance, and passes them to
 * RepoTestComponentImpl. RepoTestComponentImpl's initialize method links factories into Provider
 * fields in dependency order; no object is built until an accessor calls get(). Almost every
 * provider is wrapped in Dagger's DoubleCheck, so each binding is built at most once per component
 * and then shared. As a result, one GlobalEntity, one DbHelper and one ApiServiceProxy feed
 * everything built from the same component.
 */
package com.lorbedor.data.test.component;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppParamFactory;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppUrlFactory;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideApiServiceProxyFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpClientFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideProxyHandlerFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideRetrofitApiFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideTokenRepositoryFactory;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDbHelperFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideGroupDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideIAppDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideILangInfoDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideTokenDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideMDGlobalManagerFactory;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideNetworkManagerFactory;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideResUtilFactory;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.di.module.RepositoryModule_ProvideApplicationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideChatRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideCompanyRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideContactRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDiscussionRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDownloadRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideGroupRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideIAmbassadorRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideInvitationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideKnowledgeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideMessageRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideOauthRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePassportRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePostRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideQiNiuRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRegisterRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRoleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideScheduleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideSearchRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideTaskRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUpgradeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideWorksheetRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderAPKRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderDelegationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderIActionRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderIOrganzieRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderWorkflowRepositoryFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl_Factory;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl_Factory;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl_Factory;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for obtaining a RepoTestComponent. Callers use builder() to supply custom modules,
 * or create() when every module may take its default.
 */
public final class DaggerRepoTestComponent {
  /**
   * Only the static methods are meant to be used, so instances of the outer class are never made.
   */
  private DaggerRepoTestComponent() {}

  /**
   * The returned Builder has no modules set. Each module the caller does not supply is created
   * with its no-argument constructor inside build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with all five modules left at their defaults. Each call returns a
   * separate component whose cached objects are not shared with components from earlier calls.
   */
  public static RepoTestComponent create() {
    return new Builder().build();
  }

  /**
   * Collects module instances before the component exists. Setters may be called in any order, and
   * the last value given for a module is the one used.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs or build() fills it with a default.
     */
    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private ApiConfigModule apiConfigModule;

    private DataSourceModule dataSourceModule;

    private FakeUtilModule fakeUtilModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null argument. That keeps null meaning only
     * "not supplied", which is what build() tests for.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Passing a custom ApiServiceModule changes how the OkHttpClient, Retrofit, token repository,
     * proxy handler and ApiServiceProxy are produced.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    /**
     * The ApiConfigModule supplies IAppUrl and IAppParam, which the HTTP client, Retrofit and
     * several repositories read.
     */
    public Builder apiConfigModule(ApiConfigModule apiConfigModule) {
      this.apiConfigModule = Preconditions.checkNotNull(apiConfigModule);
      return this;
    }

    /**
     * The DataSourceModule produces the DbHelper and every local data source built on it.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * The FakeUtilModule supplies IResUtil, INetworkManager and IMDGlobalManager to the chat data
     * source, download repository, proxy handler and company repository.
     */
    public Builder fakeUtilModule(FakeUtilModule fakeUtilModule) {
      this.fakeUtilModule = Preconditions.checkNotNull(fakeUtilModule);
      return this;
    }

    /**
     * Defaults are written back into the builder's own fields. If build() is called twice on one
     * builder, both components therefore share the same module objects, but each still gets its
     * own providers and cached instances.
     */
    public RepoTestComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (apiConfigModule == null) {
        this.apiConfigModule = new ApiConfigModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (fakeUtilModule == null) {
        this.fakeUtilModule = new FakeUtilModule();
      }
      // The argument order must match the RepoTestComponentImpl constructor. The modules are
      // passed as parameters to initialize rather than stored as fields.
      return new RepoTestComponentImpl(repositoryModule, apiServiceModule, apiConfigModule, dataSourceModule, fakeUtilModule);
    }
  }

  /**
   * Holds one Provider per binding and answers each RepoTestComponent accessor by calling get() on
   * the matching provider. All state lives in these provider fields, which are assigned once
   * during construction and never reassigned.
   */
  private static final class RepoTestComponentImpl implements RepoTestComponent {
    private final RepoTestComponentImpl repoTestComponentImpl = this;

    /**
     * Backs tokenDataSource(). Built from the shared DbHelper only.
     */
    private Provider<ITokenDataSource> provideTokenDataSourceProvider;

    /**
     * The single DbHelper of this component. It is handed to every data source provider and also
     * returned directly by dbHelper(), so tests see the same database helper the data sources use.
     */
    private Provider<DbHelper> provideDbHelperProvider;

    /**
     * The GlobalEntity shared by this component. It is the first provider assigned, because the
     * DbHelper, three data sources, the token repository, the proxy handler and most repositories
     * take it as input.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IUserDataSource> provideUserDataSourceProvider;

    private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

    private Provider<IContactDataSource> provideContactDataSourceProvider;

    private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

    private Provider<IGroupDataSource> provideGroupDataSourceProvider;

    private Provider<IResUtil> provideResUtilProvider;

    private Provider<IChatDataSource> provideChatDataSourceProvider;

    private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

    private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

    private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

    private Provider<IAppDataSource> provideIAppDataSourceProvider;

    private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

    private Provider<ILangInfoDataSource> provideILangInfoDataSourceProvider;

    /**
     * One OkHttpClient is shared by Retrofit, DownloadRepositoryImpl and the knowledge repository.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<IAppUrl> provideAppUrlProvider;

    private Provider<Retrofit> provideRetrofitApiProvider;

    private Provider<IAppParam> provideAppParamProvider;

    /**
     * The component has no accessor for the token repository. It is reached only as an input to
     * provideProxyHandlerProvider.
     */
    private Provider<ITokenRepository> provideTokenRepositoryProvider;

    private Provider<INetworkManager> provideNetworkManagerProvider;

    private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

    /**
     * Combines the token repository, GlobalEntity, network manager and IMDGlobalManager, and is
     * consumed only by the ApiServiceProxy provider.
     */
    private Provider<ProxyHandler> provideProxyHandlerProvider;

    /**
     * Most repository providers take this proxy as their remote entry point, and all of them
     * receive the same cached instance.
     */
    private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

    private Provider<IUserRepository> provideUserRepositoryProvider;

    private Provider<IRegisterRepository> provideRegisterRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() on this provider yields a new TaskRepositoryImpl.
     * Reuse comes from provideTaskRepositoryProvider, which caches whatever ITaskRepository it
     * first produces.
     */
    private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

    private Provider<ITaskRepository> provideTaskRepositoryProvider;

    private Provider<IContactRepository> provideContactRepositoryProvider;

    private Provider<ICompanyRepository> provideCompanyRepositoryProvider;

    private Provider<IGroupRepository> provideGroupRepositoryProvider;

    /**
     * Unlike the task and upgrade implementations, this one is wrapped in DoubleCheck, so the
     * DownloadRepositoryImpl itself is cached per component.
     */
    private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

    private Provider<IDownloadRepository> provideDownloadRepositoryProvider;

    private Provider<IQiNiuRepository> provideQiNiuRepositoryProvider;

    private Provider<IInvitationRepository> provideInvitationRepositoryProvider;

    private Provider<IOauthRepository> provideOauthRepositoryProvider;

    private Provider<IScheduleRepository> provideScheduleRepositoryProvider;

    private Provider<IChatRepository> provideChatRepositoryProvider;

    private Provider<IMessageRepository> provideMessageRepositoryProvider;

    private Provider<ISearchRepository> provideSearchRepositoryProvider;

    private Provider<IPassportRepository> providePassportRepositoryProvider;

    private Provider<IApplicationRepository> provideApplicationRepositoryProvider;

    private Provider<IPostRepository> providePostRepositoryProvider;

    private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;

    /**
     * Unwrapped like taskRepositoryImplProvider. Only the outer provideUpgradeRepositoryProvider
     * caches its result.
     */
    private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;

    private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;

    private Provider<IRoleRepository> provideRoleRepositoryProvider;

    private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;

    private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;

    private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;

    private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;

    private Provider<IAPKRepository> providerAPKRepositoryProvider;

    private Provider<IOrganzieRepository> providerIOrganzieRepositoryProvider;

    private Provider<IDelegationRepository> providerDelegationRepositoryProvider;

    private Provider<IActionRepository> providerIActionRepositoryProvider;

    /**
     * The constructor only wires providers. The first real object is created when an accessor is
     * called.
     */
    private RepoTestComponentImpl(RepositoryModule repositoryModule,
        ApiServiceModule apiServiceModule, ApiConfigModule apiConfigModule,
        DataSourceModule dataSourceModule, FakeUtilModule fakeUtilModule) {

      initialize(repositoryModule, apiServiceModule, apiConfigModule, dataSourceModule, fakeUtilModule);
    }

    /**
     * Order matters. Each factory receives the current value of the provider fields passed to it,
     * so a field must be assigned before any later line hands it to another factory. Moving a line
     * above its inputs would give that factory a null provider.
     */
    private void initialize(final RepositoryModule repositoryModule,
        final ApiServiceModule apiServiceModule, final ApiConfigModule apiConfigModule,
        final DataSourceModule dataSourceModule, final FakeUtilModule fakeUtilModule) {
      // GlobalEntity_Factory needs no inputs, so this provider can come first and be reused by
      // everything after it.
      this.globalEntityProvider = DoubleCheck.provider(GlobalEntity_Factory.create());
      // DbHelper depends on GlobalEntity, and every data source below depends on DbHelper, so this
      // must precede all data source lines.
      this.provideDbHelperProvider = DoubleCheck.provider(DataSourceModule_ProvideDbHelperFactory.create(dataSourceModule, globalEntityProvider));
      // The data source providers from here to provideILangInfoDataSourceProvider read from the
      // shared DbHelper. The user, contact and group data sources also read from GlobalEntity.
      this.provideTokenDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideTokenDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideUserDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideUserDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));
      this.provideRegisterDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRegisterDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideContactDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideContactDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));
      this.provideCompanyDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCompanyDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideGroupDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideGroupDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));
      // Assigned before the chat data source because that factory takes the IResUtil provider.
      // DownloadRepositoryImpl later uses the same provider.
      this.provideResUtilProvider = DoubleCheck.provider(FakeUtilModule_ProvideResUtilFactory.create(fakeUtilModule));
      this.provideChatDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideChatDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
      this.provideApplicationDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideApplicationDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideDownloadUploadDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.providePreviewDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePreviewDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideIAppDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideIAppDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideQiNiuDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideQiNiuDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideILangInfoDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideILangInfoDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      // Start of the network chain. The app URL feeds the OkHttpClient, and both feed Retrofit, so
      // these three lines must stay in this order.
      this.provideAppUrlProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppUrlFactory.create(apiConfigModule));
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiServiceModule_ProvideOkHttpClientFactory.create(apiServiceModule, provideAppUrlProvider));
      this.provideRetrofitApiProvider = DoubleCheck.provider(ApiServiceModule_ProvideRetrofitApiFactory.create(apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));
      // IAppParam is assigned here because the token repository on the next line needs it. The
      // user and OAuth repositories reuse it later.
      this.provideAppParamProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppParamFactory.create(apiConfigModule));
      // The token repository talks to the server through the raw Retrofit instance, not through
      // the ApiServiceProxy that is built later from it.
      this.provideTokenRepositoryProvider = DoubleCheck.provider(ApiServiceModule_ProvideTokenRepositoryFactory.create(apiServiceModule, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));
      // Network manager and IMDGlobalManager are assigned just before the proxy handler, which is
      // the first binding that needs them. IMDGlobalManager is reused by the company repository.
      this.provideNetworkManagerProvider = DoubleCheck.provider(FakeUtilModule_ProvideNetworkManagerFactory.create(fakeUtilModule));
      this.provideMDGlobalManagerProvider = DoubleCheck.provider(FakeUtilModule_ProvideMDGlobalManagerFactory.create(fakeUtilModule));
      // The proxy handler depends on the token repository, so the whole chain from app URL to
      // token repository must already be assigned.
      this.provideProxyHandlerProvider = DoubleCheck.provider(ApiServiceModule_ProvideProxyHandlerFactory.create(apiServiceModule, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));
      // The proxy is built from Retrofit and the proxy handler. Every repository line below that
      // takes provideApiServiceProxyProvider relies on this assignment coming first.
      this.provideApiServiceProxyProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceProxyFactory.create(apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));
      // Besides the proxy and GlobalEntity, the user repository factory also takes IAppParam.
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
      this.provideRegisterRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegisterRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The task implementation is wired directly with the proxy and GlobalEntity. The module
      // method on the next line receives this unscoped provider rather than the two inputs.
      this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
      this.provideTaskRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTaskRepositoryFactory.create(repositoryModule, taskRepositoryImplProvider));
      this.provideContactRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContactRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The company repository factory additionally receives IMDGlobalManager.
      this.provideCompanyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCompanyRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
      this.provideGroupRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGroupRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The download repository takes the OkHttpClient and IResUtil, not the ApiServiceProxy. Its
      // module provider wraps this cached implementation.
      this.downloadRepositoryImplProvider = DoubleCheck.provider(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
      this.provideDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDownloadRepositoryFactory.create(repositoryModule, downloadRepositoryImplProvider));
      this.provideQiNiuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideQiNiuRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideInvitationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideInvitationRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The OAuth repository factory takes the most inputs of any repository here: the proxy,
      // GlobalEntity, IAppParam and IAppUrl.
      this.provideOauthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOauthRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
      this.provideScheduleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScheduleRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providePassportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePassportRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideApplicationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideApplicationRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providePostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // Besides the proxy, the knowledge repository factory receives the shared OkHttpClient.
      this.provideKnowledgeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
      // The upgrade implementation's factory takes only the ApiServiceProxy and no GlobalEntity.
      this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
      this.provideUpgradeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUpgradeRepositoryFactory.create(repositoryModule, upgradeRepositoryImplProvider));
      // From here to the end, each repository factory takes the same pair of inputs, the
      // ApiServiceProxy and GlobalEntity, through the repository module.
      this.provideRoleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoleRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideIAmbassadorRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideWorksheetRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWorksheetRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideDiscussionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDiscussionRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerWorkflowRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderWorkflowRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerAPKRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderAPKRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerIOrganzieRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIOrganzieRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerDelegationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderDelegationRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerIActionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIActionRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    }

    /**
     * The first call builds the whole chain on demand. DoubleCheck finds nothing cached and runs
     * the token factory, which draws a DbHelper from provideDbHelperProvider, which in turn draws
     * the GlobalEntity. Later calls return the cached data source without touching any factory.
     */
    @Override
    public ITokenDataSource tokenDataSource() {
      return provideTokenDataSourceProvider.get();
    }

    /**
     * If tokenDataSource() ran first, this call reuses the already built DbHelper and GlobalEntity
     * and only constructs the user data source.
     */
    @Override
    public IUserDataSource userDataSource() {
      return provideUserDataSourceProvider.get();
    }

    @Override
    public IRegisterDataSource registerDataSource() {
      return provideRegisterDataSourceProvider.get();
    }

    @Override
    public IContactDataSource contactDataSource() {
      return provideContactDataSourceProvider.get();
    }

    @Override
    public ICompanyDataSource companyDataSource() {
      return provideCompanyDataSourceProvider.get();
    }

    @Override
    public IGroupDataSource groupDataSource() {
      return provideGroupDataSourceProvider.get();
    }

    /**
     * The chat data source is the only data source that also pulls in IResUtil from the
     * FakeUtilModule.
     */
    @Override
    public IChatDataSource chatDataSource() {
      return provideChatDataSourceProvider.get();
    }

    @Override
    public IApplicationDataSource applicationDataSource() {
      return provideApplicationDataSourceProvider.get();
    }

    @Override
    public IDownloadUploadDataSource downloadUploadDataSource() {
      return provideDownloadUploadDataSourceProvider.get();
    }

    @Override
    public IPreviewDataSource previewDataSource() {
      return providePreviewDataSourceProvider.get();
    }

    /**
     * Despite its name, this accessor returns the IAppDataSource binding, not the preview data
     * source, which is returned by previewDataSource().
     */
    @Override
    public IAppDataSource previewAppDataSource() {
      return provideIAppDataSourceProvider.get();
    }

    @Override
    public IQiNiuDataSource qiNiuDataSource() {
      return provideQiNiuDataSourceProvider.get();
    }

    @Override
    public ILangInfoDataSource langinfoDataSource() {
      return provideILangInfoDataSourceProvider.get();
    }

    /**
     * The first call triggers construction of the full network stack (app URL, OkHttpClient,
     * Retrofit, IAppParam, token repository, proxy handler and ApiServiceProxy) before the user
     * repository. Later repository accessors reuse those cached pieces.
     */
    @Override
    public IUserRepository useRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public IRegisterRepository registerRepository() {
      return provideRegisterRepositoryProvider.get();
    }

    /**
     * Returns the cached ITaskRepository. Its inner TaskRepositoryImpl provider is unscoped, so
     * the cache here is what keeps repeated calls returning one object.
     */
    @Override
    public ITaskRepository taskRepository() {
      return provideTaskRepositoryProvider.get();
    }

    @Override
    public IContactRepository contactRepository() {
      return provideContactRepositoryProvider.get();
    }

    @Override
    public ICompanyRepository companyRepository() {
      return provideCompanyRepositoryProvider.get();
    }

    @Override
    public IGroupRepository groupRepository() {
      return provideGroupRepositoryProvider.get();
    }

    /**
     * Building this repository needs only the OkHttpClient chain and IResUtil. It does not
     * instantiate the proxy handler or token repository.
     */
    @Override
    public IDownloadRepository downloadRepository() {
      return provideDownloadRepositoryProvider.get();
    }

    @Override
    public IQiNiuRepository qiNiuRepository() {
      return provideQiNiuRepositoryProvider.get();
    }

    @Override
    public IInvitationRepository invitationRepository() {
      return provideInvitationRepositoryProvider.get();
    }

    /**
     * Calling this first builds IAppUrl and IAppParam, which are then shared with the
     * OkHttpClient, Retrofit and user repository rather than rebuilt.
     */
    @Override
    public IOauthRepository oauthRepository() {
      return provideOauthRepositoryProvider.get();
    }

    @Override
    public IScheduleRepository scheduleRepository() {
      return provideScheduleRepositoryProvider.get();
    }

    @Override
    public IChatRepository chatRepository() {
      return provideChatRepositoryProvider.get();
    }

    @Override
    public IMessageRepository messageRepository() {
      return provideMessageRepositoryProvider.get();
    }

    @Override
    public ISearchRepository searchRepository() {
      return provideSearchRepositoryProvider.get();
    }

    @Override
    public IPassportRepository passportRepository() {
      return providePassportRepositoryProvider.get();
    }

    @Override
    public IApplicationRepository applicationRepository() {
      return provideApplicationRepositoryProvider.get();
    }

    @Override
    public IPostRepository postRepository() {
      return providePostRepositoryProvider.get();
    }

    /**
     * The knowledge repository shares its OkHttpClient with Retrofit and the download repository
     * because all three draw from the same cached provider.
     */
    @Override
    public IKnowledgeRepository knowledgeRepository() {
      return provideKnowledgeRepositoryProvider.get();
    }

    /**
     * Repeated calls return the same object through the outer provider's cache, even though
     * UpgradeRepositoryImpl's own provider is unscoped.
     */
    @Override
    public IUpgradeRepository upgradeRepository() {
      return provideUpgradeRepositoryProvider.get();
    }

    @Override
    public IRoleRepository roleRepository() {
      return provideRoleRepositoryProvider.get();
    }

    @Override
    public IAmbassadorRepository ambassadorRepository() {
      return provideIAmbassadorRepositoryProvider.get();
    }

    @Override
    public IWorksheetRepository worksheetRepository() {
      return provideWorksheetRepositoryProvider.get();
    }

    @Override
    public IDiscussionRepository discussionRepository() {
      return provideDiscussionRepositoryProvider.get();
    }

    @Override
    public IWorkflowRepository workflowRepository() {
      return providerWorkflowRepositoryProvider.get();
    }

    @Override
    public IAPKRepository apkRepository() {
      return providerAPKRepositoryProvider.get();
    }

    @Override
    public IOrganzieRepository organizedRepository() {
      return providerIOrganzieRepositoryProvider.get();
    }

    @Override
    public IDelegationRepository delegationRepository() {
      return providerDelegationRepositoryProvider.get();
    }

    /**
     * Like the other ApiServiceProxy-based accessors, this builds the network chain on first use
     * if no earlier accessor has done so.
     */
    @Override
    public IActionRepository actionRepository() {
      return providerIActionRepositoryProvider.get();
    }

    /**
     * Returns the same DbHelper instance that every data source from this component was built
     * with. Calling it first creates the DbHelper and GlobalEntity without creating any data
     * source.
     */
    @Override
    public DbHelper dbHelper() {
      return provideDbHelperProvider.get();
    }
  }
}
