/*
 * Builds IMessageRepository for Dagger through RepositoryModule.provideMessageRepository. The
 * module and the providers for ApiServiceProxy and GlobalEntity are captured at construction. The
 * values are drawn only when get() is called and then passed to a static method that invokes the
 * module and null-checks what it returns.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.message.IMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMessageRepositoryFactory implements Factory<IMessageRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideMessageRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IMessageRepository get() {
    // Nothing is stored between calls, so each get() asks both providers again and calls the
    // module method again, resolving the proxy first.
    return provideMessageRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideMessageRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IMessageRepository provideMessageRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than letting a null repository through.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository(serviceProxy, globalEntity));
  }
}
