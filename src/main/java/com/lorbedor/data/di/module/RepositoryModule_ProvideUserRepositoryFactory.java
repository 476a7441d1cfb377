/*
 * Builds IUserRepository for injection from three inputs: an ApiServiceProxy, a GlobalEntity and
 * an IAppParam. The factory keeps a provider for each. get() resolves them and delegates to the
 * static provideUserRepository, which invokes RepositoryModule.provideUserRepository and rejects a
 * null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory
    implements Factory<IUserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Third dependency, passed unchanged as the last argument of the module method.
   */
  private final Provider<IAppParam> appParamProvider;

  /**
   * Holds the module and all three providers unresolved.
   */
  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUserRepository get() {
    // Providers are queried left to right on every call, proxy, then GlobalEntity, then IAppParam,
    // with no caching in the factory.
    return provideUserRepository(module, serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, appParamProvider);
  }

  public static IUserRepository provideUserRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IAppParam appParam) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(serviceProxy, globalEntity, appParam));
  }
}
