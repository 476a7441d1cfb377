/*
 * Supplies an IQiNiuUploader built by UtilModule.provideQiNiuUploader from an IQiNiuRepository and
 * an IQiNiuDataSource. Unlike the other factories here, it takes neither an Application nor a
 * Context, only the repository and data source providers. get() resolves these in that order on
 * every call before invoking the module.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideQiNiuUploaderFactory implements Factory<IQiNiuUploader> {
  /**
   * Module instance supplied at construction; no null check is made on it, so a null module fails
   * only when get() calls through it.
   */
  private final UtilModule module;

  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private final Provider<IQiNiuDataSource> qiNiuDataSourceProvider;

  public UtilModule_ProvideQiNiuUploaderFactory(UtilModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider, Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    this.module = module;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
    this.qiNiuDataSourceProvider = qiNiuDataSourceProvider;
  }

  @Override
  public IQiNiuUploader get() {
    return provideQiNiuUploader(module, qiNiuRepositoryProvider.get(), qiNiuDataSourceProvider.get());
  }

  public static UtilModule_ProvideQiNiuUploaderFactory create(UtilModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider, Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    return new UtilModule_ProvideQiNiuUploaderFactory(module, qiNiuRepositoryProvider, qiNiuDataSourceProvider);
  }

  /** Proxies {@link UtilModule#provideQiNiuUploader(IQiNiuRepository, IQiNiuDataSource)} */
  public static IQiNiuUploader provideQiNiuUploader(UtilModule instance, IQiNiuRepository iQiNiuRepository, IQiNiuDataSource iQiNiuDataSource) {
    // The repository and data source pass straight through; this proxy adds only the non-null
    // check on the returned uploader.
    return Preconditions.checkNotNullFromProvides(instance.provideQiNiuUploader(iQiNiuRepository, iQiNiuDataSource));
  }
}
