/*
 * Supplies an IRegisterRepository to the dependency graph. get() resolves an ApiServiceProxy and a
 * GlobalEntity from the providers stored at construction. It hands them, with the module, to the
 * static provideRegisterRepository, which calls the module and null-checks the result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.register.IRegisterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegisterRepositoryFactory
    implements Factory<IRegisterRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Only keeps references; neither provider is resolved until get() runs.
   */
  public RepositoryModule_ProvideRegisterRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IRegisterRepository get() {
    // Java evaluates arguments left to right, so the proxy provider is asked before the
    // GlobalEntity provider. Nothing is cached, so each call reaches the module again.
    return provideRegisterRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideRegisterRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideRegisterRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IRegisterRepository provideRegisterRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterRepository(serviceProxy, globalEntity));
  }
}
