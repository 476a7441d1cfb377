/*
 * Resolves ISearchRepository for the dependency graph by feeding an ApiServiceProxy and a
 * GlobalEntity into RepositoryModule.provideSearchRepository. Dependencies arrive as providers, so
 * they are only looked up when get() is called. Both the instance and static paths end in the same
 * null-checked module call.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.search.ISearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory
    implements Factory<ISearchRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ISearchRepository get() {
    // Calls the proxy provider, then the GlobalEntity provider, then the module. An exception from
    // either provider stops the call before the module is touched.
    return provideSearchRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static ISearchRepository provideSearchRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // Throws NullPointerException on a null result from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(serviceProxy, globalEntity));
  }
}
