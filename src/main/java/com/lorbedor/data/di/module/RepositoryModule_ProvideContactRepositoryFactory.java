/*
 * Supplies an IContactRepository to Dagger by forwarding to
 * RepositoryModule.provideContactRepository. The constructor or create() captures the module and
 * two providers, and each get() resolves an ApiServiceProxy and a GlobalEntity and hands them to
 * the static provideContactRepository, which calls the module and rejects a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContactRepositoryFactory implements Factory<IContactRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideContactRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IContactRepository get() {
    // Nothing is cached here, so every get() asks both providers again and calls the module method
    // anew; Java evaluates the arguments left to right, so the proxy is resolved before the global
    // entity.
    return provideContactRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideContactRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideContactRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IContactRepository provideContactRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a non-null repository is the only possible result.
    return Preconditions.checkNotNullFromProvides(instance.provideContactRepository(serviceProxy, globalEntity));
  }
}
