/*
 * Supplies IAmbassadorRepository to Dagger through RepositoryModule.provideIAmbassadorRepository.
 * The factory stores the module and two providers, one for ApiServiceProxy and one for
 * GlobalEntity. On get(), it reads one value from each provider and forwards both to the static
 * method, which calls the module and refuses a null return.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIAmbassadorRepositoryFactory implements Factory<IAmbassadorRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideIAmbassadorRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAmbassadorRepository get() {
    // The providers are queried on every call, in argument order, and the module method runs again
    // each time because this factory caches nothing.
    return provideIAmbassadorRepository(module, apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideIAmbassadorRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideIAmbassadorRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }

  public static IAmbassadorRepository provideIAmbassadorRepository(RepositoryModule instance,
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    // The static method can also be called directly with already-resolved arguments; a null from
    // the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIAmbassadorRepository(apiServiceProxy, globalEntity));
  }
}
