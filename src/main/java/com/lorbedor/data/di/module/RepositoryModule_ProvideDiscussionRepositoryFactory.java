/*
 * Builds IDiscussionRepository instances for Dagger by delegating to
 * RepositoryModule.provideDiscussionRepository. The module and the providers for ApiServiceProxy
 * and GlobalEntity are fixed when the factory is made, while the actual values are pulled from
 * those providers only when get() runs, then passed to the static helper that invokes the module.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDiscussionRepositoryFactory implements Factory<IDiscussionRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideDiscussionRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IDiscussionRepository get() {
    // The factory holds no result of its own, so each call resolves fresh dependencies from the
    // providers and invokes the module method again.
    return provideDiscussionRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideDiscussionRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideDiscussionRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IDiscussionRepository provideDiscussionRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // The static form lets a caller that already holds both dependencies skip the providers; a
    // null from the module still ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscussionRepository(serviceProxy, globalEntity));
  }
}
