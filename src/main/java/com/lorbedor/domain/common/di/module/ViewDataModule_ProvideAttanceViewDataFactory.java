/*
 * Turns ViewDataModule.provideAttanceViewData into a Factory: the single repository provider is
 * read on each get() and its result handed to the module.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAttanceViewDataFactory
    implements Factory<AttanceViewData> {
  private final ViewDataModule module;

  /**
   * Stored rather than resolved up front, so the repository is looked up only when get() runs.
   */
  private final Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider;

  public ViewDataModule_ProvideAttanceViewDataFactory(
      ViewDataModule module,
      Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {
    this.module = module;
    this.attanceServiceRepositoryProvider = attanceServiceRepositoryProvider;
  }

  @Override
  public AttanceViewData get() {
    return provideAttanceViewData(module, attanceServiceRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideAttanceViewDataFactory create(
      ViewDataModule module,
      Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {
    return new ViewDataModule_ProvideAttanceViewDataFactory(module, attanceServiceRepositoryProvider);
  }

  /**
   * Static path shared by get() and any caller holding the repository directly;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null never leaves this factory.
   */
  public static AttanceViewData provideAttanceViewData(ViewDataModule instance, IAttanceServiceRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttanceViewData(repository));
  }
}
