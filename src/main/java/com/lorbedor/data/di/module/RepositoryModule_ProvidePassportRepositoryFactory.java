/*
 * Provides IPassportRepository to Dagger through RepositoryModule.providePassportRepository. The
 * factory holds the module and the providers for ApiServiceProxy and GlobalEntity. Each get()
 * pulls one value from each provider and passes them to a static helper that calls the module and
 * turns a null result into an exception.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.passport.IPassportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePassportRepositoryFactory implements Factory<IPassportRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvidePassportRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IPassportRepository get() {
    // The providers are queried again on every call, the proxy first, and the module method runs
    // anew, since this factory caches nothing.
    return providePassportRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvidePassportRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvidePassportRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IPassportRepository providePassportRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // The static form can be used directly with resolved dependencies; a null from the module
    // still causes checkNotNullFromProvides to throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePassportRepository(serviceProxy, globalEntity));
  }
}
