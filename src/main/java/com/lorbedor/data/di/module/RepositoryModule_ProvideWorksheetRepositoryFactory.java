/*
 * Supplies IWorksheetRepository by handing an ApiServiceProxy and a GlobalEntity to
 * RepositoryModule.provideWorksheetRepository. Construction or create() only records the module
 * and two providers. The providers are resolved inside get(), which defers to the static helper
 * where the module is called and its result null-checked.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWorksheetRepositoryFactory
    implements Factory<IWorksheetRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideWorksheetRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IWorksheetRepository get() {
    // No result is kept, so repeated calls resolve both providers again and call the module again.
    return provideWorksheetRepository(module, serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static RepositoryModule_ProvideWorksheetRepositoryFactory create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideWorksheetRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }

  public static IWorksheetRepository provideWorksheetRepository(RepositoryModule instance,
      ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
    // Turns a null from the module into a NullPointerException at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.provideWorksheetRepository(serviceProxy, globalEntity));
  }
}
