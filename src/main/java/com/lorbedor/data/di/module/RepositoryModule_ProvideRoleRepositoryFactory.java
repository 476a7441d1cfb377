/*
 * Builds an IRoleRepository by passing a module instance, an ApiServiceProxy and a GlobalEntity to
 * RepositoryModule.provideRoleRepository. The factory holds the three dependencies from
 * construction. get() resolves both providers and defers to the static helper, which is the single
 * place the module is called and its result checked.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.role.IRoleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoleRepositoryFactory
    implements Factory<IRoleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Captures the providers unresolved, so building the factory does not create any dependency.
   */
  public RepositoryModule_ProvideRoleRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IRoleRepository get() {
    // Each call resolves both providers afresh, proxy first, and rebuilds through the module.
    // Whether instances are shared is decided by those providers and the module, not here.
    return provideRoleRepository(module, apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideRoleRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideRoleRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }

  public static IRoleRepository provideRoleRepository(RepositoryModule instance,
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    // Rejects a null return with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoleRepository(apiServiceProxy, globalEntity));
  }
}
