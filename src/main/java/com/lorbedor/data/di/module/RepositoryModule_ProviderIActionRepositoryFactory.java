/*
 * Builds IActionRepository for the dependency graph from an ApiServiceProxy and a GlobalEntity via
 * RepositoryModule.providerIActionRepository. Providers captured at construction are resolved
 * lazily in get(). get() shares the static helper's code path, so the null check applies however
 * the repository is requested.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.action.IActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProviderIActionRepositoryFactory
    implements Factory<IActionRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Keeps the module and providers without resolving anything yet.
   */
  public RepositoryModule_ProviderIActionRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IActionRepository get() {
    // Resolves the proxy, then the GlobalEntity, and calls the module anew on every invocation;
    // the factory caches nothing.
    return providerIActionRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProviderIActionRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProviderIActionRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IActionRepository providerIActionRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerIActionRepository(serviceProxy, globalEntity));
  }
}
