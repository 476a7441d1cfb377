/*
 * Wraps ViewDataModule.provideDiapatchViewData as a Factory for DispatchViewData, keeping the
 * module and the IQiNiuRepository provider.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiapatchViewDataFactory implements Factory<DispatchViewData> {
  private final ViewDataModule module;

  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public ViewDataModule_ProvideDiapatchViewDataFactory(
      ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    this.module = module;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public DispatchViewData get() {
    // The repository is fetched from its provider on every call and then passed through the static
    // helper, so get() and a direct static call run the same null check.
    return provideDiapatchViewData(module, qiNiuRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideDiapatchViewDataFactory create(
      ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    return new ViewDataModule_ProvideDiapatchViewDataFactory(module, qiNiuRepositoryProvider);
  }

  /**
   * Throws if the module returns null rather than passing the null on.
   */
  public static DispatchViewData provideDiapatchViewData(ViewDataModule instance, IQiNiuRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiapatchViewData(repository));
  }
}
