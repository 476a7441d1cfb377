/*
 * Provides IAPKRepository for injection through RepositoryModule.providerAPKRepository, supplying
 * it an ApiServiceProxy and a GlobalEntity taken from providers. get() resolves the providers and
 * calls the static providerAPKRepository. That helper can also be used directly with concrete
 * objects and enforces a non-null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.apk.IAPKRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProviderAPKRepositoryFactory
    implements Factory<IAPKRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Records the dependencies only; resolving them is left to get().
   */
  public RepositoryModule_ProviderAPKRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAPKRepository get() {
    // The proxy provider is asked first, then the GlobalEntity provider, on each call.
    return providerAPKRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProviderAPKRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProviderAPKRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IAPKRepository providerAPKRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerAPKRepository(serviceProxy, globalEntity));
  }
}
