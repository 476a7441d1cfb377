/*
 * Turns a concrete DownloadRepositoryImpl into the IDownloadRepository binding for Dagger. get()
 * takes the implementation from its provider and passes it through the static
 * provideDownloadRepository to RepositoryModule, whose return value is checked for null before it
 * is handed out.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDownloadRepositoryFactory implements Factory<IDownloadRepository> {
  private final RepositoryModule module;

  private final Provider<DownloadRepositoryImpl> downloadRepositoryProvider;

  public RepositoryModule_ProvideDownloadRepositoryFactory(
      RepositoryModule module,
      Provider<DownloadRepositoryImpl> downloadRepositoryProvider) {
    this.module = module;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public IDownloadRepository get() {
    // The implementation is fetched from the provider on every call, and the module method is
    // invoked each time, since nothing is stored in this factory.
    return provideDownloadRepository(module, downloadRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideDownloadRepositoryFactory create(
      RepositoryModule module,
      Provider<DownloadRepositoryImpl> downloadRepositoryProvider) {
    return new RepositoryModule_ProvideDownloadRepositoryFactory(module, downloadRepositoryProvider);
  }

  public static IDownloadRepository provideDownloadRepository(RepositoryModule instance,
      DownloadRepositoryImpl downloadRepository) {
    // The module receives the implementation object itself, not a provider, and a null return from
    // it makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadRepository(downloadRepository));
  }
}
