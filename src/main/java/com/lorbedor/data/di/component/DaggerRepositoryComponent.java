/*
 * Assembles one object graph of cache data sources, network plumbing and remote repositories, and
 * hands each part out through the RepositoryComponent accessors. Builder collects five modules,
 * fills any unset one with a default instance, and passes them to RepositoryComponentImpl, whose
 * constructor runs initialize once. initialize wires Dagger providers in dependency order: first a
 * shared GlobalEntity, then DbHelper and the cache data sources, then URL and parameter config,
 * OkHttpClient, Retrofit, the token repository, the proxy handler and ApiServiceProxy, and last
 * the repositories built on that proxy. Most providers are wrapped in DoubleCheck, so nothing is
 * built until it is first requested, and that one instance is then reused for the life of the
 * component.
 */
package com.lorbedor.data.di.component;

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
 * Entry point that holds only static factories and nested types; callers get a component through
 * builder() or create(), never through a constructor.
 */
@SuppressWarnings("unchecked")
public final class DaggerRepositoryComponent {
  /**
   * The private constructor keeps the outer class from being instantiated; all runtime state lives
   * in RepositoryComponentImpl.
   */
  private DaggerRepositoryComponent() {}

  /**
   * Returns a fresh Builder on each call, so module choices made on one builder do not carry over
   * to another component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component with all five default modules. Two calls produce two independent
   * graphs, each with its own GlobalEntity, DbHelper and cached repositories, so callers who need
   * shared state must keep and reuse one component.
   */
  public static RepositoryComponent create() {
    return new Builder().build();
  }

  /**
   * Implements every accessor of RepositoryComponent by delegating to a provider field. The fields
   * are written once during initialize and are only read afterwards.
   */
  private static final class RepositoryComponentImpl implements RepositoryComponent {
    /**
     * Built directly from the DownloadRepositoryImpl constructor factory and wrapped in
     * DoubleCheck, then handed to the module method that exposes it as IDownloadRepository.
     */
    private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

    /**
     * Unlike downloadRepositoryImplProvider, this provider is not wrapped in DoubleCheck, so each
     * get() on it constructs a new UpgradeRepositoryImpl. It is read only by
     * provideUpgradeRepositoryProvider, whose own DoubleCheck keeps the exposed repository to one
     * instance.
     */
    private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;

    /**
     * Same pattern as upgradeRepositoryImplProvider: it is unscoped, and its only consumer is the
     * DoubleCheck-wrapped provideTaskRepositoryProvider.
     */
    private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

    /**
     * One GlobalEntity is shared by the DbHelper, several data sources, the token repository, the
     * proxy handler and nearly every repository. Because of DoubleCheck, all of them receive the
     * same instance.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    /**
     * One DbHelper per component, reused by every cache data source below; it is built from
     * globalEntityProvider on first use.
     */
    private Provider<DbHelper> provideDbHelperProvider;

    /**
     * Each data source provider among these fields, down to provideILangInfoDataSourceProvider, is
     * cached per component and backs the accessor for its type.
     */
    private Provider<ITokenDataSource> provideTokenDataSourceProvider;

    private Provider<IUserDataSource> provideUserDataSourceProvider;

    private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

    private Provider<IContactDataSource> provideContactDataSourceProvider;

    private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

    private Provider<IGroupDataSource> provideGroupDataSourceProvider;

    /**
     * Resource utility from FakeUtilModule. The chat data source and DownloadRepositoryImpl need
     * it, and no accessor exposes it.
     */
    private Provider<IResUtil> provideResUtilProvider;

    private Provider<IChatDataSource> provideChatDataSourceProvider;

    private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

    private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

    private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

    private Provider<IAppDataSource> provideIAppDataSourceProvider;

    private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

    private Provider<ILangInfoDataSource> provideILangInfoDataSourceProvider;

    /**
     * Retrofit, DownloadRepositoryImpl and the knowledge repository share this OkHttpClient, so
     * they all use one client configuration.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * The app URL config feeds the OkHttpClient, Retrofit and the OAuth repository.
     */
    private Provider<IAppUrl> provideAppUrlProvider;

    /**
     * This Retrofit instance serves both the token repository and ApiServiceProxy.
     */
    private Provider<Retrofit> provideRetrofitApiProvider;

    /**
     * App parameters used by the token, user and OAuth repositories.
     */
    private Provider<IAppParam> provideAppParamProvider;

    /**
     * No accessor exposes this repository; its only consumer is the proxy handler.
     */
    private Provider<ITokenRepository> provideTokenRepositoryProvider;

    /**
     * The network manager and the global manager below come from FakeUtilModule and are consumed
     * by the proxy handler. The global manager also goes to the company repository.
     */
    private Provider<INetworkManager> provideNetworkManagerProvider;

    private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

    /**
     * Combines the token repository, GlobalEntity, the network manager and the global manager.
     * ApiServiceProxy is then created from this handler and Retrofit.
     */
    private Provider<ProxyHandler> provideProxyHandlerProvider;

    /**
     * Central proxy that almost every repository below is built on. Its first use creates
     * Retrofit, OkHttpClient, the URL config, the token repository and the handler if they do not
     * exist yet.
     */
    private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

    /**
     * From here on, each repository provider backs one accessor of the same repository type.
     */
    private Provider<IUserRepository> provideUserRepositoryProvider;

    private Provider<IRegisterRepository> provideRegisterRepositoryProvider;

    private Provider<ITaskRepository> provideTaskRepositoryProvider;

    private Provider<IContactRepository> provideContactRepositoryProvider;

    private Provider<ICompanyRepository> provideCompanyRepositoryProvider;

    private Provider<IGroupRepository> provideGroupRepositoryProvider;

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

    private final RepositoryComponentImpl repositoryComponentImpl = this;

    /**
     * Private, so instances come only from Builder.build, which ensures all five module arguments
     * are non-null.
     */
    private RepositoryComponentImpl(RepositoryModule repositoryModuleParam,
        ApiServiceModule apiServiceModuleParam, ApiConfigModule apiConfigModuleParam,
        DataSourceModule dataSourceModuleParam, FakeUtilModule fakeUtilModuleParam) {

      // Every provider field is assigned here before the constructor returns, so an accessor call
      // cannot meet an unassigned field.
      initialize(repositoryModuleParam, apiServiceModuleParam, apiConfigModuleParam, dataSourceModuleParam, fakeUtilModuleParam);

    }

    /**
     * Assigns the providers in dependency order. Each factory's create call receives the current
     * value of the provider fields it is given, so a field must be assigned before any line that
     * passes it. For example, moving the ApiServiceProxy line above the ProxyHandler line would
     * hand that factory null instead of the handler provider. No object is constructed here;
     * DoubleCheck defers each build until its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule repositoryModuleParam,
        final ApiServiceModule apiServiceModuleParam, final ApiConfigModule apiConfigModuleParam,
        final DataSourceModule dataSourceModuleParam, final FakeUtilModule fakeUtilModuleParam) {
      // Created first because DbHelper, several data sources, the token repository, the proxy
      // handler and most repositories take it.
      this.globalEntityProvider = DoubleCheck.provider(GlobalEntity_Factory.create());
      // Every cache data source from the token one to the lang-info one takes this DbHelper
      // provider, so this line must come before them.
      this.provideDbHelperProvider = DoubleCheck.provider(DataSourceModule_ProvideDbHelperFactory.create(dataSourceModuleParam, globalEntityProvider));
      this.provideTokenDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideTokenDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      // The user, contact and group data sources also receive GlobalEntity besides DbHelper. The
      // others take DbHelper alone, except chat, which adds the resource utility.
      this.provideUserDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideUserDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, globalEntityProvider));
      this.provideRegisterDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRegisterDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.provideContactDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideContactDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, globalEntityProvider));
      this.provideCompanyDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCompanyDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.provideGroupDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideGroupDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, globalEntityProvider));
      // Assigned before the chat data source line and the DownloadRepositoryImpl line, because
      // both pass it.
      this.provideResUtilProvider = DoubleCheck.provider(FakeUtilModule_ProvideResUtilFactory.create(fakeUtilModuleParam));
      this.provideChatDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideChatDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, provideResUtilProvider));
      this.provideApplicationDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideApplicationDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.provideDownloadUploadDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.providePreviewDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePreviewDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.provideIAppDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideIAppDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.provideQiNiuDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideQiNiuDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      this.provideILangInfoDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideILangInfoDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
      // The network chain starts here: URL config, then an OkHttpClient built with it, then
      // Retrofit built with both. Reordering these three lines would pass a null provider down the
      // chain.
      this.provideAppUrlProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppUrlFactory.create(apiConfigModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiServiceModule_ProvideOkHttpClientFactory.create(apiServiceModuleParam, provideAppUrlProvider));
      this.provideRetrofitApiProvider = DoubleCheck.provider(ApiServiceModule_ProvideRetrofitApiFactory.create(apiServiceModuleParam, provideOkHttpClientProvider, provideAppUrlProvider));
      // Placed here because the token repository, its next consumer, needs it; the user and OAuth
      // repositories reuse the same instance.
      this.provideAppParamProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppParamFactory.create(apiConfigModuleParam));
      // The token repository goes through Retrofit directly, not ApiServiceProxy, because the
      // proxy is built later from a handler that itself takes this repository.
      this.provideTokenRepositoryProvider = DoubleCheck.provider(ApiServiceModule_ProvideTokenRepositoryFactory.create(apiServiceModuleParam, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));
      this.provideNetworkManagerProvider = DoubleCheck.provider(FakeUtilModule_ProvideNetworkManagerFactory.create(fakeUtilModuleParam));
      this.provideMDGlobalManagerProvider = DoubleCheck.provider(FakeUtilModule_ProvideMDGlobalManagerFactory.create(fakeUtilModuleParam));
      // The handler takes the token repository, GlobalEntity, the network manager and the global
      // manager, so all four must be assigned above.
      this.provideProxyHandlerProvider = DoubleCheck.provider(ApiServiceModule_ProvideProxyHandlerFactory.create(apiServiceModuleParam, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));
      // Every repository line that follows passes this proxy provider, except the download
      // repository, whose impl takes OkHttpClient and the resource utility instead.
      this.provideApiServiceProxyProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceProxyFactory.create(apiServiceModuleParam, provideRetrofitApiProvider, provideProxyHandlerProvider));
      // The user repository differs from most by also taking app parameters.
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
      this.provideRegisterRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegisterRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      // Unscoped factory for TaskRepositoryImpl: each get() would build a new impl, but its only
      // caller is the DoubleCheck-wrapped provider on the next line.
      this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
      // The module method adapts the impl to ITaskRepository, and DoubleCheck here makes
      // taskRepository() return one cached instance.
      this.provideTaskRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTaskRepositoryFactory.create(repositoryModuleParam, taskRepositoryImplProvider));
      this.provideContactRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContactRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      // The company repository is the only repository line that also takes the global manager.
      this.provideCompanyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCompanyRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
      this.provideGroupRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGroupRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      // DownloadRepositoryImpl is scoped on its own and again through the module provider on the
      // next line, so both wrappers hold the same single impl.
      this.downloadRepositoryImplProvider = DoubleCheck.provider(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
      this.provideDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDownloadRepositoryFactory.create(repositoryModuleParam, downloadRepositoryImplProvider));
      this.provideQiNiuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideQiNiuRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideInvitationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideInvitationRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      // Among repositories, the OAuth one takes the most inputs: the proxy, GlobalEntity, app
      // parameters and the app URL.
      this.provideOauthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOauthRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
      this.provideScheduleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScheduleRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.providePassportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePassportRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideApplicationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideApplicationRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.providePostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      // The knowledge repository also receives OkHttpClient directly, alongside the proxy.
      this.provideKnowledgeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
      // Same unscoped pattern as the task impl; this impl takes only the proxy.
      this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
      this.provideUpgradeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUpgradeRepositoryFactory.create(repositoryModuleParam, upgradeRepositoryImplProvider));
      this.provideRoleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoleRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideIAmbassadorRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideWorksheetRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWorksheetRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideDiscussionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDiscussionRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      // The workflow, APK, organize, delegation and action repositories from here down each take
      // just the proxy and GlobalEntity.
      this.providerWorkflowRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderWorkflowRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerAPKRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderAPKRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerIOrganzieRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIOrganzieRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerDelegationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderDelegationRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerIActionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIActionRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
    }

    /**
     * Accessors like this call get() on a DoubleCheck provider. The first call builds the data
     * source together with any DbHelper or GlobalEntity not yet built, and every later call
     * returns that same object.
     */
    @Override
    public ITokenDataSource tokenDataSource() {
      return provideTokenDataSourceProvider.get();
    }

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
     * Returns the IAppDataSource instance, which is separate from the IPreviewDataSource that
     * previewDataSource returns.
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
     * The first repository accessor called also builds the network chain. For example,
     * useRepository() first creates, if not yet built, the URL config, OkHttpClient, Retrofit, app
     * parameters, token repository, both managers, ProxyHandler and ApiServiceProxy; a later
     * chatRepository() then only has to build its own repository.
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
     * Returns the cached ITaskRepository; the impl behind it is constructed once, through this
     * path.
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
     * Returns one cached download repository. Creating it builds OkHttpClient (with its URL
     * config) and the resource utility, but not ApiServiceProxy.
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

    @Override
    public IKnowledgeRepository knowledgeRepository() {
      return provideKnowledgeRepositoryProvider.get();
    }

    /**
     * The UpgradeRepositoryImpl behind this repository is created on the first call only; later
     * calls reuse the cached result.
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

    @Override
    public IActionRepository actionRepository() {
      return providerIActionRepositoryProvider.get();
    }
  }

  /**
   * Holds optional module overrides; build replaces any module left unset with its no-argument
   * default.
   */
  public static final class Builder {
    /**
     * Null until set or until build fills it in. A builder reused after build keeps the filled-in
     * modules, so a second build shares those module instances but gets a new object graph.
     */
    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private ApiConfigModule apiConfigModule;

    private DataSourceModule dataSourceModule;

    private FakeUtilModule fakeUtilModule;

    /**
     * Private, so Builders are obtained only through DaggerRepositoryComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each module setter returns this, so calls can be chained, and each rejects null.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot reset a module to
      // its default; leaving the setter uncalled does that.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public Builder apiConfigModule(ApiConfigModule apiConfigModule) {
      this.apiConfigModule = Preconditions.checkNotNull(apiConfigModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder fakeUtilModule(FakeUtilModule fakeUtilModule) {
      this.fakeUtilModule = Preconditions.checkNotNull(fakeUtilModule);
      return this;
    }

    /**
     * Fills any gaps with defaults and builds the implementation; calling it with no setters is
     * equivalent to create().
     */
    public RepositoryComponent build() {
      // This default fallback means every module argument reaching RepositoryComponentImpl is
      // non-null.
      if(repositoryModule == null) {
      this.repositoryModule = new RepositoryModule();
      }
      if(apiServiceModule == null) {
      this.apiServiceModule = new ApiServiceModule();
      }
      if(apiConfigModule == null) {
      this.apiConfigModule = new ApiConfigModule();
      }
      if(dataSourceModule == null) {
      this.dataSourceModule = new DataSourceModule();
      }
      if(fakeUtilModule == null) {
      this.fakeUtilModule = new FakeUtilModule();
      }
      // Constructing the impl runs initialize, which only wires providers; no database helper,
      // HTTP client or repository exists until an accessor is called.
      return new RepositoryComponentImpl(repositoryModule, apiServiceModule, apiConfigModule, dataSourceModule, fakeUtilModule);
    }
  }
}
