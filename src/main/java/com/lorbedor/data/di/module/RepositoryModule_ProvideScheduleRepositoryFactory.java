/*
 * Produces IScheduleRepository instances for injection. The constructor or create() captures the
 * module plus providers for ApiServiceProxy and GlobalEntity. get() unwraps those providers and
 * routes through the static provideScheduleRepository, so code outside the graph can also call
 * that helper directly with concrete objects.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideScheduleRepositoryFactory
    implements Factory<IScheduleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideScheduleRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IScheduleRepository get() {
    return provideScheduleRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  /**
   * Static counterpart of the constructor that performs no checks on its arguments, so a null
   * module only fails later inside get().
   */
  public static RepositoryModule_ProvideScheduleRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideScheduleRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IScheduleRepository provideScheduleRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // Fails with a NullPointerException if the module returns null, keeping a null out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(serviceProxy, globalEntity));
  }
}
