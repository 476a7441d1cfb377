/*
 * Supplies an IPushManager by gathering five dependencies (a GlobalEntity, an IOauthRepository,
 * the Application, an INetworkManager and an IResUtil) and passing them to
 * UtilModule.providePushManager. The constructor only stores the providers. Resolution happens in
 * get(), in the same order the parameters are declared. The static proxy offers the same module
 * call plus null check for code that already has the dependencies.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.push.IPushManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvidePushManagerFactory implements Factory<IPushManager> {
  /**
   * Shared module instance; every get() calls providePushManager on this same object.
   */
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  public UtilModule_ProvidePushManagerFactory(UtilModule module, Provider<GlobalEntity> globalEntityProvider, Provider<IOauthRepository> oauthRepositoryProvider, Provider<Application> applicationProvider, Provider<INetworkManager> networkManagerProvider, Provider<IResUtil> resUtilProvider) {
    this.module = module;
    this.globalEntityProvider = globalEntityProvider;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public IPushManager get() {
    // The five providers are resolved in the order GlobalEntity, IOauthRepository, Application,
    // INetworkManager, IResUtil. If the network manager provider throws, the first three have
    // already been resolved but the module is never called.
    return providePushManager(module, globalEntityProvider.get(), oauthRepositoryProvider.get(), applicationProvider.get(), networkManagerProvider.get(), resUtilProvider.get());
  }

  public static UtilModule_ProvidePushManagerFactory create(UtilModule module, Provider<GlobalEntity> globalEntityProvider, Provider<IOauthRepository> oauthRepositoryProvider, Provider<Application> applicationProvider, Provider<INetworkManager> networkManagerProvider, Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvidePushManagerFactory(module, globalEntityProvider, oauthRepositoryProvider, applicationProvider, networkManagerProvider, resUtilProvider);
  }

  /** Proxies {@link UtilModule#providePushManager(GlobalEntity, IOauthRepository, Application, INetworkManager, IResUtil)} */
  public static IPushManager providePushManager(UtilModule instance, GlobalEntity globalEntity, IOauthRepository iOauthRepository, Application application, INetworkManager iNetworkManager, IResUtil iResUtil) {
    // Inputs are passed through as given; only the returned manager is checked for null, not the
    // five arguments.
    return Preconditions.checkNotNullFromProvides(instance.providePushManager(globalEntity, iOauthRepository, application, iNetworkManager, iResUtil));
  }
}
