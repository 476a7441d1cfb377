/*
 * Supplies an ISocketManager, the most heavily wired of these factories, by resolving eleven
 * dependencies and passing them to UtilModule.provideSocketManager. The constructor and create()
 * only store the twelve arguments, the module plus eleven providers. All resolution is deferred to
 * get(), which fetches each dependency in declaration order and then calls the module once.
 * Several inputs match types made by sibling factories, such as IQiNiuUploadManager,
 * IPreferenceManager and IResUtil, so one get() can fan out into building those as well.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideSocketManagerFactory implements Factory<ISocketManager> {
  /**
   * Module instance kept for every get(); the other eleven fields are providers, none of them
   * resolved at construction.
   */
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Provider of the upload manager type that UtilModule_ProvideQiNiuUploadManagerFactory produces;
   * resolving it may also build an IQiNiuUploader, depending on the graph's wiring.
   */
  private final Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IAppParam> appParamProvider;

  private final Provider<IAppUrl> appUrlProvider;

  /**
   * Each of the eleven providers has a distinct type, so a misordered argument fails to compile.
   * Adding a dependency means updating this constructor, create(), get() and the proxy together.
   */
  public UtilModule_ProvideSocketManagerFactory(UtilModule module, Provider<Application> applicationProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider, Provider<INetworkManager> networkManagerProvider, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IResUtil> resUtilProvider, Provider<IAppParam> appParamProvider, Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
    this.qiNiuUploadManagerProvider = qiNiuUploadManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.resUtilProvider = resUtilProvider;
    this.appParamProvider = appParamProvider;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public ISocketManager get() {
    // Resolution runs left to right, Application first and IAppUrl last. An exception from any
    // provider, for example the download interactor, leaves the later ones unresolved and the
    // module uncalled.
    return provideSocketManager(module, applicationProvider.get(), chatDataSourceProvider.get(), globalEntityProvider.get(), downloadInteractorProvider.get(), qiNiuUploadManagerProvider.get(), networkManagerProvider.get(), apiServiceProxyProvider.get(), preferenceManagerProvider.get(), resUtilProvider.get(), appParamProvider.get(), appUrlProvider.get());
  }

  public static UtilModule_ProvideSocketManagerFactory create(UtilModule module, Provider<Application> applicationProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider, Provider<INetworkManager> networkManagerProvider, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IResUtil> resUtilProvider, Provider<IAppParam> appParamProvider, Provider<IAppUrl> appUrlProvider) {
    return new UtilModule_ProvideSocketManagerFactory(module, applicationProvider, chatDataSourceProvider, globalEntityProvider, downloadInteractorProvider, qiNiuUploadManagerProvider, networkManagerProvider, apiServiceProxyProvider, preferenceManagerProvider, resUtilProvider, appParamProvider, appUrlProvider);
  }

  /** Proxies {@link UtilModule#provideSocketManager(Application, IChatDataSource, GlobalEntity, IDownloadInteractor, IQiNiuUploadManager, INetworkManager, ApiServiceProxy, IPreferenceManager, IResUtil, IAppParam, IAppUrl)} */
  public static ISocketManager provideSocketManager(UtilModule instance, Application application, IChatDataSource iChatDataSource, GlobalEntity globalEntity, IDownloadInteractor iDownloadInteractor, IQiNiuUploadManager iQiNiuUploadManager, INetworkManager iNetworkManager, ApiServiceProxy apiServiceProxy, IPreferenceManager iPreferenceManager, IResUtil iResUtil, IAppParam iAppParam, IAppUrl iAppUrl) {
    // Only the returned manager is null-checked; null arguments pass straight to the module
    // method.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketManager(application, iChatDataSource, globalEntity, iDownloadInteractor, iQiNiuUploadManager, iNetworkManager, apiServiceProxy, iPreferenceManager, iResUtil, iAppParam, iAppUrl));
  }
}
