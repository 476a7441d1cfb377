/*
 * Supplies APKViewData to Dagger by resolving four dependencies from stored providers and passing
 * them to ViewDataModule's providerAPKViewData method. The providers are only stored at
 * construction and resolved on each get call, in the order of the module method's parameters. The
 * static providerAPKViewData lets a caller that already holds the dependencies build the result
 * directly, with the same non-null check.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProviderAPKViewDataFactory implements Factory<APKViewData> {
  private final ViewDataModule module;
  private final Provider<IAPKRepository> apkRepositoryProvider;
  private final Provider<IAppDataSource> iAppDataSourceProvider;
  private final Provider<ILangInfoDataSource> langInfoDataSourceProvider;
  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ViewDataModule_ProviderAPKViewDataFactory(
      ViewDataModule module,
      Provider<IAPKRepository> apkRepositoryProvider,
      Provider<IAppDataSource> iAppDataSourceProvider,
      Provider<ILangInfoDataSource> langInfoDataSourceProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.apkRepositoryProvider = apkRepositoryProvider;
    this.iAppDataSourceProvider = iAppDataSourceProvider;
    this.langInfoDataSourceProvider = langInfoDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public APKViewData get() {
    // Every get call resolves all four providers again; this factory keeps no cached value between
    // calls.
    return providerAPKViewData(module, apkRepositoryProvider.get(), iAppDataSourceProvider.get(),
        langInfoDataSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static ViewDataModule_ProviderAPKViewDataFactory create(
      ViewDataModule module,
      Provider<IAPKRepository> apkRepositoryProvider,
      Provider<IAppDataSource> iAppDataSourceProvider,
      Provider<ILangInfoDataSource> langInfoDataSourceProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new ViewDataModule_ProviderAPKViewDataFactory(module, apkRepositoryProvider,
        iAppDataSourceProvider, langInfoDataSourceProvider, preferenceManagerProvider);
  }

  public static APKViewData providerAPKViewData(ViewDataModule instance,
      IAPKRepository apkRepository, IAppDataSource iAppDataSource,
      ILangInfoDataSource langInfoDataSource, IPreferenceManager preferenceManager) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providerAPKViewData(apkRepository, iAppDataSource,
        langInfoDataSource, preferenceManager));
  }
}
