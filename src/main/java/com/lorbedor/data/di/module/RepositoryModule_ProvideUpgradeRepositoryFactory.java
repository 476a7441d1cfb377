/*
 * Supplies IUpgradeRepository to the graph. get() takes an UpgradeRepositoryImpl from its provider
 * and passes it to RepositoryModule.provideUpgradeRepository, whose result is exposed under the
 * interface type after a null check.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUpgradeRepositoryFactory
    implements Factory<IUpgradeRepository> {
  private final RepositoryModule module;

  private final Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider;

  /**
   * Stores the provider without calling it, so no UpgradeRepositoryImpl is requested until the
   * first get().
   */
  public RepositoryModule_ProvideUpgradeRepositoryFactory(RepositoryModule module,
      Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider) {
    this.module = module;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
  }

  @Override
  public IUpgradeRepository get() {
    return provideUpgradeRepository(module, upgradeRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideUpgradeRepositoryFactory create(RepositoryModule module,
      Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider) {
    return new RepositoryModule_ProvideUpgradeRepositoryFactory(module, upgradeRepositoryProvider);
  }

  public static IUpgradeRepository provideUpgradeRepository(RepositoryModule instance,
      UpgradeRepositoryImpl upgradeRepository) {
    // The module decides what object backs the interface. This line only guarantees the object is
    // non-null, throwing NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideUpgradeRepository(upgradeRepository));
  }
}
