/*
 * Supplies IOrganzieRepository to injection by passing an ApiServiceProxy and a GlobalEntity to
 * RepositoryModule.providerIOrganzieRepository. The instance keeps its module and two providers,
 * and get() resolves the providers on demand. The static helper does the module call and null
 * check, so direct callers with concrete objects get the same guarantee.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProviderIOrganzieRepositoryFactory
    implements Factory<IOrganzieRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProviderIOrganzieRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IOrganzieRepository get() {
    // Nothing is memoised; each call re-resolves the proxy and then the GlobalEntity before
    // calling the module.
    return providerIOrganzieRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProviderIOrganzieRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProviderIOrganzieRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IOrganzieRepository providerIOrganzieRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // Throws NullPointerException instead of returning a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providerIOrganzieRepository(serviceProxy, globalEntity));
  }
}
