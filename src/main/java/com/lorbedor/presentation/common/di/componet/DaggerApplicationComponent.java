/*
 * Wires the application's object graph: a builder collects six module objects, and the component
 * it builds turns each module factory into a provider and hands out the results through
 * ApplicationComponent's accessor methods. All but two of the providers are wrapped in
 * DoubleCheck, so each object is created lazily on the first call that needs it, and the same
 * instance is returned afterwards for the life of the component. Data flows upward in layers.
 * GlobalEntity and DbHelper feed the local data sources. The OkHttp client, Retrofit, token
 * repository and proxy handler feed ApiServiceProxy, which feeds the remote repositories, and the
 * utility managers sit on top of both. The only ordering the code needs is inside initialize,
 * where each provider must be assigned before any later factory that takes it as an argument.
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
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApplicationFactory;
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
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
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
 * Holds no state of its own and cannot be instantiated, so builder() is the only entry point; all
 * graph state lives in ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Returns a new, empty Builder on every call, so separate calls never share module settings.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before build(). Each setter stores one module and returns the same
     * Builder, so calls chain in any order, for example
     * builder().utilModule(u).applicationModule(a).build().
     */
    public static final class Builder {
        /**
         * Left null until it is set or until build() fills in a default. The same holds for the
         * other module fields here except applicationModule, which build() never defaults.
         */
        private ApiConfigModule apiConfigModule;

        private ApiServiceModule apiServiceModule;

        /**
         * Must be supplied by the caller; it is the only module that build() does not create
         * itself, and it is the source of both the Application provider and the Context provider.
         */
        private ApplicationModule applicationModule;

        private DataSourceModule dataSourceModule;

        private RepositoryModule repositoryModule;

        private UtilModule utilModule;

        /**
         * Private so that builder() is the only way to obtain one.
         */
        private Builder() {
        }

        /**
         * Rejects null at once through checkNotNull, which throws NullPointerException, instead of
         * failing later in build(). Calling this twice keeps only the last module given.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional: if this is never called, build() substitutes a new RepositoryModule().
         * Otherwise the given instance is the one every repository factory in initialize is
         * created with.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * Optional, like the other non-application modules; the given instance backs the OkHttp
         * client, Retrofit, token repository, proxy handler, API service proxy and OkHttp manager
         * providers.
         */
        public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
            this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
            return this;
        }

        /**
         * Optional; this module alone supplies IAppUrl and IAppParam, which flow into the HTTP
         * client, Retrofit, the token, user and OAuth repositories, and the socket and upgrade
         * managers.
         */
        public Builder apiConfigModule(ApiConfigModule apiConfigModule) {
            this.apiConfigModule = Preconditions.checkNotNull(apiConfigModule);
            return this;
        }

        /**
         * Optional; supplies DbHelper and every local data source, each of which is built on the
         * one cached DbHelper.
         */
        public Builder dataSourceModule(DataSourceModule dataSourceModule) {
            this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
            return this;
        }

        /**
         * Optional; supplies the presentation-side managers, the resource util, the toastor, and
         * the download and QiNiu wrappers.
         */
        public Builder utilModule(UtilModule utilModule) {
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }

        /**
         * Fills missing optional modules with fresh instances and writes them back into the
         * builder's fields. A second build() on the same builder therefore reuses those module
         * objects, but it still returns a new component with its own separate cached instances.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException when applicationModule was never set, because nothing
            // else in the graph can supply the Application or the Context.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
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
            // Arguments follow the constructor's parameter order, which differs from the builder's
            // field order; all six are non-null at this point.
            return new ApplicationComponentImpl(applicationModule, repositoryModule, apiServiceModule, apiConfigModule, dataSourceModule, utilModule);
        }
    }

    /**
     * Keeps one Provider field per binding and implements each accessor of ApplicationComponent by
     * calling get() on the matching field. The fields are written only in initialize, during
     * construction, so their wiring is fixed once build() returns.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Passed to the DbHelper, most data sources and repositories, the token repository, the
         * proxy handler and several managers. Because it is cached, all of them share one
         * GlobalEntity.
         */
        private Provider<GlobalEntity> globalEntityProvider;

        /**
         * The single DbHelper shared by every local data source.
         */
        private Provider<DbHelper> provideDbHelperProvider;

        private Provider<ITokenDataSource> provideTokenDataSourceProvider;

        private Provider<IUserDataSource> provideUserDataSourceProvider;

        private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

        private Provider<IContactDataSource> provideContactDataSourceProvider;

        private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

        private Provider<IGroupDataSource> provideGroupDataSourceProvider;

        /**
         * Resource helper built from the Application. It is also read by the chat data source, the
         * download repository implementation and most of the managers.
         */
        private Provider<IResUtil> provideResUtilProvider;

        private Provider<IChatDataSource> provideChatDataSourceProvider;

        private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

        private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

        private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

        private Provider<IAppDataSource> provideIAppDataSourceProvider;

        private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

        private Provider<ILangInfoDataSource> provideILangInfoDataSourceProvider;

        private Provider<IUserRepository> provideUserRepositoryProvider;

        private Provider<IRegisterRepository> provideRegisterRepositoryProvider;

        private Provider<ITaskRepository> provideTaskRepositoryProvider;

        private Provider<IContactRepository> provideContactRepositoryProvider;

        private Provider<ICompanyRepository> provideCompanyRepositoryProvider;

        private Provider<IGroupRepository> provideGroupRepositoryProvider;

        /**
         * Provider for the concrete TaskRepositoryImpl, kept apart from
         * provideTaskRepositoryProvider, which holds the module's interface binding built from it.
         */
        private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

        /**
         * Concrete download implementation; unlike the task and upgrade implementation providers,
         * this one is cached.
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
         * Concrete upgrade implementation, fed into provideUpgradeRepositoryProvider in the same
         * way the task implementation feeds the task repository.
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

        private Provider<IOkHttpManager> provideOkHttpManagerProvider;

        private Provider<IDownloadInteractor> provideDownloadInteractorProvider;

        private Provider<IToastor> provideToastorProvider;

        private Provider<IDownloadDialogUtil> provideDownloadDialogUtilProvider;

        private Provider<ISocketManager> provideSocketManagerProvider;

        private Provider<IAudioManager> provideAudioManagerProvider;

        private Provider<IPollingManager> providePollingManagerProvider;

        private Provider<IPushManager> providePushManagerProvider;

        private Provider<IPreferenceManager> providePreferenceManagerProvider;

        private Provider<IUpgradeManager> provideUpgradeManagerProvider;

        private Provider<IAppUtil> provideAppUtilProvider;

        private Provider<IKF5Manager> provideKF5ManagerProvider;

        private Provider<INotificationManager> provideNotificationManagerProvider;

        private Provider<ICardLoader> provideCardLoaderProvider;

        private Provider<VideoCacheServer> provideVideoCacheProvider;

        private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

        private Provider<INetworkManager> provideNetworkManagerProvider;

        private Provider<ITokenRepository> provideTokenRepositoryProvider;

        private Provider<DownloadInteractorImpl> downloadInteractorImplProvider;

        private Provider<IQiNiuUploader> provideQiNiuUploaderProvider;

        private Provider<IQiNiuUploadManager> provideQiNiuUploadManagerProvider;

        private Provider<IAppParam> provideAppParamProvider;

        /**
         * Built on the cached OkHttpClient. Besides feeding the API service proxy and the token
         * repository, it is exposed directly through retrofit().
         */
        private Provider<Retrofit> provideRetrofitApiProvider;

        /**
         * One client instance shared by Retrofit, the download and knowledge repositories and the
         * OkHttp manager.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<IAppUrl> provideAppUrlProvider;

        /**
         * The Application and the Context come from two separate module methods, so whether they
         * are the same object depends on ApplicationModule. Consumers here take one or the other;
         * for instance, the network and MD global managers take the Context.
         */
        private Provider<Application> provideApplicationProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<ProxyHandler> provideProxyHandlerProvider;

        /**
         * Most remote repository factories take this provider; it is built from Retrofit and the
         * ProxyHandler.
         */
        private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

        private Provider<DownloadDialogUtilImpl> downloadDialogUtilImplProvider;

        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Only build() calls this, with all six modules non-null. The module objects are not kept
         * in fields; they are captured only inside the factories that initialize creates.
         */
        private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
                RepositoryModule repositoryModuleParam,
                ApiServiceModule apiServiceModuleParam,
                ApiConfigModule apiConfigModuleParam,
                DataSourceModule dataSourceModuleParam,
                UtilModule utilModuleParam) {

            // All provider wiring happens here, before the component reaches the caller, so no
            // accessor can ever see an unassigned field.
            initialize(applicationModuleParam, repositoryModuleParam, apiServiceModuleParam, apiConfigModuleParam, dataSourceModuleParam, utilModuleParam);
        }

        /**
         * Assigns every provider field in dependency order without creating any application
         * object: factories only hold references, and DoubleCheck defers real construction to the
         * first get(). Moving a line above a provider it takes would hand a null reference to a
         * factory, and that binding would fail once it is first requested rather than here.
         */
        private void initialize(final ApplicationModule applicationModuleParam,
                final RepositoryModule repositoryModuleParam,
                final ApiServiceModule apiServiceModuleParam,
                final ApiConfigModule apiConfigModuleParam,
                final DataSourceModule dataSourceModuleParam,
                final UtilModule utilModuleParam) {
            // GlobalEntity's factory takes no arguments, so it depends on nothing in this graph
            // and can come first. The first get() on it creates the instance every later consumer
            // shares.
            this.globalEntityProvider = DoubleCheck.provider(GlobalEntity_Factory.create());
            // DbHelper takes GlobalEntity, so this line must follow the one above, and each data
            // source after it must follow this one.
            this.provideDbHelperProvider = DoubleCheck.provider(DataSourceModule_ProvideDbHelperFactory.create(dataSourceModuleParam, globalEntityProvider));
            this.provideTokenDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideTokenDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            // The user data source reads both the shared DbHelper and the shared GlobalEntity; the
            // contact and group data sources below take the same pair.
            this.provideUserDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideUserDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, globalEntityProvider));
            this.provideRegisterDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRegisterDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.provideContactDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideContactDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, globalEntityProvider));
            this.provideCompanyDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCompanyDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.provideGroupDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideGroupDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, globalEntityProvider));
            // The Application provider is set up here, just before its first consumer, the res
            // util on the next line.
            this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
            // ResUtil has to exist before the chat data source below, the only data source here
            // that takes it besides DbHelper.
            this.provideResUtilProvider = DoubleCheck.provider(UtilModule_ProvideResUtilFactory.create(utilModuleParam, provideApplicationProvider));
            this.provideChatDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideChatDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider, provideResUtilProvider));
            this.provideApplicationDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideApplicationDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.provideDownloadUploadDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.providePreviewDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePreviewDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.provideIAppDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideIAppDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.provideQiNiuDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideQiNiuDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            this.provideILangInfoDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideILangInfoDataSourceFactory.create(dataSourceModuleParam, provideDbHelperProvider));
            // Start of the network stack: the app URL is needed by both the OkHttp client and
            // Retrofit, so it must be assigned before them.
            this.provideAppUrlProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppUrlFactory.create(apiConfigModuleParam));
            this.provideOkHttpClientProvider = DoubleCheck.provider(ApiServiceModule_ProvideOkHttpClientFactory.create(apiServiceModuleParam, provideAppUrlProvider));
            // Retrofit takes both the cached OkHttpClient and the app URL. A first request for
            // Retrofit therefore creates the URL object and the client if they do not yet exist,
            // then Retrofit itself.
            this.provideRetrofitApiProvider = DoubleCheck.provider(ApiServiceModule_ProvideRetrofitApiFactory.create(apiServiceModuleParam, provideOkHttpClientProvider, provideAppUrlProvider));
            // Placed after Retrofit but before the token repository, the first binding in this
            // method that reads it.
            this.provideAppParamProvider = DoubleCheck.provider(ApiConfigModule_ProvideAppParamFactory.create(apiConfigModuleParam));
            // Takes Retrofit directly, not the API service proxy. The proxy is built from the
            // handler below, and that handler takes this repository, so a dependency on the proxy
            // here would form a cycle.
            this.provideTokenRepositoryProvider = DoubleCheck.provider(ApiServiceModule_ProvideTokenRepositoryFactory.create(apiServiceModuleParam, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));
            // The Context provider first appears here, ahead of the network and MD global
            // managers, which take the Context rather than the Application.
            this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
            this.provideNetworkManagerProvider = DoubleCheck.provider(UtilModule_ProvideNetworkManagerFactory.create(utilModuleParam, provideApplicationContextProvider));
            this.provideMDGlobalManagerProvider = DoubleCheck.provider(UtilModule_ProvideMDGlobalManagerFactory.create(utilModuleParam, provideApplicationContextProvider));
            // Combines the token repository, GlobalEntity, the network manager and the MD global
            // manager. All four providers are assigned above, which fixes the position of this
            // line.
            this.provideProxyHandlerProvider = DoubleCheck.provider(ApiServiceModule_ProvideProxyHandlerFactory.create(apiServiceModuleParam, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));
            // Most repository factories below take this provider, so it must be assigned before
            // the whole repository block.
            this.provideApiServiceProxyProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceProxyFactory.create(apiServiceModuleParam, provideRetrofitApiProvider, provideProxyHandlerProvider));
            this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
            this.provideRegisterRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegisterRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            // Unlike the providers around it, this factory is not wrapped in DoubleCheck, so each
            // get() on it builds a new TaskRepositoryImpl. In this component, its only reader is
            // the task repository factory on the next line, whose result is cached.
            this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
            // The interface binding is cached, so taskRepository() and the card loader receive one
            // instance even though the implementation provider beneath it is not cached.
            this.provideTaskRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTaskRepositoryFactory.create(repositoryModuleParam, taskRepositoryImplProvider));
            this.provideContactRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideContactRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideCompanyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCompanyRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
            this.provideGroupRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGroupRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            // This implementation provider is cached. It takes the shared OkHttpClient and the res
            // util, but not the API service proxy, so it does not depend on the ProxyHandler
            // chain.
            this.downloadRepositoryImplProvider = DoubleCheck.provider(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
            this.provideDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDownloadRepositoryFactory.create(repositoryModuleParam, downloadRepositoryImplProvider));
            this.provideQiNiuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideQiNiuRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideInvitationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideInvitationRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            // The OAuth repository is the only repository here that also takes the app URL, in
            // addition to the proxy, GlobalEntity and the app param. The push manager below is
            // built on it.
            this.provideOauthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOauthRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
            this.provideScheduleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScheduleRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideMessageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providePassportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePassportRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideApplicationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideApplicationRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providePostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            // Takes the shared OkHttpClient alongside the proxy and GlobalEntity, so the knowledge
            // repository and Retrofit use the same client instance.
            this.provideKnowledgeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
            // Not cached, the same arrangement as TaskRepositoryImpl: each get() makes a fresh
            // UpgradeRepositoryImpl. The wrapping binding on the next line caches the one that
            // upgradeRepository() and the upgrade manager receive.
            this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
            this.provideUpgradeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUpgradeRepositoryFactory.create(repositoryModuleParam, upgradeRepositoryImplProvider));
            this.provideRoleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoleRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideIAmbassadorRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideWorksheetRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWorksheetRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.provideDiscussionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDiscussionRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providerWorkflowRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderWorkflowRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providerAPKRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderAPKRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providerIOrganzieRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIOrganzieRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providerDelegationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderDelegationRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            this.providerIActionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderIActionRepositoryFactory.create(repositoryModuleParam, provideApiServiceProxyProvider, globalEntityProvider));
            // Shares the same OkHttpClient instance as Retrofit and the download and knowledge
            // repositories.
            this.provideOkHttpManagerProvider = DoubleCheck.provider(ApiServiceModule_ProvideOkHttpManagerFactory.create(apiServiceModuleParam, provideOkHttpClientProvider));
            // The interactor implementation sits on the cached download repository binding; the
            // UtilModule binding on the next line exposes it as IDownloadInteractor.
            this.downloadInteractorImplProvider = DoubleCheck.provider(DownloadInteractorImpl_Factory.create(provideDownloadRepositoryProvider));
            this.provideDownloadInteractorProvider = DoubleCheck.provider(UtilModule_ProvideDownloadInteractorFactory.create(utilModuleParam, downloadInteractorImplProvider));
            // Must be assigned before the download dialog util implementation and the KF5 manager,
            // which both take it.
            this.provideToastorProvider = DoubleCheck.provider(UtilModule_ProvideToastorFactory.create(utilModuleParam, provideApplicationProvider));
            // Depends on both the download interactor and the toastor, so both lines above have to
            // run first.
            this.downloadDialogUtilImplProvider = DoubleCheck.provider(DownloadDialogUtilImpl_Factory.create(provideDownloadInteractorProvider, provideToastorProvider));
            this.provideDownloadDialogUtilProvider = DoubleCheck.provider(UtilModule_ProvideDownloadDialogUtilFactory.create(utilModuleParam, downloadDialogUtilImplProvider));
            // The uploader pairs the QiNiu repository with the QiNiu data source; the upload
            // manager on the next line then adds the Application.
            this.provideQiNiuUploaderProvider = DoubleCheck.provider(UtilModule_ProvideQiNiuUploaderFactory.create(utilModuleParam, provideQiNiuRepositoryProvider, provideQiNiuDataSourceProvider));
            this.provideQiNiuUploadManagerProvider = DoubleCheck.provider(UtilModule_ProvideQiNiuUploadManagerFactory.create(utilModuleParam, provideQiNiuUploaderProvider, provideApplicationProvider));
            // Assigned before the socket, upgrade, KF5 and card loader managers, all of which take
            // it.
            this.providePreferenceManagerProvider = DoubleCheck.provider(UtilModule_ProvidePreferenceManagerFactory.create(utilModuleParam, globalEntityProvider, provideApplicationProvider));
            this.provideAudioManagerProvider = DoubleCheck.provider(UtilModule_ProvideAudioManagerFactory.create(utilModuleParam, provideApplicationProvider));
            this.providePollingManagerProvider = DoubleCheck.provider(UtilModule_ProvidePollingManagerFactory.create(utilModuleParam, provideApplicationProvider));
            // Takes more providers than any other binding here. Its first get() creates the chat
            // data source, download interactor, QiNiu upload manager, network manager, API service
            // proxy, preference manager, res util, app param and app URL if they are not yet made.
            // A first socketManager() or notificationManager() call can therefore build most of
            // the network stack.
            this.provideSocketManagerProvider = DoubleCheck.provider(UtilModule_ProvideSocketManagerFactory.create(utilModuleParam, provideApplicationProvider, provideChatDataSourceProvider, globalEntityProvider, provideDownloadInteractorProvider, provideQiNiuUploadManagerProvider, provideNetworkManagerProvider, provideApiServiceProxyProvider, providePreferenceManagerProvider, provideResUtilProvider, provideAppParamProvider, provideAppUrlProvider));
            // Takes the OAuth repository, so a first pushManager() call also brings up the API
            // service proxy chain behind it.
            this.providePushManagerProvider = DoubleCheck.provider(UtilModule_ProvidePushManagerFactory.create(utilModuleParam, globalEntityProvider, provideOauthRepositoryProvider, provideApplicationProvider, provideNetworkManagerProvider, provideResUtilProvider));
            // Combines the upgrade repository, the download dialog util and the download
            // interactor. Because the dialog util was built on the same cached interactor, this
            // manager and the dialog share one interactor instance.
            this.provideUpgradeManagerProvider = DoubleCheck.provider(UtilModule_ProvideUpgradeManagerFactory.create(utilModuleParam, provideResUtilProvider, providePreferenceManagerProvider, provideDownloadDialogUtilProvider, provideDownloadInteractorProvider, provideApplicationProvider, provideUpgradeRepositoryProvider, provideAppParamProvider));
            this.provideAppUtilProvider = DoubleCheck.provider(UtilModule_ProvideAppUtilFactory.create(utilModuleParam, provideApplicationProvider));
            // Takes the push manager, so it must come after it, and a first kF5Manager() call can
            // also create the OAuth repository and the proxy chain.
            this.provideKF5ManagerProvider = DoubleCheck.provider(UtilModule_ProvideKF5ManagerFactory.create(utilModuleParam, provideApplicationProvider, globalEntityProvider, provideResUtilProvider, providePushManagerProvider, providePreferenceManagerProvider, provideToastorProvider));
            // Takes the socket manager and the chat data source, so it must follow the socket
            // manager line. It uses the Context provider, not the Application one.
            this.provideNotificationManagerProvider = DoubleCheck.provider(UtilModule_ProvideNotificationManagerFactory.create(utilModuleParam, provideApplicationContextProvider, provideResUtilProvider, provideSocketManagerProvider, provideChatDataSourceProvider));
            // Reads four repositories (task, post, schedule and worksheet) plus the preference
            // manager and the res util. Its first get() creates any of those not already made.
            this.provideCardLoaderProvider = DoubleCheck.provider(UtilModule_ProvideCardLoaderFactory.create(utilModuleParam, providePreferenceManagerProvider, provideTaskRepositoryProvider, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideWorksheetRepositoryProvider, provideResUtilProvider));
            // Depends on the Application alone, so any position after the Application provider
            // would do. The server object is created only when videoCache() is first called.
            this.provideVideoCacheProvider = DoubleCheck.provider(UtilModule_ProvideVideoCacheFactory.create(utilModuleParam, provideApplicationProvider));
        }

        /**
         * Each accessor below just calls get() on its cached provider: the first call builds the
         * object and whatever it needs, and later calls return that same instance. For this one, a
         * first call creates GlobalEntity, then DbHelper, then the token data source.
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
            // Same instance that the socket and notification managers were given.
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
         * source returned by previewDataSource().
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
         * useRepository is the name ApplicationComponent declares for the user repository. A first
         * call here pulls in the API service proxy and, through it, Retrofit, the OkHttp client
         * and the ProxyHandler with the token repository.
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
         * Returns the interface binding whose implementation was built from the shared
         * OkHttpClient and res util; the download interactor is built on this same instance.
         */
        @Override
        public IDownloadRepository downloadRepository() {
            return provideDownloadRepositoryProvider.get();
        }

        @Override
        public IQiNiuRepository qiNiuRepository() {
            // Same instance that the QiNiu uploader received.
            return provideQiNiuRepositoryProvider.get();
        }

        @Override
        public IInvitationRepository invitationRepository() {
            return provideInvitationRepositoryProvider.get();
        }

        @Override
        public IOauthRepository oauthRepository() {
            // Same instance the push manager holds, so OAuth calls made through the push manager
            // and through this accessor go to one object.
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

        @Override
        public IUpgradeRepository upgradeRepository() {
            // Same instance that the upgrade manager receives, since both read the cached
            // provider.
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

        @Override
        public IOkHttpManager okHttpManager() {
            return provideOkHttpManagerProvider.get();
        }

        /**
         * Shared with the download dialog util, the socket manager and the upgrade manager.
         */
        @Override
        public IDownloadInteractor downloadInteractor() {
            return provideDownloadInteractorProvider.get();
        }

        @Override
        public IDownloadDialogUtil downloadDialogUtil() {
            return provideDownloadDialogUtilProvider.get();
        }

        @Override
        public ISocketManager socketManager() {
            // Same instance the notification manager was built with; whichever of the two is
            // called first creates it.
            return provideSocketManagerProvider.get();
        }

        @Override
        public IToastor toastor() {
            return provideToastorProvider.get();
        }

        @Override
        public IQiNiuUploadManager qiNiuUploadManage() {
            return provideQiNiuUploadManagerProvider.get();
        }

        @Override
        public IAudioManager audioManager() {
            return provideAudioManagerProvider.get();
        }

        /**
         * Shared instance, also used by the chat data source, the download repository and many of
         * the managers.
         */
        @Override
        public IResUtil res() {
            return provideResUtilProvider.get();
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
        public IPreferenceManager preferenceManager() {
            // One preference manager shared with the socket, upgrade, KF5 and card loader
            // managers.
            return providePreferenceManagerProvider.get();
        }

        @Override
        public IUpgradeManager upgradeManager() {
            return provideUpgradeManagerProvider.get();
        }

        @Override
        public IAppUtil app() {
            // Built from the Application alone, with no other dependency in this graph.
            return provideAppUtilProvider.get();
        }

        @Override
        public IMDGlobalManager globalManager() {
            // The same MD global manager instance that the ProxyHandler and the company repository
            // were built with.
            return provideMDGlobalManagerProvider.get();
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
            // Served from a cached provider, so repeated calls return one server object.
            return provideVideoCacheProvider.get();
        }

        @Override
        public Context context() {
            // Served from the Context provider, which is separate from the Application provider
            // that most managers use.
            return provideApplicationContextProvider.get();
        }

        @Override
        public GlobalEntity globalEntity() {
            // The same object that every data source, repository and manager in this component was
            // given.
            return globalEntityProvider.get();
        }

        @Override
        public IAppParam appParam() {
            // The same instance that was handed to the token, user and OAuth repositories and to
            // the socket and upgrade managers.
            return provideAppParamProvider.get();
        }

        @Override
        public Retrofit retrofit() {
            // Returns the plain Retrofit instance, not the API service proxy built on top of it.
            return provideRetrofitApiProvider.get();
        }

        /**
         * The body is empty: the call sets nothing on the activity and touches no provider. The
         * same holds for each inject overload below.
         */
        @Override
        public void inject(BaseActivity2V2 activity) {
        }

        @Override
        public void inject(BaseActivity3V2 activity) {
        }

        @Override
        public void inject(BaseActivityNoShadowV2 activity) {
        }

        @Override
        public void inject(BaseActivityV2 activity) {
        }

        @Override
        public void inject(BaseEditImageActivityV2 activity) {
        }

        /**
         * The fragment variant, empty like the activity overloads, so injecting a fragment leaves
         * it unchanged.
         */
        @Override
        public void inject(BaseFragmentNoShdow fragment) {
        }
    }
}
