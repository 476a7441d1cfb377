/*
 * Supplies IQiNiuRepository to Dagger by forwarding to RepositoryModule.provideQiNiuRepository. It
 * captures the module along with providers for ApiServiceProxy and GlobalEntity. At get() time, it
 * reads one value from each provider and passes them to a static helper that calls the module and
 * rejects a null return.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideQiNiuRepositoryFactory implements Factory<IQiNiuRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideQiNiuRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IQiNiuRepository get() {
    // Because nothing is cached in this factory, each call asks both providers again, proxy first,
    // and invokes the module method anew.
    return provideQiNiuRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideQiNiuRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideQiNiuRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IQiNiuRepository provideQiNiuRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so the
    // returned repository is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideQiNiuRepository(serviceProxy, globalEntity));
  }
}
