/*
 * Builds and holds, with Dagger, the object graph for the app's data and utility layers. A Builder
 * collects six modules and creates a default instance for any that was not set, then hands them to
 * UtilComponentImpl. Its constructor runs initialize once. That method wires each binding as a
 * Provider that refers to the providers of its dependencies, and wraps all but two of them in
 * DoubleCheck, so each object is built lazily on first request and then reused for the life of
 * that component instance. Shared roots such as GlobalEntity, DbHelper, the Application and the
 * ApiServiceProxy are passed into many later providers, so the repositories, data sources and
 * managers handed out share those instances. The public accessors only call get() on the matching
 * provider.
 */
package com.lorbedor.presentation.common.di.componet;

import android.app.Application;
import android.content.Context;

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
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpManagerFactory;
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
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule_ProvideApplicationFactory;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule_ProvideContextFactory;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAppUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAudioManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideCardLoaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadDialogUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadInteractorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideKF5ManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideMDGlobalManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNetworkManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNotificationManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePollingManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePreferenceManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePushManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploadManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideResUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideSocketManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideToastorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideUpgradeManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideVideoCacheFactory;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl_Factory;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point: callers get a UtilComponent through builder() or create(). The private constructor
 * means this outer class itself is never instantiated.
 */
public final class DaggerUtilComponent {
  private DaggerUtilComponent() {
  }

  /**
   * Returns a fresh Builder with no modules set; build() replaces any module left unset with a
   * default-constructed one.
   */
  public static DaggerUtilComponent.Builder builder() {
    return new DaggerUtilComponent.Builder();
  }

  /**
   * Shortcut for builder().build() with all six modules default-constructed. Each call yields a
   * separate component with its own cached instances. Two calls therefore give, for example, two
   * distinct DbHelper and two distinct GlobalEntity objects rather than shared ones.
   */
  public static UtilComponent create() {
    return new DaggerUtilComponent.Builder().build();
  }

  /**
   * Holds one Provider field per binding and answers every UtilComponent accessor from them. The
   * fields are assigned once, in initialize, and never reassigned afterwards, so the graph is
   * fixed for the life of this instance.
   */
  private static final class UtilComponentImpl implements UtilComponent {
    private final DaggerUtilComponent.UtilComponentImpl utilComponentImpl = this;

    /**
     * Provider fields for repositories, data sources and managers. Most wrap their factory in
     * DoubleCheck, so get() builds at most one instance per component and returns that same object
     * on every later call.
     */
    private Provider<IActionRepository> providerIActionRepositoryProvider;

    private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;

    private Provider<IAPKRepository> providerAPKRepositoryProvider;

    private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

    private Provider<IApplicationRepository> provideApplicationRepositoryProvider;

    private Provider<IAppDataSource> provideIAppDataSourceProvider;

    /**
     * Supplies IAppParam. No accessor exposes it, but it feeds the token, user and OAuth
     * repositories and the socket and upgrade managers.
     */
    private Provider<IAppParam> provideAppParamProvider;

    /**
     * Supplies IAppUrl. It is used by the OkHttpClient and Retrofit providers and passed on to the
     * OAuth repository and the socket manager, with no accessor of its own.
     */
    private Provider<IAppUrl> provideAppUrlProvider;

    private Provider<IAppUtil> provideAppUtilProvider;

    private Provider<IAudioManager> provideAudioManagerProvider;

    /**
     * The Application from FakeApplicationModule, not exposed directly. Res util, toastor,
     * preferences, QiNiu upload, socket, audio, polling, push, upgrade, app util, KF5 and video
     * cache providers all take it.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Context from FakeApplicationModule, kept as a provider separate from the Application one. It
     * feeds the network manager, the MD global manager and the notification manager.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Network manager built from Context. It has no accessor but is injected into the proxy
     * handler, the socket manager and the push manager.
     */
    private Provider<INetworkManager> provideNetworkManagerProvider;

    /**
     * MD global manager built from Context. It is shared by the proxy handler and the company
     * repository and is returned by globalManager().
     */
    private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

    /**
     * Proxy handler combining the token repository, GlobalEntity, network manager and MD global
     * manager; it is the second input of the ApiServiceProxy.
     */
    private Provider<ProxyHandler> provideProxyHandlerProvider;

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

    private Provider<IPostRepository> providePostRepositoryProvider;

    private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;

    private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;

    private Provider<IRoleRepository> provideRoleRepositoryProvider;

    private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;

    private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;

    private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;

    private Provider<IOrganzieRepository> providerIOrganzieRepositoryProvider;

    private Provider<IDelegationRepository> providerDelegationRepositoryProvider;

    /**
     * GlobalEntity for this component. Its factory takes no providers, which makes it the root of
     * the graph. It is assigned first in initialize, before the many providers that capture it.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadInteractor> provideDownloadInteractorProvider;

    private Provider<IToastor> provideToastorProvider;

    private Provider<IDownloadDialogUtil> provideDownloadDialogUtilProvider;

    private Provider<IResUtil> provideResUtilProvider;

    private Provider<IQiNiuUploadManager> provideQiNiuUploadManagerProvider;

    private Provider<IPreferenceManager> providePreferenceManagerProvider;

    private Provider<ISocketManager> provideSocketManagerProvider;

    private Provider<IPollingManager> providePollingManagerProvider;

    private Provider<IPushManager> providePushManagerProvider;

    private Provider<IUpgradeManager> provideUpgradeManagerProvider;

    private Provider<IKF5Manager> provideKF5ManagerProvider;

    private Provider<INotificationManager> provideNotificationManagerProvider;

    private Provider<ICardLoader> provideCardLoaderProvider;

    private Provider<VideoCacheServer> provideVideoCacheProvider;

    /**
     * Receives the six modules already resolved by Builder.build, so none of them is null here.
     * They are not stored in fields of this class; only the factories created in initialize
     * receive them.
     */
    private UtilComponentImpl(RepositoryModule repositoryModule, ApiServiceModule apiServiceModule,
        ApiConfigModule apiConfigModule, DataSourceModule dataSourceModule, UtilModule utilModule,
        FakeApplicationModule fakeApplicationModule) {

      // initialize has to run inside the constructor: every accessor dereferences a provider
      // field, and those fields are null until this call fills them.
      initialize(repositoryModule, apiServiceModule, apiConfigModule, dataSourceModule, utilModule, fakeApplicationModule);
    }

    /**
     * DbHelper shared by every data source provider created in initialize; it is built from
     * GlobalEntity.
     */
    private Provider<DbHelper> provideDbHelperProvider;

    private Provider<ITokenDataSource> provideTokenDataSourceProvider;

    private Provider<IUserDataSource> provideUserDataSourceProvider;

    private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

    private Provider<IContactDataSource> provideContactDataSourceProvider;

    private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

    private Provider<IGroupDataSource> provideGroupDataSourceProvider;

    private Provider<IChatDataSource> provideChatDataSourceProvider;

    private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

    private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

    private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

    private Provider<ILangInfoDataSource> provideILangInfoDataSourceProvider;

    /**
     * OkHttpClient configured from IAppUrl. Retrofit, the download and knowledge repositories and
     * the OkHttp manager all receive this one cached client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Retrofit built from the shared OkHttpClient and IAppUrl; it is consumed by the token
     * repository and by ApiServiceProxy.
     */
    private Provider<Retrofit> provideRetrofitApiProvider;

    /**
     * The token repository takes Retrofit, not ApiServiceProxy. ApiServiceProxy depends on the
     * token repository through the proxy handler, so giving it the proxy would create a dependency
     * cycle.
     */
    private Provider<ITokenRepository> provideTokenRepositoryProvider;

    /**
     * The ApiServiceProxy handed to nearly every repository; it is built from Retrofit and the
     * proxy handler.
     */
    private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

    private Provider<IOkHttpManager> provideOkHttpManagerProvider;

    /**
     * Concrete download interactor, held separately from the IDownloadInteractor binding. Both are
     * DoubleCheck-wrapped, so the interface binding receives one cached implementation instance.
     */
    private Provider<DownloadInteractorImpl> downloadInteractorImplProvider;

    private Provider<DownloadDialogUtilImpl> downloadDialogUtilImplProvider;

    private Provider<IQiNiuUploader> provideQiNiuUploaderProvider;

    /**
     * Upgrade repository implementation provider, assigned without DoubleCheck, so each get() on
     * it builds a new UpgradeRepositoryImpl. Reuse of the upgrade repository comes from the
     * DoubleCheck on provideUpgradeRepositoryProvider instead.
     */
    private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;

    /**
     * Task repository implementation provider. Like the upgrade one it is not DoubleCheck-wrapped;
     * caching of ITaskRepository relies on the wrapper around provideTaskRepositoryProvider.
     */
    private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

    /**
     * Download repository implementation, wrapped in DoubleCheck unlike the task and upgrade
     * implementations; it backs the IDownloadRepository binding.
     */
    private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

    /**
     * Assigns every provider field in dependency order. Each factory is handed the provider
     * objects of its dependencies at the moment it is created, so a dependency's field must
     * already be set, or the factory would capture null. No object is constructed here;
     * DoubleCheck defers creation until the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule repositoryModule,
        final ApiServiceModule apiServiceModule, final ApiConfigModule apiConfigModule,
        final DataSourceModule dataSourceModule, final UtilModule utilModule,
        final FakeApplicationModule fakeApplicationModule) {
      // Root binding goes first: DbHelper, several data sources, the token repository, the proxy
      // handler and most repositories capture this provider.
      this.globalEntityProvider = DoubleCheck.provider(GlobalEntity_Factory.create());
      // DbHelper depends on GlobalEntity. Every data source assignment that follows captures this
      // provider, so it has to precede them.
      this.provideDbHelperProvider = DoubleCheck.provider(DataSourceModule_ProvideDbHelperFactory.create(dataSourceModule, globalEntityProvider));
      this.provideTokenDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideTokenDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      // The user, contact and group data sources take GlobalEntity as well as DbHelper; the token,
      // register and company ones take only DbHelper.
      this.provideUserDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideUserDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));
      this.provideRegisterDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRegisterDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideContactDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideContactDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));
      this.provideCompanyDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCompanyDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideGroupDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideGroupDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));
      // The Application is set up here, ahead of the res util, because the chat data source needs
      // the res util and the res util needs the Application.
      this.provideApplicationProvider = DoubleCheck.provider(FakeApplicationModule_ProvideApplicationFactory.create(fakeApplicationModule));
      this.provideResUtilProvider = DoubleCheck.provider(UtilModule_ProvideResUtilFactory.create(utilModule, provideApplicationProvider));
      // The chat data source is the one cache source that also takes the res util, which is why it
      // comes after the res util assignment.
      this.provideChatDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideChatDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
      this.provideApplicationDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideApplicationDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideDownloadUploadDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.providePreviewDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePreviewDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideIAppDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideIAppDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideQiNiuDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideQiNiuDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      this.provideILangInfoDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideILangInfoDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));
      // Network chain: app URL, then OkHttpClient, then Retrofit, then app params and the token
      // repository, each capturing providers assigned before it.
      this.provideAppUrlProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppUrlFactory.create(apiConfigModule));
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiServiceModule_ProvideOkHttpClientFactory.create(apiServiceModule, provideAppUrlProvider));
      this.provideRetrofitApiProvider = DoubleCheck.provider(ApiServiceModule_ProvideRetrofitApiFactory.create(apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));
      this.provideAppParamProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppParamFactory.create(apiConfigModule));
      // The first get() on the token repository also builds Retrofit, the OkHttpClient, the app
      // URL, GlobalEntity and the app params, if they do not exist yet.
      this.provideTokenRepositoryProvider = DoubleCheck.provider(ApiServiceModule_ProvideTokenRepositoryFactory.create(apiServiceModule, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));
      // Context and the two managers built from it must exist before the proxy handler, which
      // takes both managers.
      this.provideContextProvider = DoubleCheck.provider(FakeApplicationModule_ProvideContextFactory.create(fakeApplicationModule));
      this.provideNetworkManagerProvider = DoubleCheck.provider(UtilModule_ProvideNetworkManagerFactory.create(utilModule, provideContextProvider));
      this.provideMDGlobalManagerProvider = DoubleCheck.provider(UtilModule_ProvideMDGlobalManagerFactory.create(utilModule, provideContextProvider));
      this.provideProxyHandlerProvider = DoubleCheck.provider(ApiServiceModule_ProvideProxyHandlerFactory.create(apiServiceModule, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));
      // ApiServiceProxy is assigned here, ahead of all repositories that take it. Moving any of
      // those above this assignment would hand them a null provider.
      this.provideApiServiceProxyProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceProxyFactory.create(apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
      this.provideRegisterRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegisterRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The implementation factory is used without DoubleCheck. Reuse of the task repository comes
      // from the DoubleCheck around the module binding that receives it on the next line.
      this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
      this.provideTaskRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTaskRepositoryFactory.create(repositoryModule, taskRepositoryImplProvider));
      this.provideContactRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContactRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The company repository is the one repository here that also takes the MD global manager.
      this.provideCompanyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCompanyRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
      this.provideGroupRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGroupRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The download repository bypasses ApiServiceProxy and takes the shared OkHttpClient and res
      // util directly.
      this.downloadRepositoryImplProvider = DoubleCheck.provider(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
      this.provideDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDownloadRepositoryFactory.create(repositoryModule, downloadRepositoryImplProvider));
      this.provideQiNiuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideQiNiuRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideInvitationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideInvitationRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The OAuth repository also receives app params and the app URL; the push manager later
      // takes this provider.
      this.provideOauthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOauthRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
      this.provideScheduleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScheduleRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providePassportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePassportRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideApplicationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideApplicationRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providePostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The knowledge repository takes both the ApiServiceProxy and the raw OkHttpClient.
      this.provideKnowledgeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
      // The upgrade implementation gets only ApiServiceProxy, without GlobalEntity, and like the
      // task one is not DoubleCheck-wrapped itself.
      this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
      this.provideUpgradeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUpgradeRepositoryFactory.create(repositoryModule, upgradeRepositoryImplProvider));
      this.provideRoleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoleRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideIAmbassadorRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideWorksheetRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWorksheetRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.provideDiscussionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDiscussionRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerWorkflowRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderWorkflowRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerAPKRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderAPKRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerIOrganzieRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIOrganzieRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerDelegationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderDelegationRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      this.providerIActionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIActionRepositoryFactory.create(repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
      // The OkHttp manager wraps the same cached OkHttpClient used by Retrofit and the download
      // repository.
      this.provideOkHttpManagerProvider = DoubleCheck.provider(ApiServiceModule_ProvideOkHttpManagerFactory.create(apiServiceModule, provideOkHttpClientProvider));
      // Download flow: repository binding, then interactor impl, then IDownloadInteractor. The
      // dialog util needs the interactor and the toastor, so both are assigned before it.
      this.downloadInteractorImplProvider = DoubleCheck.provider(DownloadInteractorImpl_Factory.create(provideDownloadRepositoryProvider));
      this.provideDownloadInteractorProvider = DoubleCheck.provider(UtilModule_ProvideDownloadInteractorFactory.create(utilModule, downloadInteractorImplProvider));
      this.provideToastorProvider = DoubleCheck.provider(UtilModule_ProvideToastorFactory.create(utilModule, provideApplicationProvider));
      this.downloadDialogUtilImplProvider = DoubleCheck.provider(DownloadDialogUtilImpl_Factory.create(provideDownloadInteractorProvider, provideToastorProvider));
      this.provideDownloadDialogUtilProvider = DoubleCheck.provider(UtilModule_ProvideDownloadDialogUtilFactory.create(utilModule, downloadDialogUtilImplProvider));
      // The QiNiu uploader combines the QiNiu repository and the QiNiu data source; the upload
      // manager adds the Application on top of it.
      this.provideQiNiuUploaderProvider = DoubleCheck.provider(UtilModule_ProvideQiNiuUploaderFactory.create(utilModule, provideQiNiuRepositoryProvider, provideQiNiuDataSourceProvider));
      this.provideQiNiuUploadManagerProvider = DoubleCheck.provider(UtilModule_ProvideQiNiuUploadManagerFactory.create(utilModule, provideQiNiuUploaderProvider, provideApplicationProvider));
      this.providePreferenceManagerProvider = DoubleCheck.provider(UtilModule_ProvidePreferenceManagerFactory.create(utilModule, globalEntityProvider, provideApplicationProvider));
      // The socket manager has the widest fan-in here, eleven providers. It therefore sits after
      // the chat data source, download interactor, QiNiu upload manager and preference manager,
      // all of which it captures.
      this.provideSocketManagerProvider = DoubleCheck.provider(UtilModule_ProvideSocketManagerFactory.create(utilModule, provideApplicationProvider, provideChatDataSourceProvider, globalEntityProvider, provideDownloadInteractorProvider, provideQiNiuUploadManagerProvider, provideNetworkManagerProvider, provideApiServiceProxyProvider, providePreferenceManagerProvider, provideResUtilProvider, provideAppParamProvider, provideAppUrlProvider));
      this.provideAudioManagerProvider = DoubleCheck.provider(UtilModule_ProvideAudioManagerFactory.create(utilModule, provideApplicationProvider));
      this.providePollingManagerProvider = DoubleCheck.provider(UtilModule_ProvidePollingManagerFactory.create(utilModule, provideApplicationProvider));
      // The push manager needs the OAuth repository, so it follows it; the KF5 manager further
      // down in turn takes this provider.
      this.providePushManagerProvider = DoubleCheck.provider(UtilModule_ProvidePushManagerFactory.create(utilModule, globalEntityProvider, provideOauthRepositoryProvider, provideApplicationProvider, provideNetworkManagerProvider, provideResUtilProvider));
      // The upgrade manager ties the upgrade repository to the download dialog util and the
      // interactor, together with preferences, resources, app params and the Application.
      this.provideUpgradeManagerProvider = DoubleCheck.provider(UtilModule_ProvideUpgradeManagerFactory.create(utilModule, provideResUtilProvider, providePreferenceManagerProvider, provideDownloadDialogUtilProvider, provideDownloadInteractorProvider, provideApplicationProvider, provideUpgradeRepositoryProvider, provideAppParamProvider));
      this.provideAppUtilProvider = DoubleCheck.provider(UtilModule_ProvideAppUtilFactory.create(utilModule, provideApplicationProvider));
      this.provideKF5ManagerProvider = DoubleCheck.provider(UtilModule_ProvideKF5ManagerFactory.create(utilModule, provideApplicationProvider, globalEntityProvider, provideResUtilProvider, providePushManagerProvider, providePreferenceManagerProvider, provideToastorProvider));
      // The notification manager is built from Context, not Application, and depends on the socket
      // manager. The first notificationManager() call therefore also builds the whole socket
      // manager graph if it does not exist yet.
      this.provideNotificationManagerProvider = DoubleCheck.provider(UtilModule_ProvideNotificationManagerFactory.create(utilModule, provideContextProvider, provideResUtilProvider, provideSocketManagerProvider, provideChatDataSourceProvider));
      // The card loader pulls from four repositories (task, post, schedule and worksheet), plus
      // preferences and resources.
      this.provideCardLoaderProvider = DoubleCheck.provider(UtilModule_ProvideCardLoaderFactory.create(utilModule, providePreferenceManagerProvider, provideTaskRepositoryProvider, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideWorksheetRepositoryProvider, provideResUtilProvider));
      // The video cache depends only on the Application. As the last assignment, it leaves every
      // provider field set before the constructor returns.
      this.provideVideoCacheProvider = DoubleCheck.provider(UtilModule_ProvideVideoCacheFactory.create(utilModule, provideApplicationProvider));
    }

    /**
     * Each accessor returns the provider's cached instance. The first call builds it and any
     * dependencies not yet built; later calls on this component return the same object.
     */
    @Override
    public IActionRepository actionRepository() {
      return providerIActionRepositoryProvider.get();
    }

    @Override
    public IAmbassadorRepository ambassadorRepository() {
      return provideIAmbassadorRepositoryProvider.get();
    }

    @Override
    public IAPKRepository apkRepository() {
      return providerAPKRepositoryProvider.get();
    }

    @Override
    public IApplicationDataSource applicationDataSource() {
      return provideApplicationDataSourceProvider.get();
    }

    @Override
    public IApplicationRepository applicationRepository() {
      return provideApplicationRepositoryProvider.get();
    }

    /**
     * Backed by the IAppDataSource provider, which is distinct from the IApplicationDataSource
     * provider behind applicationDataSource().
     */
    @Override
    public IAppDataSource previewAppDataSource() {
      return provideIAppDataSourceProvider.get();
    }

    @Override
    public IAudioManager audioManager() {
      return provideAudioManagerProvider.get();
    }

    @Override
    public IMDGlobalManager globalManager() {
      return provideMDGlobalManagerProvider.get();
    }

    /**
     * Returns the token data source built on DbHelper. This is distinct from the token repository,
     * which has no accessor here.
     */
    @Override
    public ITokenDataSource tokenDataSource() {
      return provideTokenDataSourceProvider.get();
    }

    @Override
    public ILangInfoDataSource langinfoDataSource() {
      return provideILangInfoDataSourceProvider.get();
    }

    @Override
    public IUserDataSource userDataSource() {
      return provideUserDataSourceProvider.get();
    }

    /**
     * Returns the IUserRepository built on ApiServiceProxy, GlobalEntity and app params.
     */
    @Override
    public IUserRepository useRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public IRegisterRepository registerRepository() {
      return provideRegisterRepositoryProvider.get();
    }

    @Override
    public IRegisterDataSource registerDataSource() {
      return provideRegisterDataSourceProvider.get();
    }

    /**
     * Returns the module-provided ITaskRepository; the TaskRepositoryImpl provider itself is not
     * exposed.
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
    public IContactDataSource contactDataSource() {
      return provideContactDataSourceProvider.get();
    }

    @Override
    public ICompanyDataSource companyDataSource() {
      return provideCompanyDataSourceProvider.get();
    }

    @Override
    public ICompanyRepository companyRepository() {
      return provideCompanyRepositoryProvider.get();
    }

    @Override
    public IGroupDataSource groupDataSource() {
      return provideGroupDataSourceProvider.get();
    }

    @Override
    public IGroupRepository groupRepository() {
      return provideGroupRepositoryProvider.get();
    }

    @Override
    public IDownloadUploadDataSource downloadUploadDataSource() {
      return provideDownloadUploadDataSourceProvider.get();
    }

    /**
     * Returns the same IDownloadRepository instance that the download interactor was built with.
     */
    @Override
    public IDownloadRepository downloadRepository() {
      return provideDownloadRepositoryProvider.get();
    }

    @Override
    public IPreviewDataSource previewDataSource() {
      return providePreviewDataSourceProvider.get();
    }

    @Override
    public IQiNiuDataSource qiNiuDataSource() {
      return provideQiNiuDataSourceProvider.get();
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
    public IChatDataSource chatDataSource() {
      return provideChatDataSourceProvider.get();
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
    public IPostRepository postRepository() {
      return providePostRepositoryProvider.get();
    }

    @Override
    public IKnowledgeRepository knowledgeRepository() {
      return provideKnowledgeRepositoryProvider.get();
    }

    @Override
    public IUpgradeRepository upgradeRepository() {
      return provideUpgradeRepositoryProvider.get();
    }

    @Override
    public IRoleRepository roleRepository() {
      return provideRoleRepositoryProvider.get();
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
    public IOrganzieRepository organizedRepository() {
      return providerIOrganzieRepositoryProvider.get();
    }

    @Override
    public IDelegationRepository delegationRepository() {
      return providerDelegationRepositoryProvider.get();
    }

    @Override
    public IOkHttpManager okHttpManager() {
      return provideOkHttpManagerProvider.get();
    }

    /**
     * Returns the same interactor instance that the download dialog util, socket manager and
     * upgrade manager receive.
     */
    @Override
    public IDownloadInteractor downloadInteractor() {
      return provideDownloadInteractorProvider.get();
    }

    @Override
    public IToastor toastor() {
      return provideToastorProvider.get();
    }

    @Override
    public IDownloadDialogUtil downloadDialogUtil() {
      return provideDownloadDialogUtilProvider.get();
    }

    /**
     * Res util built from the Application. The same instance is shared with the chat data source,
     * the download repository and many managers.
     */
    @Override
    public IResUtil res() {
      return provideResUtilProvider.get();
    }

    @Override
    public IQiNiuUploadManager qiNiuUploadManage() {
      return provideQiNiuUploadManagerProvider.get();
    }

    @Override
    public IPreferenceManager preferenceManager() {
      return providePreferenceManagerProvider.get();
    }

    @Override
    public ISocketManager socketManager() {
      // The first call constructs the socket manager together with any of its eleven dependencies
      // not yet built, including ApiServiceProxy and its network chain.
      return provideSocketManagerProvider.get();
    }

    @Override
    public IPollingManager pollingManager() {
      return providePollingManagerProvider.get();
    }

    @Override
    public IPushManager pushManager() {
      return providePushManagerProvider.get();
    }

    @Override
    public IUpgradeManager upgradeManager() {
      return provideUpgradeManagerProvider.get();
    }

    @Override
    public IAppUtil app() {
      return provideAppUtilProvider.get();
    }

    @Override
    public IKF5Manager kF5Manager() {
      return provideKF5ManagerProvider.get();
    }

    @Override
    public INotificationManager notificationManager() {
      return provideNotificationManagerProvider.get();
    }

    @Override
    public ICardLoader cardLoader() {
      return provideCardLoaderProvider.get();
    }

    @Override
    public VideoCacheServer videoCache() {
      // Video cache server built from the Application; as with the other accessors, one instance
      // per component.
      return provideVideoCacheProvider.get();
    }
  }

  /**
   * Collects optional module instances. Setters reject null at once via
   * Preconditions.checkNotNull, which throws NullPointerException, and build() substitutes a
   * default for each module left unset.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private ApiConfigModule apiConfigModule;

    private DataSourceModule dataSourceModule;

    private UtilModule utilModule;

    private FakeApplicationModule fakeApplicationModule;

    /**
     * Private, so callers go through DaggerUtilComponent.builder().
     */
    private Builder() {
    }

    /**
     * Setters return this for chaining. Calling one twice keeps the later module.
     */
    public DaggerUtilComponent.Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public DaggerUtilComponent.Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public DaggerUtilComponent.Builder apiConfigModule(ApiConfigModule apiConfigModule) {
      this.apiConfigModule = Preconditions.checkNotNull(apiConfigModule);
      return this;
    }

    public DaggerUtilComponent.Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public DaggerUtilComponent.Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    /**
     * Lets callers supply their own FakeApplicationModule, the source of the Application and
     * Context used throughout the graph.
     */
    public DaggerUtilComponent.Builder fakeApplicationModule(
        FakeApplicationModule fakeApplicationModule) {
      this.fakeApplicationModule = Preconditions.checkNotNull(fakeApplicationModule);
      return this;
    }

    /**
     * Fills gaps with no-argument module instances and creates the component. The chosen modules
     * stay in the builder, so a second build() reuses the same module objects but produces a new
     * component with separate providers and therefore separate cached instances.
     */
    public UtilComponent build() {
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
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (fakeApplicationModule == null) {
        this.fakeApplicationModule = new FakeApplicationModule();
      }
      // Modules are passed in the constructor's fixed order: repository, API service, API config,
      // data source, util and application.
      return new DaggerUtilComponent.UtilComponentImpl(repositoryModule, apiServiceModule, apiConfigModule, dataSourceModule, utilModule, fakeApplicationModule);
    }
  }
}
