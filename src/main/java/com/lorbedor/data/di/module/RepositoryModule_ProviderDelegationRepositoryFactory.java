/*
 * Supplies IDelegationRepository by forwarding an ApiServiceProxy and a GlobalEntity into
 * RepositoryModule.providerDelegationRepository. The factory only stores its module and providers.
 * get() resolves them each time it is called and relies on the static helper, which performs the
 * module call and stops a null result from reaching the graph.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.workflow.IDelegationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProviderDelegationRepositoryFactory
    implements Factory<IDelegationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProviderDelegationRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IDelegationRepository get() {
    // Both providers are resolved before the module is called, proxy first, so a failure in either
    // leaves the module uncalled.
    return providerDelegationRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  /**
   * Same as the constructor; no argument is validated.
   */
  public static RepositoryModule_ProviderDelegationRepositoryFactory create(
      RepositoryModule module, Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProviderDelegationRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IDelegationRepository providerDelegationRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerDelegationRepository(serviceProxy, globalEntity));
  }
}
