/*
 * Supplies IOauthRepository to Dagger from RepositoryModule.provideOauthRepository. This module
 * method needs four collaborators, so the factory keeps providers for ApiServiceProxy,
 * GlobalEntity, IAppParam and IAppUrl next to the module. get() resolves all four in that order
 * and forwards them to the static helper, which calls the module and throws if it returns null.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOauthRepositoryFactory implements Factory<IOauthRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> appParamProvider;

  private final Provider<IAppUrl> appUrlProvider;

  public RepositoryModule_ProvideOauthRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public IOauthRepository get() {
    // Each call draws fresh values from all four providers, left to right, and runs the module
    // method again, because the factory keeps no instance. The argument order must match the
    // static method's parameter list.
    return provideOauthRepository(module, serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get(), appUrlProvider.get());
  }

  public static RepositoryModule_ProvideOauthRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    return new RepositoryModule_ProvideOauthRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, appParamProvider, appUrlProvider);
  }

  public static IOauthRepository provideOauthRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IAppParam appParam, IAppUrl app) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so the
    // OAuth repository binding is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideOauthRepository(serviceProxy, globalEntity, appParam, app));
  }
}
