/*
 * Supplies RegisterViewData from a registration data source and a registration repository: get()
 * resolves both from the stored providers and passes them to provideRegisterViewData, which calls
 * the module and turns a null result into a NullPointerException.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideRegisterViewDataFactory implements Factory<RegisterViewData> {
  private final ViewDataModule module;

  private final Provider<IRegisterDataSource> registerDataSourceProvider;

  private final Provider<IRegisterRepository> registerRepositoryProvider;

  /**
   * The data source provider comes before the repository provider in both the constructor and
   * create, and get() passes the resolved values to the module in that same order.
   */
  public ViewDataModule_ProvideRegisterViewDataFactory(ViewDataModule module,
      Provider<IRegisterDataSource> registerDataSourceProvider,
      Provider<IRegisterRepository> registerRepositoryProvider) {
    this.module = module;
    this.registerDataSourceProvider = registerDataSourceProvider;
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public RegisterViewData get() {
    // The data source is resolved before the repository because arguments evaluate left to right;
    // a provider that throws aborts the call before the module runs.
    return provideRegisterViewData(module, registerDataSourceProvider.get(), registerRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideRegisterViewDataFactory create(ViewDataModule module,
      Provider<IRegisterDataSource> registerDataSourceProvider,
      Provider<IRegisterRepository> registerRepositoryProvider) {
    return new ViewDataModule_ProvideRegisterViewDataFactory(module, registerDataSourceProvider, registerRepositoryProvider);
  }

  public static RegisterViewData provideRegisterViewData(ViewDataModule module,
      IRegisterDataSource registerDataSource, IRegisterRepository registerRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideRegisterViewData(registerDataSource, registerRepository));
  }
}
