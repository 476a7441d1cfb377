/*
 * Dagger factory that exposes DownloadInteractorImpl as IDownloadInteractor. get() pulls the
 * concrete object from downloadUploadInteractorProvider and routes it through
 * UtilModule.provideDownloadInteractor, which hands back the same reference.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideDownloadInteractorFactory
    implements Factory<IDownloadInteractor> {
  private final UtilModule module;

  private final Provider<DownloadInteractorImpl> downloadUploadInteractorProvider;

  public UtilModule_ProvideDownloadInteractorFactory(
      UtilModule module, Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    this.module = module;
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
  }

  @Override
  public IDownloadInteractor get() {
    // Whether repeated calls return one shared interactor depends entirely on the provider passed
    // in, since the module method creates nothing.
    return provideDownloadInteractor(module, downloadUploadInteractorProvider.get());
  }

  public static UtilModule_ProvideDownloadInteractorFactory create(
      UtilModule module, Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    return new UtilModule_ProvideDownloadInteractorFactory(
        module, downloadUploadInteractorProvider);
  }

  public static IDownloadInteractor provideDownloadInteractor(
      UtilModule module, DownloadInteractorImpl downloadUploadInteractor) {
    // A NullPointerException is raised here if the provider yields null, before the value reaches
    // the upgrade or socket managers.
    return Preconditions.checkNotNullFromProvides(
        module.provideDownloadInteractor(downloadUploadInteractor));
  }
}
