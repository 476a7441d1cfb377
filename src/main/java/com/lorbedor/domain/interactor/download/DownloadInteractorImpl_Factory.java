package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.IDownloadRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DownloadInteractorImpl; each get builds a new instance from the providers.
 */
public final class DownloadInteractorImpl_Factory implements Factory<DownloadInteractorImpl> {
  private final Provider<IDownloadRepository> downloadRepositoryProvider;

  public DownloadInteractorImpl_Factory(Provider<IDownloadRepository> downloadRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public DownloadInteractorImpl get() {
    return newInstance(downloadRepositoryProvider.get());
  }

  public static DownloadInteractorImpl_Factory create(Provider<IDownloadRepository> downloadRepositoryProvider) {
    return new DownloadInteractorImpl_Factory(downloadRepositoryProvider);
  }

  public static DownloadInteractorImpl newInstance(IDownloadRepository downloadRepository) {
    return new DownloadInteractorImpl(downloadRepository);
  }
}
