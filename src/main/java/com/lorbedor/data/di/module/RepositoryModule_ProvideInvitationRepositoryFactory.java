/*
 * Supplies IInvitationRepository to Dagger by delegating to
 * RepositoryModule.provideInvitationRepository. Construction or create() only stores the module
 * and the ApiServiceProxy and GlobalEntity providers. Each get() resolves both values and runs
 * them through the static helper, which calls the module and throws on a null return.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideInvitationRepositoryFactory implements Factory<IInvitationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideInvitationRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IInvitationRepository get() {
    // Both providers are asked again on every call, the proxy before the global entity, and the
    // module method runs each time because no instance is kept here.
    return provideInvitationRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideInvitationRepositoryFactory create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideInvitationRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IInvitationRepository provideInvitationRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // The static entry point serves callers that already have both dependencies; either way, a
    // null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInvitationRepository(serviceProxy, globalEntity));
  }
}
