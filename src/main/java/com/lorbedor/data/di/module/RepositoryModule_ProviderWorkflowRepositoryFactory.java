/*
 * Produces IWorkflowRepository by calling RepositoryModule.providerWorkflowRepository with an
 * ApiServiceProxy and a GlobalEntity. Dependencies are stored as providers and resolved only
 * inside get(), which passes them to the static helper. That helper is the single point where the
 * module is invoked and a null result is rejected.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProviderWorkflowRepositoryFactory
    implements Factory<IWorkflowRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Stores references only, so building the factory triggers no provider.
   */
  public RepositoryModule_ProviderWorkflowRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IWorkflowRepository get() {
    // Argument order fixes provider order, proxy before GlobalEntity, and every call repeats the
    // lookup and the module call.
    return providerWorkflowRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProviderWorkflowRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProviderWorkflowRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IWorkflowRepository providerWorkflowRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerWorkflowRepository(serviceProxy, globalEntity));
  }
}
