/*
 * Adapts ViewDataModule.provideApplicationViewData to a Factory, holding the module and one
 * provider per argument. get() resolves the data source first and the repository second, then
 * calls the static helper, which calls the module and throws if it returns null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideApplicationViewDataFactory
    implements Factory<ApplicationViewData> {
  private final ViewDataModule module;

  private final Provider<IApplicationDataSource> applicationDataSourceProvider;

  private final Provider<IApplicationRepository> applicationRepositoryProvider;

  public ViewDataModule_ProvideApplicationViewDataFactory(
      ViewDataModule module,
      Provider<IApplicationDataSource> applicationDataSourceProvider,
      Provider<IApplicationRepository> applicationRepositoryProvider) {
    this.module = module;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public ApplicationViewData get() {
    // Java evaluates arguments left to right, so the data source provider is called before the
    // repository provider on every get(), and no instance is kept between calls.
    return provideApplicationViewData(
        module,
        applicationDataSourceProvider.get(),
        applicationRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideApplicationViewDataFactory create(
      ViewDataModule module,
      Provider<IApplicationDataSource> applicationDataSourceProvider,
      Provider<IApplicationRepository> applicationRepositoryProvider) {
    return new ViewDataModule_ProvideApplicationViewDataFactory(
        module, applicationDataSourceProvider, applicationRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the object without a factory instance;
   * the argument order matches the module method, data source then repository.
   */
  public static ApplicationViewData provideApplicationViewData(
      ViewDataModule instance,
      IApplicationDataSource applicationDataSource,
      IApplicationRepository applicationRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationViewData(applicationDataSource, applicationRepository));
  }
}
