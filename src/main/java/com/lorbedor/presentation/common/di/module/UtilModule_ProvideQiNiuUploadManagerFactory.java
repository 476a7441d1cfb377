/*
 * Supplies an IQiNiuUploadManager by resolving an IQiNiuUploader and the Application and handing
 * both to UtilModule.provideQiNiuUploadManager. The IQiNiuUploader it needs is the type produced
 * by UtilModule_ProvideQiNiuUploaderFactory. Building one manager can therefore trigger the
 * uploader's own repository and data source lookups, depending on how the graph binds that
 * provider.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideQiNiuUploadManagerFactory implements Factory<IQiNiuUploadManager> {
  private final UtilModule module;

  private final Provider<IQiNiuUploader> qiNiuUploaderProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideQiNiuUploadManagerFactory(UtilModule module, Provider<IQiNiuUploader> qiNiuUploaderProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.qiNiuUploaderProvider = qiNiuUploaderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IQiNiuUploadManager get() {
    // The uploader is resolved before the Application, following the parameter order of the module
    // method.
    return provideQiNiuUploadManager(module, qiNiuUploaderProvider.get(), applicationProvider.get());
  }

  public static UtilModule_ProvideQiNiuUploadManagerFactory create(UtilModule module, Provider<IQiNiuUploader> qiNiuUploaderProvider, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideQiNiuUploadManagerFactory(module, qiNiuUploaderProvider, applicationProvider);
  }

  /** Proxies {@link UtilModule#provideQiNiuUploadManager(IQiNiuUploader, Application)} */
  public static IQiNiuUploadManager provideQiNiuUploadManager(UtilModule instance, IQiNiuUploader iQiNiuUploader, Application application) {
    // A null manager from the module raises a NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideQiNiuUploadManager(iQiNiuUploader, application));
  }
}
