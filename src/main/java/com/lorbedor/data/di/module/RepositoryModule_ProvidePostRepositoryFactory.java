/*
 * Builds IPostRepository for Dagger from RepositoryModule.providePostRepository. The module and
 * the two providers, one for ApiServiceProxy and one for GlobalEntity, are stored when the factory
 * is created. When get() runs, it resolves both values and sends them through the static helper,
 * which invokes the module and refuses a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.post.IPostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostRepositoryFactory implements Factory<IPostRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvidePostRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IPostRepository get() {
    // Each get() resolves a proxy and then a global entity and calls the module again; no earlier
    // result is reused.
    return providePostRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvidePostRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvidePostRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IPostRepository providePostRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null post repository.
    return Preconditions.checkNotNullFromProvides(instance.providePostRepository(serviceProxy, globalEntity));
  }
}
