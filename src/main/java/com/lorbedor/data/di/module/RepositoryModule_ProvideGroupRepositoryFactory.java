/*
 * Provides IGroupRepository to Dagger from RepositoryModule.provideGroupRepository. It keeps the
 * module together with providers for ApiServiceProxy and GlobalEntity, and it resolves both only
 * at get() time. The resolved values then go through a static helper that calls the module and
 * turns a null result into an exception.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGroupRepositoryFactory implements Factory<IGroupRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideGroupRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IGroupRepository get() {
    // Each get() resolves the proxy first and the global entity second, then calls the module
    // again; this factory keeps no earlier instance to reuse.
    return provideGroupRepository(module, apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideGroupRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideGroupRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }

  public static IGroupRepository provideGroupRepository(RepositoryModule instance,
      ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so a
    // group repository binding cannot be null.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupRepository(apiServiceProxy, globalEntity));
  }
}
